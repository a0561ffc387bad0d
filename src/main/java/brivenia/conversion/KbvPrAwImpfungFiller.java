/*
 * Builds a new FHIR Immunization from a KbvPrAwImpfung. toFhir runs the add steps in a fixed order
 * on res, and each step reads getters from the converter. Status and primarySource are fixed
 * values with no getter. Patient reference, administration date and target diseases are required
 * and checked with BriveniaUtils. A missing vaccine code and a missing dose number get a
 * data-absent-reason extension with UNKNOWN instead of being left out. The four protocol details
 * all go into the same first protocolApplied entry.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaConceptMap;
import brivenia.constant.BriveniaExtensionUrls;
import brivenia.constant.codesystem.own.DataAbsentReason;
import brivenia.constant.codesystem.valueset.KBVVSMIOVaccinationEntryType;
import brivenia.constant.codesystem.valueset.KBVVSMIOVaccinationImmunizationOriginCodes;
import brivenia.constant.codesystem.valueset.KBVVSMIOVaccinationTargetDisease;
import brivenia.constant.codesystem.valueset.KBVVSMIOVaccinationVaccineList;
import brivenia.constant.codesystem.valueset.KBVVSMIOVaccinationVaccineListATC;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.base.FhirReference2;
import fhir.type.wrapper.ExtensionWrapper;

import java.util.Date;
import java.util.Set;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Immunization;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class KbvPrAwImpfungFiller extends BriveniaResourceFiller<Immunization, KbvPrAwImpfung> {

    private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwImpfungFiller.class);

    public KbvPrAwImpfungFiller(KbvPrAwImpfung converter) {
        super(new Immunization(), converter);
    }

    public Immunization toFhir() {
        addStatus();
        addVaccineCode();
        addPatient();
        addOccurrence();
        addPrimarySource();
        addReportOrigin();
        addManufacturer();
        addLotNumber();
        addNote();
        addProtocolApplied();
        addExtension();

        LOG.debug("Impfung gefuellt");

        return res;
    }

    private void addStatus() {
        // The status is always COMPLETED, whatever the converter holds.
        res.setStatus(Immunization.ImmunizationStatus.COMPLETED);
    }

    private void addVaccineCode() {
        KBVVSMIOVaccinationVaccineList snomed = converter.getSnomedCt();
        KBVVSMIOVaccinationVaccineListATC atc = converter.getAtc();
        String pzn = converter.getPzn();
        String pznBezeichnung = converter.getPznBezeichnung();
        String name = converter.getName();
        CodeableConcept vaccineCode = res.getVaccineCode();

        // The text is set even when the name is null.
        vaccineCode.setText(name);

        if (snomed != null)
            vaccineCode.addCoding(snomed.toCoding(true, true));

        if (atc != null)
            vaccineCode.addCoding(atc.toCoding(true, true));

        // For example, a PZN code with an empty display adds no PZN coding at all.
        if (!isNullOrEmpty(pzn) && !isNullOrEmpty(pznBezeichnung))
            addPzn(pzn, pznBezeichnung, vaccineCode);

        // The element is empty only when there is no text and no coding from the steps above. It
        // then receives the data-absent-reason extension so it is not left empty.
        if (vaccineCode.isEmpty())
            ExtensionWrapper.forCodeableConcept("http://hl7.org/fhir/StructureDefinition/data-absent-reason",
                    DataAbsentReason.UNKNOWN).addTo(vaccineCode);
    }

    private void addPzn(String pzn, String pznBezeichnung, CodeableConcept vaccineCode) {
        Coding pznCoding =
                new Coding().setSystem("http://fhir.de/CodeSystem/ifa/pzn").setCode(pzn).setDisplay(pznBezeichnung);
        vaccineCode.addCoding(pznCoding);
    }

    private void addPatient() {
        // requireNonNull returns the checked value, so the reference can be read from it directly.
        FhirReference2 id = BriveniaUtils.requireNonNull(converter.getPatientRef(), "ref zu Pat fehlt");
        res.getPatient().setReference(id.getReferenceString());
    }

    private void addOccurrence() {
        Date date = BriveniaUtils.requireNonNull(converter.getVerabreichungsdatum(),
                "Occurrence date is required for Impfung");
        res.setOccurrence(new DateTimeType(date));
    }

    private void addPrimarySource() {
        // primarySource is always false.
        res.setPrimarySource(false);
    }

    private void addReportOrigin() {
        KBVVSMIOVaccinationImmunizationOriginCodes ih = converter.getHerkunftInformation();

        // The origin is optional.
        if (ih != null) {
            // The concept text is the display from BriveniaConceptMap. reportOrigin stays unset when
            // the origin is null.
            String text = BriveniaConceptMap.from(ih).getDisplay();

            res.setReportOrigin(ih.toCodeableConcept(text));
        }
    }

    private void addManufacturer() {
        String manufacturer = converter.getHersteller();
        // getManufacturer creates the reference, so its display is set even when the manufacturer
        // is null.
        res.getManufacturer().setDisplay(manufacturer);
    }

    private void addLotNumber() {
        String lotNumber = converter.getChargenbezeichnung();
        res.setLotNumber(lotNumber);
    }

    private void addNote() {
        String text = converter.getFreitext();
        // getNoteFirstRep adds a note entry even when the text is null.
        res.getNoteFirstRep().setText(text);
    }

    private void addProtocolApplied() {
        // getProtocolAppliedFirstRep creates the single entry that the four helpers below all
        // fill.
        Immunization.ImmunizationProtocolAppliedComponent ipac = res.getProtocolAppliedFirstRep();
        addDatumDerFolgeImpfung(ipac);
        addGrundimmunisierungAbgeschlossen(ipac);
        addTargetedDiseases(ipac);
        addDoseNumber(ipac);
    }

    private void addDoseNumber(Immunization.ImmunizationProtocolAppliedComponent ipac) {
        String nummer = converter.getNummerDerImpfung();

        // For example, "2" becomes the dose number, while null or an empty string takes the else
        // branch.
        if (!isNullOrEmpty(nummer)) {
            ipac.setDoseNumber(new StringType(nummer));
        }
        else {
            // An empty StringType is set as the dose number and carries the data-absent-reason
            // extension in place of a value.
            StringType doseNumber = new StringType();
            ipac.setDoseNumber(doseNumber);
            ExtensionWrapper.forCodeableConcept("http://hl7.org/fhir/StructureDefinition/data-absent-reason",
                    DataAbsentReason.UNKNOWN).addTo(doseNumber);
        }
    }

    private void addTargetedDiseases(Immunization.ImmunizationProtocolAppliedComponent ipac) {
        // A null or empty set is rejected through BriveniaUtils.requireNonNullOrEmpty. Otherwise
        // each disease becomes one targetDisease entry, in the set's iteration order.
        Set<KBVVSMIOVaccinationTargetDisease> diseaseList = BriveniaUtils.requireNonNullOrEmpty(converter.getImpfungGegen(),
                "Krankheiten, gegen die geimpft wurden, fehlen");

        for (KBVVSMIOVaccinationTargetDisease disease : diseaseList) {
            CodeableConcept target = ipac.addTargetDisease();
            target.addCoding(disease.toCoding(true, true));
            // The text is the display looked up in BriveniaConceptMap, as for the report origin.
            target.setText(BriveniaConceptMap.from(disease).getDisplay());
        }
    }

    private void addDatumDerFolgeImpfung(Immunization.ImmunizationProtocolAppliedComponent ipac) {
        Date date = converter.getDatumDerFolgeImpfung();

        // The extension is added without a null check on the date.
        ExtensionWrapper.forDate("https://fhir.kbv.de/StructureDefinition/KBV_EX_MIO_Vaccination_Follow_Up", date)
                .addTo(ipac);
    }

    private void addGrundimmunisierungAbgeschlossen(Immunization.ImmunizationProtocolAppliedComponent ipac) {
        Boolean bool = converter.getIstGrundimmunisierungAbgeschlossen();

        // The boolean extension is likewise added without a null check.
        ExtensionWrapper.forBoolean("https://fhir.kbv.de/StructureDefinition/KBV_EX_MIO_Vaccination_Basic_Immunization",
                bool).addTo(ipac);
    }

    private void addExtension() {
        KBVVSMIOVaccinationEntryType ti = converter.getTypDesImpfeintrags();

        // The entry-type extension is added to the resource itself only when a type is given.
        if (ti != null) {
            ExtensionWrapper.forCodeableConcept(BriveniaExtensionUrls.AWImpfung.TYP_DES_EINTRAGES, ti).addTo(res);
        }
    }


    /**
     * The narrative is generated from the converter's getters, not from the built Immunization.
     */
    @Override
    protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
        return visitor.visitKbvPrAwImpfung(converter);
    }
}
