import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: shows the loading screen, then starts the game canvas with the splash screen.
 */
public final class GameMidlet extends MIDlet {
    public static GameMidlet midlet;
    public static int gameState;
    public static boolean handled;
    private boolean started;

    protected void startApp() {
        LoadingCanvas.startAppCount++;
        midlet = this;
        // startApp runs again after a pause; on later calls the canvas is only shown again, and no
        // new loader thread starts.
        if (started) {
            Display.getDisplay(this).setCurrent(GridCanvas.getInstance());
            return;
        }
        started = true;
        LoadingCanvas.startApp(this);
        new Thread(new LauncherTask(this)).start();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        GridCanvas.running = false;
    }

    final void startGame() {
        GridCanvas canvas = GridCanvas.getInstance();
        // The renderer is set before the canvas is shown and its thread starts.
        canvas.setRenderer(new CountedTask());
        Display.getDisplay(this).setCurrent(canvas);
        LoadingCanvas.running = true;
        new Thread(canvas).start();
    }

    /** The game server's address: the system property game.server, else the local stand-in. */
    static String server() {
        String address = System.getProperty("game.server");
        return address == null ? "socket://127.0.0.1:15555" : address;
    }

    /** Runs a typed line: a command word and an optional argument. */
    static void handleInput(String line) {
        line = line.trim();
        // Only the first space splits: "lap 5" gives word "lap" and arg "5", and any further words
        // stay in arg.
        int space = line.indexOf(' ');
        String word = space < 0 ? line : line.substring(0, space);
        // arg is empty when no space follows; parseInt then throws and the catch prints the error.
        String arg = space < 0 ? "" : line.substring(space + 1).trim();
        try {
            if (word.equals("tudanh")) {
                TuDanh mode = new TuDanh();
                mode.prepare();
                // The mode is prepared before it is set, so the screen never runs it unprepared.
                Screen.getInstance().mode = mode;
            } else if (word.equals("lap")) {
                // Each thread command starts a new thread, so a second "lap" runs beside the
                // first.
                new Thread(new Repeater(Integer.parseInt(arg))).start();
            } else if (word.equals("khu")) {
                new Thread(new Poller()).start();
            } else if (word.equals("ticker")) {
                new Thread(new Ticker(new Task())).start();
            } else if (word.equals("tansat")) {
                new Thread(new IndexedRunner(Integer.parseInt(arg))).start();
            } else if (word.equals("add")) {
                ItemStore.add(arg);
            } else if (word.equals("remove")) {
                ItemStore.remove(arg);
            } else if (word.equals("clear")) {
                ItemStore.clear();
            } else if (word.equals("list")) {
                ItemVector items = ItemStore.list();
                for (int i = 0; i < items.size(); i++) {
                    Console.println((String) items.elementAt(i));
                }
            } else if (word.equals("connect")) {
                Controller.connect(server());
            } else {
                Console.println("Kh\u00f4ng r\u00f5 l\u1ec7nh: " + line);
            }
        } catch (Exception e) {
            Console.println("L\u1ed7i: " + e);
        }
    }
}
