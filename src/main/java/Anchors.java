import javax.microedition.lcdui.Graphics;

public final class Anchors {
    /**
     * Centres a drawn image or text on its anchor point both horizontally and vertically.
     */
    public static final int center = Graphics.HCENTER | Graphics.VCENTER;
}
