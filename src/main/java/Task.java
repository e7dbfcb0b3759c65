/**
 * The job that Ticker repeats: refresh the state, render it into the panel.
 */
public final class Task {
    public static Panel panel = new Panel();
    public static Slot slot = new Slot();
    public static int gameState;
    public static boolean running = true;
    private int passes;

    public static void delay(long millis) throws InterruptedException {
        Thread.sleep(millis);
    }

    public final void refresh() {
        passes++;
        // Copied on each pass. Worker.finish sets Engine.state to finished, which is what
        // ModesTest expects to stop Ticker.
        gameState = Engine.state;
    }

    public final void render(Panel panel, Slot slot) {
        // Panel.title and label are static. For example, pass 1 with type 72 and target 15 gives
        // the label "72/15".
        Panel.title = "L\u01b0\u1ee3t " + passes;
        Panel.label = Defaults.type + "/" + Defaults.target;
    }
}
