/**
 * Runs a repeating display cycle on its own thread. Each pass pauses the Engine, then refreshes
 * and renders the task. It copies the task's game state into GameMidlet, then shows a header and
 * afterwards the home control, with delays in between. The loop condition is checked after each
 * pass, so at least one pass always runs.
 */
public final class Ticker implements Runnable {
    private Task task;

    Ticker(Task task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // Runs the sequence until the task stops or the engine reaches the finished state
        do {

            try {

                Engine.pause();
                task.refresh();
                Thread.sleep(5000);
                task.render(Task.panel, Task.slot);

                GameMidlet.gameState = Task.gameState;
                Layout.getInstance().header(Panel.title, Panel.label, "2.1.7");
                Task.delay(10000L);
                Layout.getInstance().show(Control.home);
                Task.delay(5000L);

            } catch (InterruptedException e) {

                // An interrupted sleep or delay skips the rest of the pass, and the loop condition
                // still decides whether another pass runs.
                e.printStackTrace();
            }

        } while (Task.running && Engine.state != States.finished);
    }

}
