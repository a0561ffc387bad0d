/*
 * Keeps the elements of a collection whose practitioner identifiers, read through the supplied
 * BehandelnderIdentifiers, pass a BehandelnderFilter; an empty filter lets every element through.
 */
package brivenia.config.export.filter;

import brivenia.BriveniaUtils;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class AdressbuchFilterer<T> {

   private final BehandelnderFilter filter;
   private final BehandelnderIdentifiers<T> behandelnder;

   public AdressbuchFilterer(BehandelnderFilter filter, BehandelnderIdentifiers<T> behandelnder) {
      this.filter = BriveniaUtils.requireNonNull(filter, "filter may not be null");
      this.behandelnder = BriveniaUtils.requireNonNull(behandelnder, "behandelnder may not be null");
   }

   public List<T> filter(final Collection<T> toBeFiltered) {
      return toBeFiltered.stream().filter(this::filterBehandelnder).collect(Collectors.toList());
   }

   /**
    * Returns true for every element when the filter is empty, so filtering then keeps the whole
    * input in iteration order.
    */
   private boolean filterBehandelnder(T t) {
      if (filter != null && !filter.isEmpty()) {
         return filter.isValid(t, behandelnder);
      } else {
         return true;
      }
   }
}
