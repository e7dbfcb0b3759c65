/**
 * Base of the modes that play the player's character: it remembers a place and a target.
 */
public abstract class ParentPlayer extends BaseScene {
    protected int currentType, currentTarget, targetX, targetY;
    protected boolean forceReset;
    public int index = -1;
    public Entity selected;

    public void prepare() {
        // initBase runs first, then the mode's own fields; an override should call this.
        initBase();
        index = -1;
        selected = null;
    }

    /** Idle while the game server is not connected: there is nothing to act on. */
    public static boolean isIdle() {
        // Having no session at all counts as idle, just like a closed one.
        return AppContext.session == null || !AppContext.session.active;
    }

    /** Stopping ends the active mode of the game screen. */
    public static void setStopped(boolean stopped) {
        if (stopped) {
            // Only stopping acts; false leaves the mode running.
            Screen.getInstance().mode = null;
            Console.println("D\u1eebng");
        }
    }

    /** The dead player lives again at the remembered place. */
    public final void restart() {
        Entity.current().dead = false;
        Entity.current().moveTo(targetX, targetY);
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    /** Selects the entity with this id; for -1, chooseTarget picks one. */
    public final void select(int id, int skill) {
        // For -1 the search starts after index, so an index of -1 starts at entity 0.
        selected = id < 0 ? chooseTarget(Entity.current(), index + 1, World.entities.size(), null, false) : Registry.findEntity(id);
    }

    /** Moves the player to (x, y) and asks the server for the map and zone. */
    public final void moveTo(int type, int target, int x, int y) {
        Entity.current().moveTo(x, y);
        // The player moves either way; the request is only sent when none is waiting.
        if (Network.requests.isEmpty()) {
            // Screen.select takes the zone first, then the map.
            Screen.getInstance().select(target, type);
        }
    }

    /** Takes up to count pending tasks; flag keeps the pending state. */
    public final void handle(int count, boolean flag) {
        // A count of 0 or less removes nothing; a count larger than the list empties it.
        while (count-- > 0 && PendingTasks.entries.size() > 0) {
            PendingTasks.entries.removeElementAt(0);
        }
        PendingTasks.active = flag;
    }

    /** The living entity of the world nearest to (x, y), or null. */
    public static Entity findTarget(int x, int y) {
        Entity nearest = null;
        for (int i = 0; i < World.entities.size(); i++) {
            Entity entity = (Entity) World.entities.elementAt(i);
            // Manhattan distance: (3, 4) from (0, 0) is 7; on a tie, the earlier entity stays.
            if (!entity.dead && (nearest == null
                    || MathUtil.abs(entity.x - x) + MathUtil.abs(entity.y - y) < MathUtil.abs(nearest.x - x) + MathUtil.abs(nearest.y - y))) {
                nearest = entity;
            }
        }
        return nearest;
    }

    protected abstract Entity chooseTarget(Entity self, int startIndex, int endIndex, Entity other, boolean flag);
}
