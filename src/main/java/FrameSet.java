/**
 * Kind and frames of one frames.txt line; frameList keeps the file's order.
 */
public final class FrameSet {
    public int kind;
    public Frame[] frameList;
}
