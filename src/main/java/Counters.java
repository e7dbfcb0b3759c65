/**
 * Plain mutable record of three public integer fields, named first, second and third.
 */
public final class Counters {
  public int first;
  public int second;
  public int third;
}
