package util.group;

import java.util.function.Consumer;

public class IterableUtil {

  /**
   * iterates through iterable and applies consumer on a non null element
   *
   * @param iterable the iterable
   * @param consumer the consumer
   * @param <T> type of the elementary type
   */
  public static <T> void doForEachNonNullElement(final Iterable<T> iterable, final Consumer<T> consumer) {
    // A null iterable or consumer makes this a no-op, and null elements are skipped without
    // calling the consumer.
    if (iterable != null && consumer != null) {
      for (T t : iterable) {
        if (t != null) {
          consumer.accept(t);
        }
      }
    }
  }

}
