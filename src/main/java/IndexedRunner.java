/**
 * Starts the engine for its index, printing any exception so the processing and cleanup steps
 * after it still run.
 */
public final class IndexedRunner
implements Runnable {
	private final int index;

	IndexedRunner(int index) {
		this.index = index;
	}

	@Override
	public final void run() {
		try {
			Engine.start(this.index);
		}
		catch (Exception throwable) {
			throwable.printStackTrace();
		}
		System.gc();
		if (Config.get().ready) {
			Loader.get().process();
		}
		Settings.reset();
		Settings.running = false;
		Worker.finish();
	}
}
