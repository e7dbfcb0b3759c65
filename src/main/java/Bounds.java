/**
 * Plain mutable holder for four edge offsets and a spacing value.
 */
public final class Bounds {

    public int left;
    public int top;
    public int right;
    public int bottom;
    public int spacing;
}
