/*
 * Placeholder encounter for use when no real data exists: the id is the only value supplied by the
 * caller. The patient, PractitionerRole and Organization references point at the literal id
 * "UNKNOWN", and the start date is fixed. Every other getter returns null. Consumers must cope
 * with null from getVermittlungsart, getUeberweisungRef, getBehandelnderLanr,
 * getUebergeordneteBegegnungRef, getEnde, getSpezielleBegegnungsinformationen and
 * convertAdditional.
 */
package brivenia.conversion.dummy;

import brivenia.constant.codesystem.valueset.KBVVSAWVermittlungsart;
import brivenia.container.extension.KbvExAwBegegnungSpezielleBegegnungsinformationen;
import brivenia.conversion.KbvPrAwBegegnung;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;

import narrative.NarrativeElement;

import org.hl7.fhir.r4.model.Organization;
import org.hl7.fhir.r4.model.PractitionerRole;

public class DummyBegegnung implements KbvPrAwBegegnung {

    private final String id;

    public DummyBegegnung(String id) {
        this.id = id;
    }

    @Override
    public FhirReference2 getPatientRef() {
        return FhirReference2.relativePatient("UNKNOWN");
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public List<NarrativeElement> convertAdditional() {
        // Returns null rather than an empty list, so narrative code that iterates this result has
        // to check for null first.
        return null;
    }

    @Override
    public KBVVSAWVermittlungsart getVermittlungsart() {
        return null;
    }

    @Override
    public FhirReference2 getUeberweisungRef() {
        return null;
    }

    @Override
    public FhirReference2 getBehandelnderFunktionRef() {
        return FhirReference2.relativeUsingClass(PractitionerRole.class,"UNKNOWN");
    }

    @Override
    public String getBehandelnderLanr() {
        return null;
    }

    @Override
    public FhirReference2 getBetriebsstaetteRef() {
        return FhirReference2.relativeUsingClass(Organization.class,"UNKNOWN");
    }

    @Override
    public FhirReference2 getUebergeordneteBegegnungRef() {
        return null;
    }

    @Override
    public Date getBeginn() {
        // Calendar months are zero-based, so month 1 is February: the start is 1 February 1900 at
        // midnight in the JVM's default time zone.
        return
                new GregorianCalendar(1900,1,1).getTime();
    }

    @Override
    public Date getEnde() {
        return null;
    }

    @Override
    public Set<KbvExAwBegegnungSpezielleBegegnungsinformationen> getSpezielleBegegnungsinformationen() {
        return null;
    }
}
