import javax.microedition.lcdui.Image;

/**
 * Loaded images by id; each is read once from the resource "/<id>.png".
 */
public final class ImageCache {
    public static TextTable images = new TextTable();

    /** The image of this id, or null when no such resource exists. */
    public static Image get(String id) {
        Image image = (Image) images.getText(id);
        // A missing image is not cached, so each get for it tries to load again.
        if (image == null) {
            try {
                image = Image.createImage("/" + id + ".png");
                images.putText(id, image);
            } catch (Exception e) {
            }
        }
        return image;
    }
}
