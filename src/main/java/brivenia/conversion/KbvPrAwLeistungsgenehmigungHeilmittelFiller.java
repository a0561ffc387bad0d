/*
 * Turns any KbvPrAwLeistungsgenehmigungHeilmittel into a new CoverageEligibilityResponse. toFhir
 * runs one add step per FHIR element, and each step reads from converter and writes into res, both
 * held by the base BriveniaResourceFiller. Purpose and outcome are fixed values. The patient,
 * approval date, request and coverage values go through BriveniaUtils.requireNonNull, and the
 * insurer needs a non-empty IKNR and name.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.container.abrechnung.LeistungsgenehmigungItem;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.base.FhirReference2;
import fhir.type.util.IdentifierUtils;
import fhir.type.wrapper.PeriodWrapper;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.CoverageEligibilityResponse;
import org.hl7.fhir.r4.model.Enumerations;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

final class KbvPrAwLeistungsgenehmigungHeilmittelFiller extends BriveniaResourceFiller<CoverageEligibilityResponse, KbvPrAwLeistungsgenehmigungHeilmittel> {

    private final static Logger LOG = LoggerFactory.getLogger(KbvPrAwLeistungsgenehmigungHeilmittelFiller.class);

    public KbvPrAwLeistungsgenehmigungHeilmittelFiller(KbvPrAwLeistungsgenehmigungHeilmittel converter) {
        super(new CoverageEligibilityResponse(), converter);
    }

    /**
     * Call this once per filler: purpose and insurance are appended, so a second call would add a
     * second purpose and a second insurance component to the same res.
     */
    public CoverageEligibilityResponse toFhir() {
        addStatus();
        addPurpose();
        addPatient();
        addCreated();
        addRequest();
        addOutcome();
        addDisposition();
        addInsurer();
        addInsurance();
        return res;
    }

    /**
     * The getter returns a primitive, so the value is never null here; false gives CANCELLED, and
     * no other status is ever written.
     */
    private void addStatus() {
        Boolean bool = converter.getIstStatusAktiv();
        if (NullOrEmptyUtil.isTrue(bool)) {
            res.setStatus(CoverageEligibilityResponse.EligibilityResponseStatus.ACTIVE);
        } else {
            res.setStatus(CoverageEligibilityResponse.EligibilityResponseStatus.CANCELLED);
        }
    }

    /**
     * Always AUTHREQUIREMENTS, whatever the converter holds; the outcome below is likewise always
     * COMPLETE.
     */
    private void addPurpose() {
        res.addPurpose(CoverageEligibilityResponse.EligibilityResponsePurpose.AUTHREQUIREMENTS);
    }

    private void addPatient() {
        // The patient reference is not declared in this profile's interface; it comes from the
        // patient resource interface that the profile extends.
        FhirReference2 id = BriveniaUtils.requireNonNull(converter.getPatientRef(), "Ref zu Pat is null");
        res.getPatient().setReference(id.getReferenceString());
    }

    private void addCreated() {
        Date date = BriveniaUtils.requireNonNull(converter.getBewilligungsdatum(), "Bewilligungsdatum fehlt");
        res.setCreated(date);
    }

    private void addRequest() {
        FhirReference2 id = BriveniaUtils.requireNonNull(converter.getLeistungsanfrageRef(), "Referenz zu Leistungasanfrage is required");
        res.getRequest().setReference(id.getReferenceString());
    }

    private void addOutcome() {
        res.setOutcome(Enumerations.RemittanceOutcome.COMPLETE);
    }

    /**
     * The explanation is optional, so it is written as given, without a check.
     */
    private void addDisposition() {
        res.setDisposition(converter.getErlaeuterung());
    }

    private void addInsurer() {
        FhirReference2 id = converter.getVersichererRef();
        String iknr = converter.getVersichererIknr();
        String name = converter.getVersichererName();
        // Both values are checked before anything is written, so a failure leaves the insurer
        // untouched; the log line records both values because the exception has no message.
        if (isNullOrEmpty(iknr) || isNullOrEmpty(name)) {
            LOG.error("IKNR (here {}) and name (here {}) of Versicherer are required", iknr, name);
            throw new RuntimeException();
        }

        // The reference becomes null when no insurer reference is given, while display and
        // identifier always get the checked name and the IKNR under the IK naming system URI.
        res.getInsurer()
                .setReference((id == null ? null : id.getReferenceString()))
                .setDisplay(name)
                .setIdentifier(IdentifierUtils.create("http://fhir.de/NamingSystem/arge-ik/iknr", iknr));
    }

    /**
     * Writes exactly one insurance component with the required coverage reference and a benefit
     * period built from the start and end dates as given; items follow in list order, and a null
     * or empty list adds none.
     */
    private void addInsurance() {
        FhirReference2 id = BriveniaUtils.requireNonNull(converter.getKrankenversicherungsverhaeltnisRef(), "Referenz zu Krankenversicherungsverhaeltnis ist Pflichtfeld");
        CoverageEligibilityResponse.InsuranceComponent ic = res.addInsurance();
        ic.getCoverage().setReference(id.getReferenceString());

        Date start = converter.getGueltigkeitAb();
        Date end = converter.getGueltigkeitBis();
        ic.setBenefitPeriod(PeriodWrapper.of(start, end).getPeriod());

        List<LeistungsgenehmigungItem> list = converter.getLeistungsgenehmigungItems();
        if (!isNullOrEmpty(list)) {
            for (LeistungsgenehmigungItem leistungsgenehmigungItem : list) {
                ic.addItem(leistungsgenehmigungItem.toItemComponent());
            }
        }
    }

    /**
     * Passes the source converter to the visitor method for this profile, which produces the
     * narrative text.
     */
    @Override
    protected String getHumanReadable(final BriveniaHumanReadableGeneratorVisitor visitor) {
        return visitor.visitKbvPrAwLeistungsgenehmigungHeilmittel(converter);
    }
}
