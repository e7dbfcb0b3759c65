/**
 * A character of the world; current() is the player's own.
 */
public final class Entity {
    public int x, y, width = 16, height = 24;
    public int id, dt, do_;
    public int facing = 1;
    public boolean dead;

    /**
     * One shared player entity; current() always returns this same object.
     */
    private static final Entity current = new Entity();

    public static Entity current() {
        return current;
    }

    public final void moveTo(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
