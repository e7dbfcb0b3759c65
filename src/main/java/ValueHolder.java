/**
 * Holds a public, mutable version number and two strings, with no behavior of its own.
 */
public final class ValueHolder {

    public int version;
    public String name;
    public String label;
}
