/**
 * Ребро графа метро
 */
public class Edge {
	
	/**
	 * Конец ребра
	 */
	Station target;
	
	/**
	 * Вес, который показывает время в пути
	 * между двумя станциями
	 */
	int weight;
	
	/**
	 * При использовании алгоритма для поиска кратчайших
	 * время ожидания и пересадки добавляется ко времени
	 * в пути по-разному
	 * @param waitTime время на пересадку
	 * @return поправка к времени в пути
	 */
	int cost(int waitTime) {
		// A ride between stations ignores waitTime; only transfers add it.
		return weight;
	}

	boolean isTransfer() {
		return false;
	}
	
	/**
	 * Инициализация полей
	 * @param target - вторая вершина ребра
	 * @param weight - время проезда
	 */
	Edge(Station target, int weight) {
		this.target = target;
		this.weight = weight;
	}
}
