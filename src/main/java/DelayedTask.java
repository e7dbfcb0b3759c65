/**
 * Works as a timeout: it waits twenty seconds, with an interrupt only ending the wait early. If
 * the shared session still reports running, it closes the socket and ignores any failure, sets the
 * stop and session flags, and reports an error through the session's result.
 */
final class DelayedTask implements Runnable {

    final AppContext host;

    DelayedTask(AppContext host) {
        this.host = host;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(20000L);
        } catch (InterruptedException ignored) {
        }
        if (AppContext.session.running) {
            try {
                AppContext.session.socket.close();
            } catch (Exception ignored) {
            }
            AppContext.stopped = true;
            AppContext.session.running = false;
            AppContext.session.active = false;
            AppContext.session.result.handleError();
        }
    }
}
