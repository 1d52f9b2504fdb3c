/*
 * Shows every station as one alphabetized, icon-decorated list and reports the chosen station to
 * MetroNavigator. The menu runs it as a Runnable to make it current. Back returns to the given
 * screen; any other command picks a station and restarts the navigator.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

class AllStationsListScreen extends List implements Runnable, CommandListener {
	private final MetroLineMenu menu;
	private Displayable back;
	private Station[] stations;


	public AllStationsListScreen(MetroLineMenu menu, Station[] stations, String[] stationNames, Image[] stationImages, Displayable back) {
		super("Все станции",List.IMPLICIT, stationNames, stationImages);
		this.menu = menu;
		this.stations = stations;
		this.back = back;
		addCommand(new Command("Назад",Command.BACK,1));
		setCommandListener(this);
	}

	public void run() {
		Display.getDisplay(MetroNavigator.getInstance()).setCurrent(this);
	}

	public void commandAction(Command c, Displayable d) {
		MetroNavigator navigator = MetroNavigator.getInstance();
		if (c.getCommandType() == Command.BACK) {
			Display.getDisplay(navigator).setCurrent(back);
			return;
		}
		// The stations array is parallel to the names given to the List constructor, so the
		// selected row index picks the matching station directly.
		navigator.onStationPicked(stations[getSelectedIndex()]);
		MetroNavigator.restart();
	}
}
