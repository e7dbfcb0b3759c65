import java.util.Hashtable;

public final class ValueMap
{
  public Hashtable map = new Hashtable();

  /**
   * Returns null when no value is stored under the key.
   */
  public final Object get(Object object) {
    return map.get(object);
  }

  @Override
  public final boolean equals( Object object ) {
    // Compares the wrapped table itself, so another ValueMap never equals this one.
    return map.equals(object);
  }

  public final void put( Object key, Object value) {
    map.put( key, value);
  }
}
