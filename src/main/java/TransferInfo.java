/**
 * Описывает переход между станциями разных линий
 */
public class TransferInfo {
	/**
	 * Название вершины на текущей линии
	 */
	String fromName;
	
	/**
	 * Название вершины (станции) на другой линии
	 */
	String toName;

	/**
	 * Время на пересадку
	 */
	int minutes;

	/**
	 * fromName and toName are matched against station names exactly, so they must keep any "[2]"
	 * suffix.
	 */
	TransferInfo(String from, String to, int minutes) {
		this.fromName = from;
		this.toName = to;
		this.minutes = minutes;
	}
}
