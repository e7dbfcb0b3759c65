/**
 * Static lookup of Entry objects keyed by primaryCode, alongside two shared BitmapFont instances.
 */
public final class TextCodec
{
  private static ValueMap cache = new ValueMap();

  public static BitmapFont titleDecoder = new BitmapFont( javax.microedition.lcdui.Font.SIZE_MEDIUM, 0 );
  public static BitmapFont descriptionDecoder = new BitmapFont( javax.microedition.lcdui.Font.SIZE_SMALL, 0 );

  public static void put( Entry entry )
  {
    // A later entry with the same primaryCode replaces the earlier one.
    cache.put( new Short( entry.primaryCode ), entry);
  }

  public static Entry get( short code )
  {
    return (Entry)cache.get( new Short( code ) );
  }
}
