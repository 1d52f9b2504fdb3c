/*
 * Lists the stations of one route line in line order and reports the chosen station to
 * MetroNavigator. The menu runs it as a Runnable to make it current. Back returns to the given
 * screen; any other command passes the selected station to onStationPicked and restarts the
 * navigator.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

class LineStationListScreen extends List implements Runnable, CommandListener {
	private final MetroLineMenu menu;
	private Displayable back;
	private int lineIndex;


	public LineStationListScreen(MetroLineMenu menu, int lineIndex, Displayable back) {
		super(StationData.routeLines[lineIndex].name,List.IMPLICIT);
		this.menu = menu;
		this.lineIndex = lineIndex;
		this.back = back;
		Line line = StationData.routeLines[lineIndex];
		// Rows are appended in the order of line.stations, so a row index later indexes the same
		// array. That array must already be filled in, as the MetroGraph constructor does.
		for (int i = 0; i < line.stations.length; i++) {
			append(line.stations[i].shortName(),null);
		}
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
		navigator.onStationPicked(StationData.routeLines[lineIndex].stations[getSelectedIndex()]);
		MetroNavigator.restart();
	}
}
