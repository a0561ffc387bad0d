package brivenia.conversion.tofhir.behandlungsbaustein;

import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.behandlungsbaustein.KbvPrAwBehandlungsbausteinLeistungsziffern;

import java.util.List;

import org.hl7.fhir.r4.model.ActivityDefinition;
import org.hl7.fhir.r4.model.Enumerations;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Leistungsziffern kind: the code comes from an optional fee schedule position.
 */
public class KbvPrAwBehandlungsbausteinLeistungsziffernFiller
		extends BehandlungsbausteinFiller {

	private KbvPrAwBehandlungsbausteinLeistungsziffern converter;
	private static final Logger LOG = LoggerFactory
			.getLogger(KbvPrAwBehandlungsbausteinLeistungsziffernFiller.class);

    public KbvPrAwBehandlungsbausteinLeistungsziffernFiller(KbvPrAwBehandlungsbausteinLeistungsziffern converter)
    {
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
		LOG.debug(activityDefinition.toString());
		return activityDefinition;
	}

	private void addStatus() {
		activityDefinition.setStatus(Enumerations.PublicationStatus.ACTIVE);
	}

	private void addPurpose() {
		// Each subclass writes its own fixed purpose, so purpose alone tells the Baustein kind
		// when reading back.
		activityDefinition.setPurpose("Leistungsziffern");
	}

	private void addCode() {
		var pos = converter.convertGebuehrenordnungsposition();
		// The position is optional. When it is null, code stays unset and only title, status,
		// purpose and contributor are written.
		if (pos != null) {
			activityDefinition.setCode(pos.toFhir());
		}
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return BriveniaNarrativeHelper.obtainBehandlungsbausteinLeistungsziffern(converter);
	}
}
