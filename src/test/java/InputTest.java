import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import org.junit.BeforeClass;
import org.junit.Test;

public class InputTest {
    // key centres of the 176 x 220 layout: rows start at y 101 and are 29 high, a key is 17.4 wide
    private static final float UNIT = 17.4f;

    @BeforeClass
    public static void host() {
        TestHost.start();
        Screen.width = 176;
        Screen.height = 220;
    }

    private static void tap(float x, int row) {
        // Taps at row centres, 14 below each row's top: row r is at y 115 + 29r, so row 3 is at
        // 202.
        VirtualKeyboard.pointerPressed((int) x, 115 + row * 29);
        VirtualKeyboard.pointerReleased((int) x, 115 + row * 29);
    }

    private static void layOut() {
        // Keys are laid out while rendering, so a render must come before taps and after each
        // layer change.
        VirtualKeyboard.render(new Painter(Image.createImage(176, 220).getGraphics()));
    }

    @Test
    public void touchKeysTypeALineThatOkHandsOn() {
        KeyboardHost host = new KeyboardHost();
        VirtualKeyboard.open(host, "?", "", 0, 20);
        layOut();
        // The taps below type "add", a space, a shifted k, a 7 erased by backspace, then l, so the
        // submitted line is "add Kl".
        tap(10 + 0.5f * UNIT, 1);            // a
        tap(10 + 2.5f * UNIT, 1);            // d
        tap(10 + 2.5f * UNIT, 1);            // d
        tap(5 + 4 * UNIT, 3);                // space
        tap(10, 2);                          // shift
        tap(10 + 7.5f * UNIT, 1);            // k, shifted
        tap(10, 3);                          // number layer
        layOut();
        tap(10 + 6 * UNIT, 0);               // 7
        tap(10, 3);                          // letters again
        layOut();
        tap(10 + 9 * UNIT, 2);               // backspace
        tap(10 + 8.5f * UNIT, 1);            // l
        tap(10 + 8.5f * UNIT, 3);            // Xong
        assertFalse(VirtualKeyboard.running);
        assertTrue(host.refresh);
        assertTrue(ItemStore.contains("Kl"));
    }

    @Test
    public void hardKeysTypeDigitsAndCancelDropsTheLine() {
        Console.lines.removeAllElements();
        VirtualKeyboard.open(new KeyboardHost(), "?", "", 0, 20);
        // 4 and 2 type digits, -8 erases the 2, and -5 submits "43", which gets a console answer.
        VirtualKeyboard.keyPressed('4');
        VirtualKeyboard.keyPressed('2');
        VirtualKeyboard.keyPressed(-8);
        VirtualKeyboard.keyPressed('3');
        VirtualKeyboard.keyPressed(-5);
        assertEquals("Kh\u00f4ng r\u00f5 l\u1ec7nh: 43", Console.lines.lastElement());

        VirtualKeyboard.open(new KeyboardHost(), "?", "", 0, 20);
        VirtualKeyboard.keyPressed('1');
        // -7 closes without submitting, so the console keeps only the earlier line.
        VirtualKeyboard.keyPressed(-7);
        assertFalse(VirtualKeyboard.running);
        assertEquals(1, Console.lines.size());
    }

    @Test
    public void huyClosesOnlyWhenPressAndReleaseAreInside() {
        KeyboardHost host = new KeyboardHost();
        VirtualKeyboard.open(host, "?", "", 0, 20);
        layOut();
        // A press inside the top-right key with a release outside it does not close the keyboard;
        // press and release both inside do.
        VirtualKeyboard.pointerPressed(170, 8);
        VirtualKeyboard.pointerReleased(100, 60);
        assertTrue(VirtualKeyboard.running);
        VirtualKeyboard.pointerPressed(170, 8);
        VirtualKeyboard.pointerReleased(170, 8);
        assertFalse(VirtualKeyboard.running);
        assertTrue(host.refresh);
    }

    @Test
    public void textBoxOkSubmitsAndOtherCommandsOnlyReturn() {
        GameMidlet.midlet = new GameMidlet();
        // OK submits the box text like a typed line; any other command only returns, and both mark
        // the input as handled.
        TextBox box = new TextBox("?", "add fromBox", 50, TextField.ANY);
        CommandHandler handler = new CommandHandler(GameMidlet.midlet, box);
        handler.commandAction(new Command(Strings.OK, Command.OK, 1), box);
        assertTrue(ItemStore.contains("fromBox"));
        assertTrue(GameMidlet.handled);

        GameMidlet.handled = false;
        box.setString("add dropped");
        handler.commandAction(new Command(Strings.CANCEL, Command.BACK, 1), box);
        assertFalse(ItemStore.contains("dropped"));
        assertTrue(GameMidlet.handled);
    }

    @Test
    public void itemStoreKeepsUniqueNamesInItsRecord() throws Exception {
        ItemStore.clear();
        GameMidlet.handleInput("add x");
        GameMidlet.handleInput("add y");
        // A repeated add is ignored and remove deletes by name, which leaves x and z. List lines
        // are numbered from 0, so z shows as "1. z".
        GameMidlet.handleInput("add x");
        GameMidlet.handleInput("remove y");
        GameMidlet.handleInput("add z");
        assertEquals(2, ItemStore.list().size());
        assertEquals("1. z", ItemStore.list().elementAt(1));
        // The saved layout is an int count, then each name written with writeUTF, in the order
        // they were added.
        DataInputStream saved = new DataInputStream(new ByteArrayInputStream(RecordStorage.read("V6PKS")));
        assertEquals(2, saved.readInt());
        assertEquals("x", saved.readUTF());
        assertEquals("z", saved.readUTF());
    }

    @Test
    public void typedLinesStartTheirJobOrAreAnswered() {
        Console.lines.removeAllElements();
        // The empty line, the unknown command and the bad lap argument each add one console line.
        GameMidlet.handleInput("");
        GameMidlet.handleInput("fly away");
        GameMidlet.handleInput("lap x");
        assertEquals(3, Console.lines.size());
        assertEquals("Kh\u00f4ng r\u00f5 l\u1ec7nh: fly away", Console.lines.elementAt(1));
        // tudanh installs a TuDanh mode; it is cleared so later tests start with no mode.
        GameMidlet.handleInput("tudanh");
        assertEquals(TuDanh.class, Screen.getInstance().mode.getClass());
        Screen.getInstance().mode = null;
    }
}
