/*
 * Wraps a Set so that null elements are dropped instead of stored, because add, addAll and every
 * factory filter nulls before they reach the wrapped set. The factories choose the backing set: a
 * new HashSet, a supplied set that must start empty, or a deduplicated copy of a collection.
 */
package util.group.set;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;

/**
 * Hat die gleiche Semantik wie {@link HashSet}, nur dass die Kollektion keine <tt>null</tt>-ELemente aufnimmt. 
 * Null-Elemente werden einfach gefiltert.
 */
public class NullIgnoringSet<E> extends ForwardingSet<E> {


	private NullIgnoringSet(Set<E> set) {super(set);}



	public static <E> NullIgnoringSet<E> create() {
		return new NullIgnoringSet<E>(new HashSet<E>());
	}
	
	
	public static <E> NullIgnoringSet<E> basedOn(Supplier<Set<E>> emptySetSupplier) {
		Set<E> set=emptySetSupplier.get();
		// Only an empty supplied set is accepted, so no element can enter without passing the null
		// filter in add.
		if(!set.isEmpty()) throw new IllegalArgumentException("it is not an empty set supplied");
		return new NullIgnoringSet<E>(set);
	}



	public static <E> NullIgnoringSet<E> from(Collection<E> c) {
		Set<E> tmp=c.stream().collect(Collectors.toSet());
		Iterator<E> iterator = tmp.iterator();
		while(iterator.hasNext()) if(iterator.next()==null) iterator.remove();
		return new NullIgnoringSet<E>(tmp);
	}



	public static <E> NullIgnoringSet<E> from(Collection<E> c, Supplier<Set<E>> emptySetSupplier) {
		NullIgnoringSet<E> nullHostileSet = basedOn(emptySetSupplier);
		for(E e:c) {
			if(e!=null) nullHostileSet.add(e);
		}
		return nullHostileSet;
	}
	


	@Override
	public boolean add(E e) {
		if(e!=null) return super.add(e);
		return false;
	}



	@Override
	public boolean addAll(Collection<? extends E> c) {
		boolean changed=false;
		// Each element goes through add, so nulls are skipped, and the OR keeps true once any
		// single add changed the set.
		for(E e:c) changed |= add(e);
		return changed;
	}


}
