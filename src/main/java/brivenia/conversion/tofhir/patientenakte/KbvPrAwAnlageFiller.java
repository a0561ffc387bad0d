/*
 * Builds a FHIR DocumentReference for an attachment record from the values that the KbvPrAwAnlage
 * converter yields. convertSpecific fills the single field dr through a fixed chain of private
 * steps. Several of these steps fail with NullPointerException when a required value (identifier,
 * current date, URL, title or version) is missing. toFhir runs that chain, assigns the id and
 * profile meta, and replaces the attachment URL with a path relative to updatePath. It then
 * renders a narrative that shows this relative URL.
 */
package brivenia.conversion.tofhir.patientenakte;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWAnlagetyp;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.constant.BriveniaExtensionUrls;
import brivenia.container.anlage.AnlageReferenz;
import brivenia.container.idprofile.BriveniaId;
import brivenia.container.BriveniaProfileWrapper;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import brivenia.conversion.narrative.NarrativeCreator;
import narrative.NarrativeElement;
import brivenia.conversion.profile.KbvPrAwAnlage;
import brivenia.conversion.tofhir.FillResource;
import brivenia.file.RelativePathHandler;

import java.nio.file.Path;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.Attachment;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.DocumentReference;
import org.hl7.fhir.r4.model.Enumerations;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Narrative;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import fhir.type.util.CodeableConceptUtils;

public class KbvPrAwAnlageFiller extends FillResource<DocumentReference> {

    /**
     * Shared target of every convert step, created once per filler; a second convertSpecific call
     * would append a second identifier, category and content entry to the same resource.
     */
    private DocumentReference dr = new DocumentReference();
    private KbvPrAwAnlage converter;
    private final static Logger LOG = LoggerFactory.getLogger(KbvPrAwAnlageFiller.class);

    public KbvPrAwAnlageFiller(KbvPrAwAnlage converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    public DocumentReference convertSpecific() {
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
        return dr;
    }

    private void convertMasterIdentifier() {
        String id = converter.convertMasterIdentifier();
        // The master identifier is optional: a null or empty id leaves it unset, whereas the
        // Bezeichnung identifier below is mandatory.
        if (!NullOrEmptyUtil.isNullOrEmpty(id)) {
            Identifier identifer = new Identifier();
            identifer.setType(CodeableConceptUtils.create("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Anlage_Identifiertyp",
                "Spezifikationsversion"));
            identifer.setValue(id);
            dr.setMasterIdentifier(identifer);
        }
    }

    private void convertIdentifier() {
        String id = converter.convertIdentifier();
        // Fails with a NullPointerException carrying this message, which aborts the whole
        // conversion.
        Objects.requireNonNull(id, "Identifier of an Anlage may not be null");
        Identifier identifer = dr.addIdentifier();
        identifer.setType(CodeableConceptUtils.create("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Anlage_Identifiertyp",
            "Bezeichnung"));
        identifer.setValue(id);
    }

    private void convertStatus() {
        boolean istAktuell = converter.convertIstAktuell();
        // The current flag maps to CURRENT and anything else to SUPERSEDED; no other status is
        // produced.
        if (istAktuell) {
            dr.setStatus(Enumerations.DocumentReferenceStatus.CURRENT);
        }
        else {
            dr.setStatus(Enumerations.DocumentReferenceStatus.SUPERSEDED);
        }
    }

    private void convertType() {
        KBVCSAWAnlagetyp anlagetyp = converter.convertAnlagetyp();
        if (anlagetyp == null) {
            // A missing type falls back to the generic other-documents code instead of failing.
            anlagetyp = KBVCSAWAnlagetyp.SONSTIGE_DOKUMENTE;
        }
        dr.setType(CodeableConceptUtils.create(anlagetyp));
    }

    private void convertCategory() {
        // The category is constant and marks every result as an attachment resource.
        dr.addCategory(CodeableConceptUtils.create(KBVCSAWRessourcentyp.ANLAGE));
    }

    private void convertSubject() {
        String id = converter.convertPatientId();
        // Subject is set to the patient only when no encounter reference exists; with an
        // encounter, the patient link is left out and the encounter is carried in context.
        if (converter.convertBegegnungRef() == null) {
            dr.setSubject(BriveniaReference.fromId(BriveniaProfile.PATIENT, id).obtainReference());
        }
    }

    private void convertDate() {
        Date date = Objects.requireNonNull(converter.convertAktuellesDatum(),
            "Aktuelles Datum des Dokuments wird benötigt");
        dr.setDate(date);
    }

    private void convertDescription() {
        String desc = converter.convertAnmerkung();
        dr.setDescription(desc);
    }

    private void convertContent() {
        Attachment attachment = new Attachment();
        DocumentReference.DocumentReferenceContentComponent drcc = dr.addContent();
        String contentType = converter.convertMimeType();
        attachment.setContentType(contentType);
        // The converter URL is mandatory here, but toFhir overwrites it with the relative path of
        // updatePath.
        String url = Objects.requireNonNull(converter.convertUrl(), "Url is required for Anlage");
        attachment.setUrl(url);
        String titel = Objects.requireNonNull(converter.convertTitel(), "Titel is required for Anlage");
        attachment.setTitle(titel);
        Integer size = converter.convertSize();
        // A null, zero or negative size leaves size unset, so a 0 from the converter never appears
        // as a size of zero bytes.
        if (size != null && size > 0) {// nicht 0
            attachment.setSize(size);
        }
        byte[] hash = converter.convertHash();
        attachment.setHash(hash);
        Date creation = converter.convertErstmaligErstelltAm();
        attachment.setCreation(creation);
        // @formatter:off
        String version = Objects.requireNonNull(converter.convertVersion(),"Version is required");
        Coding coding = new Coding();
        coding.setCode(version);
        attachment.addExtension(
        new Extension().setUrl(BriveniaExtensionUrls.AWAnlage.VERSION_DER_ANLAGE.getUrl()) 
            .setValue(new CodeableConcept(coding)));
        // @formatter:on

        drcc.setAttachment(attachment);

    }

    private void convertContext() {
        DocumentReference.DocumentReferenceContextComponent drcc = new DocumentReference.DocumentReferenceContextComponent();
        String begegnungRef = converter.convertBegegnungRef();
        // Context always gets an encounter entry built from convertBegegnungRef, the same value
        // that decided whether subject was set.
        drcc.addEncounter(BriveniaReference.fromId(BriveniaProfile.BEGEGNUNG, begegnungRef).obtainReference());
        AnlageReferenz anlageRef = converter.convertWeitereReferenz();
        if (anlageRef != null) {
            if (shouldAddNarrative) {
            }
            // An optional further attachment reference becomes a related entry in the context.
            drcc.addRelated(anlageRef.obtainReference());

        }
        dr.setContext(drcc);
    }

    @Override
    public List<NarrativeElement> obtainStructuredNarrative() {
        return BriveniaNarrativeHelper.obtainAnlage(converter);
    }

    public DocumentReference toFhir(Path updatePath) {
        // The local dr is the same object as the field, because convertSpecific returns it.
        DocumentReference dr = convertSpecific();
        String id = BriveniaId.from(converter.getProfile(), converter.getId()).getId();
        dr.setId(id);
        BriveniaProfileWrapper.of(converter.getProfile()).addMeta(dr);

        // hier url ersetzen
        String relativeUrl = new RelativePathHandler().extractRelativePath(updatePath).toString();
        // Only spaces are percent-encoded; for example, a relative path Anlagen/Befund 1.pdf
        // becomes Anlagen/Befund%201.pdf.
        relativeUrl = relativeUrl.replace(" ", "%20");
        // Index 0 is the single content entry that convertContent added.
        dr.getContent().get(0).getAttachment().setUrl(relativeUrl);
        List<NarrativeElement> list = obtainStructuredNarrative();
        // Any Url element from the helper is replaced by an external reference to the relative
        // URL, so the narrative matches the attachment URL set above; the list is then put in
        // NarrativeElement's natural order.
        list.removeIf(ne -> ne.getName().equals("Url"));
        list.add(NarrativeElement.createExternalReference("Url", relativeUrl));
        Collections.sort(list);

        String resourceKind = BriveniaProfileWrapper.fromResource(dr).findKindHumanreadable();
        String resourceRef = BriveniaReference.fromClass(dr.getClass(), dr.getId()).getRef();
        NarrativeCreator narrativeCreator = new NarrativeCreator(resourceKind, resourceRef);
        narrativeCreator.addElements(list);
        // The div is the XHTML string that NarrativeCreator builds from the resource kind, the
        // resource reference and the sorted elements.
        dr.getText().setStatus(Narrative.NarrativeStatus.EXTENSIONS);
        dr.getText().setDivAsString(narrativeCreator.toString());

        return dr;
    }

}
