import javax.microedition.lcdui.Graphics;

/**
 * Base for drawable views; subclasses supply painting, per-tick update, key input, focus,
 * position, size and scrolling.
 */
public abstract class Renderer {

    protected abstract void paintContent(Graphics paramGraphics);

    protected abstract void update();

    protected abstract void handleKey(int paramInt);

    protected abstract void setFocus(int paramInt);

    protected abstract void moveTo(int paramInt1, int paramInt2);

    protected abstract void resize(int paramInt1, int paramInt2);

    protected abstract void scrollBy(int paramInt1, int paramInt2);

    /** Makes this screen the one the game canvas updates and paints. */
    public void start() {
        GridCanvas.getInstance().setRenderer(this);
    }
}
