/**
 * Has no members.
 */
public final class Sprite {
}
