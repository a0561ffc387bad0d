/*
 * Reads a FHIR RelatedPerson into plain values that back the KbvPrAwBezugsperson getters. The
 * constructor hands the resource and profile to the base class and then runs convertFromFhir once,
 * so every getter returns what was copied at construction rather than the resource's current
 * state. Repeated FHIR lists become sets, and only the first relationship coding is kept.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.own.Geschlecht;
import brivenia.container.BezugspersonVerhaeltnis;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.personenname.PersonenName;
import brivenia.conversion.base.BriveniaResourceReader;

import container.KontaktDaten;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.RelatedPerson;

final class KbvPrAwBezugspersonReader extends BriveniaResourceReader<RelatedPerson> implements KbvPrAwBezugsperson {

	private Set<BriveniaAdresse> adresse;
	private Date geburtsdatum;
	private Geschlecht geschlecht;
	private Set<KontaktDaten> kondaktdaten;
	private Set<PersonenName> name;
	private FhirReference2 patientRef;
	private BezugspersonVerhaeltnis bezugspersonVerhaeltnis;

	public KbvPrAwBezugspersonReader(RelatedPerson relatedPerson) {
		super(relatedPerson, BriveniaProfile.BEZUGSPERSON);
		convertFromFhir();
	}

	@Override
	public Set<BriveniaAdresse> getAdressen() {
		return adresse;
	}

	@Override
	public Date getGeburtsdatum() {
		return geburtsdatum;
	}

	@Override
	public Geschlecht getGeschlecht() {
		return geschlecht;
	}

	@Override
	public Set<KontaktDaten> getKondaktdaten() {
		return kondaktdaten;
	}

	@Override
	public Set<PersonenName> getNamen() {
		return name;
	}

	@Override
	public FhirReference2 getPatientRef() {
		return patientRef;
	}

	@Override
	public BezugspersonVerhaeltnis getBezugspersonVerhaeltnis() {
		return bezugspersonVerhaeltnis;
	}

	/**
	 * Collectors.toSet turns the lists into sets, so their order is lost and entries that are
	 * equal under equals collapse into one; an empty list yields an empty set, not null. The birth
	 * date is copied as it is, null included.
	 */
	public void convertFromFhir() {
		adresse = res.getAddress().stream().map(BriveniaAdresse::from).collect(Collectors.toSet());
		geburtsdatum = res.getBirthDate();
		geschlecht = Geschlecht.fromGenderElement(res.getGenderElement());
		kondaktdaten = res.getTelecom().stream().map(KontaktDaten::from).collect(Collectors.toSet());
		name = res.getName().stream().map(PersonenName::from).collect(Collectors.toSet());
		patientRef = FhirReference2.fromFhir(res.getPatient());
		readRelationship();
	}

	private void readRelationship() {
		// Only the first coding of the first relationship entry is read. When the resource has
		// none, that coding is empty, the check fails and the field stays null.
		Coding coding = res.getRelationshipFirstRep().getCodingFirstRep();
		if (!coding.isEmpty()) {
			this.bezugspersonVerhaeltnis = BezugspersonVerhaeltnis.from(coding);
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(super.toString());
		sb.append("adresse: ").append(adresse).append(",\n");
		sb.append("geburtsdatum: ").append(geburtsdatum).append(",\n");
		sb.append("geschlecht: ").append(geschlecht).append(",\n");
		sb.append("kondaktdaten: ").append(kondaktdaten).append(",\n");
		sb.append("name: ").append(name).append(",\n");
		sb.append("patientRef: ").append(patientRef).append(",\n");
		return sb.toString();
	}

}
