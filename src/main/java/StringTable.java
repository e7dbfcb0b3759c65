/**
 * Holds text for one entry. The captions and descriptions are each decoded into string arrays by
 * their own TextCodec decoder. The mode, names, items and limit are stored as passed.
 */
public final class StringTable {

    public int mode;
    public short[] codes;
    public String[] titles;
    public String[] descriptions;
    public String[] keys;
    public short limit;

    public StringTable(short id, byte mode, String captions, String descriptions, String[] names, short[] items, short limit) {
        this.mode = mode;
        this.titles = TextCodec.titleDecoder.decode(captions, 0x9b);
        this.descriptions = TextCodec.descriptionDecoder.decode(descriptions, 0x9b);
        this.keys = names;
        this.codes = items;
        this.limit = limit;
    }
}
