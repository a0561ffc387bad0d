/*
 * Reads a DocumentReference of the Gesundheitspass profile into the fields returned by the
 * KbvPrAwGesundheitspass getters. The constructor hands the resource and profile to FhirReader and
 * then calls convertFromFhir. Each read step there copies one element of res into one field, and
 * no step depends on another, so their order carries no meaning.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWGesundheitspassTyp;
import brivenia.container.anlage.AnlageAttachment;

import fhir.base.FhirReader;
import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.DocumentReference;

/**
 * Extends FhirReader directly, not BriveniaResourceReader as the other readers in this package do.
 */
final class KbvPrAwGesundheitspassReader extends FhirReader<DocumentReference>
		implements KbvPrAwGesundheitspass {

	private KBVVSAWGesundheitspassTyp gesundheitspassTyp;
	private String kommentar;
	private AnlageAttachment attachment;
	private Date erstellungsdatum;
	private FhirReference2 patientRef;

	public KbvPrAwGesundheitspassReader(DocumentReference documentReference) {
		super(documentReference, BriveniaProfile.GESUNDHEITSPASS);
		convertFromFhir();
	}

	@Override
	public KBVVSAWGesundheitspassTyp getGesundheitspassTyp() {
		return gesundheitspassTyp;
	}

	@Override
	public String getKommentar() {
		return kommentar;
	}

	@Override
	public AnlageAttachment getAttachment() {
		return attachment;
	}

	@Override
	public Date getErstellungsdatum() {
		return erstellungsdatum;
	}

	@Override
	public FhirReference2 getPatientRef() {
		return patientRef;
	}

	public void convertFromFhir() {
		readPatient();
		readType();
		readDescription();
		readContent();
		readDate();
	}

	private void readPatient() {
		patientRef = FhirReference2.fromFhir(res.getSubject());
	}

	private void readType() {
		gesundheitspassTyp = KBVVSAWGesundheitspassTyp.fromCodeableConcept(res.getType());
	}

	private void readDescription() {
		kommentar = res.getDescription();
	}

	/**
	 * Only the first content entry is read and further entries are ignored. With an empty content
	 * list, HAPI's getContentFirstRep adds a blank entry, and its empty attachment is what reaches
	 * AnlageAttachment.from.
	 */
	private void readContent() {
		attachment = AnlageAttachment.from(res.getContentFirstRep().getAttachment());
	}

	private void readDate() {
		erstellungsdatum = res.getDate();
	}

	/**
	 * Appends the fields in alphabetical order, each on its own line after the base class text.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(super.toString());
		sb.append("attachment: ").append(attachment).append(",\n");
		sb.append("erstellungsdatum: ").append(erstellungsdatum).append(",\n");
		sb.append("gesundheitspassTyp: ").append(gesundheitspassTyp).append(",\n");
		sb.append("kommentar: ").append(kommentar).append(",\n");
		sb.append("patientId: ").append(patientRef).append(",\n");
		return sb.toString();
	}

}
