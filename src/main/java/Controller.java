import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;
import javax.microedition.io.SocketConnection;

/**
 * The second server session: ConnectionRunner connects it, its reader hands each message to
 * SocketSession, Listener sends the queued ones, DelayedStarter ends a connect pending for 20 s.
 */
public final class Controller {
    /** The session being connected. */
    public static Controller worker;
    /** Set once a failed connect was handled, so it is not reported again. */
    public static boolean connected;

    /** ready: the connect is pending; running: the session is open. */
    public boolean ready, running;
    public SocketConnection connection;
    public DataInputStream input;
    public DataOutputStream output;
    public Thread listener;
    public long startTime;
    public SocketSession socket = new SocketSession(this);
    public final Vector queue = new Vector();

    public static void connect(String address) {
        // Replaces worker before the thread starts; an older session is not closed here.
        worker = new Controller();
        new Thread(new ConnectionRunner(worker, address)).start();
    }

    static void setOutput(Controller controller, DataOutputStream output) {
        controller.output = output;
    }

    static Runnable createReader(final Controller controller) {
        return new Runnable() {
            public void run() {
                try {
                    while (true) {
                        // Blocks on each message; any read failure ends the loop.
                        controller.socket.handle(Buffer.read(controller.input));
                    }
                } catch (Exception e) {
                    // Only an open session is closed and reported; after close(), running is
                    // false, so there is no second report.
                    if (controller.running) {
                        controller.close();
                        controller.socket.closeAll();
                    }
                }
            }
        };
    }

    static void sendMessage(Controller controller, Buffer message) {
        // Unlike AppContext.process, nothing is counted.
        Buffer.put(controller.queue, message);
    }

    public final void close() {
        // Unlike AppContext.close, no static flag is set here.
        ready = false;
        running = false;
        // null ends the Listener after the messages queued before it are sent.
        Buffer.put(queue, null);
        try {
            if (connection != null) {
                connection.close();
            }
        } catch (Exception e) {
        }
    }
}
