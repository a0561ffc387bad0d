package brivenia.conversion.tofhir.behandlungsbaustein;

import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.behandlungsbaustein.KbvPrAwBehandlungsbausteinOmimCode;

import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.ActivityDefinition;
import org.hl7.fhir.r4.model.Enumerations;

import fhir.type.util.CodeableConceptUtils;

/**
 * OMIM kind: the OMIM G code is mandatory and stored under the KBV naming system.
 */
public class KbvPrAwBehandlungsbausteinOmimCodeFiller
		extends BehandlungsbausteinFiller {

	private KbvPrAwBehandlungsbausteinOmimCode converter;

	public KbvPrAwBehandlungsbausteinOmimCodeFiller(KbvPrAwBehandlungsbausteinOmimCode converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	public ActivityDefinition convertSpecific() {
		addTitle();
		addStatus();
		addPurpose();
		addCode();
		addExtension();
		return activityDefinition;
	}

	private void addStatus() {
		activityDefinition.setStatus(Enumerations.PublicationStatus.ACTIVE);
	}

	private void addPurpose() {
		activityDefinition.setPurpose("Omim-Code");
	}

	private void addCode() {
		// Only null aborts. An empty code string passes and is written as it is.
		var code = Objects.requireNonNull(converter.convertOmimGCode(), "Es fehlt der OMIM G Code");
		activityDefinition.setCode(CodeableConceptUtils.create(
				"https://fhir.kbv.de/NamingSystem/KBV_NS_AW_OMIM_G", code));
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return BriveniaNarrativeHelper.obtainBehandlungsbausteinOmimCode(converter);
	}
}
