/*
 * Entry of a SmallSortedMap that holds its key, its value and its owning map. setValue asks that
 * map to confirm it is mutable before changing anything, and toString joins key and value with
 * "=".
 */
package auth.internal;

import java.util.Map;

/**
 * Implements the {@link Map.Entry} interface and adds a {@link #compareTo} method that compares the
 * entries by key.
 */
public final class SmallSortedMapEntry implements Map.Entry, Comparable {

  public final Comparable key;
  public Object value;
  public final SmallSortedMap map;

  public SmallSortedMapEntry(SmallSortedMap map, Comparable key, Object value) {
    this.map = map;
    this.key = key;
    this.value = value;
  }

  @Override
  public int compareTo(Object o) {
    // Throws ClassCastException when given anything other than a SmallSortedMapEntry.
    return this.key.compareTo((Comparable<?>) ((SmallSortedMapEntry) o).key);
  }

  @Override
  public Object getKey() {
    return this.key;
  }

  @Override
  public Object getValue() {
    return this.value;
  }

  @Override
  public int hashCode() {
    // This is the key hash XOR the value hash, with null counted as 0. That follows the Map.Entry
    // contract, so an equal entry of another Map.Entry type hashes the same.
    return (this.key == null ? 0 : this.key.hashCode()) ^ (this.value == null ? 0 : this.value.hashCode());
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof Map.Entry)) {
      return false;
    }
    Map.Entry entry = (Map.Entry) o;
    // Accepts any Map.Entry, not just this class. A null key or value matches only null.
    return equals(this.key, entry.getKey())
           && equals(this.value, entry.getValue());
  }

  @Override
  public Object setValue(Object value) {
    // This check runs before the assignment, so a check that throws leaves the old value in place.
    this.map.checkMutable();
    Object oldValue = this.value;
    this.value = value;
    return oldValue;
  }

  @Override
  public String toString() {
    return androidx.activity.result.d_2.n(
        String.valueOf(this.key),
        "=",
        String.valueOf(this.value));
  }

  private static boolean equals(Object o1, Object o2) {
    if (o1 == null) {
      return o2 == null;
    } else {
      return o1.equals(o2);
    }
  }
}
