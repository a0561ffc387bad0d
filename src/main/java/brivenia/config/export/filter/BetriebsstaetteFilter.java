/*
 * Holds two sets of site identifiers, IKNRs and BSNRs, and accepts an element when its BSNR or
 * IKNR, read through a BetriebsstaetteIdentifiers, appears in the matching set. The factories copy
 * their collections into new sets and the getters return fresh copies, so a filter's contents stay
 * fixed after construction. A filter with both sets empty reports isEmpty(), which FilterContainer
 * takes as no restriction on the Betriebsstaette parameter.
 */
package brivenia.config.export.filter;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class BetriebsstaetteFilter implements BriveniaFilter {

   private final Set<String> iknrs;
   private final Set<String> bsnrs;

   private static final BetriebsstaetteFilter EMPTY = new BetriebsstaetteFilter(null, null);

   private BetriebsstaetteFilter(Collection<String> iknrs, Collection<String> bsnrs) {
      // Null input becomes an immutable empty set, keeping both fields non-null for contains() and
      // isEmpty().
      this.iknrs = iknrs != null ? new HashSet<>(iknrs) : Collections.emptySet();
      this.bsnrs = bsnrs != null ? new HashSet<>(bsnrs) : Collections.emptySet();
   }

   public static BetriebsstaetteFilter of(Collection<String> iknrs, Collection<String> bsnrs) {
      return new BetriebsstaetteFilter(iknrs, bsnrs);
   }

   public static BetriebsstaetteFilter fromIknrs(Collection<String> iknrs) {
      return new BetriebsstaetteFilter(iknrs, null);
   }

   public static BetriebsstaetteFilter fromBsnrs(Collection<String> bsnrs) {
      return new BetriebsstaetteFilter(null, bsnrs);
   }

   public static BetriebsstaetteFilter empty() {
      return EMPTY;
   }

   public Set<String> getIknrs() {
      return new HashSet<>(iknrs);
   }

   public Set<String> getBsnrs() {
      return new HashSet<>(bsnrs);
   }

   public boolean isValidBsnr(String bsnr) {
      return bsnrs.contains(bsnr);
   }

   public boolean isValidIknr(String iknr) {
      return iknrs.contains(iknr);
   }

   /**
    * The BSNR is checked first and the IKNR only when it misses; for example a filter built by
    * fromIknrs with "260" accepts any element whose IKNR is "260", whatever its BSNR.
    */
   public <T> boolean isValid(T t, BetriebsstaetteIdentifiers<T> betriebsstaette) {
      String bsnr = betriebsstaette.getBsnr(t);
      String iknr = betriebsstaette.getIknr(t);
      return isValidBsnr(bsnr) || isValidIknr(iknr);
   }

   @Override
   public boolean isEmpty() {
      if (iknrs.isEmpty() && bsnrs.isEmpty()) {
         return true;
      }
      return false;
   }

   @Override
   public String toString() {
      // Produces a header line followed by one indented line per non-empty set; FilterContainer
      // passes this text on as the Datenbereich filter value.
      FilterStringBuilder sb = new FilterStringBuilder("Betriebsstaetten");
      sb.add("IKNRs", iknrs);
      sb.add("BSNRs", bsnrs);
      return sb.toString();
   }

   @Override
   public int hashCode() {
      final int prime = 31;
      int result = 1;
      result = prime * result + ((bsnrs == null) ? 0 : bsnrs.hashCode());
      result = prime * result + ((iknrs == null) ? 0 : iknrs.hashCode());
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
      BetriebsstaetteFilter other = (BetriebsstaetteFilter) obj;
      if (bsnrs == null) {
         if (other.bsnrs != null)
            return false;
      } else if (!bsnrs.equals(other.bsnrs))
         return false;
      if (iknrs == null) {
         if (other.iknrs != null)
            return false;
      } else if (!iknrs.equals(other.iknrs))
         return false;
      return true;
   }
}
