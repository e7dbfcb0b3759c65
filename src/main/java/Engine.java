/**
 * Runs the numbered jobs: job n is the massacre mode on scene n of SceneInfo.
 */
public final class Engine {
    public static int state;

    public static void start(int index) {
        state = States.running;
        Settings.running = true;
        Massacre scene = new Massacre();
        // index must be a valid entry of SceneInfo.entries, or this throws.
        scene.setup(index, SceneInfo.entries[index].primaryCode, SceneInfo.entries[index].secondaryCode);
        Player.autoMode = true;
        Screen.getInstance().mode = scene;
    }

    /** Pauses a job that has not finished. */
    public static void pause() {
        // A finished job stays finished.
        if (state != States.finished) {
            state = States.paused;
        }
    }
}
