/*
 * Reads a PractitionerRole into three fields. convertFromFhir runs right after the base
 * constructor, so the getters return values fixed at construction, and toString lists them after
 * the base text.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;

import org.hl7.fhir.r4.model.PractitionerRole;

final class KbvPrAwBehandelnderFunktionReader extends BriveniaResourceReader<PractitionerRole>
		implements KbvPrAwBehandelnderFunktion {

	private String asvTeamnummer;
	private FhirReference2 behandelnderRef;
	private FhirReference2 organisationRef;

	public KbvPrAwBehandelnderFunktionReader(PractitionerRole practitionerRole) {
		super(practitionerRole, BriveniaProfile.BEHANDELNDERFUNKTION);
		convertFromFhir();
	}

	@Override
	public String getAsvTeamnummer() {
		return asvTeamnummer;
	}

	@Override
	public FhirReference2 getBehandelnderRef() {
		return behandelnderRef;
	}

	@Override
	public FhirReference2 getOrganisationRef() {
		return organisationRef;
	}

	public void convertFromFhir() {
		// The team number and the organization reference both come from
		// PractitionerRole.organization, matching how the filler writes them. HAPI auto-creates
		// the organization and identifier, so these chained calls never meet null.
		asvTeamnummer = res.getOrganization().getIdentifier().getValue();
		behandelnderRef = FhirReference2.fromFhir(res.getPractitioner());
		organisationRef = FhirReference2.fromFhir(res.getOrganization());
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(super.toString());
		sb.append("asvTeamnummer: ").append(asvTeamnummer).append(",\n");
		sb.append("behandelnderId: ").append(behandelnderRef).append(",\n");
		sb.append("organisationId: ").append(organisationRef).append(",\n");
		return sb.toString();
	}
}
