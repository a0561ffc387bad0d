/*
 * Describes an Anlage (attachment document) as a set of getters, each tied by @FhirHierarchy to an
 * element path in a FHIR R4 DocumentReference. Conversion runs both ways. toFhir hands the
 * getters' values to KbvPrAwAnlageFiller, which builds a new DocumentReference. from wraps an
 * existing DocumentReference in KbvPrAwAnlageReader, which copies its values into fields served by
 * the same getters. The profile is fixed to ANLAGE.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.IsExternalReference;
import annotation.RequiredFhirProperty;

import brivenia.annotation.NarrativeName;
import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWAnlagetyp;
import brivenia.container.anlage.AnlageReferenz;

import fhir.base.FhirReference2;

import java.nio.file.Path;
import java.util.Date;

import org.hl7.fhir.r4.model.DocumentReference;

@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Anlage|1.2.0")
public interface KbvPrAwAnlage
extends BriveniaPatientResource {

	@FhirHierarchy("DocumentReference.masterIdentifier.value")
	String getMasterIdentifier();

	@FhirHierarchy("DocumentReference.identifier.value")
	@RequiredFhirProperty
	String getIdentifier();

	@FhirHierarchy("DocumentReference.status")
	@RequiredFhirProperty
	boolean getIstAktuell();

	@FhirHierarchy("DocumentReference.type.coding")
	KBVCSAWAnlagetyp getAnlagetyp();

	@FhirHierarchy("DocumentReference.date")
	@RequiredFhirProperty
	Date getAktuellesDatum();

	@FhirHierarchy("DocumentReference.description")
	String getAnmerkung();

	@FhirHierarchy("DocumentReference.content.attachment.contentType")
	String getMimeType();

	@FhirHierarchy("DocumentReference.content.attachment.url")
	@IsExternalReference
	String getUrl();

	@FhirHierarchy("DocumentReference.content.attachment.size")
	Integer getSize();

	@FhirHierarchy("DocumentReference.content.attachment.hash")
	byte[] getHash();

	@FhirHierarchy("DocumentReference.content.attachment.title")
	@RequiredFhirProperty
	String getTitel();

	@FhirHierarchy("DocumentReference.content.attachment.creation")
	Date getErstmaligErstelltAm();

	@FhirHierarchy("DocumentReference.content.attachment.extension:version_der_Anlage.value[x]:valueCodeableConcept.coding.code")
	@RequiredFhirProperty
	String getVersion();

	@FhirHierarchy("DocumentReference.context.encounter.reference")
	FhirReference2 getBegegnungRef();

	@FhirHierarchy("DocumentReference.context.related.reference")
	@NarrativeName("gehört zu")
	AnlageReferenz getWeitereReferenz();

	@Override
	default BriveniaProfile getProfile() {
		return BriveniaProfile.ANLAGE;
	}

	@Override
	default DocumentReference toFhir() {
		return new KbvPrAwAnlageFiller(this).toFhir();
	}

	/**
	 * As toFhir(), but the attachment url is the path of the file copied to updatePath, relative to
	 * the export folder ("file:/<yyyyMMdd_HHmmss>_V_AW/Anlagen/...").
	 */
	default DocumentReference toFhir(final Path updatePath) {
		return KbvPrAwAnlageFiller.toFhir(this, updatePath);
	}

	public static KbvPrAwAnlage from(final DocumentReference documentReference) {
		return new KbvPrAwAnlageReader(documentReference);
	}
}
