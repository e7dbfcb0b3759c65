/**
 * Holds one shared integer constant, MAX_SIZE, set to 56.
 */
public class Limits {
  public static final int MAX_SIZE = 56;
}
