/**
 * Mutable holder of integer positions; both constructors set only offset and limit, leaving every
 * other field zero.
 */
public final class Cursor {
    public int left, right, offset, length;
  public int limit;
  public int count;
  public int size;
  public int index = 0;
  public int state;

  public Cursor(){
    offset = 0;
    limit = 0;
  }

  public Cursor(int offset,
      int limit){
    this.offset = offset;
    this.limit = limit;
  }
}
