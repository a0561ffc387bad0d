/*
 * Reads a FHIR Organization back into the KbvPrAwOrganisation view. The constructor hands the
 * resource and profile to BriveniaResourceReader and runs convertFromFhir once. Each of its steps
 * fills its own fields from res, and the getters return those fields. The collections start empty,
 * so the identifier sets and the contact list are never null, even when the resource has none.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.extension.KbvExAwAdressbuchzuordnung;
import brivenia.conversion.base.BriveniaResourceReader;

import container.KontaktDaten;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Address;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Organization;

final class KbvPrAwOrganisationReader extends BriveniaResourceReader<Organization> implements KbvPrAwOrganisation {

	private Set<String> institutionskennzeichen = new HashSet<>();
	private Set<String> betriebsstaettennummer = new HashSet<>();
	private Set<String> vknr = new HashSet<>();
	private String kzvAbrechnungsnummer;
	private String name;
	private List<KontaktDaten> kontaktDatens = new ArrayList<>();
	private BriveniaAdresse strassenanschrift;
	private BriveniaAdresse postfach;
	private KbvExAwAdressbuchzuordnung adressbuchzuordnung;

	public KbvPrAwOrganisationReader(final Organization organization) {
		super(organization, BriveniaProfile.ORGANISATION);
		convertFromFhir();
	}

	@Override
	public Set<String> getInstitutionskennzeichen() {
		return institutionskennzeichen;
	}

	@Override
	public Set<String> getBetriebsstaettennummern() {
		return betriebsstaettennummer;
	}

	@Override
	public Set<String> getVknr() {
		return vknr;
	}

	@Override
	public String getZanr() {
		return kzvAbrechnungsnummer;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public List<KontaktDaten> getKontaktdaten() {
		return kontaktDatens;
	}

	@Override
	public BriveniaAdresse getStrassenanschrift() {
		return strassenanschrift;
	}

	@Override
	public BriveniaAdresse getPostfach() {
		return postfach;
	}

	@Override
	public KbvExAwAdressbuchzuordnung getAdressbuchzuordnung() {
		return adressbuchzuordnung;
	}

	public void convertFromFhir() {
		convertIdentifier();
		name = res.getName();
		readTelecom();
		convertAdresse();
		convertExtension();
	}

	private void readTelecom() {
		// Each ContactPoint becomes one KontaktDaten, in order, and the collected list replaces
		// the initial empty one.
		kontaktDatens = res.getTelecom().stream()//
				.map(KontaktDaten::from)//
				.collect(Collectors.toList());
	}

	private void convertExtension() {
		// Checking hasExtension first means from is only called when the extension is present;
		// without it the field stays null.
		if (res.hasExtension(KbvExAwAdressbuchzuordnung.URL)) {
			final Extension ext = res.getExtensionByUrl(KbvExAwAdressbuchzuordnung.URL);
			adressbuchzuordnung = KbvExAwAdressbuchzuordnung.from(ext);
		}
	}

	private void convertAdresse() {
		for (final Address address : res.getAddress()) {
			final BriveniaAdresse adresse = BriveniaAdresse.from(address);
			// Only POSTAL marks a Postfach; any other type, or no type, counts as a street
			// address. Later addresses overwrite earlier ones of the same kind. For physical A,
			// postal B, physical C, the result is street address C and Postfach B.
			if (address.getType() == Address.AddressType.POSTAL) {
				postfach = adresse;
			} else {
				strassenanschrift = adresse;
			}
		}
	}

	private void convertIdentifier() {
		for (final Identifier identifier : res.getIdentifier()) {
			final String value = identifier.getValue();
			// The type code is taken from the first coding of the identifier's type only; any
			// further codings are ignored.
			final String typeCode = identifier.getType().getCodingFirstRep().getCode();
			if (typeCode == null) {
				// identifier without type code is skipped like unknown types
				continue;
			}
			// Identifiers are sorted by type code alone, not by system. Set entries drop duplicate
			// values, while a second ZANR identifier overwrites the first. For example, two BSNR
			// identifiers with the same value leave one entry.
			switch (typeCode) {
			case "BSNR":
				betriebsstaettennummer.add(value);
				break;
			case "NIIP":
				vknr.add(value);
				break;
			case "XX":
				institutionskennzeichen.add(value);
				break;
			case "ZANR":
				kzvAbrechnungsnummer = value;
				break;
			default:
				// skip
			}
		}
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder(super.toString());
		sb.append("adressbuchzuordnung: ").append(adressbuchzuordnung).append(",\n");
		sb.append("betriebsstaettennummer: ").append(betriebsstaettennummer).append(",\n");
		sb.append("institutionskennzeichen: ").append(institutionskennzeichen).append(",\n");
		sb.append("kzvAbrechnungsnummer: ").append(kzvAbrechnungsnummer).append(",\n");
		sb.append("name: ").append(name).append(",\n");
		sb.append("postfach: ").append(postfach).append(",\n");
		sb.append("strassenanschrift: ").append(strassenanschrift).append(",\n");
		sb.append("vknr: ").append(vknr).append(",\n");

		return sb.toString();
	}
}
