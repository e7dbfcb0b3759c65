import javax.microedition.lcdui.Graphics;

/**
 * A screen that runs onTick() once a frame and paints a plain splash.
 */
public abstract class ScheduledTask extends Renderer {

    public abstract void onTick();

    /**
     * Runs once a frame, so any slow work in onTick holds up the frame.
     */
    protected void update() {
        onTick();
    }

    /**
     * Sizes come from GridCanvas, so the splash covers the whole canvas.
     */
    protected void paintContent(Graphics g) {
        g.setColor(0x101830);
        g.fillRect(0, 0, GridCanvas.getInstance().getWidth(), GridCanvas.getInstance().getHeight());
        g.setColor(0xFFFFFF);
        // TOP|HCENTER puts the text's top edge at the centre, so it sits just below the middle.
        g.drawString("...", GridCanvas.getInstance().getWidth() / 2, GridCanvas.getInstance().getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
    }

    /**
     * Input is ignored: these screens only run their tick.
     */
    protected void handleKey(int keyCode) {
    }

    protected void onKeyReleased(int keyCode) {
    }

    protected void onPointerPressed(int x, int y) {
    }

    protected void onPointerReleased(int x, int y) {
    }

    protected void onPointerDragged(int x, int y) {
    }
}
