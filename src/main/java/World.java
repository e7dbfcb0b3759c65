import java.util.Vector;

/**
 * The characters and effects of the current map, and the view on it. The map's characters are
 * read from /world.txt, a line each: kind, x, y.
 */
public final class World {
    public static Vector entities = new Vector();
    public static Vector actors = new Vector();
    public static Vector particles = new Vector();
    public static int viewX, viewY, viewWidth, viewHeight;

    static {
        // The hero is added before the file loads, so it is the first actor.
        actors.addElement(Entity.current());
        String[] lines = CharUtil.lines("/world.txt");
        for (int i = 0; i < lines.length; i++) {
            // Lines are trimmed and split on single spaces. Fewer than three words, or a field
            // that is not an int, makes class initialisation fail.
            String[] words = CharUtil.split(lines[i].trim(), ' ');
            Entity entity = new Entity();
            // Ids follow line order from 1; Registry.findEntity looks entities up by this id.
            entity.id = i + 1;
            entity.dt = Integer.parseInt(words[0]);
            entity.moveTo(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
            entities.addElement(entity);
        }
    }
}
