/*
 * Builds a ServiceRequest from a KbvPrAwUeberweisungKhEinweisung by calling its getters and
 * writing into res, which comes from the base filler. toFhir runs the steps in a fixed order,
 * which also fixes the order inside repeated elements. Categories go in as Auftrag texts, then
 * Leistungsart, then the form type. supportingInfo goes in as Befund references, Befund texts,
 * Untersuchungsergebnisse, then Massnahmen. Every supportingInfo entry carries its category as
 * identifier type, which is how the reader sorts the entries back.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaExtensionUrls;
import brivenia.constant.codesystem.codesystem.KBVCSAWUeberweisungKHEinweisungKategorien;
import brivenia.constant.codesystem.codesystem.KBVCSAWUeberweisungKHEinweisungTyp;
import brivenia.constant.codesystem.valueset.KBVVSAWLeistungsart;
import brivenia.constant.codesystem.valueset.KBVVSAWUeberweisungAuftragsart;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.base.FhirReference2;
import fhir.type.wrapper.ExtensionWrapper;
import fhir.type.wrapper.IdentifierWrapper;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Annotation;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.ServiceRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KbvPrAwUeberweisungKhEinweisungFiller extends BriveniaMusterFiller<KbvPrAwUeberweisungKhEinweisung> {
    private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwUeberweisungKhEinweisungFiller.class);

    public KbvPrAwUeberweisungKhEinweisungFiller(KbvPrAwUeberweisungKhEinweisung converter) {
        super(converter);
    }

    /**
     * Each add step appends to res, so a second call on the same filler would add the list entries
     * again.
     */
    public ServiceRequest toFhir() {
        addStatus();
        addIntent();
        addCategory();
        addCode();
        addSubject();
        addEncounter();
        addAuthoredOn();
        addPerformer();
        addReasonCode();
        addReasonReference();
        addSupportingInfo();
        addNote();
        addExtension();

        LOG.debug("Finished converting Krankenhaus Ueberweisung");
        return res;
    }

    private void addCategory() {
        addAuftragFragestellung();
        addLeistungsart();
        addUeberweisungKhEinweisung();
    }

    private void addAuftragFragestellung() {
        List<String> auftrag = converter.getAuftragOderFragestellung();
        if (auftrag != null) {
            for (String string : auftrag) {
                // Each string becomes its own category concept, in list order. A null list adds
                // nothing.
                res.addCategory(KBVCSAWUeberweisungKHEinweisungKategorien.AUFTRAG_FRAGESTELLUNG.toCodeableConcept(string));
            }
        }
    }

    private void addLeistungsart() {
        KBVVSAWLeistungsart art = converter.getLeistungsart();
        if (art != null) {
            res.addCategory(art.toCodeableConcept());
        }
    }

    private void addUeberweisungKhEinweisung() {
        // No null check here: a null form type fails when toCodeableConcept is called on it.
        KBVCSAWUeberweisungKHEinweisungTyp typ = converter.getMusterTyp();
        res.addCategory(typ.toCodeableConcept());
    }

    private void addCode() {
        KBVVSAWUeberweisungAuftragsart art = converter.getAuftragsart();
        if (art != null) {
            res.setCode(art.toCodeableConcept());
        }
    }

    private void addPerformer() {
        FhirReference2 referenz = converter.getUeberweisungAnRef();
        String text = converter.getUeberweisungAnText();
        // getPerformerFirstRep creates a performer when none exists. A performer is therefore
        // always written, even when both the text and the reference are null.
        Reference reference = res.getPerformerFirstRep();
        reference.setDisplay(text);
        if (referenz != null) {
            reference.setReference(referenz.getReferenceString());
        }
    }

    private void addReasonCode() {
        String diagnose = converter.getDiagnoseFreitext();
        // A reasonCode is added only when there is free text. The reader takes only the first one.
        if (!isNullOrEmpty(diagnose)) {
            res.addReasonCode(new CodeableConcept().setText(diagnose));
        }
    }

    private void addReasonReference() {
        Collection<FhirReference2> coll = converter.getDiagnosenRefs();
        // Entries are added in the collection's iteration order. The reader collects them into a
        // set, so their order is not kept on the way back.
        if (!isNullOrEmpty(coll)) {
            for (FhirReference2 ref : coll) {
                res.addReasonReference().setReference(ref.getReferenceString());
            }
        }
    }

    private void addNote() {
        List<String> hinweise = converter.getHinweise();
        if (!isNullOrEmpty(hinweise)) {
            for (String hinweis : hinweise) {
                res.addNote(new Annotation().setText(hinweis));
            }
        }
    }

    private void addSupportingInfo() {
        addBefund();
        addUntersuchungsergebnisse();
        addBisherigeMassnahmen();
    }

    private void addBefund() {
        addBefundRefs();
        addBefundTexts();
    }

    private void addBefundRefs() {
        List<FhirReference2> refs = converter.getBefundeRefs();
        // getBefundeRefs must not return null, because the stream is taken from it directly. The
        // other supportingInfo lists accept null.
        List<String> refStrings = refs.stream()
                                      .map(FhirReference2::getReferenceString)
                                      .collect(Collectors.toList());
        // References and texts share BEFUND_MEDIKATION but become separate entries, one holding
        // only a reference and one holding only a display. For example, two references and one
        // text give three supportingInfo entries.
        addSupportingInfoElements(refStrings, KBVCSAWUeberweisungKHEinweisungKategorien.BEFUND_MEDIKATION,
                Reference::setReference);
    }

    private void addBefundTexts() {
        List<String> texts = converter.getBefundeText();
        addSupportingInfoElements(texts, KBVCSAWUeberweisungKHEinweisungKategorien.BEFUND_MEDIKATION,
                Reference::setDisplay);
    }

    private void addUntersuchungsergebnisse() {
        List<String> list = converter.getUntersuchungsergebnisse();
        addSupportingInfoElements(list, KBVCSAWUeberweisungKHEinweisungKategorien.UNTERSUCHUNGSERGEBNISSE,
                Reference::setDisplay);
    }

    private void addBisherigeMassnahmen() {
        List<String> list = converter.getBisherigeMassnahmen();
        addSupportingInfoElements(list, KBVCSAWUeberweisungKHEinweisungKategorien.BISHERIGE_MASSNAHMEN,
                Reference::setDisplay);
    }

    private void addSupportingInfoElements(
            List<String> list,
            KBVCSAWUeberweisungKHEinweisungKategorien kategorie,
            BiConsumer<Reference, String> biConsumer) {
        if (list != null) {
            for (String string : list) {
                // A fresh Reference is built per entry, with its identifier type set to the
                // category. The BiConsumer then fills either the reference or the display.
                Reference reference = IdentifierWrapper.forTypeOnly(kategorie).obtainReference();
                biConsumer.accept(reference, string);
                res.addSupportingInfo(reference);
            }
        }
    }

    private void addExtension() {
        addArbeitsunfaehigBis();
        addOpDate();
    }

    private void addOpDate() {
        Date opDate = converter.getOperationsdatum();
        // Extensions are added with "arbeitsunfaehig bis" first and the OP date second, matching
        // the order in addExtension.
        ExtensionWrapper.forDate(
                BriveniaExtensionUrls.AWUeberweisungKHEinweisung.DATUM_DER_OP_BEI_LEISTUNGEN_NACH_ABSCHNITT_31_2, opDate)
                .addTo(res);
    }

    private void addArbeitsunfaehigBis() {
        Date date = converter.getArbeitsunfaehigBis();
        ExtensionWrapper.forDate(BriveniaExtensionUrls.AWUeberweisungKHEinweisung.ARBEITSUNFAEHIG_BIS, date).addTo(res);
    }

    @Override
    protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
        // The narrative text is produced by the visitor from the converter, not from the built
        // resource.
        return visitor.visitKbvPrAwUeberweisungKhEinweisung(converter);
    }

}
