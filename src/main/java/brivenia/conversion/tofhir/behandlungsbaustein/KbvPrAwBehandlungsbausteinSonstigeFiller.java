package brivenia.conversion.tofhir.behandlungsbaustein;

import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.behandlungsbaustein.KbvPrAwBehandlungsbausteinSonstige;

import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.ActivityDefinition;
import org.hl7.fhir.r4.model.Enumerations;

import fhir.type.util.CodeableConceptUtils;

/**
 * Sonstige kind: both content and label/category are mandatory.
 */
public class KbvPrAwBehandlungsbausteinSonstigeFiller
		extends BehandlungsbausteinFiller {

	private KbvPrAwBehandlungsbausteinSonstige converter;

	public KbvPrAwBehandlungsbausteinSonstigeFiller(KbvPrAwBehandlungsbausteinSonstige converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	public ActivityDefinition convertSpecific() {
		addTitle();
		addStatus();
		// Description is checked before code, so a missing Inhalt is reported even when the label
		// is also missing.
		addDescription();
		addPurpose();
		addCode();
		addExtension();
		return activityDefinition;
	}

	private void addStatus() {
		activityDefinition.setStatus(Enumerations.PublicationStatus.ACTIVE);
	}

	private void addDescription() {
		var inhalt = Objects.requireNonNull(converter.convertInhalt(), "Inhalt fehlt!");
		activityDefinition.setDescription(inhalt);
	}

	private void addPurpose() {
		activityDefinition.setPurpose("Sonstige");
	}

	private void addCode() {
		var pos = Objects.requireNonNull(converter.convertBezeichnerOderKategory(),
				"Bezeichnung/Kategorie fehlt");
		// The one-argument prepare is used here, so this code gets no system URI, unlike the ICD
		// and OMIM codes.
		activityDefinition.setCode(CodeableConceptUtils.create(pos));
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return BriveniaNarrativeHelper.obtainBehandlungsbausteinSonstige(converter);
	}
}
