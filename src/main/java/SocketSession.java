/**
 * Handles the messages of the Controller session.
 */
public final class SocketSession {
    private final Controller controller;

    public SocketSession(Controller controller) {
        this.controller = controller;
    }

    /**
     * The "Server 2" prefix tells these lines apart from ResultHandler's; ConnectionTest matches
     * on this text.
     */
    public final void handle(Buffer message) {
        Console.println("Server 2 " + message.command + ": " + message.text());
    }

    /** The session failed or timed out: it is closed and reported. */
    public final void closeAll() {
        // Closed before reporting, so the line is printed only after close returns.
        controller.close();
        Console.println("M\u1ea5t k\u1ebft n\u1ed1i 2");
    }
}
