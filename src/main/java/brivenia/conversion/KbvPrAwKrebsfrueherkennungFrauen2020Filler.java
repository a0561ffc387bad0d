package brivenia.conversion;

import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungTeilbereiche;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;
import brivenia.exception.BriveniaException;

import org.hl7.fhir.r4.model.Composition;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Composition for the women's cancer screening form. Each reference returned by the converter
 * becomes its own section.
 */
final class KbvPrAwKrebsfrueherkennungFrauen2020Filler extends BriveniaKrebsfrueherkennungCompositionFiller<KbvPrAwKrebsfrueherkennungFrauen2020> {

    private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwKrebsfrueherkennungFrauen2020Filler.class);

    KbvPrAwKrebsfrueherkennungFrauen2020Filler(KbvPrAwKrebsfrueherkennungFrauen2020 converter) {
        super(converter);
    }


    /**
     * Subject, encounter and date throw when missing, so a failed conversion stops before the
     * sections are read.
     */
    public Composition toFhir() {
        addStatus();
        addType();
        addSubject();
        addEncounter();
        addDate();
        addAuthor();
        addTitle();
        addSection();
        return res;
    }

    private void addType() {
        res.setType(KBVCSAWRessourcentyp.KREBSFRUEHERKENNUNG_FRAUEN_2020.toCodeableConcept());
    }

    private void addTitle() {
        res.setTitle("Krebsfrueherkennung_Frauen_2020");
    }

    /**
     * At least one section is required. Without any reference the error is logged and the
     * conversion aborts with BriveniaException instead of yielding a composition without sections.
     */
    private void addSection() {
        addSection(KBVCSAWKrebsfrueherkennungTeilbereiche.ANAMNESE_HORMONANWENDUNG, converter.getAnamneseHormonanwendungRef());
        addSection(KBVCSAWKrebsfrueherkennungTeilbereiche.ANAMNESE_DIVERSE, converter.getAnamneseDiverseRef());
        addSection(KBVCSAWKrebsfrueherkennungTeilbereiche.AUFTRAG, converter.getAuftragRef());
        addSection(KBVCSAWKrebsfrueherkennungTeilbereiche.BEFUND_DIVERSE, converter.getBefundDiverseRef());
        addSection(KBVCSAWKrebsfrueherkennungTeilbereiche.GYNAEKOLOGISCHE_DIAGNOSE, converter.getGynaekologischeDiagnoseRef());
        addSection(KBVCSAWKrebsfrueherkennungTeilbereiche.GYNAEKOLOGISCHE_OPERATION, converter.getGynaekologischeOperationRef());
        addSection(KBVCSAWKrebsfrueherkennungTeilbereiche.HPV_IMPFUNG, converter.getHpvHrImpfungRef());
        addSection(KBVCSAWKrebsfrueherkennungTeilbereiche.HPV_HR, converter.getHpvHrTestergebnisRef());
        addSection(KBVCSAWKrebsfrueherkennungTeilbereiche.ZYTOLOGISCHER_BEFUND, converter.getZytologischerBefundRef());
        addSection(KBVCSAWKrebsfrueherkennungTeilbereiche.ZYTOLOGISCHER_BEFUND_EMPFEHLUNG, converter.getZytologischerBefundEmpfehlungRef());
        if (res.getSection().isEmpty()) {
            LOG.error("Section ohen Elemente macht keinen Sinn");
            throw new BriveniaException();
        }
    }

    @Override
    protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
        return visitor.visitKbvPrAwKrebsfrueherkennungFrauen2020(converter);
    }
}
