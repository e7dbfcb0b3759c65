import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.util.Vector;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tests share static state in AppContext, Controller and Console, so each one resets what it
 * asserts on.
 */
public class ConnectionTest {
    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void appContextSendsHelloAndAppliesTheAnswers() throws Exception {
        Vector received = new Vector();
        // The echo server records each line it receives in received.
        ServerSocket server = TestHost.echo(received);
        AppContext.connect("socket://127.0.0.1:" + server.getLocalPort());
        assertTrue(TestHost.printed("Server OK"));
        // The first line sent is the hello: command -27 with empty text.
        assertEquals("-27 ", received.elementAt(0));
        assertTrue(AppContext.session.active);
        assertFalse(AppContext.session.running);

        // PLACE "88 21" sets type 88 and prints the zone line ending in 21.
        AppContext.process(AppContext.session, new Buffer(Buffer.PLACE, "88 21"));
        assertTrue(TestHost.printed("Khu 21"));
        assertEquals(88, Defaults.type);
        AppContext.session.close();
        server.close();
        // Puts back the type 72 that the other tests expect.
        Defaults.type = 72;
    }

    @Test
    public void controllerSendsHelloAndHandsOnTheAnswers() throws Exception {
        Vector received = new Vector();
        ServerSocket server = TestHost.echo(received);
        Controller.connect("socket://127.0.0.1:" + server.getLocalPort());
        // Controller's answers go to SocketSession, which prints them with its "Server 2" prefix.
        assertTrue(TestHost.printed("Server 2 -27: "));
        assertFalse(Controller.worker.ready);
        Controller.sendMessage(Controller.worker, new Buffer((byte) 7, "hi"));
        assertTrue(TestHost.printed("Server 2 7: hi"));
        // Element 0 is the hello. Messages go out as command, space, text, so 7 and "hi" give "7
        // hi".
        assertEquals("7 hi", received.elementAt(1));
        Controller.worker.close();
        server.close();
    }

    @Test
    public void failedConnectsRunTheErrorHandlers() throws Exception {
        // Binding port 0 and closing it gives a port with no listener, so both connects fail.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        // Cleared so the error line can only come from these connects.
        Console.lines.removeAllElements();
        AppContext.connect("socket://127.0.0.1:" + closed.getLocalPort());
        assertTrue(TestHost.printed("M\u1ea5t k\u1ebft n\u1ed1i"));
        Controller.connect("socket://127.0.0.1:" + closed.getLocalPort());
        assertTrue(TestHost.printed("M\u1ea5t k\u1ebft n\u1ed1i 2"));
    }

    @Test
    public void pendingConnectsAreClosedWhenTheWaitEnds() throws Exception {
        Console.lines.removeAllElements();
        AppContext.session = new AppContext();
        AppContext.session.running = true;
        AppContext.session.active = true;
        // Interrupting the delayed task ends its wait early, which must close the pending session
        // and print the error line.
        Thread wait = new Thread(new DelayedTask(AppContext.session));
        wait.start();
        wait.interrupt();
        wait.join();
        assertTrue(AppContext.stopped);
        assertFalse(AppContext.session.running || AppContext.session.active);
        assertTrue(Console.lines.contains("M\u1ea5t k\u1ebft n\u1ed1i"));

        Controller.worker = new Controller();
        Controller.worker.ready = true;
        Controller.worker.running = true;
        // Same as above for the Controller side: the interrupt must stop the worker and print its
        // own error line.
        wait = new Thread(new DelayedStarter());
        wait.start();
        wait.interrupt();
        wait.join();
        assertTrue(Controller.connected);
        assertFalse(Controller.worker.ready || Controller.worker.running);
        assertTrue(Console.lines.contains("M\u1ea5t k\u1ebft n\u1ed1i 2"));
    }
}
