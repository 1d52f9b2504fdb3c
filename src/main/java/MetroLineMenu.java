/*
 * Builds the top-level line menu and the screens behind its items. Item 0 opens a list of all
 * stations sorted by name, and item i+1 opens the list for line i. The names, icons and the
 * Runnable actions from createItemActions all share that index layout. The all-stations list comes
 * from three parallel arrays that sortStations reorders together.
 */
import java.io.IOException;

import javax.microedition.lcdui.Image;

public class MetroLineMenu extends MenuList {

	static String[] buildItemNames(Line[] lines) {
		String[] itemNames = new String[lines.length+1];
		itemNames[0] = "Все станции";
		for (int i = 0; i < lines.length; i++) {
			itemNames[i+1] = lines[i].name;
		}
		return itemNames;
	}

	static Image[] buildImages(Line[] lines) {
		Image[] itemImages = new Image[lines.length+1];
		try {
			// If any image fails to load, the remaining entries stay null and the partly filled
			// array is returned.
			itemImages[0] = Image.createImage("res/metro.png");
			for (int i = 0; i < lines.length; i++) {
				itemImages[i+1] = Image.createImage("res/line"+i+".png");
			}
			return itemImages;
		}catch(IOException e){}
		return itemImages;
	}

	public MetroLineMenu() {
		super("Линии", buildItemNames(StationData.routeLines),buildImages(StationData.routeLines));
	}

	private static void sortStations(Station[] stations, String[] stationNames, Image[] stationImages) {

		// find minimal
		int minNum = 1;
		for (int j = 1, barier = stations.length - 1; j != barier; j++) {
			if (stationNames[minNum].compareTo(stationNames[j+1])>0){
				minNum = j+1;
			}
		}

		if (stationNames[0].compareTo(stationNames[minNum])>0) {
			Station copyStation = stations[0];
			stations[0] = stations[minNum];
			stations[minNum] = copyStation;
			String copyString = stationNames[0];
			stationNames[0] = stationNames[minNum];
			stationNames[minNum] = copyString;
			Image copyImage = stationImages[0];
			stationImages[0] = stationImages[minNum];
			stationImages[minNum] = copyImage;
		}

		// sort
		for (int i = 1, barier = stations.length - 1; i != barier; ) {
			int j = i++;
			if (stationNames[j].compareTo(stationNames[i])>0) {
				// shift
				int k = i;
				Station copyStation = stations[k];
				String copyString = stationNames[k];
				Image copyImage = stationImages[k];
				do {
					stations[k] = stations[j];
					stationNames[k] = stationNames[j];
					stationImages[k] = stationImages[j];
					j--;
					k--;
				} while (stationNames[j].compareTo(copyString)>0);

				stations[k] = copyStation;
				stationNames[k] = copyString;
				stationImages[k] = copyImage;
			}
		}
	}

	protected Runnable[] createItemActions() {
		Line[] scheme = StationData.routeLines;

		int allStationCount = 0;
		for (int i = 0; i < scheme.length; i++) {
			// Reads the stations arrays that the MetroGraph constructor stored on each line.
			allStationCount += scheme[i].stations.length;
		}

		Runnable[] runnables = new Runnable[scheme.length+1];
		String[] stationNamesAll = new String[allStationCount];
		Image[] stationImagesAll = new Image[allStationCount];
		Station[] stationsAll = new Station[allStationCount];
		for (int i = 0, k = 0; i < scheme.length; i++) {
			for (int j = 0; j < scheme[i].stations.length; j++) {
				stationsAll[k] = scheme[i].stations[j];
				stationNamesAll[k] = stationsAll[k].shortName();
				// Each station takes its line's icon from getImage at that line's menu index, i+1.
				stationImagesAll[k] = getImage(i+1);
				k++;
			}
		}
		sortStations(stationsAll, stationNamesAll, stationImagesAll);
		runnables[0] = new AllStationsListScreen(this, stationsAll, stationNamesAll, stationImagesAll, this);

		for (int i = 0; i < scheme.length; i++) {
			runnables[i+1] = new LineStationListScreen(this, i, this);
		}


		return runnables;
	}
}
