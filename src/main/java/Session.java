public final class Session {
    /** Waits, up to two seconds, until the server session has sent what is queued. */
    public static void flush() {
        AppContext session = AppContext.session;
        long end = System.currentTimeMillis() + 2000;
        // Ends on timeout, when there is no session or it is inactive, or when the queue empties.
        // The session is read once, so a replacement session is not waited on.
        while (session != null && session.active && !session.queue.isEmpty() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait at once.
                return;
            }
        }
    }
}
