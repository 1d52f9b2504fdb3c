/**
 * Линии маршрутов.
 */
public class Line {
	
	/**
	 * Название линии. Например, Московский-Петроградский
	 */
	String name;
	
	/**
	 * Названия станций в порядке следования по линии.
	 * В графе станции - вершины, так что станции с разными
	 * названиями - разные вершины
	 */
	String[] stationNames;
	
	/**
	 * Собственно набор станций на линии.
	 */
	Station[] stations;
	
	/**
	 * Время на проезд от одной до другой станции
	 */
	int[] travelTimes;
	
	/**
	 * Флаг замкнутости линии.
	 */
	boolean circular;

	/**
	 * Lines are not circular unless stated otherwise.
	 */
	Line(String name, String[] stationNames, int[] travelTimes) {
		this(name, stationNames, travelTimes, false);
	}
	
	/**
	 * Проверяет, что количество времен между станциями
	 * соответствует количеству станций
	 */
	boolean isConsistent() {
		// A circular line needs one time per station, a linear one needs one fewer; for example,
		// 19 stations need 18 times.
		return circular && stationNames.length == travelTimes.length ||
			!circular && stationNames.length == travelTimes.length + 1;
	}

	Line(String name, String[] stationNames, int[] travelTimes, boolean circular) {
		this.circular = circular;
		this.name = name;
		this.stationNames = stationNames;
		this.travelTimes = travelTimes;
	}
}
