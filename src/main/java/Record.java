/**
 * Mutable holder of a short id, a kind byte and a flags byte.
 */
public final class Record {

	public short id;
	
	public byte kind;
	
	public byte flags;
}
