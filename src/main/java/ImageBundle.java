/*
 * Public-field record with no methods, grouping a bundle's header bytes, name, images, items,
 * entries and raw byte data for other code to fill.
 */
import javax.microedition.lcdui.Image;

public final class ImageBundle {
    public byte typeByte;
    public byte versionByte;
    public byte categoryByte;
    public byte reservedByte = 0;
    public short sizeShort;
    public int length;
    public String name;
    public Image[] images;
    public Item[] items;
    public byte[] header;
    public byte[][] buffer;
    /**
     * Only the four outer slots exist at construction, and each inner array stays null until
     * assigned.
     */
    public byte[][] tables = new byte[4][];
    public Entry[] entries;
    public byte[] dataBytes;
    public byte[] scratch = new byte[4];
}
