/**
 * Public mutable record grouping a kind, name and size with two short codes, integer counters,
 * text lines and slots.
 */
public final class Entry {

    public int kind;

    public String name;

    public int size;

	public short primaryCode;
	public short secondaryCode;
	public int value;
	public int extra;
	public int index;
	public int count;
	public String[] lines;
	public Slot[] slots;
}
