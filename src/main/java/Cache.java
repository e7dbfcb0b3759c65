/**
 * Public mutable holder for frame, sprite and index arrays, with an elapsed counter starting at
 * zero.
 */
public final class Cache {

    public Frame[] frames;

    public Sprite[] sprites;

    public short[] indices;

    public long elapsed = 0;

    /** Creation time in milliseconds */
    public long startTime = System.currentTimeMillis();

}
