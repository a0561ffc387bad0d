/*
 * Fills a FHIR Organization for a practice site (Betriebsstaette). convertSpecific writes to the
 * orga field in order: two identifiers, name, telecom, street address, optional post box, then the
 * hierarchy extension. The street address and the hierarchy are required; a missing one throws and
 * aborts the conversion.
 */
package brivenia.conversion.tofhir.adressbuch;

import brivenia.constant.codesystem.valueset.KBVVSAWBetriebsstaettenHierarchie;
import brivenia.constant.BriveniaExtensionUrls;
import container.KontaktDaten;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.adressbuch.KbvPrAwBetriebsstaette;
import brivenia.conversion.tofhir.FillResource;

import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.Organization;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

import fhir.type.wrapper.ExtensionWrapper;
import fhir.type.wrapper.IdentifierWrapper;

public class KbvPrAwBetriebsstaetteFiller extends FillResource<Organization> {

	private Organization orga;
	private KbvPrAwBetriebsstaette converter;

	private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwBetriebsstaetteFiller.class);

	public KbvPrAwBetriebsstaetteFiller(KbvPrAwBetriebsstaette converter) {
		super(converter);
		this.orga = new Organization();
		this.converter = converter;
	}

	@Override
	protected Organization convertSpecific() {
		addIdentifier();
		addName();
		addTelecom();
		addAddress();
		addExtension();

		return orga;
	}

	private void addIdentifier() {
		orga.addIdentifier(IdentifierWrapper.institutionskennzeichen(converter.convertInstitutionskennzeichen()));
		// The Institutionskennzeichen is added first and the Betriebsstaettennummer second,
		// keeping this order in the identifier list.
		orga.addIdentifier(IdentifierWrapper.betriebsstaettennummer(converter.convertBetriebsstaettennummer()));
	}

	private void addName() {
		String name = converter.convertName();
		// The name is copied as given, with no check for null or empty.
		orga.setName(name);
	}

	private void addTelecom() {
		List<KontaktDaten> kontaktDaten = converter.convertKontaktdaten();
		// A null or empty list adds no telecom; otherwise entries are appended in list order.
		if (!NullOrEmptyUtil.isNullOrEmpty(kontaktDaten)) {
			for (KontaktDaten daten : kontaktDaten) {
				orga.addTelecom(daten.toContactPoint());
			}
		}
	}

	private void addAddress() {
		// The street address is handled first. If it is missing, the RuntimeException is thrown
		// before the post box is even read.
		addStrassenanschrift();
		addPostfach();
	}

	private void addStrassenanschrift() {
		BriveniaAdresse adresse = converter.convertStrassenanschrift();
		if (adresse == null) {
			LOG.error("Adresse der Betriebstaette ist required");
			// The exception has no message; only the log line above states the reason.
			throw new RuntimeException();
		}
		orga.addAddress(adresse.toFhir());
	}

	private void addPostfach() {
		BriveniaAdresse postfach = converter.convertPostfach();
		if (postfach != null) {
			orga.addAddress(postfach.toFhir());
		}
	}

	private void addExtension() {
		// requireNonNull throws a NullPointerException if the hierarchy is missing. Otherwise the
		// enum's code is added as a coded extension under the hierarchy URL.
		KBVVSAWBetriebsstaettenHierarchie hierarchy = Objects.requireNonNull(converter.convertBetriebsstaettenHierarchie());
		ExtensionWrapper.forCode(
				BriveniaExtensionUrls.AWBetriebsstaette.BETRIEBSSTAETTENHIERARCHIE,
				hierarchy.getCode())
				.addTo(orga);
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return BriveniaNarrativeHelper.obtainBetriebsstaette(converter);
	}
}
