import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import org.junit.BeforeClass;
import org.junit.Test;

public class TextTest {
    @BeforeClass
    public static void host() {
        TestHost.start();
    }

    @Test
    public void signedMessagesVerifyAndChangedOnesDoNot() {
        String signed = Signer.sign("gold=100");
        assertEquals("gold=100", Signer.unsign(signed));
        assertNull(Signer.unsign(signed.replace("100", "900")));
        // The last character is swapped between '0' and '1', so the changed text always differs
        // from the signed one.
        assertNull(Signer.unsign(signed.substring(0, signed.length() - 1) + (signed.endsWith("0") ? "1" : "0")));
        assertNull(Signer.unsign("no signature"));
    }

    @Test
    public void hmacMatchesThePublishedSha256Vector() {
        // ByteText.encode is expected to produce lowercase hex without separators.
        assertEquals("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843",
                ByteText.encode(HmacUtil.hmac("Jefe".getBytes(), "what do ya want for nothing?".getBytes())));
    }

    @Test
    public void plainResourcesPassThrough() throws Exception {
        InputStream raw = ResourceCrypto.openResource("/scenes.txt");
        // This assumes available() reports the whole resource and a single read fills it.
        byte[] expected = new byte[raw.available()];
        raw.read(expected);
        byte[] plain = new byte[expected.length];
        ResourceCrypto.openDecrypted("/scenes.txt").read(plain);
        assertArrayEquals(expected, plain);
        assertNull(ResourceCrypto.openDecrypted("/missing.txt"));

        byte[] shortInput = {0x45, 0x4E, 0x43, 0x31, 1, 2};
        // A prefix too short to hold a full header, and 40 bytes with no header at all, must both
        // come back as the very same array.
        assertSame(shortInput, ResourceCrypto.decrypt("k", shortInput));
        byte[] headerless = new byte[40];
        assertSame(headerless, ResourceCrypto.decrypt("k", headerless));
    }

    @Test
    public void textCodecKeepsTheLastEntryOfAKey() {
        Entry first = new Entry();
        first.primaryCode = 12;
        Entry second = new Entry();
        second.primaryCode = 12;
        TextCodec.put(first);
        TextCodec.put(second);
        // A later entry with the same primaryCode replaces the earlier one.
        assertSame(second, TextCodec.get((short) 12));
        assertNull(TextCodec.get((short) 13));
        ValueMap map = new ValueMap();
        assertEquals(map, map);
    }

    @Test
    public void stringTableWrapsLongCaptions() {
        StringTable table = new StringTable((short) 1, (byte) 0,
                "M\u1ed9t d\u00f2ng ch\u00fa th\u00edch r\u1ea5t d\u00e0i cho m\u00f3n \u0111\u1ed3 c\u1ee7a ng\u01b0\u1eddi ch\u01a1i trong tr\u00f2 ch\u01a1i",
                "ng\u1eafn", new String[0], new short[0], (short) 3);
        // The long caption must split into several lines, none wider than 155 pixels in
        // titleDecoder; the description stays a single entry.
        assertTrue(table.titles.length > 1);
        for (int i = 0; i < table.titles.length; i++) {
            assertTrue(TextCodec.titleDecoder.getTextWidth(table.titles[i]) <= 155);
        }
        assertArrayEquals(new String[] {"ng\u1eafn"}, table.descriptions);
    }

    @Test
    public void digitMappersCoverTheirTwoRanges() {
        char[] table = "-abcdefghij".toCharArray();
        // Index 0 is '-', so 'a' to 'e' map to '0' to '4' here, and toDigit maps 'f' to 'j' to '5'
        // to '9'; letters outside each range come back unchanged.
        assertEquals('0', DigitMapper.mapDigit('a', table));
        assertEquals('4', DigitMapper.mapDigit('e', table));
        assertEquals('f', DigitMapper.mapDigit('f', table));
        assertEquals('5', DigitMapper.toDigit('f', table));
        assertEquals('9', DigitMapper.toDigit('j', table));
        assertEquals('e', DigitMapper.toDigit('e', table));
    }

    @Test
    public void lexerChecksTheViewWithSlackBelow() {
        World.viewX = 0;
        World.viewY = 0;
        World.viewWidth = 100;
        World.viewHeight = 100;
        ((Entity) World.entities.elementAt(1)).do_ = 0;
        // With a 100 by 100 view at the origin, x may reach 100 but y may go 30 below, up to 130.
        assertTrue(new Lexer(100, 130).isValid());
        assertFalse(new Lexer(101, 50).isValid());
        assertFalse(new Lexer(50, 131).isValid());
        assertFalse(new Lexer(-1, 50).isValid());
        ((Entity) World.entities.elementAt(1)).do_ = 8;
        // A nonzero do_ on entity 1 rejects even a point inside the view, so it is reset afterward
        // to keep other tests unaffected.
        assertFalse(new Lexer(50, 50).isValid());
        ((Entity) World.entities.elementAt(1)).do_ = 0;
    }

    @Test
    public void itemsLinkToTheirOwnersThroughTheRegistry() {
        Entity owner = (Entity) World.entities.elementAt(0);
        Item mine = new Item(Entity.current().id, (byte) 3, "mine", false);
        Item first = new Item(owner.id, (byte) 7, "first", true);
        Item second = new Item(owner.id, (byte) 0, "second", true);
        assertSame(Entity.current(), mine.link);
        assertSame(owner, first.link);
        assertEquals(643, mine.code);
        assertEquals(0, first.code);
        Registry.items.addElement(first);
        Registry.items.addElement(second);
        // Only first loses its link here, while second keeps its owner until refreshLinks restores
        // both.
        Item.clearLinksFor(owner.id);
        assertNull(first.link);
        assertSame(owner, second.link);
        Item.refreshLinks();
        assertSame(owner, first.link);
        // The registry is emptied so later tests do not see these items.
        Registry.items.removeAllElements();
    }
}
