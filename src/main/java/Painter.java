import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The one drawing surface: wraps the lcdui Graphics of the frame being painted.
 */
public final class Painter {
    public final Graphics g;

    public Painter(Graphics g) {
        this.g = g;
    }

    public final void setColor(int rgb) {
        g.setColor(rgb);
    }

    public final void fillRect(int x, int y, int w, int h) {
        g.fillRect(x, y, w, h);
    }

    public final void fillRoundRect(int x, int y, int w, int h, int aw, int ah) {
        g.fillRoundRect(x, y, w, h, aw, ah);
    }

    public final void drawRoundRect(int x, int y, int w, int h, int aw, int ah) {
        g.drawRoundRect(x, y, w, h, aw, ah);
    }

    /**
     * Translations add up: two calls with 5 shift the origin by 10.
     */
    public final void translate(int x, int y) {
        g.translate(x, y);
    }

    public final int getOffsetX() {
        // The current translation, as accumulated by translate.
        return g.getTranslateX();
    }

    public final int getOffsetY() {
        return g.getTranslateY();
    }

    /**
     * The clip is in translated coordinates and replaces the old clip rather than intersecting it.
     */
    public final void setClip(int x, int y, int w, int h) {
        g.setClip(x, y, w, h);
    }

    public final void drawImage(Image image, int x, int y, int anchor) {
        g.drawImage(image, x, y, anchor);
    }

    /** Draws the region (srcX, srcY, w, h) of the image, transformed, anchored at (x, y). */
    public final void drawSprite(Image image, int srcX, int srcY, int w, int h, int transform, int x, int y, int anchor) {
        // The region must lie inside the image, or drawRegion throws IllegalArgumentException.
        g.drawRegion(image, srcX, srcY, w, h, transform, x, y, anchor);
    }
}
