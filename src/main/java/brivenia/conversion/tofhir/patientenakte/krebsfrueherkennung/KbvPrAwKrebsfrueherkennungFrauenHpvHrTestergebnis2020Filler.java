/*
 * Builds a FHIR Observation for a high-risk HPV test result. convertSpecific fills status, code,
 * subject, the effective year and the issued time. It then sets either an interpretation or a
 * data-absent reason, and finally an optional virus-type component, all on the shared observation.
 * Unlike the other fillers here, a missing interpretation and a missing virus flag do not raise
 * errors. Each becomes valid output instead.
 */
package brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungFrauenHPVHR;
import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungTeilbereiche;
import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenHPVHR;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020;

import ca.uhn.fhir.model.api.TemporalPrecisionEnum;

import java.util.List;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.codesystems.DataAbsentReason;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import util.mapper.TimeUtil;

public class KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020Filler
		extends BriveniaKrebsfrueherkennungObservationFiller<KBVCSAWKrebsfrueherkennungTeilbereiche> {

	private KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020 converter;
	private final static Logger LOG = LoggerFactory
			.getLogger(KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020Filler.class);

	public KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020Filler(
			KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020 converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	protected KBVCSAWKrebsfrueherkennungTeilbereiche obtainKbvCode() {
		return KBVCSAWKrebsfrueherkennungTeilbereiche.HPV_HR;
	}

	@Override
	public Observation convertSpecific() {
		addStatus();
		addCode();
		addSubject();
		addEffective();
		addIssued();
		addDataAbsentReasonOrInterpretation();
		addComponent();
		LOG.debug("here");
		return observation;
	}

	private void addEffective() {
		Integer jahr = converter.convertTestergebnisLiegtVorAus();
		// Only the year is kept. With YEAR precision, a result from 2019 is written as just
		// "2019", whatever day and time the Date from TimeUtil carries.
		observation.setEffective(new DateTimeType(TimeUtil.createDateFromYear(jahr), TemporalPrecisionEnum.YEAR));
	}

	private void addDataAbsentReasonOrInterpretation() {
		KBVVSAWKrebsfrueherkennungFrauenHPVHR interpretation = converter.convertInterpretationTestergebnis();
		// Exactly one of the two is set. Without an interpretation, the result is marked absent
		// with the data-absent-reason code "unknown". Otherwise the interpretation is added and no
		// absent reason is written.
		if (interpretation == null) {
			CodeableConcept cc = new CodeableConcept();
			cc.getCodingFirstRep().setSystem(DataAbsentReason.UNKNOWN.getSystem())
					.setCode(DataAbsentReason.UNKNOWN.toCode());
			observation.setDataAbsentReason(cc);
		} else {
			observation.addInterpretation(interpretation.toCodeableConcept());
		}
	}

	private void addComponent() {
		Boolean bool = converter.convertIstVirustyp1618Vorhanden();
		// The virus 16/18 component is added only when isTrue accepts the flag. In every other
		// case the Observation gets no component at all.
		if(NullOrEmptyUtil.isTrue(bool)) {
			Observation.ObservationComponentComponent occ = observation.addComponent();
			occ.setCode(KBVCSAWKrebsfrueherkennungFrauenHPVHR.VIRUS1618.toCodeableConcept());
			occ.addInterpretation(KBVCSAWKrebsfrueherkennungFrauenHPVHR.VIRUS1618.toCodeableConcept(true));
		}
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return BriveniaNarrativeHelper.obtainKrebsfrueherkennungFrauenHpvHrTestergebnis2020(converter);
	}

}
