/*
 * Treats an image as a column of fixed-size tiles and draws one by index, sending the Painter a
 * source rectangle at x 0 and a precomputed row offset.
 */
import javax.microedition.lcdui.Image;

public final class TileSheet {
	private int tileWidth;
	private int tileHeight;
	private int rows;
	private Image sheet;
	private int[] rowOffsets;
	private int sheetHeight;

	public TileSheet(Image image,
			int tileWidth, int tileHeight) {
		this.sheet = image;
		this.tileWidth = tileWidth;
		this.tileHeight = tileHeight;
		this.sheetHeight = image.getHeight();
		// tiles are stacked vertically, one tile per row
		this.rows = this.sheetHeight
				/ tileHeight;
		this.rowOffsets = new int[this.rows];
		for (int row = 0; row
				< this.rows; row++) {
			this.rowOffsets[row] = row
					* tileHeight;
		}
	}

	public final void drawTile(int index, 
			int x, int y, int transform, int anchor,
			Painter graphics) {
		// Out-of-range indices draw nothing instead of throwing.
		if (index >= 0 && index
				< this.rows) {
			graphics.drawSprite(sheet, 
					0,
					rowOffsets[index],
					tileWidth,
					tileHeight,
					transform, x, y, anchor);
		}
	}
}
