/**
 * Screen settings shared by the canvas and the keyboard.
 */
public final class ScreenConfig {
    /** Pixels per grid cell of the game canvas. */
    public static int scale = 1;

    /** Length of one frame of the game loop. */
    public static long frameMillis = 50;
}
