import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * The input line of the game screen: the on-screen keyboard on a touch screen, the phone's
 * TextBox otherwise or when the keyboard fails.
 */
public final class KeyboardHost {
    public boolean refresh;

    public final void open() {
        // Pointer support picks the on-screen keyboard; without it, the TextBox opens.
        if (GridCanvas.getInstance().hasPointerEvents()) {
            VirtualKeyboard.open(this, Strings.INPUT, "", 0, 100);
        } else {
            flush();
        }
    }

    public final void setKeyboardResult(String text) {
        GameMidlet.handleInput(text);
    }

    public final void flush() {
        // Input of any kind, capped at 100 characters.
        TextBox box = new TextBox(Strings.INPUT, "", 100, TextField.ANY);
        box.addCommand(new Command(Strings.OK, Command.OK, 1));
        box.addCommand(new Command(Strings.CANCEL, Command.BACK, 1));
        box.setCommandListener(new CommandHandler(GameMidlet.midlet, box));
        // The box replaces the game canvas on the display.
        Display.getDisplay(GameMidlet.midlet).setCurrent(box);
    }
}
