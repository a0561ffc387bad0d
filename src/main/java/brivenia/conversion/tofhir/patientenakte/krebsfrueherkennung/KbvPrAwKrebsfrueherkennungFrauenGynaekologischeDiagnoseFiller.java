/*
 * Builds a FHIR Observation for a gynaecological diagnosis from a
 * KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnose converter. convertSpecific sets status,
 * code, subject and issued, then the diagnosis as a string value. It adds no components.
 * obtainKbvCode supplies GYNAEKOLOGISCHE_DIAGNOSE, and the narrative comes from
 * BriveniaNarrativeHelper.
 */
package brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnose;

import java.util.List;

import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;

public class KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnoseFiller
	extends BriveniaKrebsfrueherkennungObservationFiller<KBVCSAWRessourcentyp> {

	private KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnose converter;

	public KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnoseFiller (KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnose converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	protected KBVCSAWRessourcentyp obtainKbvCode () {
		return KBVCSAWRessourcentyp.GYNAEKOLOGISCHE_DIAGNOSE;
	}

	@Override
	public Observation convertSpecific() {
		addStatus();
		addCode();
		addSubject();
		addIssued();
		addValue();
		return observation;
	}

	/**
	 * The diagnosis text from convertInhaltDiagnose is wrapped unchanged in a StringType value.
	 */
	private void addValue () {
		var value = converter.convertInhaltDiagnose();
		observation.setValue(new StringType(value));
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative () {
		return BriveniaNarrativeHelper.obtainKrebsfrueherkennungFrauenGynaekologischeDiagnose(converter);
	}
}
