/*
 * Builds a FHIR PractitionerRole that links a Behandelnder to the organisation they act for.
 * convertSpecific first sets the practitioner reference, which is required, and then the
 * organization reference. The organisation target is chosen by priority: organisation id, then
 * Betriebsstaette id, then ASV team number alone. Missing required references throw before the
 * role is returned.
 */
package brivenia.conversion.tofhir.adressbuch;

import brivenia.constant.BriveniaProfile;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.adressbuch.KbvPrAwBehandelnderFunktion;
import brivenia.conversion.tofhir.FillResource;
import brivenia.exception.BriveniaException;

import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.PractitionerRole;
import org.hl7.fhir.r4.model.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import util.fhir.IdentifierUtil;

public class KbvPrAwBehandelnderFunktionFiller extends FillResource<PractitionerRole> {

	/**
	 * Despite its name, this holds the PractitionerRole being built; convertSpecific returns it.
	 */
	private PractitionerRole practitioner;
	private KbvPrAwBehandelnderFunktion converter;

	private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwBehandelnderFunktionFiller.class);

	public KbvPrAwBehandelnderFunktionFiller(KbvPrAwBehandelnderFunktion converter) {
		super(converter);
		this.practitioner = new PractitionerRole();
		this.converter = converter;
	}

	@Override
	public PractitionerRole convertSpecific() {
		convertPractitioner();
		convertOrganization();
		return practitioner;
	}

	private void convertPractitioner() {
		String behandelnder = converter.convertBehandelnderId();
		// Only null is rejected here, with a NullPointerException carrying this message; an empty
		// string is passed on.
		Objects.requireNonNull(behandelnder, "reference zu behandelnder is required");
		practitioner.setPractitioner(BriveniaReference.fromId(BriveniaProfile.BEHANDELNDER, behandelnder).obtainReference());
	}

	private void convertOrganization() {
		String orga = converter.convertOrganisationId();
		String betriebsstaette = converter.convertBetriebsstaetteId();
		String nummer = converter.convertAsvTeamnummer();

		// Throws only when all three values are null or empty, so any single value is enough to
		// continue.
		if (NullOrEmptyUtil.allNullOrEmpty(orga, betriebsstaette, nummer)) {
			LOG.error("Referenz zu Behandelnder Organisation oder Betriebsstaette oder Asv -Teamnummeris required");
			throw new BriveniaException();
		}

		// The organisation id takes precedence: if both ids are given, the ORGANISATION profile is
		// used. In both id branches, the team number is passed along with its ASV naming system.
		if (!NullOrEmptyUtil.isNullOrEmpty(orga)) {
			practitioner.setOrganization(BriveniaReference
					.fromId(BriveniaProfile.ORGANISATION, orga)
					.obtainReference("http://fhir.de/NamingSystem/asv/teamnummer", nummer));
		} else if (!NullOrEmptyUtil.isNullOrEmpty(betriebsstaette)) {
			practitioner.setOrganization(BriveniaReference
					.fromId(BriveniaProfile.BETRIEBSSTAETTE, betriebsstaette)
					.obtainReference("http://fhir.de/NamingSystem/asv/teamnummer", nummer));
		} else {
			// Reached only when both ids are null or empty, so the check above ensures the team
			// number is non-empty. Here the reference consists only of an identifier.
			practitioner.setOrganization(new Reference()
					.setIdentifier(IdentifierUtil.prepare("http://fhir.de/NamingSystem/asv/teamnummer", nummer)));
		}
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return BriveniaNarrativeHelper.obtainBehandelnderFunktion(converter);
	}
}
