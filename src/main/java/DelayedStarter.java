final class DelayedStarter
  implements Runnable
{
  @Override
  public final void run() {
    try {
      // Waits a fixed 20 seconds; an interrupt ends the wait early and the check below still runs.
      Thread.sleep(20000L);
    }
    catch (InterruptedException localInterruptedException) {}
    
    if (Settings.worker.ready) {
      try {
        // Close failures are ignored so the flags below are always reset.
        Settings.worker.reader.close();
      } catch (Exception localException) {}
      Settings.initialized = true;
      Settings.worker.ready = false;
      Settings.worker.paused = false;
      
      Settings.worker.display.refresh();
    }
  }
}
