/**
 * Has no state; Task hands its shared instance to render, which does not read it.
 */
public final class Slot {
}
