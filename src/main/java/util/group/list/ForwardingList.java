package util.group.list;

import java.util.List;

/**
 * A {@link List} that hands every call on to the List given to its constructor; subclasses override
 * the calls they change.
 *
 * @param <E> the type of the elements
 */
public abstract class ForwardingList<E> extends com.google.common.collect.ForwardingList<E> {

	private final List<E> delegate;

	protected ForwardingList(final List<E> delegate) {
		this.delegate = delegate;
	}

	@Override
	protected List<E> delegate() {
		return delegate;
	}
}
