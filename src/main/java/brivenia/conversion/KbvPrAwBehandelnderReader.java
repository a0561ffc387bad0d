/*
 * Reads a FHIR R4 Practitioner into the fields behind the KbvPrAwBehandelnder getters, running
 * convertFromFhir once from the constructor. Identifiers are told apart by the code of their
 * type's first coding. Names are sorted by their use, and the first address by its type, so each
 * source element lands in one field. Address types and name uses that are not recognised throw.
 * The list and set getters return copies, while the other getters return the stored objects.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.own.Geschlecht;
import brivenia.container.Fachrichtung;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.personenname.Geburtsname;
import brivenia.container.personenname.PersonenName;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.exception.BriveniaException;

import container.KontaktDaten;
import container.KontaktdatenUtils;

import fhir.type.util.ExtensionUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IBaseHasExtensions;
import org.hl7.fhir.r4.model.ContactPoint;
import org.hl7.fhir.r4.model.HumanName;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Practitioner;

final class KbvPrAwBehandelnderReader extends BriveniaResourceReader<Practitioner> implements KbvPrAwBehandelnder {

	private String efn;
	private String ergaenzendeAngaben;
	private List<Fachrichtung> fachrichtungen = new ArrayList<>();
	private Geburtsname geburtsname;
	private Geschlecht geschlecht;
	private Boolean istBehandelnderAktiv;
	private Set<KontaktDaten> kontaktdaten = new HashSet<>();
	private String lanr;
	private PersonenName name;
	private BriveniaAdresse postfach;
	private BriveniaAdresse strassenanschrift;

	public KbvPrAwBehandelnderReader(Practitioner practitioner) {
		super(practitioner, BriveniaProfile.BEHANDELNDER);
		convertFromFhir();
	}

	@Override
	public String getLanr() {
		return lanr;
	}

	@Override
	public String getEfn() {
		return efn;
	}

	@Override
	public Geschlecht getGeschlecht() {
		return geschlecht;
	}

	@Override
	public String getErgaenzendeAngaben() {
		return ergaenzendeAngaben;
	}

	@Override
	public PersonenName getName() {
		return name;
	}

	@Override
	public Geburtsname getGeburtsname() {
		return geburtsname;
	}

	@Override
	public Set<KontaktDaten> getKontaktdaten() {
		// The getter returns a copy, so callers cannot change the reader's own set.
		return new HashSet<>(kontaktdaten);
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
	public Boolean getIstBehandelnderAktiv() {
		return istBehandelnderAktiv;
	}

	@Override
	public List<Fachrichtung> getFachrichtungen() {
		// The getter returns a copy for the same reason as getKontaktdaten.
		return new ArrayList<>(fachrichtungen);
	}

	public void convertFromFhir() {
		findIdentifiers();

		// HAPI's getActive yields a primitive boolean that is false when the element is absent.
		// After reading, this field is never null, and an unset flag reads as false.
		istBehandelnderAktiv = res.getActive();
		findNames();
		findKontaktdaten();
		addAddress();
		geschlecht = Geschlecht.fromGenderElement(res.getGenderElement());

		readQualification();

		// The filler writes the same extension URL, so the additional text round-trips.
		ergaenzendeAngaben = ExtensionUtils.readStringExtension((IBaseHasExtensions) res,
				"https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Additional_Comment");
	}

	private void findKontaktdaten() {
		List<ContactPoint> contactPoints = res.getTelecom();
		kontaktdaten = KontaktdatenUtils.mapContactPointsToKontaktDaten(contactPoints);
	}

	private void findIdentifiers() {
		for (Identifier identifier : res.getIdentifier()) {
			// Only the code of the type's first coding is compared. A later identifier of the same
			// type overwrites an earlier one.
			String type = identifier.getType().getCodingFirstRep().getCode();
			
			String value = identifier.getValue();
			// LANR fills lanr and DN fills efn. For example, identifiers typed LANR and DN set
			// both fields, while any other type sets neither and is skipped.
			if ("LANR".equals(type)) {
				lanr = value;
			} else if("DN".equals(type)) {
				efn = value;
			}
		}
	}

	private void findNames() {
		for (HumanName humanName : res.getName()) {
			// A name without a use, or with any use other than official or maiden, throws an
			// BriveniaException. With several official names, the
			// last one is kept.
			if (humanName.getUse() == null) {
				throw new BriveniaException("Use may only be maiden or offical, but found: " + humanName.getUse());
			}
			switch (humanName.getUse()) {
			case OFFICIAL:
				name = PersonenName.from(humanName);
				break;
			case MAIDEN:
				geburtsname = Geburtsname.from(humanName);
				break;
			default:
				throw new BriveniaException("Use may only be maiden or offical, but found: " + humanName.getUse());
			}
		}
	}
	
	private void addAddress() {
		// Only the first address is read, and any further addresses are ignored. HAPI's
		// getAddressFirstRep adds an empty Address to res when there is none. An empty first
		// address leaves both postfach and strassenanschrift null.
		if(!res.getAddressFirstRep().isEmpty()) {
			BriveniaAdresse adresse = BriveniaAdresse.from(res.getAddressFirstRep());
			findAddress(adresse);
			
		}
	}
	
	private void findAddress(BriveniaAdresse adresse) {
		// Street address and postbox are exclusive here. The type decides which field is set, and
		// any other type throws a RuntimeException.
		if (adresse.getTyp() == BriveniaAdresse.AdressTyp.POSTFACH) {
			postfach = adresse;
		} else if (adresse.getTyp() == BriveniaAdresse.AdressTyp.STRASSENANSCHRIFT) {
			strassenanschrift = adresse;
		}else {
			throw new RuntimeException("Unknown AdressTyp: " + adresse.getTyp());
		}
	}
	
	private void readQualification() {
		// Each qualification contributes its code, in order, through Fachrichtung.from. The list
		// is replaced wholesale, so the initial empty list only matters if this step is never
		// reached.
		fachrichtungen = res.getQualification().stream().map(Practitioner.PractitionerQualificationComponent::getCode)
				.map(Fachrichtung::from).collect(Collectors.toList());
	}

	@Override
	public String toString() {
		// Each field is appended as "name: value,\n" after the base text, and null fields print as
		// "null".
		StringBuilder sb = new StringBuilder(super.toString());
		sb.append("efn: ").append(efn).append(",\n");
		sb.append("ergaenzendeAngaben: ").append(ergaenzendeAngaben).append(",\n");
		sb.append("fachrichtungen: ").append(fachrichtungen).append(",\n");
		sb.append("geburtsname: ").append(geburtsname).append(",\n");
		sb.append("geschlecht: ").append(geschlecht).append(",\n");
		sb.append("istBehandelnderAktiv: ").append(istBehandelnderAktiv).append(",\n");
		sb.append("kontaktdaten: ").append(kontaktdaten).append(",\n");
		sb.append("lanr: ").append(lanr).append(",\n");
		sb.append("name: ").append(name).append(",\n");
		sb.append("postfach: ").append(postfach).append(",\n");
		sb.append("strassenanschrift: ").append(strassenanschrift).append(",\n");
		return sb.toString();
	}

}
