import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The screens after the splash. languageStep lists the languages, saves the choice as
 * "indLanguage" and starts mainStep, the game screen.
 */
public final class Navigator extends Renderer {
    public static Renderer languageStep = new Navigator();
    public static Renderer mainStep = Screen.getInstance();

    private static final String[] languages = {"Ti\u1ebfng Vi\u1ec7t", "English"};
    private int selected;

    /** Clears what the old screen left: an open keyboard and running effects. */
    public static void reset() {
        VirtualKeyboard.running = false;
        SpriteBase.spriteList.removeAllElements();
        World.particles.removeAllElements();
    }

    private void choose(int index) {
        // Stored one-based, so the first language saves 1.
        Preferences.setInt("indLanguage", index + 1);
        // reset runs before the game screen starts, so leftover sprites and effects are not drawn
        // on it.
        reset();
        mainStep.start();
    }

    protected void paintContent(Graphics g) {
        Painter p = new Painter(g);
        BitmapFont font = BitmapFont.keyFont;
        p.setColor(0x101830);
        p.fillRect(0, 0, GridCanvas.getInstance().getDrawWidth(), GridCanvas.getInstance().getDrawHeight());
        for (int i = 0; i < languages.length; i++) {
            p.setColor(i == selected ? 0xC82832 : 0x30344E);
            // Each row is two font heights tall with a 2 px gap, and the rows start 20 px down.
            p.fillRect(0, 20 + i * 2 * font.getHeight(), GridCanvas.getInstance().getDrawWidth(), 2 * font.getHeight() - 2);
            // The text sits half a font height into its row.
            font.drawString(p, languages[i], 10, 20 + i * 2 * font.getHeight() + font.getHeight() / 2, 0);
        }
    }

    protected void update() {
    }

    protected void handleKey(int keyCode) {
        int action = GridCanvas.getInstance().getGameAction(keyCode);
        if (action == Canvas.UP || action == Canvas.DOWN) {
            // With two languages, up and down both just switch the choice.
            selected = (selected + 1) % languages.length;
        } else if (action == Canvas.FIRE || keyCode == -6) {
            choose(selected);
        }
    }

    protected void onKeyReleased(int keyCode) {
    }

    /** A tap on a language chooses it. */
    protected void onPointerPressed(int x, int y) {
        // Inverts the row layout: with a font height of 12, y of 50 gives index (50 - 20) / 24 =
        // 1.
        int index = (y - 20) / (2 * BitmapFont.keyFont.getHeight());
        // y is checked separately because division truncates toward zero, so a tap just above the
        // first row would also give index 0.
        if (y >= 20 && index < languages.length) {
            choose(index);
        }
    }

    protected void onPointerReleased(int x, int y) {
    }

    protected void onPointerDragged(int x, int y) {
    }
}
