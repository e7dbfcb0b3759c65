/**
 * One frame from frames.txt: width, height, then the image value as offset.
 */
public final class Frame {
    public int width;
    public int height;
    public int offset;
}
