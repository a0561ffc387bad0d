/*
 * Holds five constants, each wrapping a KBVCSAWKrebsfrueherkennungTeilbereiche value and naming a
 * FHIR resource class; four use Observation and AUFTRAG uses ServiceRequest. As in the other area
 * enums, the getters read through the wrapped value, and static lookups narrow a value or a
 * CodeableConcept to this enum.
 */
package brivenia.constant.codesystem.own.krebsfrueherkennung;

import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungTeilbereiche;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.DomainResource;
import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.ServiceRequest;

public enum KrebsfrueherkennungTeilbereicheMaenner implements IKrebsfrueherkennungTeilbereiche {
    ANAMNESE_DIVERSE(KBVCSAWKrebsfrueherkennungTeilbereiche.ANAMNESE_DIVERSE, Observation.class),
    AUFTRAG(KBVCSAWKrebsfrueherkennungTeilbereiche.AUFTRAG, ServiceRequest.class),
    BEFUND_DIVERSE(KBVCSAWKrebsfrueherkennungTeilbereiche.BEFUND_DIVERSE, Observation.class),
    BEFUND_REKTUM_KOLON(KBVCSAWKrebsfrueherkennungTeilbereiche.BEFUND_REKTUM_KOLON, Observation.class),
    /**
     * Every wrapped value here also appears in KrebsfrueherkennungTeilbereiche, so one value can
     * resolve to a constant in both enums. Each enum's fromBereich answers only for its own set.
     */
    BLUTDRUCK(KBVCSAWKrebsfrueherkennungTeilbereiche.BLUTDRUCK, Observation.class);

    private final KBVCSAWKrebsfrueherkennungTeilbereiche bereich;
    private final Class<? extends DomainResource> clazz;
    private final static Map<KBVCSAWKrebsfrueherkennungTeilbereiche, KrebsfrueherkennungTeilbereicheMaenner> BEREICH_TO_ENUM = Stream.of(values())
            .collect(Collectors.toMap(KrebsfrueherkennungTeilbereicheMaenner::getBereich, e -> e));

    KrebsfrueherkennungTeilbereicheMaenner(KBVCSAWKrebsfrueherkennungTeilbereiche bereich, Class<? extends DomainResource> clazz) {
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
     * A lookup of GYNAEKOLOGISCHE_DIAGNOSE, which has no constant here, returns null, so callers
     * must check the result.
     */
    public static KrebsfrueherkennungTeilbereicheMaenner fromBereich(KBVCSAWKrebsfrueherkennungTeilbereiche bereich) {
        return BEREICH_TO_ENUM.get(bereich);
    }

    /**
     * Any value the concept resolves to outside the five listed gives null.
     */
    public static KrebsfrueherkennungTeilbereicheMaenner fromCodeableConcept(CodeableConcept cc) {
        KBVCSAWKrebsfrueherkennungTeilbereiche bereich = KBVCSAWKrebsfrueherkennungTeilbereiche.fromCodeableConcept(cc);
        return BEREICH_TO_ENUM.get(bereich);
    }
}
