/*
 * Bundles four filters (Behandelnder, Betriebsstaette, Patient, Zeitraum) and turns them into sets
 * of Datenbereich restrictions for the data areas Adressbuch, Behandlungsbaustein, Patientenakte
 * and Termin. Each obtain method asks obtainDb for one restriction per relevant filter, and
 * obtainDb yields one only for a non-empty filter, using that filter's toString() text as the
 * restriction value. When an area gets no restriction, a single unfiltered Datenbereich is
 * returned instead, so every returned set holds at least one element. Containers are immutable and
 * come from of(), the Builder or empty().
 */
package brivenia.config.export.filter;

import brivenia.constant.codesystem.valueset.KBVVSAWDatenbereich;
import brivenia.constant.codesystem.valueset.KBVVSAWDatenbereichparameter;
import brivenia.container.Datenbereich;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

public class FilterContainer {

   /**
    * Shared container whose four fields all become the empty filters, so isEmpty() is true.
    */
   private static final FilterContainer EMPTY = new FilterContainer(null, null, null, null);
   private final BehandelnderFilter behandelnderFilter;
   private final BetriebsstaetteFilter betriebsstaetteFilter;
   private final PatientFilter patientFilter;
   private final ZeitraumFilter zeitraumFilter;

   private FilterContainer(BehandelnderFilter behandelnderFilter, BetriebsstaetteFilter betriebsstaetteFilter,
         PatientFilter patientFilter, ZeitraumFilter zeitraumFilter) {
      // Null arguments are replaced by each filter's empty instance; afterwards no field is null,
      // which lets isEmpty() and the add helpers call methods on them directly.
      this.behandelnderFilter = behandelnderFilter != null ? behandelnderFilter : BehandelnderFilter.empty();
      this.betriebsstaetteFilter = betriebsstaetteFilter != null ? betriebsstaetteFilter : BetriebsstaetteFilter.empty();
      this.patientFilter = patientFilter != null ? patientFilter : PatientFilter.empty();
      this.zeitraumFilter = zeitraumFilter != null ? zeitraumFilter : ZeitraumFilter.empty();
   }

   public static FilterContainer of(BehandelnderFilter behandelnderFilter, BetriebsstaetteFilter betriebsstaetteFilter,
         PatientFilter patientFilter, ZeitraumFilter zeitraumFilter) {
      return new FilterContainer(behandelnderFilter, betriebsstaetteFilter, patientFilter, zeitraumFilter);
   }

   public static Builder builder() {
      return new Builder();
   }

   public static FilterContainer empty() {
      return EMPTY;
   }

   public BehandelnderFilter getBehandelnderFilter() {
      return behandelnderFilter;
   }

   public BetriebsstaetteFilter getBetriebsstaetteFilter() {
      return betriebsstaetteFilter;
   }

   public PatientFilter getPatientFilter() {
      return patientFilter;
   }

   public ZeitraumFilter getZeitraumFilter() {
      return zeitraumFilter;
   }

   /**
    * True only when all four filters are empty; one non-empty filter is enough for the
    * Patientenakte and Termin methods to emit filtered restrictions.
    */
   public boolean isEmpty() {
      return behandelnderFilter.isEmpty() && betriebsstaetteFilter.isEmpty() && patientFilter.isEmpty()
         && zeitraumFilter.isEmpty();
   }

   /**
    * Obtained adressbuch unabhängig von Patienten und Zeiträumen.
    *
    * @return {@link Datenbereich}
    */
   public Set<Datenbereich> obtainAdressbuchEinschraenkungen() {
      // Only the Behandelnder filter applies here, so a container holding just a Patient or
      // Zeitraum filter still yields the unfiltered Adressbuch entry; the set always holds exactly
      // one element.
      Set<Datenbereich> set = new HashSet<>();
      KBVVSAWDatenbereich datenbereich = KBVVSAWDatenbereich.ADRESSBUCH;
      Optional<Datenbereich> opt = obtainDb(behandelnderFilter, datenbereich, KBVVSAWDatenbereichparameter.BEHANDELNDER);
      if (opt.isPresent()) {
         set.add(opt.get());
      } else {
         set.add(Datenbereich.withoutFilter(datenbereich));
      }
      return set;
   }

   /**
    * Obtained treatment modules unabhängig von Patienten und Zeiträumen.
    *
    * @return {@link Datenbereich}
    */
   public Set<Datenbereich> obtainBehandlungsbausteinEinschraenkungen() {
      // Same rule as for the Adressbuch area: one entry, filtered by Behandelnder when that filter
      // is non-empty, otherwise unfiltered.
      Set<Datenbereich> set = new HashSet<>();
      KBVVSAWDatenbereich datenbereich = KBVVSAWDatenbereich.BEHANDLUNGSBAUSTEIN;
      Optional<Datenbereich> opt = obtainDb(behandelnderFilter, datenbereich, KBVVSAWDatenbereichparameter.BEHANDELNDER);
      if (opt.isPresent()) {
         set.add(opt.get());
      } else {
         set.add(Datenbereich.withoutFilter(datenbereich));
      }
      return set;
   }

   /**
    * Considers all four filters. Example: with only a Betriebsstaette filter holding BSNR "X", the
    * container is non-empty, the helpers add nothing for the three empty filters, and the set
    * holds one Datenbereich for PATIENTENAKTE with parameter BETRIEBSSTAETTE and that filter's
    * text.
    */
   public Set<Datenbereich> obtainPatientenakteEinschraenkungen() {
      Set<Datenbereich> set = new HashSet<>();
      KBVVSAWDatenbereich datenbereich = KBVVSAWDatenbereich.PATIENTENAKTE;
      // Since isEmpty() is false, at least one of the four helpers below adds an entry, so the set
      // is never empty in this branch; the HashSet keeps no insertion order.
      if (!isEmpty()) {
         addBehandelnderDatenbereich(set, datenbereich);
         addBetriebsstaetteDatenbereich(set, datenbereich);
         addZeitraumDatenbereich(set, datenbereich);
         addPatientDatenbereich(set, datenbereich);
      } else {
         set.add(Datenbereich.withoutFilter(datenbereich));
      }
      return set;
   }

   /**
    * Same procedure as for Patientenakte, applied to the Termin area: up to four filtered entries
    * or one unfiltered entry.
    */
   public Set<Datenbereich> obtainTerminEinschraenkungen() {
      Set<Datenbereich> set = new HashSet<>();
      KBVVSAWDatenbereich datenbereich = KBVVSAWDatenbereich.TERMIN;
      if (!isEmpty()) {
         addBehandelnderDatenbereich(set, datenbereich);
         addBetriebsstaetteDatenbereich(set, datenbereich);
         addZeitraumDatenbereich(set, datenbereich);
         addPatientDatenbereich(set, datenbereich);
      } else {
         set.add(Datenbereich.withoutFilter(datenbereich));
      }
      return set;
   }

   /**
    * Each add helper leaves the set unchanged when its filter is empty, so callers can run all
    * four unconditionally.
    */
   private void addBehandelnderDatenbereich(Set<Datenbereich> set, KBVVSAWDatenbereich datenbereich) {
      Optional<Datenbereich> behandelnderOpt = obtainDb(behandelnderFilter, datenbereich, KBVVSAWDatenbereichparameter.BEHANDELNDER);
      if (behandelnderOpt.isPresent()) {
         set.add(behandelnderOpt.get());
      }
   }

   private void addBetriebsstaetteDatenbereich(Set<Datenbereich> set, KBVVSAWDatenbereich datenbereich) {
      Optional<Datenbereich> betriebsstaetteOpt = obtainDb(betriebsstaetteFilter, datenbereich, KBVVSAWDatenbereichparameter.BETRIEBSSTAETTE);
      if (betriebsstaetteOpt.isPresent()) {
         set.add(betriebsstaetteOpt.get());
      }
   }

   private void addZeitraumDatenbereich(Set<Datenbereich> set, KBVVSAWDatenbereich datenbereich) {
      Optional<Datenbereich> zeitraumOpt = obtainDb(zeitraumFilter, datenbereich, KBVVSAWDatenbereichparameter.ZEITRAUM);
      if (zeitraumOpt.isPresent()) {
         set.add(zeitraumOpt.get());
      }
   }

   private void addPatientDatenbereich(Set<Datenbereich> set, KBVVSAWDatenbereich datenbereich) {
      Optional<Datenbereich> patientOpt = obtainDb(patientFilter, datenbereich, KBVVSAWDatenbereichparameter.PATIENT);
      if (patientOpt.isPresent()) {
         set.add(patientOpt.get());
      }
   }

   /**
    * Returns a restriction tagged with the given area and parameter that carries the filter's
    * multi-line toString() text; a null or empty filter gives Optional.empty(), so no restriction
    * is built from it.
    */
   private Optional<Datenbereich> obtainDb(BriveniaFilter filter, KBVVSAWDatenbereich datenbereich,
         KBVVSAWDatenbereichparameter datenbereichParameter) {
      if (filter != null && !filter.isEmpty()) {
         return Optional.of(Datenbereich.of(datenbereich, datenbereichParameter, filter.toString()));
      } else {
         return Optional.empty();
      }
   }

   /**
    * Collects optional filters; any filter never set stays null and becomes the empty filter when
    * build() calls the private constructor. Setters return the builder for chaining, and a second
    * call replaces the earlier value.
    */
   public static final class Builder {

      private BehandelnderFilter behandelnderFilter;
      private BetriebsstaetteFilter betriebsstaetteFilter;
      private PatientFilter patientFilter;
      private ZeitraumFilter zeitraumFilter;

      private Builder() {
      }

      public Builder withBehandelnderFilter(BehandelnderFilter behandelnderFilter) {
         this.behandelnderFilter = behandelnderFilter;
         return this;
      }

      public Builder withBetriebsstaetteFilter(BetriebsstaetteFilter betriebsstaetteFilter) {
         this.betriebsstaetteFilter = betriebsstaetteFilter;
         return this;
      }

      public Builder withPatientFilter(PatientFilter patientFilter) {
         this.patientFilter = patientFilter;
         return this;
      }

      public Builder withZeitraumFilter(ZeitraumFilter zeitraumFilter) {
         this.zeitraumFilter = zeitraumFilter;
         return this;
      }

      /**
       * Each call creates a new container from the current fields, so one builder can produce
       * several containers.
       */
      public FilterContainer build() {
         return new FilterContainer(behandelnderFilter, betriebsstaetteFilter, patientFilter, zeitraumFilter);
      }
   }

   @Override
   public String toString() {
      return "FilterContainer [behandelnderFilter=" + behandelnderFilter
         + ", betriebsstaetteFilter=" + betriebsstaetteFilter
         + ", patientFilter=" + patientFilter
         + ", zeitraumFilter=" + zeitraumFilter + "]";
   }

   /**
    * Combines the four filters' hash codes with the 31-multiplier scheme, over the same fields
    * that equals compares.
    */
   @Override
   public int hashCode() {
      final int prime = 31;
      int result = 1;
      result = prime * result + ((behandelnderFilter == null) ? 0 : behandelnderFilter.hashCode());
      result = prime * result + ((betriebsstaetteFilter == null) ? 0 : betriebsstaetteFilter.hashCode());
      result = prime * result + ((patientFilter == null) ? 0 : patientFilter.hashCode());
      result = prime * result + ((zeitraumFilter == null) ? 0 : zeitraumFilter.hashCode());
      return result;
   }

   /**
    * Two containers are equal when each of their four filters equals its counterpart by that
    * filter's own equals.
    */
   @Override
   public boolean equals(Object obj) {
      if (this == obj)
         return true;
      if (obj == null)
         return false;
      if (getClass() != obj.getClass())
         return false;
      FilterContainer other = (FilterContainer) obj;
      if (behandelnderFilter == null) {
         if (other.behandelnderFilter != null)
            return false;
      } else if (!behandelnderFilter.equals(other.behandelnderFilter))
         return false;
      if (betriebsstaetteFilter == null) {
         if (other.betriebsstaetteFilter != null)
            return false;
      } else if (!betriebsstaetteFilter.equals(other.betriebsstaetteFilter))
         return false;
      if (patientFilter == null) {
         if (other.patientFilter != null)
            return false;
      } else if (!patientFilter.equals(other.patientFilter))
         return false;
      if (zeitraumFilter == null) {
         if (other.zeitraumFilter != null)
            return false;
      } else if (!zeitraumFilter.equals(other.zeitraumFilter))
         return false;
      return true;
   }
}
