import java.util.Vector;

/**
 * Base of the auto modes: the game screen runs the active one each frame.
 */
public abstract class BaseScene {
    /** While set, a dead player does not reset the mode. */
    public static boolean locked;
    /** Set by refresh() until the player is ready to apply it. */
    private static boolean statusFlag;
    /** The entries the mode recorded. */
    public static Vector entries = new Vector();

    public int levelId, subLevelId, drawMode;
    public boolean specialLevel;
    public Entity player;

    public abstract void update();

    public final void initBase() {
        levelId = 0;
        subLevelId = 0;
        drawMode = 0;
        specialLevel = false;
        player = Entity.current();
    }

    public static boolean getStatusFlag() {
        return statusFlag;
    }

    /** Marks the zone to be entered again once the player is ready. */
    public static void refresh() {
        statusFlag = true;
    }

    /** Clears the mark; with apply, asks the server for the zone again unless a request waits. */
    public static void applyFlag(boolean apply) {
        statusFlag = false;
        // A waiting request suppresses the new one, so requests do not pile up.
        if (apply && Network.requests.isEmpty()) {
            Screen.getInstance().select(Defaults.target, -1);
        }
    }

    /** Starts over: the entries are dropped and the player lives again. */
    public final void resetAll() {
        entries.removeAllElements();
        statusFlag = false;
        // Only the shared player entity is revived; the level fields stay as they are.
        Entity.current().dead = false;
    }

    /** Records an entry; Limits.MAX_SIZE entries clear the level. */
    public final void addEntry(int index, Entry entry) {
        entry.index = index;
        entries.addElement(entry);
        // The level is added once: entries keep growing past the limit, and the isCleared check
        // keeps cleared free of duplicates.
        if (entries.size() >= Limits.MAX_SIZE && !Levels.isCleared(levelId)) {
            Levels.cleared.addElement(new Integer(levelId));
        }
    }

    /** An entry of where the player stands: value x, extra y, kind facing. */
    public final Entry createEntry(int x, int y, int facing) {
        Entry entry = new Entry();
        entry.value = x;
        entry.extra = y;
        entry.kind = facing;
        return entry;
    }

    /** Moves the player n steps along its facing. */
    public final void stepBy(int n) {
        // facing gives the step its sign: with facing -1 and n of 3, x goes down by 3.
        Entity.current().moveTo(Entity.current().x + n * Entity.current().facing, Entity.current().y);
    }

    /** Travels toward the level and zone while the player is elsewhere and no request waits. */
    public final void drawLine(int level, int zone, int mode, Entity player) {
        // A different level or a different zone is enough to travel; Screen.select takes the zone
        // first, then the level.
        if ((Defaults.type != level || Defaults.target != zone) && Network.requests.isEmpty()) {
            Screen.getInstance().select(zone, level);
        }
    }
}
