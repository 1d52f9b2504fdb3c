/**
 * Маршрут
 */
public class Route {
	/**
	 * Набор ребер, описывающих переходы
	 */
	TransferEdge[] legs;
	
	/**
	 * Количество остановок маршрута
	 */
	int stopCount;
	
	/**
	 * Время в пути
	 */
	int travelTime;
}
