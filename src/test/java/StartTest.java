import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Image;
import org.junit.BeforeClass;
import org.junit.Test;

public class StartTest {
    @BeforeClass
    public static void host() {
        TestHost.start();
        AppContext.session = new AppContext();
    }

    @Test
    public void splashLeadsToLanguageChoiceThenToTheGameScreen() {
        Preferences.setInt("indLanguage", 0);
        GridCanvas canvas = GridCanvas.getInstance();
        CountedTask.calls = 0;
        canvas.setRenderer(new CountedTask());
        // Six updates must still leave the splash renderer in place; the seventh update hands over
        // to the language step.
        for (int i = 0; i < 6; i++) {
            canvas.renderer.update();
        }
        assertEquals(CountedTask.class, canvas.renderer.getClass());
        canvas.renderer.update();
        assertSame(Navigator.languageStep, canvas.renderer);

        // Pressing two key-font rows below y 21 selects the third entry, so index 2 is saved.
        canvas.renderer.onPointerPressed(10, 21 + 2 * BitmapFont.keyFont.getHeight());
        assertEquals(2, Preferences.getInt("indLanguage"));
        assertSame(Screen.getInstance(), canvas.renderer);

        int ticks = Clock.ticks;
        canvas.renderer.update();
        assertEquals(ticks + 1, Clock.ticks);
        Image frame = Image.createImage(canvas.getWidth(), canvas.getHeight());
        canvas.renderer.paintContent(frame.getGraphics());
        int[] pixel = new int[1];
        frame.getRGB(pixel, 0, 1, 0, canvas.getHeight() - 1, 1, 1);
        // The mask drops the alpha byte, so only the RGB of the bottom-left pixel is compared.
        assertEquals(0x303850, pixel[0] & 0xFFFFFF);
    }

    @Test
    public void savedLanguageGoesStraightToTheGameScreen() {
        Preferences.setInt("indLanguage", 1);
        CountedTask.calls = 0;
        GridCanvas.getInstance().setRenderer(new CountedTask());
        // With a language already saved, the same seven updates must skip the choice and end on
        // the game screen.
        for (int i = 0; i < 7; i++) {
            GridCanvas.getInstance().renderer.update();
        }
        assertSame(Screen.getInstance(), GridCanvas.getInstance().renderer);
    }
}
