import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

/**
 * Элемент меню из списка
 */
public abstract class MenuList extends List implements CommandListener {

    /**
	 * Команды управления (на этой форме)
	 */
	private Command[] commands;
	
	/**
	 * Действия по соответствующим командам
	 * Список должен совпадать с commands
	 */
	private Runnable[] commandActions;
	
	/**
	 * Действия по элементам списка. Длина этого списка,
	 * очевидно, должна совпадать с количеством элементов в list
	 */
	private Runnable[] itemActions;
	
	/**
	 * Создает меню из заданного списка и выполняет
	 * последующую инициализацию
	 * title, elements, images - родительскому конструктору
	 */
	public MenuList(String title, String[] elements, Image[] images) {
		// The List is built first; the back commands and their actions come from MetroNavigator in
		// matching order.
		super(title, List.IMPLICIT, elements, images);
	    this.commands = MetroNavigator.createBackCommands();
		this.commandActions = MetroNavigator.createRestartTasks();
		initialize();
	}
	
	/**
	 * Создает меню из заданного списка и выполняет
	 * последующую инициализацию
	 * @param title - заголовок меню
	 */
	public MenuList(String title, String[] elements) {
		this(title, elements, null);
	}
	
	// инициализация слушателя событий и добавление кнопки назад
	private void initialize() {
		setCommandListener(this);
		for (int i = 0; i < commands.length; i++)
			addCommand(commands[i]);
		// This runs inside the MenuList constructor, before subclass field initializers, so
		// createItemActions must not rely on subclass fields.
		itemActions = createItemActions();
	}

	
	/**
	 * Обрабатываем команду и запускаем действие
	 * в соответствии с выбранной командой
	 */
	public void commandAction(Command c, Displayable s) {
		// Command i runs commandActions[i], so the two arrays must have the same length and order.
		for (int i = 0; i < commands.length; i++) {
			if (commands[i] == c) {
				// если нажата какая-то из кнопок управления
				// обрабатываю ее (т.е. запускаю действие)
				commandActions[i].run();
				return;
			}
		}
		// после нажатия на пункт определенного меню
		// запускаем действие по "нажатию" на этот пункт
		itemActions[getSelectedIndex()].run();
	}
	
	protected abstract Runnable[] createItemActions();
}
