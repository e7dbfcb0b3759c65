/**
 * Sends the queued messages of the Controller session.
 */
final class Listener implements Runnable {
    private final Controller controller;

    Listener(Controller controller) {
        this.controller = controller;
    }

    public final void run() {
        // Returns once it takes the null that close() queues, or when a write fails.
        Buffer.sendAll(controller.queue, controller.output);
    }
}
