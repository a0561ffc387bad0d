package util.group.list;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.function.Supplier;
import java.util.stream.Collectors;

/**
 * An implementation of {@link java.util.List} that ignores null values. Any attempt to add or set a
 * null value will not result in the list being changed.
 *
 * @param <E> the type of elements to keep in the list
 */
public class NullIgnoringList<E> extends ForwardingList<E> {

  /**
   * Private so that instances only come from the factories, which guarantee no nulls start inside.
   */
  private NullIgnoringList(final List<E> list) {
    super(list);
  }

  /**
   * creates a {@link NullIgnoringList} based on a given empty list
   *
   * @param emptyListSupplier the supplier for the list to include
   * @param <E> the type of the elements in the {@link NullIgnoringList}
   * @return the {@link NullIgnoringList}
   * @throws IllegalArgumentException if list is not empty
   */
  public static <E> NullIgnoringList<E> basedOn(final Supplier<List<E>> emptyListSupplier) {
    final List<E> list = emptyListSupplier.get();
    // A non-empty list is rejected because it might already hold nulls. The supplied list itself
    // is passed to the wrapper.
    if (!list.isEmpty()) {
      throw new IllegalArgumentException("it is not an empty list supplied");
    }
    return new NullIgnoringList<>(list);
  }

  /**
   * creates an empty {@link NullIgnoringList} based on a new {@link ArrayList}
   *
   * @param <E> the type of the elements of the NullIgnoringList
   * @return the empty {@link NullIgnoringList}
   */
  public static <E> NullIgnoringList<E> create() {
    return new NullIgnoringList<>(new ArrayList<>());
  }

  /**
   * creates a {@link NullIgnoringList} based on the passed collection with subclass E. The new
   * {@link NullIgnoringList} is {@link ArrayList} based
   *
   * @param dataCollection the collection to derive the new list from
   * @param <E> the type of the elements of the new {@link NullIgnoringList}
   * @return the new {@link NullIgnoringList}
   */
  public static <E> NullIgnoringList<E> from(final Collection<E> dataCollection) {
    // This collects into a new list, so removing nulls below never touches dataCollection. A null
    // dataCollection throws.
    final List<E> tmp = dataCollection.stream().collect(Collectors.toList());
    for (final Iterator<E> i = tmp.iterator(); i.hasNext(); ) {
      final E e = i.next();
      if (e == null) {
        i.remove();
      }
    }
    return new NullIgnoringList<>(tmp);
  }

  /**
   * creates a {@link NullIgnoringList} based on the passed collection with subclass E. The new
   * list is based on the list from the supplier
   *
   * @param dataCollection the collection to derive the Collection from
   * @param emptyListSupplier the supplier of the list to base the new list on
   * @param <E> type of the elements of the new {@link NullIgnoringList}
   * @return the new {@link NullIgnoringList}
   */
  public static <E> NullIgnoringList<E> from(
      final Collection<E> dataCollection, final Supplier<List<E>> emptyListSupplier) {
    // basedOn's emptiness rule applies, and elements keep their iteration order with nulls
    // dropped.
    final NullIgnoringList<E> nullHostileList = basedOn(emptyListSupplier);
    for (E e : dataCollection) {
      if (e != null) {
        nullHostileList.add(e);
      }
    }
    return nullHostileList;
  }

  @Override
  public boolean add(E element) {
    if (element != null) {
      return super.add(element);
    }
    // Returning false for null matches the Collection.add meaning of "unchanged".
    return false;
  }

  @Override
  public void add(int index, E element) {
    // A null element is dropped silently, so the index is not checked in that case.
    if (element != null) {
      super.add(index, element);
    }
  }

  @Override
  public boolean addAll(final Collection<? extends E> collection) {
    final int sizeBefore = size();
    for (final E element : collection) {
      add(element);
    }
    // This is true only if something was added, so adding [null, null] gives false.
    return size() != sizeBefore;
  }

  @Override
  public boolean addAll(int index, final Collection<? extends E> collection) {
    final int sizeBefore = size();
    // The index advances only for kept elements, keeping them contiguous. For example, inserting
    // [a, null, b] at 1 into [x, y] gives [x, a, b, y].
    int currentIndex = index;
    for (final E e : collection) {
      if (e != null) {
        add(currentIndex++, e);
      }
    }
    return size() != sizeBefore;
  }

  @Override
  public E set(int index, E element) {
    if (element != null) {
      return super.set(index, element);
    }
    // A null set leaves the slot unchanged and returns its current value. An invalid index still
    // throws through get.
    return super.get(index);
  }

  @Override
  public ListIterator<E> listIterator() {
    // Wrapping the iterator makes add and set through it ignore nulls too. super is required
    // because this.listIterator would call itself.
    return NullIgnoringListIterator.baseOn(() -> super.listIterator());
  }

  @Override
  public ListIterator<E> listIterator(int index) {
    return NullIgnoringListIterator.baseOn(() -> super.listIterator(index));
  }
}
