/**
 * Plain holder of an index, label and entries array.
 */
public final class Item {
    public int index;
    public String label;
    public Entry[] items;

}
