import java.util.Vector;

public final class Network {
    /** Requests sent to the server and not yet answered. */
    public static Vector requests = new Vector();

    /** The first character of this kind in the world, or null. */
    public static Entity getHost(int kind) {
        for (int i = 0; i < World.entities.size(); i++) {
            Entity entity = (Entity) World.entities.elementAt(i);
            // Matches on dt; the first match in list order wins.
            if (entity.dt == kind) {
                return entity;
            }
        }
        return null;
    }
}
