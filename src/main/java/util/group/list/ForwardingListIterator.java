package util.group.list;

import java.util.ListIterator;

/**
 * A {@link ListIterator} that hands every call on to the ListIterator given to its constructor; subclasses override
 * the calls they change.
 *
 * @param <E> the type of the elements
 */
public abstract class ForwardingListIterator<E> extends com.google.common.collect.ForwardingListIterator<E> {

	private final ListIterator<E> delegate;

	protected ForwardingListIterator(final ListIterator<E> delegate) {
		this.delegate = delegate;
	}

	@Override
	protected ListIterator<E> delegate() {
		return delegate;
	}
}
