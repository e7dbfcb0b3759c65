/**
 * Shows the header and the controls on the console of the game screen.
 */
public final class Layout {
    private static final Layout instance = new Layout();

    public static Layout getInstance() {
        return instance;
    }

    public final void header(String title, String label, String version) {
        // Title "A", label "B" and version "2" print "A | B | v2".
        Console.println(title + " | " + label + " | v" + version);
    }

    public final void show(Control control) {
        Console.println("> " + control.name);
    }
}
