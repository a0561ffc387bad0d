/*
 * Builds a FHIR Organization from a KbvPrAwOrganisation. The constructor gives
 * BriveniaResourceFiller a new empty Organization as res, and toFhir fills it in a fixed order:
 * identifiers, name, telecom, addresses, extension. Each step reads one or two converter getters
 * and appends to res. A missing name stops the build partway, after the identifiers have already
 * been added.
 */
package brivenia.conversion;

import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.extension.KbvExAwAdressbuchzuordnung;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import container.KontaktDaten;

import fhir.type.util.IdentifierUtils;

import java.util.Collection;
import java.util.List;

import org.hl7.fhir.r4.model.Organization;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.group.CollectionUtil;

final class KbvPrAwOrganisationFiller extends BriveniaResourceFiller<Organization, KbvPrAwOrganisation> {

	private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwOrganisationFiller.class);

	public KbvPrAwOrganisationFiller(final KbvPrAwOrganisation converter) {
		super(new Organization(), converter);
	}

	public Organization toFhir() {
		convertIdentifier();
		convertName();
		convertTelecom();
		convertAddress();
		convertExtension();

		return res;
	}

	private void convertIdentifier() {
		addInstitutionskennzeichen();
		addBetriebsstaettennummern();
		addVknrs();
		addKzvAbrechnungsnummer();
	}

	private void addInstitutionskennzeichen() {
		// emptyIfNull makes a null set behave like an empty one. Each number becomes its own
		// Identifier, in the set's iteration order.
		final Collection<String> iknrs = CollectionUtil.emptyIfNull(converter.getInstitutionskennzeichen());
		for (final String iknr : iknrs) {
			res.addIdentifier(IdentifierUtils.institutionskennzeichen(iknr));
		}
	}

	private void addBetriebsstaettennummern() {
		final Collection<String> bsnrs = CollectionUtil.emptyIfNull(converter.getBetriebsstaettennummern());
		for (final String bsnr : bsnrs) {
			res.addIdentifier(IdentifierUtils.betriebsstaettennummer(bsnr));
		}
	}

	private void addVknrs() {
		final Collection<String> vknrs = CollectionUtil.emptyIfNull(converter.getVknr());
		for (final String vknr : vknrs) {
			res.addIdentifier(IdentifierUtils.vknr(vknr));
		}
	}

	private void addKzvAbrechnungsnummer() {
		res.addIdentifier(IdentifierUtils.zanr(converter.getZanr()));
	}

	private void convertName() {
		final String name = converter.getName();
		// A null or empty name is logged and a RuntimeException is thrown. This ends toFhir before
		// telecom, addresses or the extension are written.
		if (isNullOrEmpty(name)) {
			LOG.error("Name der Organisation ist zwingend erforderlich");
			throw new RuntimeException();
		}
		res.setName(name);
	}

	private void convertTelecom() {
		final List<KontaktDaten> list = converter.getKontaktdaten();
		// A null or empty list adds no telecom; otherwise each entry becomes one ContactPoint, in
		// list order.
		if (!isNullOrEmpty(list)) {
			for (final KontaktDaten kontaktDaten : list) {
				res.addTelecom(kontaktDaten.toContactPoint());
			}
		}
	}

	private void convertAddress() {
		// The street address is appended before the Postfach, but the reader sorts them by
		// Address.type, not by position.
		convertStrassenanschrift();
		convertPostfach();
	}

	private void convertStrassenanschrift() {
		final BriveniaAdresse adresse = converter.getStrassenanschrift();
		if (adresse != null) {
			res.addAddress(adresse.toAddress());
		}
	}

	private void convertPostfach() {
		final BriveniaAdresse adresse = converter.getPostfach();
		if (adresse != null) {
			res.addAddress(adresse.toAddress());
		}
	}

	private void convertExtension() {
		final KbvExAwAdressbuchzuordnung adressbuchzuordnung = converter.getAdressbuchzuordnung();
		// At most one extension is written.
		if (adressbuchzuordnung != null) {
			res.addExtension(adressbuchzuordnung.toExtension());
		}
	}

	@Override
	protected String getHumanReadable(final BriveniaHumanReadableGeneratorVisitor visitor) {
		// Passes the converter to the visitor's organisation method, which produces the narrative
		// text.
		return visitor.visitKbvPrAwOrganisation(converter);
	}

}
