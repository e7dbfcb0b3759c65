/**
 * Handles the messages of the AppContext session.
 */
public final class ResultHandler {

    public final void handle(Buffer message) {
        if (message.command == Buffer.HELLO) {
            Config.get().ready = true;
            Console.println("Server OK");
        } else if (message.command == Buffer.PLACE) {
            // The text is two space-separated ints, map type then zone. For example, "88 21" sets
            // type 88 and target 21.
            String[] place = CharUtil.split(message.text(), ' ');
            Defaults.type = Integer.parseInt(place[0]);
            Defaults.target = Integer.parseInt(place[1]);
            // Each PLACE answer retires the oldest pending request; the check avoids removing from
            // an empty Vector, which would throw.
            if (!Network.requests.isEmpty()) {
                Network.requests.removeElementAt(0);
            }
            Console.println("Khu " + Defaults.target);
        } else {
            Console.println("Server " + message.command + ": " + message.text());
        }
    }

    /** The session failed or timed out. */
    public final void handleError() {
        // Code that checks Config.get().ready sees the session as unusable from here on.
        Config.get().ready = false;
        Console.println("M\u1ea5t k\u1ebft n\u1ed1i");
    }
}
