/*
 * Shows a startup status screen: startApp keeps the MIDlet, makes a new canvas current and runs it
 * on a background thread. The thread polls every 300 ms and asks for a repaint while running is
 * false. While running is true, it waits for paintCount to turn positive, which ends the thread.
 * If that takes more than 4000 ms, it clears running and makes this canvas current again. paint
 * only reads the public static counters, step and the error text.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public final class LoadingCanvas extends Canvas implements Runnable {

    // === STATUS FIELDS (hiển thị trên màn hình khởi động) ===
    public static volatile int    startAppCount = 0;
    public static volatile int    runStartCount = 0;
    public static volatile int    afCount       = 0;
    public static volatile int    paintCount    = 0;
    public static volatile int    stage         = 0;
    public static volatile String step          = "-"; // bước hiện tại
    public static volatile boolean running      = false;

    public static void startApp(MIDlet midlet1) {
        midlet = midlet1;
        instance = new LoadingCanvas();
        Display.getDisplay(midlet).setCurrent(instance);
        new Thread(instance).start();
    }

    @Override
    public final void run() {

        try {
            long startTime = 0;

            while (true) {
                if (running) {

                    // A startTime of 0 means the timer has not started, so the 4000 ms window
                    // counts from the first poll that sees running true.
                    if (startTime == 0) {
                        startTime = System.currentTimeMillis();
                    }

                    if (paintCount > 0) {

                        break;
                    }

                    // Sau 4 giây vẫn chưa vẽ được thì hiện lại màn hình này
                    if (System.currentTimeMillis() - startTime > 4000) {
                        // Clearing running sends later polls to the repaint branch, but startTime
                        // stays set, so if running turns true again the timeout fires on the next
                        // poll.
                        running = false;

                        Display.getDisplay(midlet).setCurrent(this);
                    }

                } else {
                    repaint();
                }
                Thread.sleep(300);
            }

        } catch (Throwable e) {

            // Any throwable, including an InterruptedException from sleep, ends the loop; paint
            // then shows it on the last line.
            VirtualKeyboard.recordError(e);
        }
    }

    protected final void paint(Graphics g) {
        g.setColor(0x301010);
        g.fillRect(0, 0, getWidth(), getHeight());

        Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        g.setFont(font);
        g.setColor(0xFFFFFF);

        String[] lines = new String[]{
            "DANG KHOI DONG...",
            "buoc: " + step,
            "startApp=" + startAppCount + " runStart=" + runStartCount,
            "AF=" + afCount + " paint=" + paintCount + " stage=" + stage,
            "loi: " + VirtualKeyboard.getErrorText()
        };
        for (int i = 0; i < lines.length; i++)
            g.drawString(lines[i], 2, 2 + i * (font.getHeight() + 2), Graphics.TOP | Graphics.LEFT);
    }

    private static LoadingCanvas instance;
    private static MIDlet midlet;
}
