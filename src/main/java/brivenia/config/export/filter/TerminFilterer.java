/*
 * Keeps from a collection of appointment entries of type T those that pass a time check, a
 * treating-person check, a site check and a patient check, in that order. Each check reads its
 * value from an element through an identifiers object stored next to its filter. The Builder sets
 * each filter and accessor as one pair, and filter combines the checks with logical AND. A null or
 * empty filter turns its check off, so an unconfigured filterer returns all input elements.
 */
package brivenia.config.export.filter;

import brivenia.BriveniaUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class TerminFilterer<T> {

	/**
	 * Filter and accessor fields come in pairs, and the constructor copies all of them without
	 * checking for null.
	 */
	private final ZeitraumFilter zeitraumFilter;
	
	private final ZeitraumIdentifiers<T> zeitraum;
	
	private final BehandelnderFilter behandelnderFilter;
	
	private final BehandelnderIdentifiers<T> behandelnder;
	
	private final BetriebsstaetteFilter betriebsstaetteFilter;
	
	private final BetriebsstaetteIdentifiers<T> betriebsstaette;
	
	private final PatientFilter patientFilter;
	
	private final PatientIdentifiers<T> patient;
	
	public TerminFilterer(ZeitraumFilter zeitraumFilter, ZeitraumIdentifiers<T> zeitraum,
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
	 * Every setter replaces one pair, so calling it twice keeps only the second pair.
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
		 * Both values pass through BriveniaUtils.requireNonNull, so a time filter set here never
		 * lacks the accessor it needs.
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
		 * Unset pairs reach the constructor as null, which disables the matching check.
		 */
		public TerminFilterer<T> build() {
			return new TerminFilterer<>(zeitraumFilter, zeitraum, behandelnderFilter, 
					behandelnder, betriebsstaetteFilter, betriebsstaette, patientFilter, patient);
		}
	}
	
	public List<T> filter(Collection<T> toBeFiltered) {
		// A null collection is answered with the unmodifiable Collections.emptyList().
		if (toBeFiltered == null) {
			return Collections.emptyList();
		}
		// Checks run lazily per element, so an element dropped by the time check never reaches the
		// other accessors, and the result keeps the input iteration order.
		return toBeFiltered.stream().filter(this::filterZeitraum)
				.filter(this::filterBehandelnder).filter(this::filterBetriebsstaette)
				.filter(this::filterPatient).collect(Collectors.toList());
		
	}
	
	private boolean filterZeitraum(T t) {
		if (zeitraumFilter == null || zeitraumFilter.isEmpty()) {
			return true;
		}
		// A null Date always fails; otherwise both bounds exclude equal values, so with begin
		// 08:00 and no end 08:00 fails and 08:01 passes.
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
		// With a non-empty filter, a null patient accessor makes isValid reject every element.
		return patientFilter.isValid(t, patient);
	}
	
}
