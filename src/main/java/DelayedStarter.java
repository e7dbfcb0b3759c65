final class DelayedStarter
  implements Runnable
{
  @Override
  public final void run() {
    try {
      // Waits a fixed 20 seconds; an interrupt ends the wait early and the check below still runs.
      Thread.sleep(20000L);
    }
    catch (InterruptedException e) {}
    
    if (Controller.worker.ready) {
      try {
        // Close failures are ignored so the flags below are always reset.
        Controller.worker.connection.close();
      } catch (Exception e) {}
      Controller.connected = true;
      Controller.worker.ready = false;
      Controller.worker.running = false;
      
      Controller.worker.socket.closeAll();
    }
  }
}
