import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;
import javax.microedition.io.SocketConnection;

/**
 * The game server session: SocketClient connects it, the reader hands each message to the
 * ResultHandler, Writer sends the queued ones, DelayedTask ends a connect pending for 20 s.
 */
public final class AppContext {
    /** The current session. */
    public static AppContext session;
    /** Set once the session was closed, so its failure is not reported again. */
    public static boolean stopped;

    /** running: the connect is pending; active: the session is open. */
    public boolean running, active;
    public SocketConnection socket;
    public DataInputStream input;
    public DataOutputStream output;
    public Thread writerThread;
    public long startTime, endTime;
    public int pending;
    public ResultHandler result = new ResultHandler();
    public final Vector queue = new Vector();

    /** Starts a new session to address, a "socket://host:port" URL. */
    public static void connect(String address) {
        // The new session replaces the static one before its thread starts, so isIdle sees the
        // pending session.
        session = new AppContext();
        new Thread(new SocketClient(session, session, address)).start();
    }

    static void setOutput(AppContext session, DataOutputStream output) {
        session.output = output;
    }

    /** The reader: hands each message to the handler until the connection ends. */
    static Runnable start(final AppContext session) {
        return new Runnable() {
            public void run() {
                try {
                    while (true) {
                        // Blocks on each message; any read failure ends the loop.
                        session.result.handle(Buffer.read(session.input));
                    }
                } catch (Exception e) {
                    // A failure after close() or before the session is active is not reported.
                    if (!stopped && session.active) {
                        session.close();
                        session.result.handleError();
                    }
                }
            }
        };
    }

    static void process(AppContext session, Buffer message) {
        // pending counts the messages queued through here.
        session.pending++;
        Buffer.put(session.queue, message);
    }

    public final void close() {
        // stopped is set before the socket closes, so the read failure this causes is not
        // reported.
        stopped = true;
        running = false;
        active = false;
        // The null message ends the writer once the messages queued before it are sent.
        Buffer.put(queue, null);
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (Exception e) {
        }
    }
}
