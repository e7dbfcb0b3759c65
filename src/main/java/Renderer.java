import javax.microedition.lcdui.Graphics;

/**
 * Base for drawable views; subclasses supply painting, per-tick update, and the key and pointer
 * input of the game canvas.
 */
public abstract class Renderer {

    protected abstract void paintContent(Graphics g);

    protected abstract void update();

    protected abstract void handleKey(int keyCode);

    protected abstract void onKeyReleased(int keyCode);

    protected abstract void onPointerPressed(int x, int y);

    protected abstract void onPointerReleased(int x, int y);

    protected abstract void onPointerDragged(int x, int y);

    /** Makes this screen the one the game canvas updates and paints. */
    public void start() {
        GridCanvas.getInstance().setRenderer(this);
    }
}
