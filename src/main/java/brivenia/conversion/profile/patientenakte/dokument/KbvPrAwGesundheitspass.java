/*
 * Maps a health-pass document onto a FHIR DocumentReference: a required type code from a value
 * set, an optional creation date, optional description text and a required attachment. toFhir and
 * from connect the interface to its Filler and Reader, so one set of getters serves both
 * directions.
 */
package brivenia.conversion.profile.patientenakte.dokument;

import annotation.FhirHierarchy;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWGesundheitspassTyp;
import brivenia.container.anlage.IAnhang;
import brivenia.conversion.fromfhir.generated.BriveniaGesundheitspassReader;
import brivenia.conversion.profile.patientenakte.BriveniaPatientResource;
import brivenia.conversion.tofhir.patientenakte.dokumente.KbvPrAwGesundheitspassFiller;

import java.util.Date;

import org.hl7.fhir.r4.model.DocumentReference;

public interface KbvPrAwGesundheitspass extends BriveniaPatientResource {

	@Required
	@FhirHierarchy( "DocumentReference.type" )
	KBVVSAWGesundheitspassTyp convertGesundheitspassTyp();

	@FhirHierarchy( "DocumentReference.date" )
	Date convertErstellungsdatum();

	@FhirHierarchy( "DocumentReference.description" )
	String convertKommentar();

	/**
	 * The attachment is held as an IAnhang and goes into content.attachment; like the type code,
	 * it is marked required.
	 */
	@Required
	@FhirHierarchy( "DocumentReference.content.attachment" )
	IAnhang convertAttachment();

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.GESUNDHEITSPASS;
	}

	@Override
	default DocumentReference toFhir() {
		return new KbvPrAwGesundheitspassFiller( this ).toFhir();
	}

	static KbvPrAwGesundheitspass from( final DocumentReference DocumentReference ) {
		return new BriveniaGesundheitspassReader( DocumentReference );
	}
}
