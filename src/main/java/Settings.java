/**
 * Holds a mode value together with a name.
 */
public final class Settings {

  /**
   * Both fields are public and unset, so name stays null until assigned.
   */
  public int mode;
  public String name;

}
