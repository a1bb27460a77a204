package auth.internal;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

import javax.annotation.CheckForNull;

/**
 * Base for collections that reject every modification.
 */
public abstract class ImmutableCollectionBase extends AbstractCollection<Object> implements Serializable {
  public static final Object[] EMPTY_ARRAY = new Object[0];

  /**
   * Returns an {@code Object[]} containing all of the elements in this collection.
   */
  @Override
  public final Object[] toArray() {
    return toArray(EMPTY_ARRAY);
  }

  /**
   * Copies the elements into {@code other}, or into a new array of its type when it is too small.
   */
  @Override
  public final <T> T[] toArray(T[] other) {
    Objects.requireNonNull(other);
    int size = size();
    if (other.length < size) {
      Object[] internal = getBackingArray();
      if (internal != null) {
        return Arrays.copyOfRange(
            internal, getStartIndex(), getEndIndex(), (Class<? extends T[]>) other.getClass());
      }
      other = (T[]) Array.newInstance(other.getClass().getComponentType(), size);
    } else if (other.length > size) {
      other[size] = null;
    }
    copyIntoArray(other);
    return other;
  }

  @Override
  @Deprecated
  public final boolean add(Object e) {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated
  public final boolean remove(@CheckForNull Object object) {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated
  public final boolean addAll(Collection<? extends Object> newElements) {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated
  public final boolean removeAll(Collection<?> oldElements) {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated
  public final boolean retainAll(Collection<?> elementsToKeep) {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated
  public final void clear() {
    throw new UnsupportedOperationException();
  }

  /** Returns the start index of this collection's range in its internal backing array. */
  abstract int getStartIndex();

  /**
   * Returns the index one past the end of this collection's range in its internal backing array.
   */
  abstract int getEndIndex();

  /** Returns the internal backing array, if there is one. */
  @CheckForNull
  public abstract Object[] getBackingArray();

  /**
   * Copies the elements of this collection into the given array.
   */
  public abstract int copyIntoArray(Object[] dst);
}
