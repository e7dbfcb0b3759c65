/**
 * Has no members.
 */
public final class TextEntry {
}
