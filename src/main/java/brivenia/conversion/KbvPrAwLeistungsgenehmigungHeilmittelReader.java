/*
 * Wraps an existing CoverageEligibilityResponse as a KbvPrAwLeistungsgenehmigungHeilmittel. The
 * constructor passes the resource and profile to FhirReader, which exposes it as res.
 * convertFromFhir then copies each element into a private field, and the getters only return those
 * fields. The reader reads the same paths that KbvPrAwLeistungsgenehmigungHeilmittelFiller writes;
 * purpose and outcome are not read.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.container.abrechnung.LeistungsgenehmigungItem;

import fhir.base.FhirReader;
import fhir.base.FhirReference2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.CoverageEligibilityResponse;
import org.hl7.fhir.r4.model.Period;
import org.hl7.fhir.r4.model.Reference;

final class KbvPrAwLeistungsgenehmigungHeilmittelReader
        extends FhirReader<CoverageEligibilityResponse> implements KbvPrAwLeistungsgenehmigungHeilmittel {

    /**
     * Each field is set by convertFromFhir and changes only if that method is called again.
     */
    private FhirReference2 versichererRef;
    private String versichererIknr;
    private String versichererName;
    private FhirReference2 krankenversicherungsverhaeltnisRef;
    private Date bewilligungsdatum;
    private boolean istStatusAktiv;
    private FhirReference2 leistungsanfrageRef;
    private String erlaeuterung;
    private Date gueltigkeitAb;
    private Date gueltigkeitBis;
    /**
     * Starts empty, but readInsurance replaces it with the list it builds.
     */
    private List<LeistungsgenehmigungItem> leistungsgenehmigungItem = new ArrayList<>();
    private FhirReference2 patientRef;

    public KbvPrAwLeistungsgenehmigungHeilmittelReader(CoverageEligibilityResponse coverageEligibilityResponse) {
        super(coverageEligibilityResponse, BriveniaProfile.LEISTUNGSGENEHMIGUNG_HEILMITTEL);
        // Runs after super, so res is already set; the read steps do not depend on each other, so
        // their order is free.
        convertFromFhir();
    }

    @Override
    public FhirReference2 getVersichererRef() {
        return versichererRef;
    }

    @Override
    public String getVersichererIknr() {
        return versichererIknr;
    }

    @Override
    public String getVersichererName() {
        return versichererName;
    }

    @Override
    public FhirReference2 getKrankenversicherungsverhaeltnisRef() {
        return krankenversicherungsverhaeltnisRef;
    }

    @Override
    public Date getBewilligungsdatum() {
        return bewilligungsdatum;
    }

    /**
     * False whenever the status read from the resource was not ACTIVE.
     */
    @Override
    public boolean getIstStatusAktiv() {
        return this.istStatusAktiv;
    }

    @Override
    public FhirReference2 getLeistungsanfrageRef() {
        return this.leistungsanfrageRef;
    }

    @Override
    public String getErlaeuterung() {
        return this.erlaeuterung;
    }

    @Override
    public Date getGueltigkeitAb() {
        return gueltigkeitAb;
    }

    @Override
    public Date getGueltigkeitBis() {
        return gueltigkeitBis;
    }

    @Override
    public List<LeistungsgenehmigungItem> getLeistungsgenehmigungItems() {
        return leistungsgenehmigungItem;
    }

    @Override
    public FhirReference2 getPatientRef() {
        return patientRef;
    }

    /**
     * Public, so a second call re-reads res and overwrites every field, including the item list.
     */
    public void convertFromFhir() {
        readStatus();
        readInsurance();
        readDisposition();
        readRequest();
        readPatient();
        readCreated();
        readInsurer();
    }

    /**
     * Anything other than ACTIVE, a missing status included, reads as false; the filler in turn
     * writes false as CANCELLED.
     */
    private void readStatus() {
        istStatusAktiv = res.getStatus() == CoverageEligibilityResponse.EligibilityResponseStatus.ACTIVE;
    }

    /**
     * Only the first insurance component is read, and any later ones are ignored; its items are
     * converted one by one, keeping their order.
     */
    private void readInsurance() {
        CoverageEligibilityResponse.InsuranceComponent insurance = res.getInsuranceFirstRep();
        Period period = insurance.getBenefitPeriod();
        gueltigkeitAb = period.getStart();
        gueltigkeitBis = period.getEnd();
        leistungsgenehmigungItem = insurance.getItem()
                .stream()
                .map(LeistungsgenehmigungItem::from)
                .collect(Collectors.toList());
        krankenversicherungsverhaeltnisRef = FhirReference2.fromFhir(insurance.getCoverage());
    }

    private void readDisposition() {
        erlaeuterung = res.getDisposition();
    }

    private void readRequest() {
        leistungsanfrageRef = FhirReference2.fromFhir(res.getRequest());
    }

    private void readPatient() {
        patientRef = FhirReference2.fromFhir(res.getPatient());
    }

    private void readCreated() {
        bewilligungsdatum = res.getCreated();
    }

    /**
     * The IKNR is taken from the identifier value without checking its system; the reference is
     * built from the whole insurer Reference.
     */
    private void readInsurer() {
        Reference insurer = res.getInsurer();
        this.versichererName = insurer.getDisplay();
        this.versichererIknr = insurer.getIdentifier().getValue();
        this.versichererRef = FhirReference2.fromFhir(insurer);
    }

    @Override
    public String toString() {
        // Appends every field after the base text, each as label, value, comma and line break; the
        // labels of reference fields end in Id rather than Ref.
        StringBuilder sb = new StringBuilder(super.toString());
        sb.append("bewilligungsdatum: ").append(bewilligungsdatum).append(",\n");
        sb.append("erlaeuterung: ").append(erlaeuterung).append(",\n");
        sb.append("gueltigkeitAb: ").append(gueltigkeitAb).append(",\n");
        sb.append("gueltigkeitBis: ").append(gueltigkeitBis).append(",\n");
        sb.append("istStatusAktiv: ").append(istStatusAktiv).append(",\n");
        sb.append("krankenversicherungsverhaeltnisId: ").append(krankenversicherungsverhaeltnisRef).append(",\n");
        sb.append("leistungsanfrageId: ").append(leistungsanfrageRef).append(",\n");
        sb.append("leistungsgenehmigungItem: ").append(leistungsgenehmigungItem).append(",\n");
        sb.append("patientId: ").append(patientRef).append(",\n");
        sb.append("versichererId: ").append(versichererRef).append(",\n");
        sb.append("versichererIknr: ").append(versichererIknr).append(",\n");
        sb.append("versichererName: ").append(versichererName).append(",\n");
        return sb.toString();
    }
}
