import java.util.Vector;

/**
 * ModesTest expects entries to be empty after an IndexedRunner job ends, even one that throws.
 */
public final class PendingTasks {
    public static boolean active;
    public static Vector entries = new Vector();
}
