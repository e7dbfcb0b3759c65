import javax.microedition.lcdui.Graphics;

/**
 * Keeps a frame counter per mode; advance raises count and render turns it into an offset, so
 * calls to advance between renders move through the frames.
 */
public final class Stepper {
    private int offsetX;

    private int offsetY;

    public int count;

    private int mode;

    /**
     * Half-rate tick for modes 1 to 5: count rises only when step turns even, so four calls give
     * count 2.
     */
    private int step;

    public Stepper(final int startX, final int startY, final int startMode) {
        this.count = 0;
        this.step = 0;
        this.offsetX = startX;
        this.offsetY = startY;
        this.mode = startMode;
    }

    // Mode 0 advances the frame on every call; modes 1 to 5 on every second call.
    public final void advance() {
        if (this.mode == 1) {
            ++this.step;
            if (this.step % 2 == 0) {
                ++this.count;
            }
            return;
        }
        if (this.mode == 0) {
            ++this.count;
            return;
        }
        // Any other mode value leaves step and count unchanged, and render then draws nothing.
        if (this.mode == 2 || this.mode == 3 || this.mode == 4 || this.mode == 5) {
            ++this.step;
            if (this.step % 2 == 0) {
                ++this.count;
            }
        }
    }

    public final void render(final Painter renderer) {
        if (this.mode == 0) {
            // Each mode scales count by its own multiplier (3, 20, 15, 8, 8, 14); here count 2
            // gives 6.
            renderer.drawSprite(Images.frame0, 0, this.count * 3, 3, 3, 0, this.offsetX, this.offsetY, 0);
            return;
        }
        if (this.mode == 1) {
            // Only mode 1 anchors BOTTOM|HCENTER at the raw offset; modes 2 to 5 add 20 and 4 and
            // anchor TOP|LEFT.
            renderer.drawSprite(Images.frame1, 0, this.count * 20, 20, 20, 0, this.offsetX, this.offsetY, Graphics.BOTTOM | Graphics.HCENTER);
            return;
        }
        if (this.mode == 2) {
            renderer.drawSprite(Images.frame2, 0, this.count * 15, 14, 15, 0, this.offsetX + 20, this.offsetY + 4, Graphics.TOP | Graphics.LEFT);
            return;
        }
        if (this.mode == 3) {
            // count << 3 equals count * 8, so count 3 gives 24.
            renderer.drawSprite(Images.frame3, 0, this.count << 3, 8, 8, 0, this.offsetX + 20, this.offsetY + 4, Graphics.TOP | Graphics.LEFT);
            return;
        }
        if (this.mode == 4) {
            renderer.drawSprite(Images.frame4, 0, this.count << 3, 8, 8, 0, this.offsetX + 20, this.offsetY + 4, Graphics.TOP | Graphics.LEFT);
            return;
        }
        if (this.mode == 5) {
            renderer.drawSprite(Images.frame5, 0, this.count * 14, 14, 14, 0, this.offsetX + 20, this.offsetY + 4, Graphics.TOP | Graphics.LEFT);
        }
    }
}
