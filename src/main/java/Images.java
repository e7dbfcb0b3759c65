import javax.microedition.lcdui.Image;

/**
 * The images the drawing code names, loaded through ImageCache.
 */
public final class Images {
    /**
     * Loaded when the class is first used; a field is null when its resource is missing.
     */
    public static Image cooldownIcon = ImageCache.get("cooldown");
    public static Image frame0 = ImageCache.get("frame0");
    public static Image frame1 = ImageCache.get("frame1");
    public static Image frame2 = ImageCache.get("frame2");
    public static Image frame3 = ImageCache.get("frame3");
    public static Image frame4 = ImageCache.get("frame4");
    public static Image frame5 = ImageCache.get("frame5");
}
