/**
 * Container for a list of elements that are painted, laid out and cleaned up
 * together.
 */
public class Scene {
  public ItemVector items = new ItemVector();

  /**
   * Paints all items of this scene.
   * 
   * @param g
   *          The Graphics to use
   * @param w
   *          The X position passed to each item.
   * @param h
   *          The Y position passed to each item.
   * @param th
   *          Extra offset added to the Y position of expanded items.
   */
  public final void paintItems(Painter g, int w, int h, int th) {
    Element item;
    int y;
    for (int i = 0; i < items.size(); i++) {
      // Null entries are skipped, so the list may hold gaps.
      if ((item = (Element) items.elementAt(i)) == null)
        continue;
      y = h;
      // Expanded items sit lower by th plus four; with h 10 and th 20 they paint at 34.
      if (item.expanded)
        y = h + th + 4;
      item.paint(g, w, y);
    }
  }

  /**
   * Layouts all items of this scene.
   * 
   * @param g
   *          The Graphics to use
   * @param w
   *          The X position passed to each item.
   * @param h
   *          The Y position passed to each item.
   * @param th
   *          Extra offset added to the Y position of expanded items.
   */
  public final void layoutItems(Painter g, int w, int h, int th) {
    Element item;
    int y;
    for (int i = 0; i < items.size(); i++) {
      if ((item = (Element) items.elementAt(i)) == null)
        continue;
      y = h;
      // This must use the same offset as paintItems so layout and painting line up.
      if (item.expanded)
        y = h + th + 4;
      item.layout(g, w, y);
    }
  }

  /**
   * Cleans up the items. All expired items are removed from the scene
   * 
   * @param state
   *          The active state of the scene.
   * @param event
   *          The event that occurred
   */
  public final void cleanup(byte state, int event) {
    Element item;
    for (int i = 0; i < items.size(); i++) {
      if ((item = (Element) items.elementAt(i)) == null)
        continue;
      // Each item is updated before its removable flag is read, so an update can mark it for
      // removal in the same pass.
      item.update();
      if (item.removable)
        items.removeElementAt(i--);
    }
    // These two state and event pairs clear the whole list after the per-item pass.
    if (state == 0 && event == 14)
      items.removeAllElements();
    if (state == 1 && event == 0) {
      items.removeAllElements();
    }
  }
}
