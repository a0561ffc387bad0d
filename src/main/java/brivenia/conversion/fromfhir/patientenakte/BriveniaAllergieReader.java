/*
 * Turns one FHIR R4 AllergyIntolerance into the flat values of the KbvPrAwAllergie interface. The
 * constructor passes the resource and the allergy profile to the base reader and then runs
 * convertFromFhir once, which copies each value into a private field. Each convert getter
 * afterwards just returns its field, so results are fixed at construction unless convertFromFhir
 * is called again. Substance codes, substance text and symptoms come only from the first reaction
 * entry. toString passes this reader to the shared narrative encoder, which sees the same getter
 * values.
 */
package brivenia.conversion.fromfhir.patientenakte;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWBefundart;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.KbvPrAwAllergie;
import brivenia.exception.BriveniaException;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.AllergyIntolerance;
import org.hl7.fhir.r4.model.codesystems.AllergyintoleranceClinical;
import org.hl7.fhir.r4.model.codesystems.AllergyintoleranceVerification;

public class BriveniaAllergieReader extends BriveniaResourceReader<AllergyIntolerance> implements KbvPrAwAllergie {
    
    private Date aufnahmeDatum;
    
    private KBVVSAWBefundart befundErfassungsart;

    private String begegnung;

    private List<String> klinischeSymptome;

    private AllergyintoleranceClinical klinischerStatus;

    private String patientId;

    private String verantwortlicheSubstanzAtc;

    private String verantwortlicheSubstanzEdqm;

    private String verantwortlicheSubstanzName;

    private String verantwortlicheSubstanzPzn;

    private AllergyintoleranceVerification verificationStatus;

    public BriveniaAllergieReader(AllergyIntolerance ai) {
        super(ai, BriveniaProfile.ALLERGIE);
        convertFromFhir();
    }

    @Override
    public Date convertAufnahmeDatum() {
        return aufnahmeDatum;
    }

    @Override
    public KBVVSAWBefundart convertBefundErfassungsart() {
        return befundErfassungsart;
    }

    @Override
    public String convertBegegnung() {
        return begegnung;
    }

    @Override
    public List<String> convertKlinischeSymptome() {
        return klinischeSymptome;
    }

    @Override
    public AllergyintoleranceClinical convertKlinischerStatus() {
        return klinischerStatus;
    }

    @Override
    public String convertPatientId() {
        return patientId;
    }

    @Override
    public String convertVerantwortlicheSubstanzAtc() {
        return verantwortlicheSubstanzAtc;
    }

    @Override
    public String convertVerantwortlicheSubstanzEdqm() {
        return verantwortlicheSubstanzEdqm;
    }

    @Override
    public String convertVerantwortlicheSubstanzName() {
        return verantwortlicheSubstanzName;
    }

    @Override
    public String convertVerantwortlicheSubstanzPzn() {
        return verantwortlicheSubstanzPzn;
    }

    @Override
    public AllergyintoleranceVerification convertVerificationStatus() {
        return verificationStatus;
    }

    public void convertFromFhir() {
        this.aufnahmeDatum = res.getRecordedDate();
        // The finding capture method is never read from the resource and is always null in this
        // reader.
        this.befundErfassungsart = null;
        this.begegnung = BriveniaReference.fromReference(res.getEncounter()).findId();
        // In HAPI, getClinicalStatus and getCodingFirstRep return an empty element when nothing is
        // set, so this line does not fail on a missing status; the null check below then leaves
        // klinischerStatus null.
        final var status = res.getClinicalStatus().getCodingFirstRep();
        final var statusCode = status.getCode();
        if (statusCode != null) {
            this.klinischerStatus = AllergyintoleranceClinical.fromCode(statusCode);
        }
        this.patientId = BriveniaReference.fromReference(res.getPatient()).findId();
        convertReaction();
        this.verificationStatus = AllergyintoleranceVerification
                .fromCode(res.getVerificationStatus().getCodingFirstRep().getCode());
    }

    private void convertReaction() {
        // getReactionFirstRep yields an empty reaction when none exists; then no substance code is
        // set, the name is null and the symptom list is empty. Second and later reactions are
        // ignored.
        final var comp = res.getReactionFirstRep();
        for (final var coding : comp.getSubstance().getCoding()) {
            final var code = coding.getCode();
            // Each coding goes to the field for its system, so a later coding with the same system
            // overwrites an earlier one; a coding without a system makes the string switch throw
            // NullPointerException.
            switch (coding.getSystem()) {
            case "http://fhir.de/CodeSystem/dimdi/atc":
                this.verantwortlicheSubstanzAtc = code;
                break;
            case "http://fhir.de/CodeSystem/edqm/dose-form":
                this.verantwortlicheSubstanzEdqm = code;
                break;
            case "http://fhir.de/CodeSystem/ifa/pzn":
                this.verantwortlicheSubstanzPzn = code;
                break;
            default:
                // Any other system aborts the whole conversion, so the constructor throws and no
                // reader is produced.
                throw new BriveniaException("Unknown system " + coding.getSystem());
            }
        }
        this.verantwortlicheSubstanzName = comp.getSubstance().getText();
        // One entry per manifestation, in order, holding only its text, which is null when a
        // manifestation carries codes but no text.
        this.klinischeSymptome = comp.getManifestation().stream().map(m -> m.getText()).collect(Collectors.toList());
    }


    @Override
    public String toString() {
        return ConvertInterfaceToString.encodeAllergie(this);
    }
}
