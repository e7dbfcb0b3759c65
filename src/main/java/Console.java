import java.util.Vector;

/**
 * Output lines of the typed commands, painted by the game screen.
 */
public final class Console {
    public static Vector lines = new Vector();
    private static int shown = 6, left = 2, top = 16;

    public static void println(String text) {
        lines.addElement(text);
        System.out.println(text);
        // Keeps only the newest 50 lines, dropping the oldest first.
        if (lines.size() > 50) {
            lines.removeElementAt(0);
        }
    }

    /** From now on the last count lines are painted from (x, y). */
    public static void configure(int count, int x, int y) {
        shown = count;
        left = x;
        top = y;
    }

    public static void paint(Painter p) {
        BitmapFont font = BitmapFont.keyFont;
        // Below the status line, and only the newest lines that fit above the input line.
        int y = Math.max(top, font.getHeight() + 2);
        // Rows between the top and the input line: with height 320, font 14 and top 16, fit is
        // (320 - 14 - 6 - 16) / 14 = 20.
        int fit = (Screen.height - font.getHeight() - 6 - y) / font.getHeight();
        // first is never negative, so when there are fewer lines than fit, painting starts at 0.
        int first = Math.max(0, lines.size() - Math.min(shown, fit));
        for (int i = first; i < lines.size(); i++) {
            font.drawString(p, (String) lines.elementAt(i), left, y + (i - first) * font.getHeight(), 0);
        }
    }
}
