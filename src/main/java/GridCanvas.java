/*
 * A full-screen canvas that drives a fixed-rate frame loop: run calls the renderer's update,
 * requests a repaint, and sleeps for what is left of ScreenConfig.frameMillis. Painting hands off
 * to the renderer and then draws the virtual keyboard's error band. Key and pointer events go to
 * VirtualKeyboard while it is running, otherwise to the renderer, with pointer coordinates divided
 * by the scale factor. A renderer must be set through setRenderer before run or any event arrives,
 * because these methods call it with no null check.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class GridCanvas extends Canvas implements Runnable {
    public static GridCanvas instance;
    public Renderer renderer;

    private int scale = 1;
    private int gridWidth;
    private int gridHeight;

    private static boolean autoScale = true;

    public static boolean running;

    /**
     * Creates the shared instance on the first call; the public constructor can still build
     * others, and those do not replace it.
     */
    public static GridCanvas getInstance() {
        if (instance == null) {
            instance = new GridCanvas();
        }
        return instance;
    }

    public GridCanvas() {
        setFullScreenMode(true);
        ScreenConfig.scale = 1;

        // Pixel scaling for large screens is only applied while autoScale is off
        if (autoScale) {
            return;
        }

        // Thresholds compare total pixel counts: a 2560x1440 screen (3,686,400 pixels, above
        // 2,073,600) gets scale 4 and a 642x362 grid.
        if (getWidth() * getHeight() > 1920 * 1080) {
            scale = ScreenConfig.scale = 4;
            gridWidth = getWidth() / scale + 2;
            gridHeight = getHeight() / scale + 2;
            return;
        }

        if (getWidth() * getHeight() > 480 * 320) {
            scale = ScreenConfig.scale = 3;
            gridWidth = getWidth() / scale + 2;
            gridHeight = getHeight() / scale + 2;
            return;
        }

        // At scale 1 the grid fields stay 0, which is harmless because the getDraw methods then
        // use the real canvas size.
        scale = ScreenConfig.scale = 1;
    }

    public final void run() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
        }

        running = true;
        LoadingCanvas.runStartCount = 1;

        // running is public and static, so clearing it stops the loop after the current frame.
        while (running) {
            try {
                long startTime = System.currentTimeMillis();

                LoadingCanvas.stage = 1;

                renderer.update();
                LoadingCanvas.afCount++;
                repaint();
                long took = System.currentTimeMillis() - startTime;

                try {
                    // With frameMillis 40, a 15 ms frame sleeps 25 ms; a 50 ms frame still sleeps
                    // 1 ms so the thread yields.
                    Thread.sleep(took < ScreenConfig.frameMillis ? (ScreenConfig.frameMillis - took)
                            : 1);
                } catch (InterruptedException ex2) {
                }
            } catch (Exception ex) {
                // A failing frame is logged and recorded, and the loop then goes on after a
                // one-second pause rather than retrying at once.
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                ex.printStackTrace();
                VirtualKeyboard.recordError(ex);
            }
        }
    }

    public final void setRenderer(Renderer r) {
        renderer = r;
    }

    protected final void paint(Graphics g) {
        LoadingCanvas.paintCount++;

        // Render failures go to the keyboard's error log; its error band is still painted after.
        try {
            renderer.paintContent(g);
        } catch (Throwable t) {
            VirtualKeyboard.recordError(t);
        }

        VirtualKeyboard.paintError(g, getWidth(), getHeight());
    }

    /**
     * While the keyboard is open it takes all input and the renderer gets none.
     */
    protected final void keyPressed(int keyCode) {
        if (VirtualKeyboard.running) {
            VirtualKeyboard.keyPressed(keyCode);
            return;
        }

        renderer.handleKey(keyCode);
    }

    /**
     * Key releases are dropped while the keyboard is open.
     */
    protected final void keyReleased(int keyCode) {
        if (VirtualKeyboard.running) {
            return;
        }

        renderer.onKeyReleased(keyCode);
    }

    protected final void pointerDragged(int x, int y) {
        if (VirtualKeyboard.running) {
            VirtualKeyboard.pointerDragged(x, y);
            return;
        }

        // Converts screen pixels to grid units, so at scale 3 a press at x=301 reaches the
        // renderer as 100.
        if (scale > 1) {
            x /= scale;
            y /= scale;
        }
        renderer.onPointerDragged(x, y);
    }

    protected final void pointerPressed(int x, int y) {
        if (VirtualKeyboard.running) {
            VirtualKeyboard.pointerPressed(x, y);
            return;
        }

        if (scale > 1) {
            x /= scale;
            y /= scale;
        }
        renderer.onPointerPressed(x, y);
    }

    protected final void pointerReleased(int x, int y) {
        if (VirtualKeyboard.running) {
            VirtualKeyboard.pointerReleased(x, y);
            return;
        }

        if (scale > 1) {
            x /= scale;
            y /= scale;
        }
        renderer.onPointerReleased(x, y);
    }

    public final int getDrawHeight() {
        // Gives the grid size worked out in the constructor when scaled, so drawing code sizes
        // itself to grid units.
        return scale == 1 ? getHeight() : gridHeight;
    }

    public final int getDrawWidth() {
        return scale == 1 ? getWidth() : gridWidth;
    }
}
