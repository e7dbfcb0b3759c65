import java.util.Vector;

/**
 * Base of the sprites that the game screen updates and draws every frame.
 */
public abstract class SpriteBase {
    /**
     * Screen updates and draws this list from the last index down, every frame.
     */
    public static Vector spriteList = new Vector();

    public abstract void draw(Painter g);

    public abstract void update();
}
