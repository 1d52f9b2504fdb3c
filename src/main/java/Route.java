/**
 * Маршрут
 */
public class Route {
	/**
	 * Набор ребер, описывающих переходы
	 */
	TransferEdge[] transfers;
	
	/**
	 * Количество остановок маршрута
	 */
	int stopCount;
	
	/**
	 * Время в пути
	 */
	int travelTime;
}
