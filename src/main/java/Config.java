/**
 * Simple container for a flags value and two texts.
 * 
 */
public final class Config {

  public String title;

  public String summary;

  /**
   * Flags default to zero, and both texts default to null.
   */
  public int flags;

  /** Set once the game server has answered the hello. */
  public boolean ready;

  private static final Config instance = new Config();

  public static Config get() {
    return instance;
  }

}
