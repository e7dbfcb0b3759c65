import javax.microedition.lcdui.Image;

public final class Sprites {
    /** Draws the image with this id; an id with no image draws nothing. */
    public static void draw(Painter g, int id, int x, int y, int transform, int anchor) {
        // Images are keyed by the id's decimal text, so id 7 looks up "7".
        Image image = ImageCache.get(String.valueOf(id));
        if (image != null) {
            g.drawSprite(image, 0, 0, image.getWidth(), image.getHeight(), transform, x, y, anchor);
        }
    }
}
