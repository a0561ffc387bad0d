/*
 * Holds nine constants that wrap KBVCSAWKrebsfrueherkennungTeilbereiche values together with their
 * FHIR resource classes. It is built like KrebsfrueherkennungTeilbereiche but covers a different
 * subset: HPV_HR and HPV_IMPFUNG are present, while BEFUND_DIVERSE_AB30, BEFUND_REKTUM_KOLON,
 * SCHWANGERSCHAFT and BLUTDRUCK are not. Lookups go through a static map keyed by the wrapped
 * value.
 */
package brivenia.constant.codesystem.own.krebsfrueherkennung;

import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungTeilbereiche;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.DiagnosticReport;
import org.hl7.fhir.r4.model.DomainResource;
import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.Procedure;
import org.hl7.fhir.r4.model.ServiceRequest;

public enum KrebsfrueherkennungTeilbereiche2020 implements IKrebsfrueherkennungTeilbereiche {
    ANAMNESE_HORMONANWENDUNG(KBVCSAWKrebsfrueherkennungTeilbereiche.ANAMNESE_HORMONANWENDUNG, Observation.class),
    ANAMNESE_DIVERSE(KBVCSAWKrebsfrueherkennungTeilbereiche.ANAMNESE_DIVERSE, Observation.class),
    AUFTRAG(KBVCSAWKrebsfrueherkennungTeilbereiche.AUFTRAG, ServiceRequest.class),
    BEFUND_DIVERSE(KBVCSAWKrebsfrueherkennungTeilbereiche.BEFUND_DIVERSE, Observation.class),
    GYNAEKOLOGISCHE_DIAGNOSE(KBVCSAWKrebsfrueherkennungTeilbereiche.GYNAEKOLOGISCHE_DIAGNOSE, Observation.class),
    GYNAEKOLOGISCHE_OPERATION(KBVCSAWKrebsfrueherkennungTeilbereiche.GYNAEKOLOGISCHE_OPERATION, Procedure.class),
    ZYTOLOGISCHER_BEFUND(KBVCSAWKrebsfrueherkennungTeilbereiche.ZYTOLOGISCHER_BEFUND, DiagnosticReport.class),
    /**
     * The constant is named HPVHR but wraps HPV_HR, so fromBereich(HPV_HR) finds it while
     * valueOf("HPV_HR") throws IllegalArgumentException.
     */
    HPVHR(KBVCSAWKrebsfrueherkennungTeilbereiche.HPV_HR, Observation.class),
    HPV_IMPFUNG(KBVCSAWKrebsfrueherkennungTeilbereiche.HPV_IMPFUNG, Observation.class);

    private final KBVCSAWKrebsfrueherkennungTeilbereiche bereich;
    private final Class<? extends DomainResource> clazz;
    /**
     * Keys are the wrapped values, not the constant names. With no merge function, two constants
     * wrapping the same value would make class initialization fail.
     */
    private final static Map<KBVCSAWKrebsfrueherkennungTeilbereiche, KrebsfrueherkennungTeilbereiche2020> BEREICH_TO_ENUM = Stream.of(values())
            .collect(Collectors.toMap(KrebsfrueherkennungTeilbereiche2020::getBereich, e -> e));

    KrebsfrueherkennungTeilbereiche2020(KBVCSAWKrebsfrueherkennungTeilbereiche bereich, Class<? extends DomainResource> clazz) {
        this.bereich = bereich;
        this.clazz = clazz;
    }

    public KBVCSAWKrebsfrueherkennungTeilbereiche getBereich() {
        return bereich;
    }

    public Class<? extends DomainResource> getClazz() {
        return clazz;
    }

    @Override
    public String toString() {
        // Shows the wrapped value's display text instead of the constant name, so name(), not
        // toString(), is what valueOf accepts.
        return getDisplay();
    }

    public static KrebsfrueherkennungTeilbereiche2020 fromBereich(KBVCSAWKrebsfrueherkennungTeilbereiche bereich) {
        return BEREICH_TO_ENUM.get(bereich);
    }

    /**
     * Returns null when the concept resolves to a value outside these nine, for example BLUTDRUCK.
     */
    public static KrebsfrueherkennungTeilbereiche2020 fromCodeableConcept(CodeableConcept cc) {
        KBVCSAWKrebsfrueherkennungTeilbereiche bereich = KBVCSAWKrebsfrueherkennungTeilbereiche.fromCodeableConcept(cc);
        return BEREICH_TO_ENUM.get(bereich);
    }
}
