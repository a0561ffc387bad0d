/*
 * Describes a patient's health pass as a DocumentReference of the KBV_PR_AW_Gesundheitspass
 * profile, with each getter naming the FHIR path its value maps to. toFhir builds a new
 * DocumentReference through KbvPrAwGesundheitspassFiller. from wraps an existing one in a
 * KbvPrAwGesundheitspassReader that reads all fields in its constructor.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWGesundheitspassTyp;
import brivenia.container.anlage.AnlageAttachment;

import java.util.Date;

import org.hl7.fhir.r4.model.DocumentReference;

/**
 * Gesundheitspass des Patienten
 *
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Gesundheitspass|1.2.0")
public interface KbvPrAwGesundheitspass extends BriveniaPatientResource {

	@RequiredFhirProperty
	@FhirHierarchy("DocumentReference.type")
	KBVVSAWGesundheitspassTyp getGesundheitspassTyp();

	@FhirHierarchy("DocumentReference.date")
	Date getErstellungsdatum();

	@FhirHierarchy("DocumentReference.description")
	String getKommentar();

	/**
	 * The filler dereferences this value without a null check, so toFhir needs a non-null
	 * attachment.
	 */
	@RequiredFhirProperty
	@FhirHierarchy("DocumentReference.content.attachment")
	AnlageAttachment getAttachment();

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.GESUNDHEITSPASS;
	}

	@Override
	default DocumentReference toFhir() {
		return new KbvPrAwGesundheitspassFiller(this).toFhir();
	}

	static KbvPrAwGesundheitspass from(DocumentReference documentReference) {
		return new KbvPrAwGesundheitspassReader(documentReference);
	}
}
