package util.group.list;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.function.Supplier;

/**
 * Lists Iterator ignoring null elements.
 */
@SuppressWarnings("NullableProblems")
public class NullIgnoringListIterator<E> extends ForwardingListIterator<E> {

  protected NullIgnoringListIterator(ListIterator<E> listIterator) {
    super(listIterator);
  }

  /**
   * creates an empty {@link NullIgnoringListIterator}
   *
   * @param <E> the type of the elements
   * @return the empty {@link NullIgnoringListIterator}
   */
  public static <E> NullIgnoringListIterator<E> create() {
    // This iterates a new, unreferenced list, so anything added through it is unreachable
    // afterwards.
    return new NullIgnoringListIterator<>(new ArrayList<E>().listIterator());
  }

  /**
   * creates a {@link NullIgnoringListIterator} derived from the passed list iterator
   *
   * @param li the list iterator
   * @param <E> the type of the elements
   * @return the derived {@link NullIgnoringListIterator}
   */
  public static <E> NullIgnoringListIterator<E> baseOn(final Supplier<ListIterator<E>> li) {
    // The supplier is called once, immediately.
    return new NullIgnoringListIterator<>(li.get());
  }

  @Override
  public void add(E e) {
    // A null is dropped without moving the cursor, so next and previous behave as if add was never
    // called.
    if (e != null) {
      super.add(e);
    }
  }

  @Override
  public void set(E e) {
    // A null is ignored before delegating, so no IllegalStateException is raised even without a
    // prior next or previous.
    if (e != null) {
      super.set(e);
    }
  }
}
