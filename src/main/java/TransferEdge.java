public class TransferEdge extends Edge {
	/**
	 * Начало ребра-пересадки
	 */
	Station origin;
	
	/**
	 * Переход - значит, добавить еще и время ожидания
	 * на время в пути
	 */
	int cost(int waitTime) {
		// The waiting penalty is added per transfer; with weight 4 and waitTime 100 the cost is
		// 104.
		return weight + waitTime;
	}
	
	boolean isTransfer() {
		return true;
	}
	
	/**
	 * Переходы - отдельные ребра
	 */
	TransferEdge(Station from, Station target, int weight) {
		super(target, weight);
		this.origin = from;
	}
}
