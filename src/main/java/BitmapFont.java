import java.util.Vector;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Text drawing in one lcdui Font and one colour of its own.
 */
public final class BitmapFont {
    public static BitmapFont keyFont = new BitmapFont(Font.SIZE_SMALL, 0xFFFFFF);
    public static BitmapFont inputFont = new BitmapFont(Font.SIZE_MEDIUM, 0x000000);
    public static BitmapFont errorFont = new BitmapFont(Font.SIZE_SMALL, 0xFF6060);

    private final Font font;
    private final int color;

    public BitmapFont(int size, int color) {
        // Only the size varies; the face is always system and the style plain.
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, size);
        this.color = color;
    }

    /** Draws text with its top at y; align 0 is left of x, 1 right of x, 2 centred on x. */
    public final void drawString(Painter painter, String text, int x, int y, int align) {
        // Font and colour are set on every call, because the Graphics is shared by all fonts.
        painter.g.setFont(font);
        painter.g.setColor(color);
        painter.g.drawString(text, x, y, Graphics.TOP | (align == 1 ? Graphics.RIGHT : align == 2 ? Graphics.HCENTER : Graphics.LEFT));
    }

    public final int getHeight() {
        return font.getHeight();
    }

    public final int getTextWidth(String text) {
        return font.stringWidth(text);
    }

    /** Wraps text at spaces into lines no wider than width; a longer word stands alone. */
    public final String[] decode(String text, int width) {
        Vector lines = new Vector();
        String line = "";
        String[] words = CharUtil.split(text, ' ');
        for (int i = 0; i < words.length; i++) {
            // The first word of a line takes no leading space.
            String next = line.length() == 0 ? words[i] : line + " " + words[i];
            if (getTextWidth(next) <= width) {
                line = next;
                continue;
            }
            // A word too wide for an empty line starts the line itself rather than emitting an
            // empty line first.
            if (line.length() > 0) {
                lines.addElement(line);
            }
            line = words[i];
        }
        // The last line is always added, even when it is empty.
        lines.addElement(line);
        String[] out = new String[lines.size()];
        lines.copyInto(out);
        return out;
    }
}
