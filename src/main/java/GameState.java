/**
 * A static holder; nothing here checks the 134 to 137 range.
 */
public final class GameState {
    /** The last special map type (134 to 137) an auto mode started on. */
    public static int specialType;
}
