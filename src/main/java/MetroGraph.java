/*
 * Builds a weighted station graph from line and transfer definitions and answers route queries
 * over it. The constructor creates one Station per name and links neighbours on each line both
 * ways. It closes circular lines, stores the station array back on each Line, then adds two-way
 * transfers looked up by name. findRoute resets every station's distance and lets
 * Station.shortestPath set the path. It then follows the nextEdge links to total the time, stops
 * and transfers, and printRoute writes such a route to standard output.
 */
import java.util.Enumeration;
import java.util.Hashtable;

public class MetroGraph {

	/**
	 * Keyed by station name. Hashtable.put replaces the old entry, so a name repeated on two lines
	 * keeps only the later Station, and lookups and stationCount see only that one.
	 */
	Hashtable stationsByName = new Hashtable();
	int crossCount;

	public int stationCount() {
		return stationsByName.size();
	}

	public MetroGraph(Line[] scheme, TransferInfo[] crossScheme) {
		for (int i = 0; i < scheme.length; i++) {
			if (!scheme[i].isConsistent()) {
				throw new RuntimeException("Bad scheme definition for line " + i + " " + scheme[i].name);
			}
			Line lineInfo = scheme[i];
			String[] names = lineInfo.stationNames;
			// times[j-1] is the ride between stations j-1 and j, and both directions get the same
			// weight.
			int[] times = lineInfo.travelTimes;
			Station[] lineStations = new Station[names.length];
			for (int j = 0; j < names.length; j++) {
				lineStations[j] = new Station(names[j], lineInfo);
				stationsByName.put(names[j], lineStations[j]);
			}
			for (int j = 1; j < lineStations.length; j++) {
				lineStations[j-1].addEdge( lineStations[j], times[j-1]);
				lineStations[j].addEdge( lineStations[j-1], times[j-1]);
			}
			lineInfo.stations = lineStations;
			// The closing edge between the last and first station uses the last entry of times.
			if (lineInfo.circular) {
				lineStations[0].addEdge(lineStations[lineStations.length-1], times[times.length-1]);
				lineStations[lineStations.length-1].addEdge(lineStations[0], times[times.length-1]);
			}
		}
		// Kept as the capacity of the transfer buffer in findRoute.
		crossCount = crossScheme.length;
		for (int i = 0; i < crossScheme.length; i++) {
			TransferInfo crossInfo = crossScheme[i];
			Station s1 = (Station)stationsByName.get(crossInfo.fromName);
			Station s2 = (Station)stationsByName.get(crossInfo.toName);
			if (s1 == null) {
				throw new RuntimeException("No such station for cross " + i + " " + crossInfo.fromName);
			}
			if (s2 == null) {
				throw new RuntimeException("No such station for cross " + i + " " + crossInfo.toName);
			}
			s1.addTransfer(s2, crossInfo.minutes);
			s2.addTransfer(s1, crossInfo.minutes);
		}
	}

	Station findStation(String name) {
		return (Station)stationsByName.get(name);
	}

	Route findRoute(Station from, Station to, int waitTime) {
		Route route = new Route();
		// Starting with an empty array lets callers such as printRoute loop over transfers even
		// when the route uses none.
		route.transfers = new TransferEdge[0];
		if (from == to) {
			return route;
		}
		// Distances left over from an earlier query are cleared before each search.
		for (Enumeration e = stationsByName.elements(); e.hasMoreElements();) {
			((Station)e.nextElement()).resetDistance();
		}
		from.shortestPath(to, 0, waitTime);
		TransferEdge[] crosses = new TransferEdge[crossCount];
		// Walks nextEdge links from "from" toward "to". With no path the walk would hit a null
		// edge.
		for (int i=0, stopCount=0, travelTime=0; ; ) {
			Edge edge = from.nextEdge;
			// Transfer edges go into the buffer and do not count as stops, while every edge adds
			// its weight to the travel time. Example: rides of 2 and 3 minutes plus a 4-minute
			// transfer give travelTime 9, stopCount 2 and one transfer.
			if (edge.isTransfer()) {
				crosses[i++] = (TransferEdge)edge; 
			} else {
				stopCount++;
			}
			travelTime += edge.weight;
			if (edge.target == to) {
				route.travelTime = travelTime;
				route.stopCount = stopCount;
				// Only the used part of the buffer is copied out; with no transfers the empty
				// array set at the start remains.
				if (i > 0) {
					route.transfers = new TransferEdge[i];
					System.arraycopy(crosses, 0, route.transfers, 0, i);
				}
				return route;
			}
			from = edge.target;
		}
	}

	void printRoute(Route route) {
		System.out.println("Time: "+route.travelTime);
		System.out.println("Station: "+route.stopCount);
		for (int i = 0; i < route.transfers.length; i++) {
			String shortName = route.transfers[i].origin.shortName();
			// The same short name on both ends means a change inside one station; otherwise it is
			// a walk between differently named stations.
			if (shortName.equals(route.transfers[i].target.shortName())) {
				System.out.println("Cross at station "+shortName+
								   " of line " + route.transfers[i].origin.line.name+
								   " to line " + route.transfers[i].target.line.name);				
			} else {
				System.out.println("Cross from station "+shortName+
								   " of line " + route.transfers[i].origin.line.name+
								   " to line " + route.transfers[i].target.line.name);
			}			
		}
	}
}
