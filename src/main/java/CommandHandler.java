/*
 * Handles commands from the text-entry screen: typed text reaches the midlet only when the
 * OK-labelled command fires, then the display always returns to the full-screen grid canvas and
 * the handled flag is set.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

final class CommandHandler implements CommandListener {

    CommandHandler(GameMidlet cmd, TextBox box) {
        midlet = cmd;
        textBox = box;
    }

    public final void commandAction(Command command, Displayable displayable) {
        // Matches by label text rather than Command identity, so any command labelled OK submits
        // the text.
        if (command.getLabel().equals(Strings.OK)) {
            midlet.handleInput(textBox.getString());
        }
        Display.getDisplay(GameMidlet.midlet).setCurrent(GridCanvas.getInstance());
        GridCanvas.getInstance().setFullScreenMode(true);
        GameMidlet.handled = true;
    }

    private final TextBox textBox;
    private GameMidlet midlet;
}
