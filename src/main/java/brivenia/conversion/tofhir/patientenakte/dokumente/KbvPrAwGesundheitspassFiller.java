/*
 * Maps a health passport into a DocumentReference. convertSpecific reads type, patient id,
 * creation date, comment and attachment from the converter and writes them into the one
 * DocumentReference held by the filler, with the category fixed to the GESUNDHEITSPASS resource
 * type. The narrative is built separately by BriveniaNarrativeHelper. Only the patient id is
 * checked; the other values are set as the converter returns them.
 */
package brivenia.conversion.tofhir.patientenakte.dokumente;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.constant.codesystem.valueset.KBVVSAWGesundheitspassTyp;
import brivenia.container.anlage.AnlageAttachment;
import brivenia.container.anlage.IAnhang;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.dokument.KbvPrAwGesundheitspass;
import brivenia.conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.DocumentReference;
import org.hl7.fhir.r4.model.Enumerations;

import fhir.type.util.CodeableConceptUtils;

public class KbvPrAwGesundheitspassFiller extends FillResource<DocumentReference> {

    /**
     * One instance per filler, and category and content are appended to it, so convertSpecific is
     * meant to run once per filler.
     */
    private DocumentReference dr = new DocumentReference();
    private KbvPrAwGesundheitspass converter;

    public KbvPrAwGesundheitspassFiller(KbvPrAwGesundheitspass converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    public DocumentReference convertSpecific() {
        addStatus();
        addType();
        addCategory();
        addSubject();
        addDate();
        addDescription();
        addContent();
        return this.dr;
    }

    private void addStatus() {
        dr.setStatus(Enumerations.DocumentReferenceStatus.CURRENT);
    }

    private void addType() {
        KBVVSAWGesundheitspassTyp typ = converter.convertGesundheitspassTyp();
        dr.setType(CodeableConceptUtils.create(typ));
    }

    private void addCategory() {
        dr.addCategory(CodeableConceptUtils.create(KBVCSAWRessourcentyp.GESUNDHEITSPASS));
    }

    /**
     * A missing patient id aborts with a NullPointerException carrying this message.
     */
    private void addSubject() {
        String id = converter.convertPatientId();
        Objects.requireNonNull(id, "Patient Id is null");
        dr.setSubject(BriveniaReference.fromId(BriveniaProfile.PATIENT, id).obtainReference());
    }

    private void addDate() {
        // A missing creation date leaves date unset rather than failing.
        Date date = converter.convertErstellungsdatum();
        dr.setDate(date);
    }

    private void addDescription() {
        String kommentar = converter.convertKommentar();
        dr.setDescription(kommentar);
    }

    /**
     * The converter's attachment is turned into FHIR form by AnlageAttachment and becomes the
     * single content entry.
     */
    private void addContent() {
        IAnhang anhang = converter.convertAttachment();
        dr.addContent(new DocumentReference.DocumentReferenceContentComponent(new AnlageAttachment(anhang).convertToFhir()));
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return BriveniaNarrativeHelper.obtainGesundheitspass(converter);
    }

}
