/*
 * These tests check the metro graph on small hand-built lines and on the full StationData network:
 * bad line or transfer data is rejected with a message, a circular line gets an edge from its last
 * station back to its first, a route to the same station is empty, and printRoute prints the route
 * summary.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * Правила графа метро: проверка схемы, кольцевые линии, маршрут в ту же станцию, печать маршрута.
 */
public class MetroGraphTest {

	/**
	 * Returns the message of the RuntimeException thrown while building the graph, or null if the
	 * graph builds without error.
	 */
	static String failure(Line[] lines, TransferInfo[] transfers) {
		try {
			new MetroGraph(lines, transfers);
		} catch (RuntimeException e) {
			return e.getMessage();
		}
		return null;
	}

	@Test
	public void rejectsBadLineAndTransferData() {
		Line good = new Line("Линия", new String[] {"А", "Б"}, new int[] {2});
		// Two stations with two times is rejected for an open line, and the message names the line
		// by its index in the array (1 here).
		Line bad = new Line("Кривая", new String[] {"В", "Г"}, new int[] {2, 3});
		assertEquals("Bad scheme definition for line 1 Кривая", failure(new Line[] {good, bad}, new TransferInfo[0]));
		// A ring of two stations with only one time is rejected as well, so a circular line needs
		// one more time than an open line of the same length.
		assertEquals("Bad scheme definition for line 0 Кривая",
				failure(new Line[] {new Line("Кривая", new String[] {"В", "Г"}, new int[] {2}, true)}, new TransferInfo[0]));
		// The index in the message is the position of the bad transfer in the array, so the second
		// transfer is reported as 1.
		assertEquals("No such station for cross 0 Я",
				failure(new Line[] {good}, new TransferInfo[] {new TransferInfo("Я", "Б", 3)}));
		assertEquals("No such station for cross 1 Я",
				failure(new Line[] {good}, new TransferInfo[] {new TransferInfo("А", "Б", 3), new TransferInfo("А", "Я", 3)}));
	}

	@Test
	public void circularLineClosesItsRing() {
		MetroGraph graph = new MetroGraph(new Line[] {
				new Line("Кольцо", new String[] {"А", "Б", "В", "Г"}, new int[] {1, 1, 1, 2}, true)}, new TransferInfo[0]);
		// The last time (2) belongs to the edge from Г back to А, so going directly А→Г costs 2
		// and one stop, which beats the three 1-minute hops the other way round.
		Route route = graph.findRoute(graph.findStation("А"), graph.findStation("Г"), 0);
		assertEquals(2, route.travelTime);
		assertEquals(1, route.stopCount);
	}

	@Test
	public void routeToTheSameStationIsEmpty() {
		MetroGraph graph = new MetroGraph(StationData.routeLines, StationData.transferLinks);
		Station station = graph.findStation("Автово");
		Route route = graph.findRoute(station, station, 0);
		assertEquals(0, route.transfers.length);
		assertEquals(0, route.travelTime);
		assertEquals(0, route.stopCount);
	}

	@Test
	public void printRouteTellsTransfersInsideAndBetweenStations() {
		MetroGraph graph = new MetroGraph(StationData.routeLines, StationData.transferLinks);
		Route route = graph.findRoute(graph.findStation("Пр. Ветеранов"), graph.findStation("Гостиный Двор"), 0);
		// System.out is swapped to capture the output and is put back in finally, so a failing
		// printRoute cannot leave output redirected for later tests.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			System.setOut(new PrintStream(printed, true));
			graph.printRoute(route);
		} finally {
			System.setOut(out);
		}
		// The platform line separator is replaced with \n so the expected text is the same on
		// every OS.
		assertEquals("Time: 30\nStation: 8\n"
				+ "Cross at station Технолог. инст. of line Киров.-Выборг. to line Моск.-Петрогр.\n"
				+ "Cross from station Невский пр. of line Моск.-Петрогр. to line Невско-Васил.\n",
				printed.toString().replace(System.getProperty("line.separator"), "\n"));
	}
}
