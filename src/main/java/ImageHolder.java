/*
 * Mutable holder pairing an Image with timing fields; startTime records creation time.
 */
import javax.microedition.lcdui.Image;

public final class ImageHolder
{
  public Image image = null;
  public long elapsed = 0;
  public long startTime = System.currentTimeMillis();
  public int depth;
  public byte flags;
}
