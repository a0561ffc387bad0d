/*
 * Reads a ServiceRequest into the fields behind the KbvPrAwBehandlungImAuftragUeberweisung
 * getters, so the resource is parsed once in the constructor and each getter just returns a field.
 * convertFromFhir takes simple values from code, authoredOn, encounter, reasonCode,
 * reasonReference, orderDetail and subject, and hands the extension, requester, performer and
 * supporting info to helpers. Supporting info is split by identifier type into Ausnahmeindikation
 * display strings and BefundOderMedikation entries. The getters return the live sets held in the
 * fields.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaExtensionUrls;
import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWUeberweisungKHEinweisungKategorien;
import brivenia.constant.codesystem.valueset.KBVVSAWLeistungsart;
import brivenia.container.BefundOderMedikation;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;
import fhir.type.util.ExtensionUtils;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.ServiceRequest;

final class KbvPrAwBehandlungImAuftragUeberweisungReader extends BriveniaResourceReader<ServiceRequest>
        implements KbvPrAwBehandlungImAuftragUeberweisung {

    private String auftragsbeschreibung;
    /**
     * Initialised at declaration because readSupportingInfo adds to these sets instead of
     * replacing them; field initializers run before the constructor body calls convertFromFhir.
     */
    private Set<String> ausnahmekennziffern = new HashSet<>();
    private Date ausstellungsdatum;
    private Set<BefundOderMedikation> befundOderMedikation = new HashSet<>();
    private FhirReference2 begegnungRef;
    private String diagnoseInTextform;
    private Set<FhirReference2> diagnosenRefs = new HashSet<>();
    private Boolean istAbrechnungsrelevant;
    private KBVVSAWLeistungsart leistungsart;
    private FhirReference2 patientRef;
    private FhirReference2 ueberweiserRef;
    private String ueberweiserInfo;
    private String ueberweiserLanr;
    private String ueberweisungAnInfo;
    private FhirReference2 ueberweisungAnRef;

    public KbvPrAwBehandlungImAuftragUeberweisungReader(final ServiceRequest serviceRequest) {
        super(serviceRequest, BriveniaProfile.BEHANDLUNG_IM_AUFTRAG_UEBERWEISUNG);
        // Conversion runs after super(...) returns, so a reader is fully populated as soon as from
        // hands it out.
        this.convertFromFhir();
    }

    @Override
    public String getAuftragsbeschreibung() {
        return this.auftragsbeschreibung;
    }

    @Override
    public Set<String> getAusnahmekennziffern() {
        return this.ausnahmekennziffern;
    }

    @Override
    public Date getAusstellungsdatum() {
        return this.ausstellungsdatum;
    }

    @Override
    public Set<BefundOderMedikation> getBefundOderMedikation() {
        return this.befundOderMedikation;
    }

    @Override
    public FhirReference2 getBegegnungRef() {
        return this.begegnungRef;
    }

    @Override
    public String getDiagnoseInTextform() {
        return this.diagnoseInTextform;
    }

    @Override
    public Set<FhirReference2> getDiagnosenRefs() {
        return this.diagnosenRefs;
    }

    @Override
    public Boolean getIstAbrechnungsrelevant() {
        return this.istAbrechnungsrelevant;
    }

    @Override
    public KBVVSAWLeistungsart getLeistungsart() {
        return this.leistungsart;
    }

    @Override
    public FhirReference2 getPatientRef() {
        return this.patientRef;
    }

    @Override
    public FhirReference2 getUeberweiserRef() {
        return this.ueberweiserRef;
    }

    @Override
    public String getUeberweiserInfo() {
        return this.ueberweiserInfo;
    }

    @Override
    public String getUeberweiserLanr() {
        return this.ueberweiserLanr;
    }

    @Override
    public String getUeberweisungAnInfo() {
        return this.ueberweisungAnInfo;
    }

    @Override
    public FhirReference2 getUeberweisungAnRef() {
        return this.ueberweisungAnRef;
    }

    /**
     * Public and repeatable, but a second call adds supporting-info entries to the existing sets
     * while every other field is overwritten.
     */
    public void convertFromFhir() {
        // HAPI getters such as getCode and getReasonCodeFirstRep yield an empty element when data
        // is absent, so a missing value reads as null here instead of throwing.
        auftragsbeschreibung = res.getCode().getText();
        ausstellungsdatum = res.getAuthoredOn();
        begegnungRef = FhirReference2.fromFhir(res.getEncounter());
        diagnoseInTextform = res.getReasonCodeFirstRep().getText();
        // Replaces the initial empty set, and equal references collapse into one entry.
        diagnosenRefs = res.getReasonReference().stream()
                .map(FhirReference2::fromFhir)
                .collect(Collectors.toSet());
        readExtension();
        // Only the first orderDetail is used; any further ones are ignored.
        leistungsart = KBVVSAWLeistungsart.fromCodeableConcept(res.getOrderDetailFirstRep());
        patientRef = FhirReference2.fromFhir(res.getSubject());
        readRequester();
        readPerformer();
        readSupportingInfo();
    }

    private void readExtension() {
        istAbrechnungsrelevant = ExtensionUtils.readBooleanExtension(res,
                BriveniaExtensionUrls.AWBehandlungimAuftragUeberweisung.ISTABRECHNUNGSRELEVANT
                        .getUrl());
    }

    private void readPerformer() {
        // Only the first performer is read, matching the single performer the filler writes.
        ueberweisungAnInfo = res.getPerformerFirstRep().getDisplay();
        ueberweisungAnRef = FhirReference2.fromFhir(res.getPerformerFirstRep());
    }

    private void readRequester() {
        ueberweiserRef = FhirReference2.fromFhir(res.getRequester());
        ueberweiserInfo = res.getRequester().getDisplay();
        // Only the identifier value is taken; the system written by the filler is not checked on
        // reading.
        ueberweiserLanr = res.getRequester().getIdentifier().getValue();
    }

    private void readSupportingInfo() {
        for (final Reference reference : res.getSupportingInfo()) {
            // The category comes from the reference's identifier type. A null result makes the
            // switch throw NullPointerException, and any category other than the two handled ones
            // aborts the conversion with a RuntimeException.
            final var kat = KBVCSAWUeberweisungKHEinweisungKategorien.fromCodeableConcept(reference.getIdentifier().getType());
            switch (kat) {
                case AUSNAHMEINDIKATION:
                    // Duplicate displays collapse: two Ausnahmeindikation references that both
                    // display "12" leave one entry.
                    ausnahmekennziffern.add(reference.getDisplay());
                    break;
                case BEFUND_MEDIKATION:
                    final var bom = BefundOderMedikation.from(reference);
                    befundOderMedikation.add(bom);
                    break;
                default: throw new RuntimeException("unknown kategorie: " + kat);
            }
        }
    }

    @Override
    public String toString() {
        // Appends one "label: value,\n" line per field after the superclass text; some labels,
        // such as begegnungId and patientId, differ from the field names.
        final var sb = new StringBuilder(super.toString());
        sb.append("auftragsbeschreibung: ").append(auftragsbeschreibung).append(",\n");
        sb.append("ausnahmekennziffern: ").append(ausnahmekennziffern).append(",\n");
        sb.append("ausstellungsdatum: ").append(ausstellungsdatum).append(",\n");
        sb.append("befundOderMedikation: ").append(befundOderMedikation).append(",\n");
        sb.append("begegnungId: ").append(begegnungRef).append(",\n");
        sb.append("diagnoseInTextform: ").append(diagnoseInTextform).append(",\n");
        sb.append("diagnosenRef: ").append(diagnosenRefs).append(",\n");
        sb.append("istAbrechnungsrelevant: ").append(istAbrechnungsrelevant).append(",\n");
        sb.append("leistungsart: ").append(leistungsart).append(",\n");
        sb.append("patientId: ").append(patientRef).append(",\n");
        sb.append("ueberweiserId: ").append(ueberweiserRef).append(",\n");
        sb.append("ueberweiserInfo: ").append(ueberweiserInfo).append(",\n");
        sb.append("ueberweiserLanr: ").append(ueberweiserLanr).append(",\n");
        sb.append("ueberweisungAnInfo: ").append(ueberweisungAnInfo).append(",\n");
        sb.append("ueberweisungAnRef: ").append(ueberweisungAnRef).append(",\n");
        return sb.toString();
    }

}
