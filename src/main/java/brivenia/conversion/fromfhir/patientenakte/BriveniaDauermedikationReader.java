/*
 * Reads one FHIR R4 MedicationStatement for long-term medication into the values of
 * KbvPrAwDauermedikation. The constructor runs convertFromFhir once to fill private fields, the
 * convert getters return them unchanged, and toString hands the reader to the shared narrative
 * encoder.
 */
package brivenia.conversion.fromfhir.patientenakte;

import brivenia.constant.BriveniaExtensionUrls;
import brivenia.constant.BriveniaProfile;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.KbvPrAwDauermedikation;

import java.util.Date;

import org.hl7.fhir.r4.model.MedicationStatement;

import fhir.type.wrapper.ExtensionWrapper;

public class BriveniaDauermedikationReader extends BriveniaResourceReader<MedicationStatement>
        implements KbvPrAwDauermedikation {

    private Date ausgestellt;

    private String beschreibung;

    private Date dauermedikationBis;

    private Date dauermedikationSeit;

    private boolean istAktiv;

    private String medikamentId;

    private String patientId;

    private String weitereAngaben;

    public BriveniaDauermedikationReader(MedicationStatement statement) {
        super(statement, BriveniaProfile.DAUERMEDIKATION);
        convertFromFhir();
    }

    @Override
    public Date convertAusgestellt() {
        return ausgestellt;
    }

    @Override
    public String convertBeschreibung() {
        return beschreibung;
    }

    @Override
    public Date convertDauermedikationBis() {
        return dauermedikationBis;
    }

    @Override
    public Date convertDauermedikationSeit() {
        return dauermedikationSeit;
    }

    @Override
    public boolean convertIstAktiv() {
        return istAktiv;
    }

    @Override
    public String convertMedikamentId() {
        return medikamentId;
    }

    @Override
    public String convertPatientId() {
        return patientId;
    }

    @Override
    public String convertWeitereAngaben() {
        return weitereAngaben;
    }

    public void convertFromFhir() {
        this.ausgestellt = res.getDateAsserted();
        // The description comes from the prescription-description extension as a string, not from
        // a standard MedicationStatement element.
        this.beschreibung = ExtensionWrapper.readFrom(res, BriveniaExtensionUrls.AWDauermedikation.BESCHREIBUNG_DER_VERORDNUNG).getTypeWrapper().obtainString();
        // In HAPI, getEffectivePeriod throws when effective holds a date-time instead of a Period.
        // The start and end of that one period give the since and until dates, and either may be
        // null.
        this.dauermedikationBis = res.getEffectivePeriod().getEnd();
        this.dauermedikationSeit = res.getEffectivePeriod().getStart();
        // Only the status ACTIVE yields true; any other status, and a missing one, yields false.
        this.istAktiv = res.getStatus() == MedicationStatement.MedicationStatementStatus.ACTIVE;
        this.medikamentId = BriveniaReference.fromReference(res.getMedicationReference()).findId();
        this.patientId = BriveniaReference.fromReference(res.getSubject()).findId();
        // Only the text of the first note is kept as further details.
        this.weitereAngaben = res.getNoteFirstRep().getText();
    }

    @Override
    public String toString() {
        return ConvertInterfaceToString.encodeDauermedikation(this);
    }
}
