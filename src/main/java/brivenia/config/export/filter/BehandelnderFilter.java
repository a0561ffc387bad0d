/*
 * Holds two sets of practitioner identifiers, LANRs and EFNs, and accepts an element when either
 * identifier, read through a BehandelnderIdentifiers, is listed in its set. The static factories
 * copy the given collections into new sets, and the getters hand out fresh copies, so the contents
 * cannot change after construction. A filter with both sets empty reports isEmpty(), which the
 * filterers and FilterContainer treat as no restriction at all.
 */
package brivenia.config.export.filter;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class BehandelnderFilter implements BriveniaFilter {

   private final Set<String> lanrs;
   private final Set<String> efns;

   /**
    * Shared instance returned by empty(); both sets are empty, so isEmpty() is true.
    */
   private static final BehandelnderFilter EMPTY = new BehandelnderFilter(null, null);

   private BehandelnderFilter(Collection<String> lanrs, Collection<String> efns) {
      // A null collection becomes an immutable empty set, so neither field is ever null and
      // lookups need no null checks.
      this.lanrs = lanrs != null ? new HashSet<>(lanrs) : Collections.emptySet();
      this.efns = efns != null ? new HashSet<>(efns) : Collections.emptySet();
   }

   public static BehandelnderFilter of(Collection<String> lanrs, Collection<String> efns) {
      return new BehandelnderFilter(lanrs, efns);
   }

   public static BehandelnderFilter fromLanrs(Collection<String> lanrs) {
      return new BehandelnderFilter(lanrs, null);
   }

   public static BehandelnderFilter fromEfns(Collection<String> efns) {
      return new BehandelnderFilter(null, efns);
   }

   public static BehandelnderFilter empty() {
      return EMPTY;
   }

   public Set<String> getLanrs() {
      return new HashSet<>(lanrs);
   }

   public Set<String> getEfns() {
      return new HashSet<>(efns);
   }

   public boolean isValidLanr(String lanr) {
      return lanrs.contains(lanr);
   }

   public boolean isValidEfn(String efn) {
      return efns.contains(efn);
   }

   /**
    * Matching is an OR: an element with LANR "1" and EFN "9" passes a filter built from LANR "1"
    * alone. A null identifier matches only if null was part of the collection given to the
    * factory.
    */
   public <T> boolean isValid(T t, BehandelnderIdentifiers<T> behandelnder) {
      String lanr = behandelnder.getLanr(t);
      String efn = behandelnder.getEfn(t);
      return isValidLanr(lanr) || isValidEfn(efn);
   }

   @Override
   public boolean isEmpty() {
      if (lanrs.isEmpty() && efns.isEmpty()) {
         return true;
      }
      return false;
   }

   @Override
   public String toString() {
      FilterStringBuilder sb = new FilterStringBuilder("Behandelnde");
      sb.add("LANRs", lanrs);
      sb.add("EFNs", efns);
      return sb.toString();
   }

   @Override
   public int hashCode() {
      final int prime = 31;
      int result = 1;
      result = prime * result + ((efns == null) ? 0 : efns.hashCode());
      result = prime * result + ((lanrs == null) ? 0 : lanrs.hashCode());
      return result;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj)
         return true;
      if (obj == null)
         return false;
      if (getClass() != obj.getClass())
         return false;
      BehandelnderFilter other = (BehandelnderFilter) obj;
      if (efns == null) {
         if (other.efns != null)
            return false;
      } else if (!efns.equals(other.efns))
         return false;
      if (lanrs == null) {
         if (other.lanrs != null)
            return false;
      } else if (!lanrs.equals(other.lanrs))
         return false;
      return true;
   }
}
