/*
 * Turns any KbvPrAwLeistungsgenehmigungPsychotherapie into a new CoverageEligibilityResponse, with
 * the same step order as the Heilmittel filler but no disposition step and no benefit period. Each
 * add method reads from converter and writes into res, both held by BriveniaResourceFiller.
 * Purpose and outcome are fixed, and the patient, approval date, request and coverage values go
 * through BriveniaUtils checks. The service set is limited to one or two entries, split around the
 * 1.4.2017 cutoff.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaNamingSystem;
import brivenia.container.PsychotherapieLeistungsinformation;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.CoverageEligibilityResponse;
import org.hl7.fhir.r4.model.Enumerations;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

final class KbvPrAwLeistungsgenehmigungPsychotherapieFiller extends
        BriveniaResourceFiller<CoverageEligibilityResponse, KbvPrAwLeistungsgenehmigungPsychotherapie> {

    private final static Logger LOG = LoggerFactory.getLogger(KbvPrAwLeistungsgenehmigungPsychotherapieFiller.class);

    public KbvPrAwLeistungsgenehmigungPsychotherapieFiller(KbvPrAwLeistungsgenehmigungPsychotherapie converter) {
        super(new CoverageEligibilityResponse(), converter);
    }

    /**
     * Call this once per filler: purpose and insurance are appended, so a repeat would duplicate
     * them in res.
     */
    public CoverageEligibilityResponse toFhir() {
        addStatus();
        addPurpose();
        addPatient();
        addCreated();
        addRequest();
        addOutcome();
        addInsurer();
        addInsurance();
        return res;
    }

    /**
     * The primitive getter is boxed here, so only false leads to CANCELLED.
     */
    private void addStatus() {
        Boolean bool = converter.getIstStatusAktiv();
        if (NullOrEmptyUtil.isTrue(bool)) {
            res.setStatus(CoverageEligibilityResponse.EligibilityResponseStatus.ACTIVE);
        } else {
            res.setStatus(CoverageEligibilityResponse.EligibilityResponseStatus.CANCELLED);
        }
    }

    private void addPurpose() {
        res.addPurpose(CoverageEligibilityResponse.EligibilityResponsePurpose.AUTHREQUIREMENTS);
    }

    private void addPatient() {
        FhirReference2 id = BriveniaUtils.requireNonNull(converter.getPatientRef(), "Ref zu Pat is null");
        res.getPatient().setReference(id.getReferenceString());
    }

    private void addRequest() {
        FhirReference2 id = BriveniaUtils.requireNonNull(converter.getLeistungsanfrageRef(), "Referenz zu Leistungasanfrage is required");
        res.getRequest().setReference(id.getReferenceString());
    }

    private void addInsurer() {
        FhirReference2 id = converter.getVersichererRef();
        String iknr = converter.getVersichererIknr();

        String name = converter.getVersichererName();
        // Both values are checked before the insurer is touched; the thrown exception carries no
        // message, so the log line is the only record of the bad values.
        if (isNullOrEmpty(iknr) || isNullOrEmpty(name)) {
            LOG.error("IKNR (here {}) and name (here {}) of Versicherer are required", iknr, name);
            throw new RuntimeException();
        }
        // The reference stays null without one. The identifier system comes from
        // BriveniaNamingSystem.
        res.getInsurer()
                .setReference((id == null ? null : id.getReferenceString()))
                .setDisplay(name)
                .getIdentifier()
                .setSystem(BriveniaNamingSystem.IdentifierType.ARGEIKIKNR.getUniqueId())
                .setValue(iknr);
    }

    private void addCreated() {
        // Required, and written unchanged to created.
        Date date = BriveniaUtils.requireNonNull(converter.getBewilligungsdatum4235(), "Bewilligunsdatum is null");
        res.setCreated(date);
    }

    private void addOutcome() {
        res.setOutcome(Enumerations.RemittanceOutcome.COMPLETE);
    }

    /**
     * Writes exactly one insurance component, holding the required coverage reference and all
     * service entries.
     */
    private void addInsurance() {
        FhirReference2 id = BriveniaUtils.requireNonNull(converter.getKrankenversicherungsverhaeltnisRef(), "Referenz zu Krankenversicherungsverhaeltnis ist Pflichtfeld");
        CoverageEligibilityResponse.InsuranceComponent ic = res.addInsurance();
        ic.getCoverage().setReference(id.getReferenceString());
        addLeistungsinformationen(ic);
    }

    private void addLeistungsinformationen(CoverageEligibilityResponse.InsuranceComponent ic) {
        Set<PsychotherapieLeistungsinformation> leistungsinformationen = BriveniaUtils.requireNonNullOrEmpty(converter.getLeistungsinformationen(), "Keine Leistungsinformationen");
        // Size rules after the BriveniaUtils check: at most two entries, and two only as a pair
        // split by isVor1417. For example, {A before, B after} counts one entry before the cutoff
        // and passes; {A before, B before} counts two and throws; a single entry passes whichever
        // side it is on.
        if (leistungsinformationen.size() > 2) {
            throw new BriveniaException("Max 2 Elemente erlaubt, eins für vor 1.4.17 und eins für danach");
        }
        if (leistungsinformationen.size() == 2) {
            // Counts the entries before the cutoff; a count of zero or two means both entries fall
            // on the same side.
            int numberVor1417 = leistungsinformationen.stream().filter(info -> info.isVor1417()).collect(Collectors.toSet()).size();
            if (numberVor1417 == 0 || numberVor1417 == 2) {
                throw new BriveniaException("If the set size is two there has to be exactly one element before and after 1.4.2017");
            }
        }
        // Items are added in the set's iteration order, which depends on the Set implementation
        // the converter returns.
        for (PsychotherapieLeistungsinformation info : leistungsinformationen) {
            ic.addItem(info.toItemComponent());
        }
    }

    @Override
    protected String getHumanReadable(final BriveniaHumanReadableGeneratorVisitor visitor) {
        // Passes the source converter to the visitor method for this profile, which builds the
        // narrative.
        return visitor.visitKbvPrAwLeistungsgenehmigungPsychotherapie(converter);
    }
}
