/*
 * Builds a FHIR R4 CoverageEligibilityResponse for an approval of psychotherapy. It uses the same
 * step order as the Heilmittel variant, but has no disposition and no benefit period.
 * convertSpecific fills a single field-held response: status from a nullable flag, fixed purpose
 * and outcome, the required patient, approval date and request, the insurer identified by IKNR and
 * name, and one insurance entry. That entry's items come from the converter's
 * Leistungsinformationen. There must be one or two of them, and two are allowed only when they
 * fall on either side of 1 April 2017.
 */
package brivenia.conversion.tofhir.patientenakte;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaProfile;
import brivenia.container.PsychotherapieLeistungsinformation;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.KbvPrAwLeistungsgenehmigungPsychotherapie;
import brivenia.conversion.tofhir.FillResource;
import brivenia.exception.BriveniaException;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.CoverageEligibilityResponse;
import org.hl7.fhir.r4.model.Enumerations;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

public class KbvPrAwLeistungsgenehmigungPsychotherapieFilller extends FillResource<CoverageEligibilityResponse> {
    private CoverageEligibilityResponse coverageEligibilityResponse = new CoverageEligibilityResponse();

    private KbvPrAwLeistungsgenehmigungPsychotherapie converter;
    private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwLeistungsgenehmigungPsychotherapieFilller.class);

    public KbvPrAwLeistungsgenehmigungPsychotherapieFilller(KbvPrAwLeistungsgenehmigungPsychotherapie converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    public CoverageEligibilityResponse convertSpecific() {
        addStatus();
        addPurpose();
        addPatient();
        addCreated();
        addRequest();
        addOutcome();
        addInsurer();
        addInsurance();

        return coverageEligibilityResponse;
    }

    private void addStatus() {
        // The flag has three states: true gives ACTIVE, false gives CANCELLED, and null or empty
        // leaves the status unset.
        Boolean bool = this.converter.convertIstStatusAktiv();
        if (!NullOrEmptyUtil.isNullOrEmpty(bool)) {
            if (bool) {
                coverageEligibilityResponse.setStatus(CoverageEligibilityResponse.EligibilityResponseStatus.ACTIVE);
            } else {
                coverageEligibilityResponse.setStatus(CoverageEligibilityResponse.EligibilityResponseStatus.CANCELLED);
            }
        }
    }

    private void addPurpose() {
        coverageEligibilityResponse.addPurpose(CoverageEligibilityResponse.EligibilityResponsePurpose.AUTHREQUIREMENTS);
    }

    private void addPatient() {
        var id = BriveniaUtils.requireNonNull(this.converter.convertPatientId(), "Ref zu Pat is null");
        coverageEligibilityResponse.setPatient(BriveniaReference.fromId(BriveniaProfile.PATIENT, id).obtainReference());
    }

    private void addRequest() {
        var id = BriveniaUtils.requireNonNull(this.converter.convertLeistungsanfrageId(),"Referenz zu Leistungasanfrage is required");
        // The request id is required and is referenced under the LEISTUNGSANFRAGE_PSYCHOTHERAPIE
        // profile.
        coverageEligibilityResponse.setRequest(BriveniaReference.fromId(BriveniaProfile.LEISTUNGSANFRAGE_PSYCHOTHERAPIE, id).obtainReference());
    }

    private void addInsurer() {
        var id = this.converter.convertVersichererId();
        var iknr = this.converter.convertVersichererIknr();
        var name = this.converter.convertVersichererName();

        // IKNR and name must both be present. If either is missing, both values are logged and an
        // exception is thrown.
        if (NullOrEmptyUtil.isNullOrEmpty(iknr) || NullOrEmptyUtil.isNullOrEmpty(name)) {
            LOG.error("IKNR (here {}) and name (here {}) of Versicherer are required", iknr, name);
            throw new RuntimeException();
        }

        // The id is passed on unchecked. The ORGANISATION reference additionally carries the IKNR
        // and the name.
        coverageEligibilityResponse.setInsurer(BriveniaReference.fromId(BriveniaProfile.ORGANISATION, id).obtainReferenceIknr(iknr, name));
    }


    private void addCreated() {
        var date = BriveniaUtils.requireNonNull(converter.convertBewilligungsdatum(), "Bewilligunsdatum is null");
        coverageEligibilityResponse.setCreated(date);
    }

    private void addOutcome() {
        coverageEligibilityResponse.setOutcome(Enumerations.RemittanceOutcome.COMPLETE);
    }

    private void addInsurance() {
        // The coverage id is required before the insurance entry is created.
        var id = BriveniaUtils.requireNonNull(this.converter.convertKrankenversicherungsverhaeltnisId(), "Referenz zu Krankenversicherungsverhaeltnis ist Pflichtfeld");

        var ic = coverageEligibilityResponse.addInsurance();
        ic.setCoverage(BriveniaReference.fromId(BriveniaProfile.KRANKENVERSICHERUNGSVERHAELTNIS, id).obtainReference());

        // The items go into this same insurance component, so its coverage is already set when
        // they are added.
        addLeistungsinformationen(ic);
    }

    private void addLeistungsinformationen(CoverageEligibilityResponse.InsuranceComponent ic) {
        // An empty or missing set aborts the conversion, so at least one item is always added.
        Set<PsychotherapieLeistungsinformation> leistungsinformationen = BriveniaUtils.requireNonNullOrEmpty(converter.getLeistungsinformationen(), "Keine Leistungsinformationen");
        // More than two entries are rejected before any item is added. For example, three entries
        // fail here.
        if (leistungsinformationen.size() > 2) {
            throw new BriveniaException("Max 2 Elemente erlaubt, eins für vor 1.4.17 und eins für danach");
        }

        if (leistungsinformationen.size() == 2) {
            // This counts the entries flagged as before 1.4.2017. The source is already a set, so
            // collecting the filtered entries into a set keeps every one of them and the size
            // equals the count.
            var numberVor1417 = leistungsinformationen
                    .stream()
                    .filter(info -> info.isVor1417())
                    .collect(Collectors.toSet()).size();

            // With two entries exactly one must be before the cutoff: a count of 0 or 2 throws,
            // and a count of 1 passes. A single entry is accepted whatever its flag.
            if (numberVor1417 == 0 || numberVor1417 == 2) {
                throw new BriveniaException("If the set size is two there has to be exactly one element before and after 1.4.2017");
            }
        }

        // Items are appended in the set's iteration order.
        for (PsychotherapieLeistungsinformation info : leistungsinformationen) {
            ic.addItem(info.toItemComponent());
        }

    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        // The structured narrative elements are built by the helper from the same converter.
        return BriveniaNarrativeHelper.obtainLeistungsgenehmigungPsychotherapie(converter);
    }
}
