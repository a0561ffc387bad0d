/*
 * Builds a new PractitionerRole from a KbvPrAwBehandelnderFunktion. toFhir sets the practitioner
 * reference first, then the organization, and returns the base filler's res. The practitioner
 * reference is required. At least one of the organization reference and the ASV team number must
 * be present.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReference2;

import org.hl7.fhir.r4.model.PractitionerRole;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KbvPrAwBehandelnderFunktionFiller extends BriveniaResourceFiller<PractitionerRole, KbvPrAwBehandelnderFunktion> {

	private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwBehandelnderFunktionFiller.class);

	public KbvPrAwBehandelnderFunktionFiller(KbvPrAwBehandelnderFunktion converter) {
		super(new PractitionerRole(), converter);
	}

	public PractitionerRole toFhir() {
		convertPractitioner();
		convertOrganization();
		
		return res;
	}
	
	private void convertPractitioner() {
		FhirReference2 behandelnder = converter.getBehandelnderRef();
		// The reference is checked here because getReferenceString is called on it on the next
		// statement.
		BriveniaUtils.requireNonNull(behandelnder, "reference zu behandelnder is required");

			res.getPractitioner().setReference(behandelnder.getReferenceString());
	}

	private void convertOrganization() {
		FhirReference2 orga = converter.getOrganisationRef();
		String nummer = converter.getAsvTeamnummer();
		
		// isNullOrEmpty is inherited from the base filler. For example, a null reference with a
		// team number present passes this check and writes only the identifier.
		if (isNullOrEmpty(orga) && isNullOrEmpty(nummer)) {
			String errorString = "Referenz zu Behandelnder Organisation oder Betriebsstaette oder Asv -Teamnummeris required";
			LOG.error(errorString);
			throw new BriveniaException(errorString);
		}
	
		// Both branches write the team number as the identifier under the ASV system, even when
		// nummer is null. Only the reference string depends on orga.
		if(!isNullOrEmpty(orga)) {
			res.getOrganization()
			.setReference(orga.getReferenceString())
			.getIdentifier()
			.setSystem("http://fhir.de/NamingSystem/asv/teamnummer")
			.setValue(nummer);
		}else {
			res.getOrganization().getIdentifier()
			.setSystem("http://fhir.de/NamingSystem/asv/teamnummer")
			.setValue(nummer);
		}
	}

	@Override
	protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwBehandelnderFunktion(converter);
	}
}
