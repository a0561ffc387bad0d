/*
 * Builds one FHIR R4 AllergyIntolerance from the values a KbvPrAwAllergie converter supplies.
 * convertSpecific runs a fixed sequence of add steps, each of which asks the converter for one
 * value and writes it into the shared allergy field, and then returns that field. The narrative
 * comes separately from BriveniaNarrativeHelper, which is given the same converter. Because
 * allergy is created with the filler and never reset, a second convertSpecific call works on the
 * already filled resource, so repeated parts such as the reaction are appended again.
 */
package brivenia.conversion.tofhir.patientenakte;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWBefundart;
import brivenia.constant.BriveniaExtensionUrls;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.KbvPrAwAllergie;
import brivenia.conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.AllergyIntolerance;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.codesystems.AllergyintoleranceClinical;
import org.hl7.fhir.r4.model.codesystems.AllergyintoleranceVerification;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import fhir.type.util.CodingUtils;

import fhir.type.wrapper.ExtensionWrapper;

public class KbvPrAwAllergieFiller extends FillResource<AllergyIntolerance> {

    /**
     * Single output instance shared by every add step; each step changes it in place rather than
     * building a separate piece.
     */
    private AllergyIntolerance allergy = new AllergyIntolerance();
    private KbvPrAwAllergie converter;

    public KbvPrAwAllergieFiller(KbvPrAwAllergie converter){
        super(converter);
        this.converter = converter;
    }

    private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwAllergieFiller.class);

    @Override
    protected AllergyIntolerance convertSpecific() {
        // Verification status, encounter and Befundart go through BriveniaUtils.requireNonNull.
        // Clinical status, patient, recorded date and reaction are taken as the converter returns
        // them.
        addClinicalStatus();
        addVerificationStatus();
        addPatient();
        addEncounter();
        addRecordedDate();
        addAsserter();
        addReaction();
        LOG.debug(allergy.toString());
        return allergy;
    }

    /**
     * A null clinical status leaves the element absent; otherwise the enum supplies both the code
     * system and the code for a single coding.
     */
    private void addClinicalStatus() {
        AllergyintoleranceClinical ks = converter.convertKlinischerStatus();
        if (ks != null){
            CodeableConcept cc = new CodeableConcept();
            cc.addCoding(new Coding().setSystem(ks.getSystem()).setCode(ks.toCode()));
            allergy.setClinicalStatus(cc);
        }
    }

    private void addVerificationStatus() {
        // Same coding pattern as the clinical status, but there is no branch that skips the
        // element when the value is missing.
        AllergyintoleranceVerification status = BriveniaUtils.requireNonNull(
                converter.convertVerificationStatus(),
                "Verification status is required for Allergie");
        CodeableConcept cc = new CodeableConcept();
        cc.addCoding(new Coding().setSystem(status.getSystem()).setCode(status.toCode()));
        allergy.setVerificationStatus(cc);
    }

    private void addPatient() {
        String id = converter.convertPatientId();
        // The id is passed on unchecked, and BriveniaReference turns it into a reference typed
        // with the PATIENT profile.
        allergy.setPatient(BriveniaReference.fromId(BriveniaProfile.PATIENT, id).obtainReference());
    }

    private void addEncounter() {
        String begegnung = BriveniaUtils.requireNonNull(converter.convertBegegnung(),
                "Begegnung reference is required for Allergie");
        allergy.setEncounter(BriveniaReference.fromId(BriveniaProfile.BEGEGNUNG, begegnung).obtainReference());
    }

    private void addAsserter() {
        // The HAPI getter creates the asserter Reference when none is set, so the fixed display
        // text and the Befundart extension are written onto the resource's own asserter and not
        // onto a detached object.
        Reference ref = allergy.getAsserter();
        ref.setDisplay("Erfasserart");
        KBVVSAWBefundart art = BriveniaUtils.requireNonNull(converter.convertBefundErfassungsart(), "Befundart fehlt");
        // The Befundart is not a separate element of the resource; it is carried as a
        // CodeableConcept extension on the asserter reference.
        ExtensionWrapper.forCodeableConcept(BriveniaExtensionUrls.AWAllergie.BEFUND_ERFASSERART, art).addTo(ref);
    }

    private void addRecordedDate() {
        Date date = converter.convertAufnahmeDatum();
        allergy.setRecordedDate(date);
    }

    private void addReaction(){
        List<String> manifestation = converter.convertKlinischeSymptome();
        // Without any symptoms no reaction is created, and the responsible substance below is
        // dropped with it. With two symptom strings, exactly one reaction gets two text-only
        // manifestations, in list order.
        if(!NullOrEmptyUtil.isNullOrEmpty(manifestation)){
            AllergyIntolerance.AllergyIntoleranceReactionComponent airc = allergy.addReaction();
            for(String string : manifestation){
                airc.addManifestation(new CodeableConcept().setText(string));
            }
            // All three codings (ATC, EDQM dose form, PZN) are added whenever a reaction exists,
            // whatever the converter returned for each, and the substance name becomes the concept
            // text.
            CodeableConcept cc = new CodeableConcept();
            String atc = converter.convertVerantwortlicheSubstanzAtc();
            cc.addCoding(CodingUtils.create("http://fhir.de/CodeSystem/dimdi/atc", atc));
            String edqm = converter.convertVerantwortlicheSubstanzEdqm();
            cc.addCoding(CodingUtils.create("http://fhir.de/CodeSystem/edqm/dose-form", edqm));
            String pzn = converter.convertVerantwortlicheSubstanzPzn();
            cc.addCoding(CodingUtils.create("http://fhir.de/CodeSystem/ifa/pzn", pzn));
            String text = converter.convertVerantwortlicheSubstanzName();
            cc.setText(text);
            airc.setSubstance(cc);
        }
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return BriveniaNarrativeHelper.obtainAllergie(converter);
    }
}
