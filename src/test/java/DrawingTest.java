import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each test draws into a black 100 by 100 image and starts with empty sprite and particle lists.
 */
public class DrawingTest {
    private Image frame;
    private Painter painter;

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Before
    public void blackFrame() {
        frame = Image.createImage(100, 100);
        Graphics g = frame.getGraphics();
        g.setColor(0);
        g.fillRect(0, 0, 100, 100);
        painter = new Painter(g);
        SpriteBase.spriteList.removeAllElements();
        World.particles.removeAllElements();
    }

    private int pixel(int x, int y) {
        int[] rgb = new int[1];
        frame.getRGB(rgb, 0, 1, x, y, 1, 1);
        // The mask drops alpha so pixels compare as plain RGB.
        return rgb[0] & 0xFFFFFF;
    }

    private static void frames(int count) {
        for (int i = 0; i < count; i++) {
            // Only update runs here, so lifetimes are counted in frames.
            Screen.getInstance().update();
        }
    }

    @Test
    public void spriteLeavesAfterItsLoops() {
        // With 2 loops the sprite survives five frames and is gone after the sixth.
        AnimatedSprite.spawn(0, 10, 10, 2);
        frames(5);
        assertEquals(1, SpriteBase.spriteList.size());
        frames(1);
        assertTrue(SpriteBase.spriteList.isEmpty());
    }

    @Test
    public void timedSpriteLeavesWithTheClockAndClearsTheEffect() throws Exception {
        // The flag is set first to show that the timed sprite clears it when it leaves.
        Screen.effectActive = true;
        AnimatedSprite.attachTimed(1, Entity.current(), 0);
        // The short sleep lets the clock pass the sprite's time before the frame runs.
        Thread.sleep(5);
        frames(1);
        assertTrue(SpriteBase.spriteList.isEmpty());
        assertFalse(Screen.effectActive);
    }

    @Test
    public void spriteOfAnOwnerOutsideTheWorldLeaves() {
        Entity stranger = new Entity();
        // Of three sprites, only the one whose owner is neither in World.entities nor the hero is
        // removed.
        AnimatedSprite.attach(0, (Entity) World.entities.elementAt(0), 9);
        AnimatedSprite.attach(0, stranger, 9);
        AnimatedSprite.attach(0, Entity.current(), 9);
        Clock.ticks = 10;
        frames(1);
        assertEquals(2, SpriteBase.spriteList.size());
        ((SpriteBase) SpriteBase.spriteList.elementAt(0)).draw(painter);
    }

    @Test
    public void risingParticleFollowsItsOwnerAndEnds() {
        Entity owner = new Entity();
        owner.moveTo(80, 80);
        // Only the particle with an owner survives the first frame; 200 more frames end it too.
        World.particles.addElement(new Particle(10, 90, owner));
        World.particles.addElement(new Particle(10, 90, null));
        frames(1);
        assertEquals(1, World.particles.size());
        ((Particle) World.particles.elementAt(0)).draw(painter);
        frames(200);
        assertTrue(World.particles.isEmpty());
    }

    @Test
    public void particleGroupEndsAboveTheScreen() {
        // The group at (50,30) outlasts five frames and is gone within 100 more.
        World.particles.addElement(new Particle(50, 30));
        frames(5);
        assertEquals(1, World.particles.size());
        ((Particle) World.particles.elementAt(0)).draw(painter);
        frames(100);
        assertTrue(World.particles.isEmpty());
    }

    @Test
    public void stepperAdvancesByMode() {
        // The third argument picks the mode: 0 advances on every call, 4 on every second call, 6
        // never. Four calls give 4, 2 and 0.
        Stepper every = new Stepper(0, 0, 0);
        Stepper half = new Stepper(0, 0, 4);
        Stepper none = new Stepper(0, 0, 6);
        for (int i = 0; i < 4; i++) {
            every.advance();
            half.advance();
            none.advance();
        }
        assertEquals(4, every.count);
        assertEquals(2, half.count);
        assertEquals(0, none.count);
        half.render(painter);
        none.render(painter);
    }

    @Test
    public void sceneCleanupRemovesEveryExpiredElement() {
        // Elements given -1 go on cleanup with 0 and the one given 60000 stays; cleanup with 1
        // then removes it as well.
        Scene scene = new Scene();
        scene.items.addElement(new Element("a", -1));
        scene.items.addElement(new Element("b", -1));
        scene.items.addElement(new Element("c", 60000));
        scene.cleanup((byte) 0, 0);
        assertEquals(1, scene.items.size());
        scene.cleanup((byte) 1, 0);
        assertTrue(scene.items.isEmpty());
    }

    @Test
    public void tileSheetDrawsOnlyItsRows() {
        // Image.createImage gives a white image. A 16x32 sheet of 16x16 tiles has tiles 0 and 1,
        // so 2 and -1 leave the pixel black and 1 turns it white.
        TileSheet sheet = new TileSheet(Image.createImage(16, 32), 16, 16);
        sheet.drawTile(2, 0, 0, 0, Graphics.TOP | Graphics.LEFT, painter);
        sheet.drawTile(-1, 0, 0, 0, Graphics.TOP | Graphics.LEFT, painter);
        assertEquals(0, pixel(5, 5));
        sheet.drawTile(1, 0, 0, 0, Graphics.TOP | Graphics.LEFT, painter);
        assertEquals(0xFFFFFF, pixel(5, 5));
    }

    @Test
    public void cellDrawsItsImageAboveItsBottomCentre() {
        // A 4x4 image for cell (2,1) sits with its bottom centre at (60,50). Pixels at and just
        // above that point are lit; those below or to the right stay black.
        ImageCache.images.putText("7", Image.createImage(4, 4));
        Cell cell = new Cell(2, 1);
        cell.id = 7;
        cell.draw(painter);
        assertEquals(0xFFFFFF, pixel(60, 50));
        assertEquals(0xFFFFFF, pixel(58, 47));
        assertEquals(0, pixel(60, 51));
        assertEquals(0, pixel(62, 50));
    }
}
