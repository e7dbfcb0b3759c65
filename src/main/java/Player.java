import java.util.Vector;

/**
 * ModesTest drops TuDanh from the screen only once ready is true and the session is inactive.
 */
public final class Player {
    /** Whether the player may act. */
    public static boolean ready = true;
    /** Set while an auto mode plays. */
    public static boolean autoMode;
    public static Vector members = new Vector();

    public static int memberCount() {
        return members.size();
    }
}
