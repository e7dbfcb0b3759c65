import java.util.Vector;

public final class Registry {
    /** The registered Items. */
    public static Vector items = new Vector();

    /** The world's entity with this id, or null. */
    public static Entity findEntity(int id) {
        // A linear scan where the first match wins. World numbers its loaded entities from 1 in
        // line order.
        for (int i = 0; i < World.entities.size(); i++) {
            Entity entity = (Entity) World.entities.elementAt(i);
            if (entity.id == id) {
                return entity;
            }
        }
        return null;
    }
}
