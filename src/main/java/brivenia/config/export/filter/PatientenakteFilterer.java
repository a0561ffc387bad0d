/*
 * Narrows a collection of entries of any type T to those that pass four checks in a fixed order:
 * time point, treating person, site and patient. Each check pairs a filter with an identifiers
 * object that reads the needed value from an element, and the Builder sets each pair together. An
 * element is kept only if every check accepts it, and a check whose filter is null or empty
 * accepts every element.
 */
package brivenia.config.export.filter;

import brivenia.BriveniaUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class PatientenakteFilterer<T> {

	/**
	 * Each filter field is read only together with the identifiers field after it, and the
	 * constructor stores both as given without checks.
	 */
	private final ZeitraumFilter zeitraumFilter;
	
	private final ZeitraumIdentifiers<T> zeitraum;
	
	private final BehandelnderFilter behandelnderFilter;
	
	private final BehandelnderIdentifiers<T> behandelnder;
	
	private final BetriebsstaetteFilter betriebsstaetteFilter;
	
	private final BetriebsstaetteIdentifiers<T> betriebsstaette;
	
	private final PatientFilter patientFilter;
	
	private final PatientIdentifiers<T> patient;
	
	public PatientenakteFilterer(ZeitraumFilter zeitraumFilter, ZeitraumIdentifiers<T> zeitraum,
			BehandelnderFilter behandelnderFilter, BehandelnderIdentifiers<T> behandelnder,
			BetriebsstaetteFilter betriebsstaetteFilter, BetriebsstaetteIdentifiers<T> betriebsstaette,
			PatientFilter patientFilter, PatientIdentifiers<T> patient) {
		this.zeitraumFilter = zeitraumFilter;
		this.zeitraum = zeitraum;
		this.behandelnderFilter = behandelnderFilter;
		this.behandelnder = behandelnder;
		this.betriebsstaetteFilter = betriebsstaetteFilter;
		this.betriebsstaette = betriebsstaette;
		this.patientFilter = patientFilter;
		this.patient = patient;
	}

	/**
	 * Pairs that are never set stay null, and build passes them on so their checks let every
	 * element through.
	 */
	public static class Builder<T> {
		
		private ZeitraumFilter zeitraumFilter;
		
		private ZeitraumIdentifiers<T> zeitraum;
		
		private BehandelnderFilter behandelnderFilter;
		
		private BehandelnderIdentifiers<T> behandelnder;
		
		private BetriebsstaetteFilter betriebsstaetteFilter;
		
		private BetriebsstaetteIdentifiers<T> betriebsstaette;
		
		private PatientFilter patientFilter;
		
		private PatientIdentifiers<T> patient;
		
		/**
		 * Both arguments go through BriveniaUtils.requireNonNull, so a configured time check
		 * always comes with the accessor it reads from.
		 */
		public Builder<T> zeitraum(ZeitraumFilter zeitraumFilter, ZeitraumIdentifiers<T> zeitraum) {
			this.zeitraumFilter = BriveniaUtils.requireNonNull(zeitraumFilter, "zeitraumFilter may not be null");
			this.zeitraum = BriveniaUtils.requireNonNull(zeitraum, "zeitraum may not be null");
			return this;
		}
		
		public Builder<T> behandelnder(BehandelnderFilter behandelnderFilter, BehandelnderIdentifiers<T> behandelnder) {
			this.behandelnderFilter = BriveniaUtils.requireNonNull(behandelnderFilter, "behandelnderFilter may not be null");
			this.behandelnder = BriveniaUtils.requireNonNull(behandelnder, "behandelnder may not be null");
			return this;
		}
		
		public Builder<T> betriebsstaette(BetriebsstaetteFilter betriebsstaetteFilter, BetriebsstaetteIdentifiers<T> betriebsstaette) {
			this.betriebsstaetteFilter = BriveniaUtils.requireNonNull(betriebsstaetteFilter, "filter may not be null");
			this.betriebsstaette = BriveniaUtils.requireNonNull(betriebsstaette, "betriebsstaette may not be null");
			return this;
		}
		
		public Builder<T> patient(PatientFilter patientFilter, PatientIdentifiers<T> patient) {
			this.patientFilter = BriveniaUtils.requireNonNull(patientFilter, "patientFilter may not be null");
			this.patient = BriveniaUtils.requireNonNull(patient, "patient may not be null");
			return this;
		}
		
		/**
		 * Any subset of setters may be called first, including none, which yields a filterer that
		 * returns every element.
		 */
		public PatientenakteFilterer<T> build() {
			return new PatientenakteFilterer<>(zeitraumFilter, zeitraum, behandelnderFilter, 
					behandelnder, betriebsstaetteFilter, betriebsstaette, patientFilter, patient);
		}
	}
	
	public List<T> filter(Collection<T> toBeFiltered) {
		// A null input gives Collections.emptyList(), which cannot be modified.
		if (toBeFiltered == null) {
			return Collections.emptyList();
		}
		// Stream filters run per element, so later accessors are not called once an earlier check
		// drops it, and survivors keep the source iteration order.
		return toBeFiltered.stream().filter(this::filterZeitraum)
				.filter(this::filterBehandelnder).filter(this::filterBetriebsstaette)
				.filter(this::filterPatient).collect(Collectors.toList());
		
	}
	
	private boolean filterZeitraum(T t) {
		if (zeitraumFilter == null || zeitraumFilter.isEmpty()) {
			return true;
		}
		// The Date is converted in the system default zone and both bounds are exclusive: with
		// begin 10:00 and end 12:00, 11:00 is kept but 10:00 and 12:00 are dropped.
		Date zeitpunkt = zeitraum.getZeitpunkt(t);
		return zeitraumFilter.isValid(zeitpunkt);
	}
	
	private boolean filterBehandelnder(T t) {
		if (behandelnderFilter == null || behandelnderFilter.isEmpty()) {
			return true;
		}
		return behandelnderFilter.isValid(t, behandelnder);
	}
	
	private boolean filterBetriebsstaette(T t) {
		if (betriebsstaetteFilter == null || betriebsstaetteFilter.isEmpty()) {
			return true;
		}
		return betriebsstaetteFilter.isValid(t, betriebsstaette);
	}
	
	private boolean filterPatient(T t) {
		if (patientFilter == null || patientFilter.isEmpty()) {
			return true;
		}
		// If the filter holds insured IDs, only the ID is compared; otherwise matching any one
		// person-data filter is enough.
		return patientFilter.isValid(t, patient);
	}

}
