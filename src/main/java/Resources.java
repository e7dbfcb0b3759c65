/**
 * The flag starts false, so cells are drawn until it is set.
 */
public final class Resources {
    /** Set while drawing of the map cells is turned off. */
    public static boolean skipDraw;
}
