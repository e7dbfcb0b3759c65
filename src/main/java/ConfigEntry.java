/**
 * Holds one configuration record as public mutable fields set by a single constructor, plus two
 * checks on whether the signed byte kind falls in a fixed inclusive range.
 */
public final class ConfigEntry {
    public short code;
    public byte kind;
    public byte level;
    public String name;
    public String description;
    public byte flags;
    public short minValue;
    public short maxValue;
    public boolean enabled;

    public ConfigEntry(short code, byte kind, byte level, String name,
                       String description, byte flags, short minValue,
                       short maxValue, boolean enabled) {
        this.code = code;
        this.kind = kind;
        this.level = level;
        this.name = name;
        this.description = description;
        this.flags = flags;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.enabled = enabled;
    }

    /**
     * Check if this entry's kind is in the range 0-15
     */
    public final boolean isKindBetween0And15() {
        // Because kind is a signed byte, negative values fail this check, while a kind of 7
        // passes.
        return kind >= 0 && kind <= 15;
    }

    /**
     * Check if this entry's kind is in the range 23-25
     */
    public final boolean isKindBetween23And25() {
        // Both bounds are inclusive, so only 23, 24 and 25 pass and 22 or 26 return false.
        return kind >= 23 && kind <= 25;
    }
}
