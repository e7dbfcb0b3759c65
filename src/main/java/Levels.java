import java.util.Vector;

public final class Levels {
    public static final int MASSACRE = 130;
    public static final int MASSACRE_ALT = 1;
    /** Levels whose entries reached Limits.MAX_SIZE. */
    public static Vector cleared = new Vector();

    /** Levels 134 to 137 are special. */
    public static boolean isSpecial(int level) {
        return level >= 134 && level <= 137;
    }

    public static boolean isCleared(int level) {
        // contains matches by equals, so a freshly boxed Integer finds the level.
        return cleared.contains(new Integer(level));
    }
}
