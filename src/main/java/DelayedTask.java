final class DelayedTask implements Runnable {

    final Host host;

    DelayedTask(Host host) {
        this.host = host;
    }

    @Override
    public final void run() {
        try {
            // Waits 20000 ms (20 seconds), then resets the shared session only if it is still
            // busy; an interrupt just ends the wait early.
            Thread.sleep(0x4e20L);
        } catch (InterruptedException ignored) {
        }
        if (Host.session.busy) {
            try {
                // Close failures are ignored so the flags below are always cleared.
                Host.session.reader.close();
            } catch (Exception ignored) {
            }
            Host.retry = true;
            Host.session.busy = false;
            Host.session.ready = false;
            Host.session.flags.reset();
        }
    }
}
