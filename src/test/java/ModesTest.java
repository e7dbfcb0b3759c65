import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.util.Vector;
import javax.microedition.lcdui.Image;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tests share the hero and static state, so each one resets the session, place, requests and flags
 * first.
 */
public class ModesTest {
    private final Entity hero = Entity.current();

    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Before
    public void standInOkaza() {
        // This session is never connected, so sent messages stay in its queue, which lastSent
        // reads.
        AppContext.session = new AppContext();
        AppContext.session.active = true;
        // Type 72 with target 15 is the place the modes return to.
        Defaults.type = 72;
        Defaults.target = 15;
        Network.requests.removeAllElements();
        BaseScene.locked = false;
        Player.ready = true;
        Player.autoMode = false;
        hero.dead = false;
        hero.moveTo(5, 5);
        Console.lines.removeAllElements();
    }

    private String lastSent() {
        return ((Buffer) AppContext.session.queue.lastElement()).text();
    }

    @Test
    public void tuDanhMovesTheHeroBackToItsPlace() {
        TuDanh mode = new TuDanh();
        mode.prepare();
        // After the hero moves away and the target changes, one update puts the hero back at (5,5)
        // and asks for 72 15.
        hero.moveTo(50, 50);
        Defaults.target = 20;
        mode.update();
        assertEquals(5, hero.x);
        assertEquals(5, hero.y);
        assertEquals("72 15", lastSent());
    }

    @Test
    public void tuDanhAtItsPlacePicksTheNearestTarget() {
        TuDanh mode = new TuDanh();
        mode.prepare();
        // At its place the mode only picks the nearest target, the one with dt 5, and sends
        // nothing.
        mode.update();
        assertEquals(-1, mode.index);
        assertEquals(5, mode.selected.dt);
        assertTrue(AppContext.session.queue.isEmpty());
    }

    @Test
    public void tuDanhRestartsADeadHeroUnlessLocked() {
        TuDanh mode = new TuDanh();
        mode.prepare();
        hero.dead = true;
        // While locked, a dead hero stays dead. Once unlocked, one update revives it and puts it
        // back at x 5.
        BaseScene.locked = true;
        mode.update();
        assertTrue(hero.dead);
        BaseScene.locked = false;
        hero.moveTo(9, 9);
        mode.update();
        assertFalse(hero.dead);
        assertEquals(5, hero.x);
    }

    @Test
    public void tuDanhStopsWhenIdleAndEnabled() {
        TuDanh mode = new TuDanh();
        mode.prepare();
        Screen.getInstance().mode = mode;
        // The mode leaves Screen.mode only when the session is inactive and Player.ready is true.
        AppContext.session.active = false;
        Player.ready = false;
        mode.update();
        assertEquals(mode, Screen.getInstance().mode);
        Player.ready = true;
        mode.update();
        assertNull(Screen.getInstance().mode);
    }

    @Test
    public void massacreRecordsAndStepsOnItsLevelUntilCleared() {
        Massacre mode = new Massacre();
        mode.setup(0, Levels.MASSACRE, Levels.MASSACRE_ALT);
        assertEquals("T\u00e0n s\u00e1t \u0110\u1ed3i C\u00e1t", mode.toString());
        // Cleared so the single entry counted comes from this update.
        BaseScene.entries.removeAllElements();
        mode.update();
        assertEquals(1, BaseScene.entries.size());
        assertEquals(4, hero.x);
        // Limits.MAX_SIZE updates in all clear the level. A dead hero then empties entries and is
        // revived.
        for (int i = 1; i < Limits.MAX_SIZE; i++) {
            mode.update();
        }
        assertTrue(Levels.isCleared(Levels.MASSACRE));
        hero.dead = true;
        mode.update();
        assertEquals(0, BaseScene.entries.size());
        assertFalse(hero.dead);
    }

    @Test
    public void massacreInAutoModeEntersTheZoneAgain() {
        Levels.cleared.removeAllElements();
        Player.autoMode = true;
        Massacre mode = new Massacre();
        mode.setup(0, Levels.MASSACRE, Levels.MASSACRE_ALT);
        mode.update();
        // In auto mode the flag is set on the first update and cleared on the next, which sends 72
        // 15 again.
        assertTrue(BaseScene.getStatusFlag());
        mode.update();
        assertFalse(BaseScene.getStatusFlag());
        assertEquals("72 15", lastSent());
    }

    @Test
    public void massacreTravelsToItsLevel() {
        Massacre mode = new Massacre();
        mode.setup(1, 134, 3);
        // For another level, the first update stores it in Massacre.state and sends "134 3". A
        // second update sends nothing while that request waits.
        mode.update();
        assertEquals(134, Massacre.state);
        assertEquals("134 3", lastSent());
        mode.update();
        assertEquals(1, AppContext.session.queue.size());
    }

    @Test
    public void repeaterLoopsOnlyInOkaza() {
        int passes = Repeater.passCount;
        // Repeater(2) makes three passes, each queueing a ping; the last ping carries the current
        // pingCount.
        new Repeater(2).run();
        assertEquals(passes + 3, Repeater.passCount);
        assertEquals(3, AppContext.session.queue.size());
        assertEquals(String.valueOf(Repeater.pingCount), lastSent());

        // Outside type 72 no pass runs, and the console's last line is the pass count.
        Defaults.type = 1;
        Console.lines.removeAllElements();
        new Repeater(2).run();
        assertEquals(passes + 3, Repeater.passCount);
        assertEquals(String.valueOf(passes + 3), Console.lines.lastElement());

        // In Okaza the console's many lines stay between the status line and the input line.
        Defaults.type = 72;
        // Twenty passes fill the console past the lines it can show.
        new Repeater(20).run();
        Screen.height = 220;
        Image frame = Image.createImage(176, 220);
        // The frame is filled with the default black, so only console text shows as lit.
        frame.getGraphics().fillRect(0, 0, 176, 220);
        Console.paint(new Painter(frame.getGraphics()));
        int h = BitmapFont.keyFont.getHeight();
        // The status line occupies 0 to h+2 and the input bar 214-h to 220, where 214 is 220 minus
        // 6; only the band just above the bar holds console text.
        assertFalse(lit(frame, 0, h + 2));
        assertTrue(lit(frame, 214 - 2 * h, 214 - h));
        assertFalse(lit(frame, 214 - h, 220));
    }

    private static boolean lit(Image frame, int top, int bottom) {
        int[] rgb = new int[176 * (bottom - top)];
        frame.getRGB(rgb, 0, 176, 0, top, 176, bottom - top);
        for (int i = 0; i < rgb.length; i++) {
            if ((rgb[i] & 0xFFFFFF) != 0) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void pollerVisitsEveryOtherZone() throws Exception {
        Vector received = new Vector();
        ServerSocket server = TestHost.echo(received);
        AppContext.connect("socket://127.0.0.1:" + server.getLocalPort());
        assertTrue(TestHost.printed("Server OK"));
        new Poller().run();
        // The hello plus 14 zone requests, zones 16 to 29 of type 72, skipping 15 where the hero
        // already is.
        assertEquals(15, received.size());
        assertEquals("20 72 16", received.elementAt(1));
        assertEquals("20 72 29", received.lastElement());
        assertEquals(120, hero.x);
        AppContext.session.close();
        server.close();
    }

    @Test
    public void pollerStopsWhileARequestIsPending() {
        // With no server answer the first request stays pending, so polling stops after one
        // message.
        new Poller().run();
        assertEquals(1, AppContext.session.queue.size());
        assertEquals("72 16", lastSent());
    }

    @Test
    public void tickerCyclesUntilTheEngineFinishes() throws Exception {
        Task.running = true;
        Engine.state = States.running;
        Thread ticker = new Thread(new Ticker(new Task()));
        ticker.start();
        // One line holds the title, label and version, and GameMidlet.gameState becomes paused.
        assertTrue(TestHost.printed("L\u01b0\u1ee3t 1 | 72/15 | v2.1.7"));
        assertEquals(States.paused, GameMidlet.gameState);
        // Finishing the engine and interrupting lets the ticker exit within the two-second join.
        Worker.finish();
        ticker.interrupt();
        ticker.join(2000);
        assertFalse(ticker.isAlive());
    }

    @Test
    public void indexedRunnerCleansUpAfterAJobThatThrows() {
        PendingTasks.entries.addElement("left over");
        // Index 99 makes the job throw. The runner must still stop, finish the engine and empty
        // PendingTasks.
        new IndexedRunner(99).run();
        assertFalse(Settings.running);
        assertEquals(States.finished, Engine.state);
        assertTrue(PendingTasks.entries.isEmpty());

        // Index 2 installs a massacre mode and turns on auto mode.
        new IndexedRunner(2).run();
        assertEquals("T\u00e0n s\u00e1t Okaza", Screen.getInstance().mode.toString());
        assertTrue(Player.autoMode);
        assertEquals(States.finished, Engine.state);
        Screen.getInstance().mode = null;
    }
}
