public final class Entry
{
	/**
	 * Both codes are shorts, so only -32768 to 32767 fit.
	 */
	public short primaryCode;
	public short secondaryCode;
	public int value;
	public String name;
	public int extra;
	public int index;
	public int count;
	public String[] lines;
	public Slot[] slots;
}
