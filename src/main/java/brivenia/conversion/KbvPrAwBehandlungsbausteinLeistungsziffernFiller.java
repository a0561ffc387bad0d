/*
 * Fills an ActivityDefinition for a Leistungsziffern treatment module. toFhir sets title, ACTIVE
 * status, the fixed purpose "Leistungsziffern", the code and the extension on the inherited res,
 * then logs it and returns it.
 */
package brivenia.conversion;

import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import org.hl7.fhir.r4.model.ActivityDefinition;
import org.hl7.fhir.r4.model.Enumerations;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KbvPrAwBehandlungsbausteinLeistungsziffernFiller
		extends BriveniaBehandlungsbausteinFiller<KbvPrAwBehandlungsbausteinLeistungsziffern> {

	private static final Logger LOG = LoggerFactory
			.getLogger(KbvPrAwBehandlungsbausteinLeistungsziffernFiller.class);

    public KbvPrAwBehandlungsbausteinLeistungsziffernFiller(KbvPrAwBehandlungsbausteinLeistungsziffern converter)
    {
        super(converter);
    }

	public ActivityDefinition toFhir() {
		addTitle();
		addStatus();
		addPurpose();
		addCode();
		addExtension();
		LOG.debug(res.toString());
		return res;
	}

	private void addStatus() {
		res.setStatus(Enumerations.PublicationStatus.ACTIVE);
	}

	private void addPurpose() {
		res.setPurpose("Leistungsziffern");
	}

	private void addCode() {
		var pos = converter.getGebuehrenordnungsposition();
		// The code comes from the Gebuehrenordnungsposition's own toCodeableConcept. Without a
		// position the code stays unset and no error is raised.
		if (pos != null) {
			res.setCode(pos.toCodeableConcept());
		}
	}

	@Override
	protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwBehandlungsbausteinLeistungsziffern(converter);
	}
}
