/*
 * Reads a FHIR DocumentReference into a KbvPrAwAnlage. The constructor passes the resource to the
 * base reader together with the ANLAGE profile, then calls convertFromFhir, which copies each
 * element into a private field. The getters only return these fields, so later changes to the
 * resource do not reach them unless convertFromFhir runs again. Only the first identifier, first
 * content attachment, first encounter and first related reference are read.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaExtensionUrls;
import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWAnlagetyp;
import brivenia.container.anlage.AnlageReferenz;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;
import fhir.type.util.ExtensionUtils;

import java.util.Date;

import org.hl7.fhir.r4.model.Attachment;
import org.hl7.fhir.r4.model.DocumentReference;
import org.hl7.fhir.r4.model.Enumerations;

final class KbvPrAwAnlageReader
extends BriveniaResourceReader<DocumentReference>
implements KbvPrAwAnlage {

	private Date aktuellesDatum;
	private KBVCSAWAnlagetyp anlagetyp;
	private String anmerkung;
	private FhirReference2 begegnungRef;
	private Date erstmaligErstelltAm;
	private byte[] hash;
	private String identifier;
	private boolean istAktuell;
	private String masterIdentifier;
	private String mimeType;
	private FhirReference2 patientRef;
	private Integer size;
	private String titel;
	private String url;
	private String version;
	private AnlageReferenz weitereReferenz;

	public KbvPrAwAnlageReader(final DocumentReference documentReference) {
		super(documentReference, BriveniaProfile.ANLAGE);
		// Must run after super so that res is set; every field keeps its default until this call.
		convertFromFhir();
	}

	@Override
	public Date getAktuellesDatum() {
		return aktuellesDatum;
	}

	@Override
	public KBVCSAWAnlagetyp getAnlagetyp() {
		return anlagetyp;
	}

	@Override
	public String getAnmerkung() {
		return anmerkung;
	}

	@Override
	public FhirReference2 getBegegnungRef() {
		return begegnungRef;
	}

	@Override
	public Date getErstmaligErstelltAm() {
		return erstmaligErstelltAm;
	}

	@Override
	public byte[] getHash() {
		return hash;
	}

	@Override
	public String getIdentifier() {
		return identifier;
	}

	@Override
	public boolean getIstAktuell() {
		return istAktuell;
	}

	@Override
	public String getMasterIdentifier() {
		return masterIdentifier;
	}

	@Override
	public String getMimeType() {
		return mimeType;
	}

	@Override
	public FhirReference2 getPatientRef() {
		return patientRef;
	}

	@Override
	public Integer getSize() {
		return size;
	}

	@Override
	public String getTitel() {
		return titel;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public String getVersion() {
		return version;
	}

	@Override
	public AnlageReferenz getWeitereReferenz() {
		return weitereReferenz;
	}

	public void convertFromFhir() {
		aktuellesDatum = res.getDate();
		anlagetyp = KBVCSAWAnlagetyp.fromCodeableConcept(res.getType());
		anmerkung = res.getDescription();

		// Read unconditionally, unlike the filler, which writes either encounter or related; both
		// may end up set here when a resource carries both.
		begegnungRef = FhirReference2.fromFhir(res.getContext().getEncounterFirstRep());

		// getIdentifierFirstRep yields a new empty Identifier when none exists, so identifier then
		// becomes null instead of the call failing.
		identifier = res.getIdentifierFirstRep().getValue();
		// Example: CURRENT gives true, while superseded, entered-in-error or no status give false,
		// which the filler writes back as SUPERSEDED.
		istAktuell = res.getStatus() == Enumerations.DocumentReferenceStatus.CURRENT;
		masterIdentifier = res.getMasterIdentifier().getValue();
		patientRef = FhirReference2.fromFhir(res.getSubject());

		readAttachment();
		findWeitereReferenz();
	}

	private void readAttachment() {
		final Attachment attachment = res.getContentFirstRep().getAttachment();
		erstmaligErstelltAm = attachment.getCreation();
		mimeType = attachment.getContentType();
		hash = attachment.getHash();
		// hasSize separates an absent size, kept as null, from an explicit value such as 0, which
		// is kept as 0.
		size = attachment.hasSize() ? attachment.getSize() : null;
		titel = attachment.getTitle();
		url = attachment.getUrl();

		findVersion(attachment);
	}

	private void findVersion(final Attachment attachment) {
		// Looked up by the same extension url that the filler's addVersionExtension writes.
		version = ExtensionUtils.readCodeCodeableConceptExtension(attachment,
			BriveniaExtensionUrls.AWAnlage.VERSION_DER_ANLAGE.getUrl());
	}

	public void findWeitereReferenz() {
		final String ref = res.getContext().getRelatedFirstRep().getReference();
		// Without a related reference the field stays null; AnlageReferenz.of is called only with
		// a non-null string.
		if (ref != null) {
			weitereReferenz = AnlageReferenz.of(ref);
		}
	}

	@Override
	public String toString() {
		// Extends the base text with one "name: value," line per field; patientRef is labelled
		// patientId.
		final StringBuilder sb = new StringBuilder(super.toString());
		sb.append("aktuellesDatum: ").append(aktuellesDatum).append(",\n");
		sb.append("anlagetyp: ").append(anlagetyp).append(",\n");
		sb.append("anmerkung: ").append(anmerkung).append(",\n");
		sb.append("begegnungRef: ").append(begegnungRef).append(",\n");
		sb.append("erstmaligErstelltAm: ").append(erstmaligErstelltAm).append(",\n");
		sb.append("hash: ").append(hash).append(",\n");
		sb.append("identifier: ").append(identifier).append(",\n");
		sb.append("istAktuell: ").append(istAktuell).append(",\n");
		sb.append("masterIdentifier: ").append(masterIdentifier).append(",\n");
		sb.append("mimeType: ").append(mimeType).append(",\n");
		sb.append("patientId: ").append(patientRef).append(",\n");
		sb.append("size: ").append(size).append(",\n");
		sb.append("titel: ").append(titel).append(",\n");
		sb.append("url: ").append(url).append(",\n");
		sb.append("version: ").append(version).append(",\n");
		sb.append("weitereReferenz: ").append(weitereReferenz).append(",\n");
		return sb.toString();
	}
}
