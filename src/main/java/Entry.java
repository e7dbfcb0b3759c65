/**
 * Plain record holding a kind code, a name and a size.
 */
public final class Entry {

    public int kind;

    public String name;

    public int size;

}
