/*
 * Holds the Claim fields shared by every billing profile and fills them once, in the constructor,
 * for the subclass readers. The private convertFromFhir reads the patient, the status, the
 * creation date, the first related claim, the referral and the first insurance coverage, and the
 * getters return the stored values.
 */
package brivenia.conversion.fromfhir.patientenakte.abrechnung;

import brivenia.constant.BriveniaProfile;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.BriveniaAbrechnung;

import java.util.Date;

import org.hl7.fhir.r4.model.Claim;

public abstract class BriveniaAbrechnungReader extends BriveniaResourceReader<Claim> implements BriveniaAbrechnung {
    protected Boolean istAbgerechnet;
    protected Date rechnungsdatum;
    protected String abrechnungVorlaeufigId;
    protected String weiterbehandlungDurchId;
    protected String krankenversicherungsverhaeltnisId;
    protected String patientId;


    public BriveniaAbrechnungReader(Claim res, BriveniaProfile profile) {
        super(res, profile);
        // convertFromFhir here is private, so this call always runs the base version even though
        // subclasses declare their own; the subclass constructors fill their fields afterwards.
        convertFromFhir();
    }

    @Override
    public String convertPatientId() {
        return patientId;
    }

    @Override
    public Boolean convertIstAbgerechnet() {
        return istAbgerechnet;
    }

    @Override
    public Date convertRechnungsdatum() {
        return rechnungsdatum;
    }

    @Override
    public String convertAbrechnungVorlaeufigId() {
        return abrechnungVorlaeufigId;
    }

    @Override
    public String convertWeiterbehandlungDurchId() {
        return weiterbehandlungDurchId;
    }

    @Override
    public String convertKrankenversicherungsverhaeltnisId() {
        return krankenversicherungsverhaeltnisId;
    }


    private void convertFromFhir() {
        this.patientId = BriveniaReference.fromReference(res.getPatient()).findId();
        // Only ACTIVE counts as billed; any other status, or a missing one, gives false.
        this.istAbgerechnet = res.getStatus() == Claim.ClaimStatus.ACTIVE;
        rechnungsdatum = res.getCreated();
        abrechnungVorlaeufigId = BriveniaReference.fromReference(res.getRelatedFirstRep().getClaim()).findId();
        weiterbehandlungDurchId = BriveniaReference.fromReference(res.getReferral()).findId();
        krankenversicherungsverhaeltnisId = BriveniaReference.fromReference(res.getInsuranceFirstRep().getCoverage()).findId();
    }


}
