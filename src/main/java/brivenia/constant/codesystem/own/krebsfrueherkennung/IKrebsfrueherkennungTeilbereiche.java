/*
 * Lets several enums share one set of ICodeSystem getters: each implementation supplies a
 * KBVCSAWKrebsfrueherkennungTeilbereiche value through getBereich(), and system, code, display and
 * version are all read from that value.
 */
package brivenia.constant.codesystem.own.krebsfrueherkennung;

import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungTeilbereiche;

import fhir.base.ICodeSystem;

import org.hl7.fhir.r4.model.DomainResource;

public interface IKrebsfrueherkennungTeilbereiche extends ICodeSystem {

    KBVCSAWKrebsfrueherkennungTeilbereiche getBereich(   );

    /**
     * Resource type tied to the area, such as Observation or ServiceRequest.
     */
    Class<? extends DomainResource> getClazz();

    default String getSystem() {
        return getBereich().getSystem();
    }

    default String getCode() {
        return getBereich().getCode();
    }

    default String getDisplay() {
        return getBereich().getDisplay();
    }

    default String getVersion() {
        return getBereich().getVersion();
    }

    static String getSystemUrl() {
        return KBVCSAWKrebsfrueherkennungTeilbereiche.getSystemUrl();
    }

}
