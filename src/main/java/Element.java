/**
 * An item of a Scene: a line of text, shown until its time is over.
 */
public final class Element {
    public boolean expanded, removable;
    public String text;
    public int x, y;
    private final long endTime;

    public Element(String text, long millis) {
        this.text = text;
        // The end time is fixed at construction; update only compares the clock against it.
        endTime = System.currentTimeMillis() + millis;
    }

    public final void paint(Painter g, int x, int y) {
        BitmapFont.keyFont.drawString(g, text, x, y, 0);
    }

    public final void layout(Painter g, int x, int y) {
        this.x = x;
        this.y = y;
    }

    public final void update() {
        // Recomputed from the wall clock on every update.
        removable = System.currentTimeMillis() > endTime;
    }
}
