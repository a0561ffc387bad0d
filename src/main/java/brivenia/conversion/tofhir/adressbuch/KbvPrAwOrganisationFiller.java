/*
 * Fills a FHIR Organization for an address-book organisation from the KbvPrAwOrganisation
 * converter. It adds four kinds of identifier, a required name, telecom entries, optional street
 * and post-box addresses, and an optional Adressbuchzuordnung extension. Only the name is
 * enforced; the other steps skip values that are absent.
 */
package brivenia.conversion.tofhir.adressbuch;

import brivenia.container.Adressbuchzuordnung;
import container.KontaktDaten;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.adressbuch.KbvPrAwOrganisation;
import brivenia.conversion.tofhir.FillResource;

import java.util.List;

import org.hl7.fhir.r4.model.Organization;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

import fhir.type.wrapper.IdentifierWrapper;

public class KbvPrAwOrganisationFiller extends FillResource<Organization> {

	private Organization orga;
	private KbvPrAwOrganisation converter;

	private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwOrganisationFiller.class);

	public KbvPrAwOrganisationFiller(KbvPrAwOrganisation converter) {
		super(converter);
		this.orga = new Organization();
		this.converter = converter;
	}

	@Override
	public Organization convertSpecific() {
		convertIdentifier();
		convertName();
		convertTelecom();
		convertAddress();
		convertExtension();
		return orga;
	}

	private void convertIdentifier() {
		// Four identifiers are added in a fixed order: IK, BSNR, VKNR, then the KZV billing
		// number. Each wrapper builds its identifier from the matching converter value.
		orga.addIdentifier(IdentifierWrapper.institutionskennzeichen(converter.convertInstitutionskennzeichen()));
		orga.addIdentifier(IdentifierWrapper.betriebsstaettennummer(converter.convertBetriebsstaettennummer()));
		orga.addIdentifier(IdentifierWrapper.vknr(converter.convertVknr()));
		orga.addIdentifier(IdentifierWrapper.kzvAbrechnungsnummer(converter.convertZanr()));
	}

	private void convertName() {
		String name = converter.convertName();
		// A null or empty name is logged and then throws a RuntimeException with no message, so
		// the partly filled Organization is never returned.
		if (NullOrEmptyUtil.isNullOrEmpty(name)) {
			LOG.error("Name der Organisation ist zwingend erforderlich");
			throw new RuntimeException();
		}
		orga.setName(name);
	}

	private void convertTelecom() {
		List<KontaktDaten> kontaktDaten = converter.convertKontaktdaten();
		// A null or empty list adds nothing; otherwise the entries are appended in list order.
		if (!NullOrEmptyUtil.isNullOrEmpty(kontaktDaten)) {
			for (KontaktDaten daten : kontaktDaten) {
				orga.addTelecom(daten.toContactPoint());
			}
		}
	}

	private void convertAddress() {
		// The street address is handled before the post box; each is optional and is skipped when
		// null.
		convertStrassenanschrift();
		convertPostfach();
	}

	private void convertStrassenanschrift() {
		BriveniaAdresse adresse = converter.convertStrassenanschrift();
		if (adresse != null) {
			orga.addAddress(adresse.toFhir());
		}
	}

	private void convertPostfach() {
		BriveniaAdresse adresse  = converter.convertPostfach();
		if (adresse != null) {
			orga.addAddress(adresse.toFhir());
		}
	}

	private void convertExtension() {
		Adressbuchzuordnung adressbuchzuordnung = converter.convertAdressbuchzuordnung();
		// The extension is added only when an Adressbuchzuordnung exists.
		if (adressbuchzuordnung != null) {
			orga.addExtension(adressbuchzuordnung.toExtension());
		}
	}


	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return BriveniaNarrativeHelper.obtainOrganisation(converter);
	}
}
