/**
 * Holds a mode value together with a name.
 */
public final class Settings {

  /**
   * Both fields are public and unset, so name stays null until assigned.
   */
  public int mode;
  public String name;

  /** Set while an engine job starts. */
  public static boolean running;

  /** Drops the tasks a job left pending. */
  public static void reset() {
    PendingTasks.entries.removeAllElements();
    PendingTasks.active = false;
  }

}
