/*
 * Fills a new DocumentReference from a KbvPrAwGesundheitspass. toFhir runs the add steps on the
 * shared res and returns it. Status is always CURRENT and the category is always the
 * GESUNDHEITSPASS resource type, while type, date, description and a single content entry come
 * from converter.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.constant.codesystem.valueset.KBVVSAWGesundheitspassTyp;
import brivenia.container.anlage.AnlageAttachment;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.DocumentReference;
import org.hl7.fhir.r4.model.Enumerations;

/**
 * DocumentReference für den Gesundheitspass des Patienten.
 */
final class KbvPrAwGesundheitspassFiller extends BriveniaResourceFiller<DocumentReference, KbvPrAwGesundheitspass> {

	public KbvPrAwGesundheitspassFiller(KbvPrAwGesundheitspass converter) {
		super(new DocumentReference(), converter);
	}

	public DocumentReference toFhir() {
		addStatus();
		addType();
		addCategory();
		addSubject();
		addDate();
		addDescription();
		addContent();
		return res;
	}

	private void addStatus() {
		res.setStatus(Enumerations.DocumentReferenceStatus.CURRENT);
	}

	/**
	 * The type is optional here: a null type leaves DocumentReference.type unset instead of
	 * failing.
	 */
	private void addType() {
		KBVVSAWGesundheitspassTyp typ = converter.getGesundheitspassTyp();
		if (typ != null) {
			res.setType(typ.toCodeableConcept());
		}
	}

	private void addCategory() {
		res.addCategory(KBVCSAWRessourcentyp.GESUNDHEITSPASS.toCodeableConcept());
	}

	/**
	 * Unlike the type, a missing patient reference is not skipped; it is handed to
	 * BriveniaUtils.requireNonNull with the message shown before being dereferenced.
	 */
	private void addSubject() {
		FhirReference2 id = converter.getPatientRef();
		BriveniaUtils.requireNonNull(id, "Patient Id is null");
		res.getSubject().setReference(id.getReferenceString());
	}

	/**
	 * Date and description are copied as given, with no null check, so null values go straight to
	 * the setters.
	 */
	private void addDate() {
		Date date = converter.getErstellungsdatum();
		res.setDate(date);
	}

	private void addDescription() {
		String kommentar = converter.getKommentar();
		res.setDescription(kommentar);
	}

	/**
	 * Exactly one content entry is added, and the reader reads back only the first one.
	 */
	private void addContent() {
		AnlageAttachment anhang = converter.getAttachment();
		res.addContent(new DocumentReference.DocumentReferenceContentComponent(anhang.toAttachment()));
	}

	@Override
	protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwGesundheitspass(converter);
	}
}
