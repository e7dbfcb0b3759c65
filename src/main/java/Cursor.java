/**
 * Plain holder of four integer fields with no logic of its own.
 */
public final class Cursor {
    public int left, right, offset, length;
}
