/**
 * Pings the game server; each ping carries its number, and the answer is shown on screen.
 */
public final class Pinger {
    private static final Pinger instance = new Pinger();

    /**
     * Always the same instance, created when the class loads.
     */
    public static Pinger ping() {
        return instance;
    }

    public final void send() {
        // The count goes up even with no session, so each sent ping still carries its latest
        // number.
        Repeater.pingCount++;
        if (AppContext.session != null) {
            AppContext.process(AppContext.session, new Buffer(Buffer.PING, String.valueOf(Repeater.pingCount)));
        }
    }
}
