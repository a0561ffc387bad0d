/*
 * Reads a FHIR R4 DocumentReference under BriveniaProfile.GESUNDHEITSPASS for the
 * KbvPrAwGesundheitspass interface, covering attachment, erstellungsdatum, gesundheitspassTyp,
 * kommentar and patientId. After BriveniaResourceReader receives the resource and profile, the
 * constructor calls convertFromFhir to set the five fields. The getters return these fields as
 * stored, and toString delegates to ConvertInterfaceToString.encodeGesundheitspass.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWGesundheitspassTyp;
import brivenia.container.anlage.IAnhang;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.dokument.KbvPrAwGesundheitspass;

import java.util.Date;

import org.hl7.fhir.r4.model.DocumentReference;

@SuppressWarnings("unused")
public class BriveniaGesundheitspassReader extends BriveniaResourceReader<DocumentReference>
	implements KbvPrAwGesundheitspass {
	private IAnhang attachment;
	private Date erstellungsdatum;
	private KBVVSAWGesundheitspassTyp gesundheitspassTyp;
	private String kommentar;
	private String patientId;

	public BriveniaGesundheitspassReader(DocumentReference ressource) {
		super(ressource, BriveniaProfile.GESUNDHEITSPASS);
		convertFromFhir();
	}

	@Override
	public IAnhang convertAttachment() {
		return attachment;
	}

	@Override
	public Date convertErstellungsdatum() {
		return erstellungsdatum;
	}

	@Override
	public KBVVSAWGesundheitspassTyp convertGesundheitspassTyp() {
		return gesundheitspassTyp;
	}

	@Override
	public String convertKommentar() {
		return kommentar;
	}

	@Override
	public String convertPatientId() {
		return patientId;
	}

	/**
	 * Assigns null to every field, including the KBVVSAWGesundheitspassTyp value, so
	 * convertGesundheitspassTyp yields null rather than any default type.
	 */
	public void convertFromFhir() {
		attachment = null;
		erstellungsdatum = null;
		gesundheitspassTyp = null;
		kommentar = null;
		patientId = null;
	}

	@Override
	public String toString() {
		return ConvertInterfaceToString.encodeGesundheitspass(this);
	}
}
