/*
 * Runs the metro route finder as a MIDlet whose four-row list shows the start station, the end
 * station, a travel time and a transfer count. Choosing row 0 or 1 opens the line menu and saves
 * the row index, which onStationPicked later uses to decide which end the picked station sets.
 * Once both ends are known, two routes come from the MetroGraph built from StationData, and
 * startApp rewrites the labels from them.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

public class MetroNavigator extends MIDlet implements CommandListener {
    /**
     * Set by the constructor and cleared by exitApp; restart dereferences it, so restart must be
     * called after construction.
     */
    private static MetroNavigator instance = null;
    private MetroGraph router;
    private Station startStation;
    private Station endStation;
    private Route fastestRoute;
    private Route fewestTransfersRoute;
    private int selectedIndex;

    static final Command exitCommand = new Command("Выход", Command.BACK, 1);

    /**
     * Label order matches the row indices 0–3 used by commandAction and startApp.
     */
    private static String[] menuItems = {"От: ?","До: ?","Время: ?","Пересадок: ?"};
    private List routeList;
    private MetroLineMenu lineMenu;

    static Command[] createBackCommands() {
        return new Command[] {new Command("Назад", Command.BACK, 1)};
    }

    public MetroNavigator() {
        router = new MetroGraph(StationData.routeLines, StationData.transferLinks);
        routeList = new List("Маршрут", List.IMPLICIT, menuItems, null);
        lineMenu = new MetroLineMenu();
        instance = this;
    }

    static MetroNavigator getInstance() { return instance; }

    public void onStationPicked(Station st) {
        if (selectedIndex == 0)
            startStation = st;
        else
            endStation = st;
        // Both routes are recomputed each time either end is picked once both are set; the two
        // calls differ only in the last argument, 0 versus 100.
        if (startStation != null && endStation != null) {
            fastestRoute = router.findRoute(startStation, endStation, 0);
            fewestTransfersRoute = router.findRoute(startStation, endStation, 100);
        }
    }

    protected void destroyApp(boolean unconditional) {
        routeList = null;
    }

    protected void pauseApp() { }

    /**
     * Runs on platform start and on restart; a row whose value is still unknown keeps its "?"
     * label.
     */
    protected void startApp() {
        if (startStation != null)
            routeList.set(0, "От: " + startStation.shortName(), null);
        if (endStation != null)
            routeList.set(1, "До: " + endStation.shortName(), null);
        if (fastestRoute != null) {
            // Row 2 shows the fastest route's time, and row 3 shows the other route's transfer
            // count; onStationPicked always sets both routes together, so checking one is enough.
            routeList.set(2, "Время: " + fastestRoute.travelTime, null);
            routeList.set(3, "Пересадок: " + fewestTransfersRoute.transfers.length, null);
        }
        routeList.setCommandListener(this);
        routeList.addCommand(exitCommand);
        Display.getDisplay(this).setCurrent(routeList);
    }

    public void exitApp() {
        this.destroyApp(true);
        notifyDestroyed();
        instance = null;
    }

    public static void restart() {
        instance.startApp();
    }

    static final int errorTimeout = 2000;

    void showAlert(AlertType type, String title, String text, int timeout) {
        Alert alert = new Alert(title);
        alert.setTimeout(timeout);
        alert.setString(text);
        alert.setType(type);
        // The second argument makes the display return to the route list once the alert is
        // dismissed or times out.
        Display.getDisplay(this).setCurrent(alert, routeList);
    }

    public void showError(String message) {
        showAlert(AlertType.ERROR, "Ошибка", message, errorTimeout);
    }

    boolean hasStartAndEnd() {
        if (startStation == null) {
            showError("Задайте начало маршрута");
            return false;
        }
        if (endStation == null) {
            showError("Задайте конец маршрута");
            return false;
        }
        return true;
    }

    /**
     * The transfer count is the length of transfers; each one is a TransferEdge.
     */
    void showRoute(Route route) {
        String message = "Время в пути: " + route.travelTime +
                "\nПересадок: " + route.transfers.length +
                "\nСтанций: " + route.stopCount;
        for (int i = 0; i < route.transfers.length; i++) {
            String oldStation = route.transfers[i].origin.shortName();
            String newStation = route.transfers[i].target.shortName();
            // "Технолог. инст." and "Технолог. инст.[2]" give equal short names, so only the new
            // line is named; "Садовая" to "Сенная пл." names both stations.
            if (oldStation.equals(newStation))
                message += "\n" + (i + 1) + ".Пересадка на станции " + oldStation +
                        " на линию " + route.transfers[i].target.line.name;
            else
                message += "\n" + (i + 1) + ".Пересадка на станции " + oldStation +
                        " на станцию " + newStation + " линии " + route.transfers[i].target.line.name;
        }
        showAlert(null, "Маршрут", message, Alert.FOREVER);
    }

    public void commandAction(Command c, Displayable s) {
        if (c == exitCommand) {
            exitApp();
            return;
        }
        // Saved before the line menu opens, so the later onStationPicked assigns the station to
        // the row the user chose.
        selectedIndex = routeList.getSelectedIndex();
        switch (selectedIndex) {
            case 0:
            case 1:
                Display.getDisplay(this).setCurrent(lineMenu);
                break;
            case 2:
                // Without both ends, hasStartAndEnd shows an error alert and no route is shown.
                if (hasStartAndEnd())
                    showRoute(fastestRoute);
                break;
            case 3:
                if (hasStartAndEnd())
                    showRoute(fewestTransfersRoute);
                break;
        }
    }

    /**
     * Has one task per command from createBackCommands, in the same order, so MenuList's Back
     * command returns here through startApp.
     */
    static Runnable[] createRestartTasks() {
        class RestartTask implements Runnable {
            public void run() { restart(); }
        }
        return new Runnable[] {new RestartTask()};
    }
}
