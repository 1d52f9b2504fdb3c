public class Station {
	
	/**
	 * Строковое представление станции
	 */
	String name;
	
	/**
	 * Исходящие ребра
	 */
	Edge[] edges;

	/**
	 * Линия, на которой находится станция
	 */
	Line line;
	
	/**
	 * Флаг используется, чтобы избежать циклический обход графа
	 */
	boolean visited;
	
	/**
	 * Для Дейкстры. Расстояние до точки старта
	 * вычисленная на текущий момент
	 */
	int distance;
	
	/**
	 * Для Дейкстры. Ребро к следующей станции на кратчайшем пути до точки назначения
	 */
	Edge nextEdge;

	/**
	 * Drops the "[...]" suffix used to tell apart stations with the same name, so "Технолог.
	 * инст.[2]" becomes "Технолог. инст.".
	 */
	String shortName() {
		int k = name.indexOf('[');
		return k < 0 ? name : name.substring(0, k);
	}
	
	/**
	 * Добавить ребро к графу с началом в этой вершине
	 * @param to вторая вершина ребра
	 * @param cost вес ребра
	 */
	void addEdge(Station to, int cost) {
		addEdge(new Edge(to, cost));
	}
	
	/**
	 * Добавить ребро в граф и считать его переходом
	 * между станциями
	 */
	void addTransfer(Station to, int cost) {
		addEdge(new TransferEdge(this, to, cost));
	}
	
	/**
	 * Добавить ребро в список исходящих ребер из станции
	 */
	private final void addEdge(Edge e) {
		// The array grows by one element on every call, so edges never has unused slots and its
		// length is the edge count.
		if (edges == null)
			edges = new Edge[1];
		else {
			Edge[] buf = new Edge[edges.length + 1];
			System.arraycopy(edges, 0, buf, 0, edges.length);
			edges = buf;
		}
		edges[edges.length - 1] = e;
	}
	
	/**
	 * Сбросить расстояние до точки старта
	 * Метод нужен, чтобы использовать алгоритм
	 * Дейкстры много раз подряд для одних и тех
	 * же станций
	 */
	void resetDistance() {
		// значение +бесконечность
		distance = Integer.MAX_VALUE;
	}
	
	/**
	 * Возвращает кратчайший путь от текущей вершины
	 * до вершины p. Рекурсивно. Текущее расстояние передается
	 * в качестве аргумента. С поправкой на время в пути,
	 * ожидание, пересадку
	 * @param p точка назначения
	 * @param cost путь учитывающий время в пути, ожидание и пересадку
	 * @return длина кратчайшего пути
	 */
	int shortestPath(Station p, int cost, int waitTime) {
		// конец рекурсии
		if (this == p)
			return cost;

		// позитивное число-результат
		int result = Integer.MAX_VALUE;
		// идем дальше, только если путь короче найденного и станция не в текущем обходе
		if (cost < distance && !visited) {
			// порядковый номер минимального ребра
			int min = 0;
			// помечаем станцию, чтобы не зациклиться
			visited = true;
			// A station is visited again only by a cheaper path, so resetDistance must be called
			// on every station before each new search.
			for (int i = 0; i < edges.length; i++) {
				/*
				 * Запускаю рекурсию для исходящих ребер
				 * с учетом веса ребра
				 */
				int localResult = edges[i].target.shortestPath(p, cost + edges[i].cost(waitTime), waitTime);
				// запоминаю лучший результат
				if (localResult < result) {
					result = localResult;
					min = i;
				}
			}
			// The flag is cleared on the way back, so other branches may still pass through this
			// station; it only blocks cycles within the current path.
			visited = false;
			// проставляю следующее ребро
			nextEdge = edges[min];
			// If no edge gives a smaller result than MAX_VALUE, min stays 0 and the first edge
			// becomes the next edge.
			distance = cost;
		}
		// MAX_VALUE means p was not reached from here under the current pruning.
		return result;
	}

	/**
	 * Инициализация станции и привязка к линии
	 */
	Station(String name, Line line) {
		this.name = name;
		this.line = line;
	}
}
