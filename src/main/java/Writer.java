/**
 * Sends the queued messages of the AppContext session.
 */
final class Writer implements Runnable {
    private final AppContext session;

    Writer(AppContext session) {
        this.session = session;
    }

    public final void run() {
        // Buffer.sendAll does the sending; this only binds it to one session.
        Buffer.sendAll(session.queue, session.output);
    }
}
