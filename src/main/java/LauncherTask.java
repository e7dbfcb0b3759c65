/**
 * Runnable wrapper that calls startGame on the given midlet when run.
 */
class LauncherTask
implements Runnable {
	final GameMidlet midlet;

	LauncherTask(GameMidlet midlet) {
		this.midlet = midlet;
	}

	@Override
	public void run() {
		this.midlet.startGame();
	}
}
