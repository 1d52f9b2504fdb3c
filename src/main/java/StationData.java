/**
 * Holds the static metro data: for each of four lines the station names in order with the travel
 * times between neighbours, plus the transfers between lines; MetroNavigator passes routeLines and
 * transferLinks to MetroGraph.
 */
public class StationData {

    /**
     * Станции кировско-выборгской линии.
     */
    static final String[] kirovVyborgStations = {
        "Пр. Ветеранов","Ленинский пр.","Автово","Кировский завод","Нарвская",
        "Балтийская","Технолог. инст.","Пушкинская","Владимирская",
        "Пл. Восстания","Чернышевская","Пл. Ленина","Выборгская",
        "Лесная","Пл. Мужества", "Политехническая",
        "Академическая","Гражданский пр.","Девяткино"};
    /**
     * Non-circular lines need one time fewer than stations, as isConsistent checks: 19 names and
     * 18 times here.
     */
    static final int[] kirovVyborgTimes = {2,3,4,3,4,2,3,4,2,3,3,3,3,15,3,3,5,5};

    /**
     * Станций московско-петроградской линии.
     * Собственно вершины графа
     */
    static final String[] moscowPetrogradStations = {
        "Купчино","Звездная","Московская",
        "Парк Победы","Электросила","Московские ворота","Фрунзенская",
        "Технолог. инст.[2]","Сенная пл.","Невский пр.","Горьковская",
        "Петроградская","Черная речка","Пионерская","Удельная","Озерки","Пр. Просвещения"};
    /**
     * The bracket suffix keeps "Технолог. инст.[2]" a vertex separate from the Kirov-Vyborg
     * station of the same name; shortName drops it for display. 17 names, 16 times.
     */
    static final int[] moscowPetrogradTimes = {3,5,3,3,3,3,3,2,3,4,2,4,4,3,3,3};

    /**
     * Станции невско-василеостровской линии.
     */
    static final String[] nevskyVasileostrovStations = {
        "Рыбацкое","Обухово","Пролетарская",
        "Ломоносовская","Елизаровская","Пл. Ал. Невского","Маяковская",
        "Гостиный Двор","Василеостровская","Приморская"};
    /**
     * 10 names and 9 times.
     */
    static final int[] nevskyVasileostrovTimes = {5,3,4,4,5,3,4,5,4};

    /**
     * Станции правобережной линии.
     */
    static final String[] rightBankStations = {
        "Ул. Дыбенко","Пр. Большевиков","Ладожская","Новочеркасская","Пл. Ал. Невского[2]",
        "Лиговский пр.","Достоевская","Садовая","Спортивная","Чкаловская",
        "Крест. остров","Старая деревня","Комендат. пр."};
    /**
     * 13 names and 12 times; "Пл. Ал. Невского[2]" is the twin of the Nevsky-Vasileostrov station
     * of that name.
     */
    static final int[] rightBankTimes = {3,3,3,3,3,2,4,5,2,6,6,4};

    /**
     * Each line uses the three-argument constructor, so circular is false for all four.
     */
    static Line[] routeLines = {
        new Line("Киров.-Выборг.", kirovVyborgStations, kirovVyborgTimes),
        new Line("Моск.-Петрогр.", moscowPetrogradStations, moscowPetrogradTimes),
        new Line("Невско-Васил.", nevskyVasileostrovStations, nevskyVasileostrovTimes),
        new Line("Правобереж.", rightBankStations, rightBankTimes)
    };

    /**
     * Each name must match a station name above exactly, bracket suffix included; the number
     * becomes TransferInfo.minutes.
     */
    static TransferInfo[] transferLinks = {
        new TransferInfo("Технолог. инст.", "Технолог. инст.[2]", 3),
        new TransferInfo("Садовая", "Сенная пл.", 7),
        new TransferInfo("Владимирская", "Достоевская", 6),
        new TransferInfo("Пл. Ал. Невского", "Пл. Ал. Невского[2]", 4),
        new TransferInfo("Невский пр.","Гостиный Двор",4),
        new TransferInfo("Маяковская", "Пл. Восстания", 4)
    };
}
