/*
 * Thin wrapper whose get, put, equals and hashCode all delegate to the public Hashtable field.
 */
import java.util.Hashtable;

public final class ValueMap
{
  public Hashtable map = new Hashtable();

  public final Object get(Object object) {
    return map.get(object);
  }

  @Override
  public final boolean equals( Object object ) {
    // Two ValueMaps are equal when their wrapped tables are.
    return object instanceof ValueMap && map.equals(((ValueMap) object).map);
  }

  @Override
  public final int hashCode() {
    return map.hashCode();
  }

  /**
   * Hashtable throws NullPointerException for a null key or value.
   */
  public final void put( Object key, Object value) {
    map.put( key, value);
  }
}
