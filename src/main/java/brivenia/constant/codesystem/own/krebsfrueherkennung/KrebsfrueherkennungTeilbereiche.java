/*
 * Holds eleven constants, each pairing a KBVCSAWKrebsfrueherkennungTeilbereiche value with the
 * FHIR resource class used for it. System, code, display and version come from the interface
 * defaults, so they always match the wrapped value. A static map, built once when the class loads,
 * turns a wrapped value back into a constant of this enum. It does the same for a CodeableConcept
 * once that concept has been resolved to such a value.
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

public enum KrebsfrueherkennungTeilbereiche implements IKrebsfrueherkennungTeilbereiche {
    /**
     * Wrapped values must be distinct: the toMap call below has no merge function, so a repeated
     * value would throw IllegalStateException while the class loads.
     */
    ANAMNESE_HORMONANWENDUNG(KBVCSAWKrebsfrueherkennungTeilbereiche.ANAMNESE_HORMONANWENDUNG, Observation.class),
    ANAMNESE_DIVERSE(KBVCSAWKrebsfrueherkennungTeilbereiche.ANAMNESE_DIVERSE, Observation.class),
    AUFTRAG(KBVCSAWKrebsfrueherkennungTeilbereiche.AUFTRAG, ServiceRequest.class),
    BEFUND_DIVERSE(KBVCSAWKrebsfrueherkennungTeilbereiche.BEFUND_DIVERSE, Observation.class),
    BEFUND_DIVERSE_AB30(KBVCSAWKrebsfrueherkennungTeilbereiche.BEFUND_DIVERSE_AB30, Observation.class),
    BEFUND_REKTUM_KOLON(KBVCSAWKrebsfrueherkennungTeilbereiche.BEFUND_REKTUM_KOLON, Observation.class),
    GYNAEKOLOGISCHE_DIAGNOSE(KBVCSAWKrebsfrueherkennungTeilbereiche.GYNAEKOLOGISCHE_DIAGNOSE, Observation.class),
    GYNAEKOLOGISCHE_OPERATION(KBVCSAWKrebsfrueherkennungTeilbereiche.GYNAEKOLOGISCHE_OPERATION, Procedure.class),
    SCHWANGERSCHAFT(KBVCSAWKrebsfrueherkennungTeilbereiche.SCHWANGERSCHAFT, Observation.class),
    ZYTOLOGISCHER_BEFUND(KBVCSAWKrebsfrueherkennungTeilbereiche.ZYTOLOGISCHER_BEFUND, DiagnosticReport.class),
    BLUTDRUCK(KBVCSAWKrebsfrueherkennungTeilbereiche.BLUTDRUCK, Observation.class);

    private final KBVCSAWKrebsfrueherkennungTeilbereiche bereich;
    private final Class<? extends DomainResource> clazz;
    /**
     * Enum constants are initialized before other static fields, so values() is complete here; for
     * the same reason the constructor cannot use this map.
     */
    private final static Map<KBVCSAWKrebsfrueherkennungTeilbereiche, KrebsfrueherkennungTeilbereiche> BEREICH_TO_ENUM = Stream.of(values())
            .collect(Collectors.toMap(KrebsfrueherkennungTeilbereiche::getBereich, e -> e));

    KrebsfrueherkennungTeilbereiche(KBVCSAWKrebsfrueherkennungTeilbereiche bereich, Class<? extends DomainResource> clazz) {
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
        return getDisplay();
    }

    /**
     * Returns null for values this enum leaves out; for example,
     * fromBereich(KBVCSAWKrebsfrueherkennungTeilbereiche.HPV_HR) yields null here.
     */
    public static KrebsfrueherkennungTeilbereiche fromBereich(KBVCSAWKrebsfrueherkennungTeilbereiche bereich) {
        return BEREICH_TO_ENUM.get(bereich);
    }

    /**
     * Resolving the concept is left to KBVCSAWKrebsfrueherkennungTeilbereiche. Its result is then
     * narrowed to this enum, giving null when that value has no constant here.
     */
    public static KrebsfrueherkennungTeilbereiche fromCodeableConcept(CodeableConcept cc) {
        KBVCSAWKrebsfrueherkennungTeilbereiche bereich = KBVCSAWKrebsfrueherkennungTeilbereiche.fromCodeableConcept(cc);
        return BEREICH_TO_ENUM.get(bereich);
    }
}
