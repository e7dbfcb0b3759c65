/**
 * Pairs an entry from the shared static ENTRIES table with an index, a whole-second time and
 * textS2.
 */
public final class TimedText {
	public static TextEntry[] ENTRIES;

	public TextEntry entry;
	public int index;
	public int seconds;
	public short textS2;

	public TimedText(final byte textEntryId, final int index, final int clockMs, final short textS2) {
		// ENTRIES must be filled before any construction; the byte id is signed, so ids above 127
		// become negative and throw.
		this.entry = ENTRIES[textEntryId];
		this.index = index;
		// Integer division truncates toward zero, so 2999 ms becomes 2 seconds.
		this.seconds = clockMs / 1000;
		this.textS2 = textS2;
	}
}
