import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

final class SocketClient implements Runnable {

    /**
     * Connection string handed unchanged to Connector.open when run starts.
     */
    private final String address;
    /**
     * Receives the socket, streams, writer thread, timing fields and status flags set during run.
     */
    private AppContext session;
    final AppContext app;

    SocketClient(AppContext context, AppContext parent, String address) {
        this.app = context;
        this.session = parent;
        this.address = address;
        System.out.println("IP : " + address);
    }

    @Override
    public final void run() {
        // Clears the shared stop flag, so a later failure is reported unless something sets it
        // again first.
        AppContext.stopped = false;
        new Thread(new DelayedTask(app)).start();
        session.running = true;
        Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
        session.active = true;
        try {
            // Any exception from here to the end of the try, including a failed open, goes to the
            // catch below.
            session.socket = (SocketConnection) Connector.open(address);
            AppContext.setOutput(session, session.socket.openDataOutputStream());
            session.input = session.socket.openDataInputStream();
            new Thread(AppContext.start(session)).start();
            session.writerThread = new Thread(new Writer(session));
            session.writerThread.start();
            // Both timestamps start at the same instant and pending starts at zero before the
            // first buffer is processed.
            session.startTime = System.currentTimeMillis();
            session.endTime = System.currentTimeMillis();
            session.pending = 0;
            AppContext.process(session, new Buffer(Buffer.HELLO));
            // Reached only if process returns without throwing.
            session.running = false;
        } catch (Exception e) {
            try {
                // Waits half a second before checking the stop flag, so a shutdown flagged during
                // the wait suppresses the error report.
                Thread.sleep(500L);
            } catch (InterruptedException e1) {
            }
            // Unless shut down on purpose, close the session and report the failure
            if (!AppContext.stopped && session.result != null) {
                session.close();
                session.result.handleError();
            }
        }
    }
}
