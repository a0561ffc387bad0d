/*
 * Builds a pregnancy Observation from a KbvPrAwObservationSchwangerschaft by filling the shared
 * res object. Status, subject, encounter and effective time come from BriveniaObservationFiller.
 * Then come the code, the required boolean value and up to three optional components. A component
 * is added only when its getter yields something, so the list holds zero to three entries, always
 * in the order due date, pregnancy count, first day of last cycle.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWKoerperkenngroessen;
import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungFrauenSchwangerschaftComponent;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.type.util.CodingUtils;
import fhir.type.util.QuantityUtils;

import java.util.Date;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Observation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

final class KbvPrAwObservationSchwangerschaftFiller
		extends BriveniaObservationFiller<KbvPrAwObservationSchwangerschaft> {

	private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwObservationSchwangerschaftFiller.class);

	public KbvPrAwObservationSchwangerschaftFiller(final KbvPrAwObservationSchwangerschaft converter) {
		super(converter);
	}

	public Observation toFhir() {
		addStatus();
		addCode();
		addSubject();
		addEncounter();
		addEffective();
		addValue();
		addComponent();

		LOG.debug(res.toString());
		return res;
	}

	private void addCode() {
		final CodeableConcept cc = new CodeableConcept();
		// The LOINC coding comes first and the KBV coding second; the reader does not look at this
		// code.
		cc.addCoding(CodingUtils.create("http://loinc.org", "11449-6"));
		cc.addCoding(KBVCSAWKoerperkenngroessen.SCHWANGERSCHAFT.toCoding());
		res.setCode(cc);
	}

	private void addValue() {
		// The pregnancy flag is required, so it goes through BriveniaUtils.requireNonNull instead
		// of being skipped the way the optional components are.
		final Boolean value = BriveniaUtils.requireNonNull(converter.getIstSchwanger(), "Value is requried");
		res.setValue(new BooleanType(value));
	}

	private void addComponent() {
		addErwarteterGeburtstermin();
		addAnzahlDerSchwangerschaften();
		addErsterTagLetzterZyklus();
	}

	private void addErwarteterGeburtstermin() {
		final Date date = converter.getErwarteterGeburtstermin();
		if (date != null) {
			// res.addComponent appends a new component and returns it, which is why it is called
			// only after the null check.
			final Observation.ObservationComponentComponent occ = res.addComponent();
			occ.setCode(KBVCSAWKrebsfrueherkennungFrauenSchwangerschaftComponent.ERWARTETER_GEBURTSTERMIN
					.toCodeableConcept());
			occ.setValue(new DateTimeType(date));
		}
	}

	private void addAnzahlDerSchwangerschaften() {
		final Integer anzahl = converter.getAnzahlDerSchwangerschaften();
		// Zero counts as absent here. A count of 0 adds no component, so reading the Observation
		// back yields null, not 0.
		if (!NullOrEmptyUtil.isNullOrZero(anzahl)) {
			final Observation.ObservationComponentComponent occ = res.addComponent();
			occ.setCode(KBVCSAWKrebsfrueherkennungFrauenSchwangerschaftComponent.ANZAHL_SCHWANGERSCHAFTEN
					.toCodeableConcept());
			occ.setValue(QuantityUtils.create(anzahl, "1", "1"));
		}
	}

	private void addErsterTagLetzterZyklus() {
		final Date date = converter.getErsterTagLetzterZyklus();
		if (date != null) {
			final Observation.ObservationComponentComponent occ = res.addComponent();
			occ.setCode(KBVCSAWKrebsfrueherkennungFrauenSchwangerschaftComponent.ERSTER_TAG_LETZTER_ZYKLUS
					.toCodeableConcept());
			occ.setValue(new DateTimeType(date));
		}
	}

	@Override
	protected String getHumanReadable(final BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwObservationSchwangerschaft(converter);
	}
}
