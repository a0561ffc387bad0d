/*
 * Builds a FHIR DocumentReference from a KbvPrAwAnlage. The constructor pairs a fresh, empty
 * resource with the converter, and toFhir runs one convert step per top-level element, each
 * reading the converter's getters and writing into the shared res. The content step builds a
 * single attachment with version extension, content type, url, size, hash, title and creation.
 * Identifier, date, version, title and url go through Objects.requireNonNull, so a null one throws
 * partway and the half-filled resource is never returned. The static toFhir variant wraps the
 * converter so that only its url changes.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaExtensionUrls;
import brivenia.constant.codesystem.codesystem.KBVCSAWAnlageIdentifiertyp;
import brivenia.constant.codesystem.codesystem.KBVCSAWAnlagetyp;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.container.anlage.AnlageReferenz;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;
import brivenia.conversion.skeleton.KbvPrAwAnlageSkeleton;
import brivenia.file.RelativePathHandler;

import fhir.base.FhirReference2;

import java.nio.file.Path;
import java.util.Date;
import java.util.Objects;

import org.hl7.fhir.r4.model.Attachment;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.DocumentReference;
import org.hl7.fhir.r4.model.Enumerations;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Identifier;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KbvPrAwAnlageFiller
extends BriveniaResourceFiller<DocumentReference, KbvPrAwAnlage> {
	private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwAnlageFiller.class);

	public KbvPrAwAnlageFiller(final KbvPrAwAnlage converter) {
		super(new DocumentReference(), converter);
	}

	/**
	 * Each step writes its own element and reads no other step's output; the order only decides
	 * which missing required value is reported first.
	 */
	public DocumentReference toFhir() {
		convertMasterIdentifier();
		convertIdentifier();
		convertStatus();
		convertType();
		convertCategory();
		convertSubject();
		convertDate();
		convertDescription();
		convertContent();
		convertContext();

		LOG.debug("Everything Anlage related converted!");
		return res;
	}

	/**
	 * Builds the resource for the Anlage copied to updatePath. The converter's own Url is swapped for
	 * the copied file's path relative to the export folder, so the attachment and the narrative's Url
	 * row both carry it.
	 */
	static DocumentReference toFhir(final KbvPrAwAnlage converter, final Path updatePath) {
		// Example: a copy whose relative path prints as "Anlagen/Bericht 1.pdf" yields
		// "Anlagen/Bericht%201.pdf"; addUrl's own replace then finds no spaces left, so the
		// encoding is not doubled.
		final String relativeUrl = new RelativePathHandler().extractRelativePath(updatePath).toString()
			.replace(" ", "%20");
		// Anonymous subclass of the skeleton that overrides getUrl only; the filler reads every
		// other value through the skeleton.
		return new KbvPrAwAnlageFiller(new KbvPrAwAnlageSkeleton(converter) {
			@Override
			public String getUrl() {
				return relativeUrl;
			}
		}).toFhir();
	}

	private void convertMasterIdentifier() {
		// Unlike the required identifier, the master identifier is optional; its type coding is
		// added only together with a value that passes the isNullOrEmpty check.
		final String id = converter.getMasterIdentifier();
		if (!isNullOrEmpty(id)) {
			final Identifier identifer = res.getMasterIdentifier();
			identifer.setType(KBVCSAWAnlageIdentifiertyp.SPEZIFIKATIONSVERSION.toCodeableConcept());
			identifer.setValue(id);
		}
	}

	private void convertIdentifier() {
		final String id = Objects.requireNonNull(converter.getIdentifier(),
			"converter.convertIdentifier() may not be null");
		final Identifier identifer = res.addIdentifier();
		identifer.setType(KBVCSAWAnlageIdentifiertyp.BEZEICHNUNG.toCodeableConcept());
		identifer.setValue(id);
	}

	private void convertStatus() {
		final boolean istAktuell = converter.getIstAktuell();
		if (istAktuell) {
			res.setStatus(Enumerations.DocumentReferenceStatus.CURRENT);
		} else {
			res.setStatus(Enumerations.DocumentReferenceStatus.SUPERSEDED);
		}
	}

	private void convertType() {
		KBVCSAWAnlagetyp anlagetyp = converter.getAnlagetyp();
		// A missing type falls back to SONSTIGE_DOKUMENTE, so the type element is always present.
		if (anlagetyp == null) {
			anlagetyp = KBVCSAWAnlagetyp.SONSTIGE_DOKUMENTE;
		}
		res.setType(anlagetyp.toCodeableConcept());
	}

	private void convertCategory() {
		// Category is constant: every Anlage gets the ANLAGE resource type, whatever the converter
		// returns.
		res.addCategory(KBVCSAWRessourcentyp.ANLAGE.toCodeableConcept());
	}

	private void convertSubject() {
		final FhirReference2 id = BriveniaUtils.requireNonNullOrEmpty(converter.getPatientRef(),
			"Ref. zu Pat. fehlt");
		res.getSubject().setReference(id.getReferenceString());

	}

	private void convertDate() {
		final Date date = Objects.requireNonNull(converter.getAktuellesDatum(),
			"Aktuelles Datum des Dokuments wird benötigt");
		res.setDate(date);
	}

	private void convertDescription() {
		final String description = converter.getAnmerkung();
		res.setDescription(description);
	}

	private void convertContent() {
		final DocumentReference.DocumentReferenceContentComponent rescc = res.addContent();
		final Attachment attachment = rescc.getAttachment();

		// The version extension goes first, so a missing version throws before any other
		// attachment field is set.
		addVersionExtension(attachment);
		addContentType(attachment);
		addUrl(attachment);
		addSize(attachment);
		addHash(attachment);
		addTitle(attachment);
		addCreation(attachment);
	}

	private void addVersionExtension(final Attachment attachment) {
		// Only the code of the coding is set; system and display stay empty.
		final String version = Objects.requireNonNull(converter.getVersion(), "Version is required");
		final Coding coding = new Coding();
		coding.setCode(version);
		attachment.addExtension(new Extension()
			.setUrl(BriveniaExtensionUrls.AWAnlage.VERSION_DER_ANLAGE.getUrl())
			.setValue(new CodeableConcept(coding)));
	}

	private void addCreation(final Attachment attachment) {
		final Date creation = converter.getErstmaligErstelltAm();
		attachment.setCreation(creation);
	}

	private void addHash(final Attachment attachment) {
		final byte[] hash = converter.getHash();
		attachment.setHash(hash);
	}

	private void addSize(final Attachment attachment) {
		final Integer size = converter.getSize();
		// Null, zero and negative sizes are left out; for example, a size of 0 read back by
		// KbvPrAwAnlageReader is dropped on the next conversion.
		if ((size != null) && (size > 0)) {
			attachment.setSize(size);
		}
	}

	private void addTitle(final Attachment attachment) {
		final String titel = Objects.requireNonNull(converter.getTitel(), "Titel is required for Anlage");
		attachment.setTitle(titel);
	}

	private void addUrl(final Attachment attachment) {
		String url = Objects.requireNonNull(converter.getUrl(), "Url is required for Anlage");
		// spaces are not allowed in the URL, so encode them
		url = url.replace(" ", "%20");

		attachment.setUrl(url);
	}

	private void addContentType(final Attachment attachment) {
		final String contentType = converter.getMimeType();
		attachment.setContentType(contentType);
	}

	private void convertContext() {
		final DocumentReference.DocumentReferenceContextComponent rescc = res.getContext();
		final FhirReference2 begegnungRef = converter.getBegegnungRef();
		// Encounter and related reference are exclusive: a non-empty encounter reference wins, and
		// the Anlage reference is then not written even when it is present.
		if ((begegnungRef != null) && !begegnungRef.isEmpty()) {
			rescc.addEncounter().setReference(begegnungRef.getReferenceString());
		} else {
			final AnlageReferenz anlageRef = converter.getWeitereReferenz();
			if (anlageRef != null) {
				rescc.addRelated(anlageRef.obtainReference());
			}
		}
	}

	@Override
	protected String getHumanReadable(final BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwAnlage(converter);
	}
}
