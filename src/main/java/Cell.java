import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Cell {

    public int id;

    /**
     * x pos
     */
    private int x;

    /**
     * y pos
     */
    private int y;

    /**
     * Converts grid coordinates to the pixel anchor of the cell.
     */
    public Cell(int x, int y) {
        // Cells are 24 pixels wide; x is the horizontal centre, e.g. column 2 gives 60.
        this.x = x * 24 + 12;
        // y is the bottom anchor with a 24-pixel offset plus 3, e.g. row 1 gives 51.
        this.y = y * 24 + 24 + 3;
    }

    /**
     * Find and return image from cache
     */
    private Object findImage() {
        Object img;
        if ((img = ImageCache.images.getText(String.valueOf(id))) != null)
            return img;
        else
            return null;
    }

    public final void draw(Painter painter) {
        if (!Resources.skipDraw) {
            // The image is looked up again for drawing.
            if (findImage() != null) {
                painter.drawImage((Image) findImage(), x, y, Graphics.BOTTOM | Graphics.HCENTER);
            }
        }
    }

/**
 * Plain data holder for a single cell.
 */

  /** The bounds of the cell. */
  public Bounds bounds;

  /**
   * Column and row are plain ints with no range checks here.
   */
  public int col;
  public int row;

  public int depth;

  /** The label of the cell. */
  public String label = "";
}
