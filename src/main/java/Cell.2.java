/**
 * Plain data holder for a single cell.
 */
public final class Cell {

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
