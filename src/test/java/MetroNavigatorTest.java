/*
 * Starts MetroNavigator inside MicroEmulator with no window and drives it with phone button
 * presses, as a user would. After each press the tests read the current List or Alert from the
 * MIDlet's Display. Every step goes through the single instance returned by
 * MetroNavigator.getInstance(), which becomes null once the MIDlet exits. Each test starts the app
 * fresh in start() and closes it in exit().
 */
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEButton;
import org.microemu.device.j2se.J2SEInputMethod;

/**
 * Запускает MetroNavigator в MicroEmulator без окна и ведёт его кнопками телефона.
 */
public class MetroNavigatorTest {

	@Before
	public void start() throws Exception {
		// With the system class loader, the MIDlet runs on the same MetroNavigator class that the
		// test reaches through getInstance().
		Headless.main(new String[] {"--usesystemclassloader", "MetroNavigator"});
		// The first screen appears asynchronously, so the title check waits until a List is
		// showing.
		waitForList();
		assertEquals("Маршрут", current().getTitle());
	}

	@After
	public void exit() {
		// A test that already exited the MIDlet leaves no instance, so exitApp is skipped there.
		if (MetroNavigator.getInstance() != null)
			MetroNavigator.getInstance().exitApp();
	}

	static Displayable current() {
		MetroNavigator m = MetroNavigator.getInstance();
		return m == null ? null : Display.getDisplay(m).getCurrent();
	}

	static void waitForList() throws InterruptedException {
		// Polls for at most 100 × 50 ms = 5 s and returns quietly on timeout, so the assertion
		// that follows reports any failure.
		for (int i = 0; i < 100 && !(current() instanceof List); i++)
			Thread.sleep(50);
	}

	static List list() {
		return (List) current();
	}

	static String[] rows() {
		List l = list();
		String[] r = new String[l.size()];
		for (int i = 0; i < r.length; i++)
			r[i] = l.getString(i);
		return r;
	}

	static String alertText() {
		// Throws ClassCastException if the current screen is not an Alert, which fails the calling
		// test.
		return ((Alert) current()).getString();
	}

	/** Нажимает кнопку и ждёт, пока телефон обработает нажатие. */
	static void press(String name) throws Exception {
		Display display = Display.getDisplay(MetroNavigator.getInstance());
		J2SEInputMethod im = (J2SEInputMethod) DeviceFactory.getDevice().getInputMethod();
		J2SEButton button = null;
		// If no button has the given name, button stays null. If several share the name, the last
		// one wins.
		for (Object b : DeviceFactory.getDevice().getButtons())
			if (((J2SEButton) b).getName().equals(name))
				button = (J2SEButton) b;
		im.buttonPressed(button, '\0');
		im.buttonReleased(button, '\0');
		// Нажатие, команда и смена экрана идут друг за другом через очередь событий телефона.
		for (int i = 0; i < 4 && MetroNavigator.getInstance() != null; i++) {
			final CountDownLatch done = new CountDownLatch(1);
			display.callSerially(new Runnable() {
				public void run() { done.countDown(); }
			});
			assertTrue(done.await(5, TimeUnit.SECONDS));
		}
	}

	/** Выбирает строку текущего списка, как пользователь: стрелками и SELECT. */
	static void choose(String row) throws Exception {
		// indexOf finds the first row with that text, and a missing row fails the test with the
		// row text as the message.
		int target = Arrays.asList(rows()).indexOf(row);
		assertTrue(row, target >= 0);
		// Each press moves the selection by one row, so the loops step up or down until the target
		// row is selected.
		while (list().getSelectedIndex() < target)
			press("DOWN");
		while (list().getSelectedIndex() > target)
			press("UP");
		press("SELECT");
	}

	/** Задаёт конец маршрута (строка От или До) станцией из списка линии. */
	static void pick(String row, String line, String station) throws Exception {
		// Route screen row, then line menu, then station list. Choosing the station returns to the
		// route screen.
		choose(row);
		choose(line);
		choose(station);
	}

	@Test
	public void startShowsRouteScreen() {
		assertArrayEquals(new String[] {"От: ?", "До: ?", "Время: ?", "Пересадок: ?"}, rows());
	}

	@Test
	public void picksStartFromOneLine() throws Exception {
		choose("От: ?");
		assertEquals("Линии", list().getTitle());
		assertArrayEquals(new String[] {"Все станции", "Киров.-Выборг.", "Моск.-Петрогр.", "Невско-Васил.", "Правобереж."}, rows());
		// There is one icon per menu row: "Все станции" plus the four lines, which gives five.
		Object[] icons = MetroLineMenu.buildImages(StationData.routeLines);
		assertEquals(5, icons.length);
		for (int i = 0; i < icons.length; i++)
			assertNotNull("icon " + i, icons[i]);
		choose("Киров.-Выборг.");
		assertEquals("Киров.-Выборг.", list().getTitle());
		assertEquals(19, list().size());
		choose("Автово");
		assertEquals("Маршрут", list().getTitle());
		assertArrayEquals(new String[] {"От: Автово", "До: ?", "Время: ?", "Пересадок: ?"}, rows());
	}

	@Test
	public void picksEndFromAllStationsAndShowsSummary() throws Exception {
		pick("От: ?", "Киров.-Выборг.", "Автово");
		choose("До: ?");
		choose("Все станции");
		String[] all = rows();
		assertEquals(59, all.length);
		assertEquals("Автово", all[0]);
		assertEquals("Академическая", all[1]);
		assertEquals("Балтийская", all[2]);
		for (int i = 1; i < all.length; i++)
			assertTrue(all[i - 1] + " " + all[i], all[i - 1].compareTo(all[i]) <= 0);
		choose("Горьковская");
		assertArrayEquals(new String[] {"От: Автово", "До: Горьковская", "Время: 25", "Пересадок: 1"}, rows());
	}

	@Test
	public void showsFastestRoute() throws Exception {
		pick("От: ?", "Киров.-Выборг.", "Автово");
		pick("До: ?", "Моск.-Петрогр.", "Горьковская");
		// The "Время" row opens an Alert describing the fastest route. The Alert's title is still
		// the route screen's title.
		choose("Время: 25");
		assertEquals("Маршрут", current().getTitle());
		assertEquals("Время в пути: 25\nПересадок: 1\nСтанций: 7"
				+ "\n1.Пересадка на станции Технолог. инст. на линию Моск.-Петрогр.", alertText());
	}

	@Test
	public void showsFewestTransfersRoute() throws Exception {
		pick("От: ?", "Киров.-Выборг.", "Пр. Ветеранов");
		pick("До: ?", "Невско-Васил.", "Гостиный Двор");
		assertArrayEquals(new String[] {"От: Пр. Ветеранов", "До: Гостиный Двор", "Время: 30", "Пересадок: 1"}, rows());
		// The "Пересадок" row gives a route of 35 minutes over 10 stations, slower than the 30
		// minutes in the summary, so the two rows pick different routes.
		choose("Пересадок: 1");
		assertEquals("Время в пути: 35\nПересадок: 1\nСтанций: 10"
				+ "\n1.Пересадка на станции Пл. Восстания на станцию Маяковская линии Невско-Васил.", alertText());
	}

	@Test
	public void alertsWhenAnEndIsMissing() throws Exception {
		// Neither end is set yet, so the alert asks for the start first.
		choose("Время: ?");
		assertEquals("Задайте начало маршрута", alertText());
		// The alert replaces the list, so this waits for the route List to come back before
		// continuing.
		waitForList();
		pick("От: ?", "Киров.-Выборг.", "Автово");
		choose("Время: ?");
		assertEquals("Задайте конец маршрута", alertText());
	}

	@Test
	public void backReturnsToThePreviousScreen() throws Exception {
		choose("От: ?");
		choose("Невско-Васил.");
		// SOFT1 acts as back on the station and all-stations lists, and on the route screen it
		// exits (see exitEndsTheMidlet).
		press("SOFT1");
		assertEquals("Линии", list().getTitle());
		choose("Все станции");
		press("SOFT1");
		assertEquals("Линии", list().getTitle());
		press("SOFT1");
		assertEquals("Маршрут", list().getTitle());
		// Going back without choosing a station leaves the start unset.
		assertEquals("От: ?", rows()[0]);
	}

	@Test
	public void exitEndsTheMidlet() throws Exception {
		MetroNavigator navigator = MetroNavigator.getInstance();
		press("SOFT1");
		assertNull(MetroNavigator.getInstance());
		// After exit, MicroEmulator no longer holds a context for the old instance.
		assertNull(MIDletBridge.getMIDletContext(navigator));
	}
}
