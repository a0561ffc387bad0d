package util.group.set;

import java.util.Set;

/**
 * A {@link Set} that hands every call on to the Set given to its constructor; subclasses override
 * the calls they change.
 *
 * @param <E> the type of the elements
 */
public abstract class ForwardingSet<E> extends com.google.common.collect.ForwardingSet<E> {

	private final Set<E> delegate;

	protected ForwardingSet(final Set<E> delegate) {
		this.delegate = delegate;
	}

	@Override
	protected Set<E> delegate() {
		return delegate;
	}
}
