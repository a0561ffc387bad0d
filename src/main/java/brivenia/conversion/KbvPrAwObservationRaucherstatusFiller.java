/*
 * Builds a smoking-status FHIR Observation from a KbvPrAwObservationRaucherstatus. toFhir fills
 * the shared res field step by step. Status, subject, encounter and effective time come from
 * BriveniaObservationFiller, and the code and value are added here.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWKoerperkenngroessen;
import brivenia.constant.codesystem.valueset.KBVVSAWRaucherstatus;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.type.util.CodingUtils;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Observation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KbvPrAwObservationRaucherstatusFiller
		extends BriveniaObservationFiller<KbvPrAwObservationRaucherstatus> {

	private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwObservationRaucherstatusFiller.class);

	public KbvPrAwObservationRaucherstatusFiller(final KbvPrAwObservationRaucherstatus converter) {
		super(converter);
	}

	public Observation toFhir() {
		addStatus();
		addCode();
		addSubject();
		addEncounter();
		addEffective();
		addValue();

		LOG.debug(res.toString());
		return res;
	}

	private void addCode() {
		final CodeableConcept cc = new CodeableConcept();
		// Two codings share one CodeableConcept, LOINC first and the KBV code system entry second;
		// the reader never inspects this code.
		cc.addCoding(CodingUtils.create("http://loinc.org", "72166-2"));
		cc.addCoding(KBVCSAWKoerperkenngroessen.RAUCHERSTATUS.toCoding());
		res.setCode(cc);
	}

	private void addValue() {
		// The status goes through BriveniaUtils.requireNonNull before it is converted, because the
		// reader later recovers the status only from this concept's code.
		final KBVVSAWRaucherstatus value = BriveniaUtils.requireNonNull(converter.getRaucherstatus(), "Value is requried");
		res.setValue(value.toCodeableConcept());
	}

	@Override
	protected String getHumanReadable(final BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwObservationRaucherstatus(converter);
	}

}
