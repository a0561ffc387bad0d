/*
 * Reads a ServiceRequest into the fields of the referral form once, at construction. The getters
 * return the cached values, including the live list objects. convertFromFhir walks extensions,
 * reasons, subject, code, performer, categories, authoredOn, supportingInfo, notes and encounter.
 * Categories are dispatched by coding system and supportingInfo entries by identifier type, the
 * reverse of how the filler writes them. Any unknown extension URL, category system or
 * supportingInfo category throws a RuntimeException, so the resource cannot be read at all.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWUeberweisungKHEinweisungKategorien;
import brivenia.constant.codesystem.codesystem.KBVCSAWUeberweisungKHEinweisungTyp;
import brivenia.constant.codesystem.valueset.KBVVSAWLeistungsart;
import brivenia.constant.codesystem.valueset.KBVVSAWUeberweisungAuftragsart;

import fhir.base.FhirReader;
import fhir.base.FhirReference2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.DateType;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.ServiceRequest;

final class KbvPrAwUeberweisungKhEinweisungReader extends FhirReader<ServiceRequest> implements KbvPrAwUeberweisungKhEinweisung {

    private KBVVSAWLeistungsart leistungsart;
    /**
     * These lists start empty because the read steps append to them. diagnosenRefs and hinweise
     * are instead replaced as a whole.
     */
    private List<String> auftragOderFragestellung = new ArrayList<>();
    private KBVCSAWUeberweisungKHEinweisungTyp musterTyp;
    private KBVVSAWUeberweisungAuftragsart auftragsart;
    private String ueberweisungAnText;
    private FhirReference2 ueberweisungAnRef;
    private String diagnoseFreitext;
    /**
     * Kept as a set, so duplicates collapse only as far as FhirReference2 equality decides.
     */
    private Set<FhirReference2> diagnosenRefs;
    private List<FhirReference2> befundeRefs = new ArrayList<>();
    private List<String> befundeText = new ArrayList<>();
    private List<String> untersuchungsergebnisse = new ArrayList<>();
    private List<String> bisherigeMassnahmen = new ArrayList<>();
    private List<String> hinweise = new ArrayList<>();
    private Date arbeitsunfaehigBis;
    private Date operationsdatum;
    /**
     * Despite the plural name, this holds the single encounter reference.
     */
    private FhirReference2 begegnungRefs;
    private Date ausstellungsdatum;
    private FhirReference2 patientRefs;

    public KbvPrAwUeberweisungKhEinweisungReader(ServiceRequest res) {
        super(res, BriveniaProfile.UEBERWEISUNG_KH_EINWEISUNG);
        convertFromFhir();
    }

    @Override
    public KBVVSAWLeistungsart getLeistungsart() {
        return leistungsart;
    }

    @Override
    public List<String> getAuftragOderFragestellung() {
        // This returns the live list, so a caller's changes show up in this reader.
        return auftragOderFragestellung;
    }

    @Override
    public KBVCSAWUeberweisungKHEinweisungTyp getMusterTyp() {
        return musterTyp;
    }

    @Override
    public KBVVSAWUeberweisungAuftragsart getAuftragsart() {
        return auftragsart;
    }

    @Override
    public String getUeberweisungAnText() {
        return ueberweisungAnText;
    }

    @Override
    public FhirReference2 getUeberweisungAnRef() {
        return ueberweisungAnRef;
    }

    @Override
    public String getDiagnoseFreitext() {
        return diagnoseFreitext;
    }

    @Override
    public Set<FhirReference2> getDiagnosenRefs() {
        return diagnosenRefs;
    }

    @Override
    public List<FhirReference2> getBefundeRefs() {
        return befundeRefs;
    }

    @Override
    public List<String> getBefundeText() {
        return befundeText;
    }

    @Override
    public List<String> getUntersuchungsergebnisse() {
        return untersuchungsergebnisse;
    }

    @Override
    public List<String> getBisherigeMassnahmen() {
        return bisherigeMassnahmen;
    }

    @Override
    public List<String> getHinweise() {
        return hinweise;
    }

    @Override
    public Date getArbeitsunfaehigBis() {
        return arbeitsunfaehigBis;
    }

    @Override
    public Date getOperationsdatum() {
        return operationsdatum;
    }

    @Override
    public FhirReference2 getBegegnungRef() {
        return begegnungRefs;
    }

    @Override
    public Date getAusstellungsdatum() {
        return ausstellungsdatum;
    }

    @Override
    public FhirReference2 getPatientRef() {
        return patientRefs;
    }

    /**
     * A second call would append to the Auftrag, Befund, Untersuchungsergebnisse and Massnahmen
     * lists again, while the other fields are simply overwritten.
     */
    public void convertFromFhir() {
        readExtension();
        readReasonReference();
        readPatient();
        readReasonCode();
        readCode();
        readPerformer();
        readCategory();
        readAuthoredOn();
        readSupportingInfo();
        readNote();
        readEncounter();

    }

    private void readExtension() {
        for (Extension extension : res.getExtension()) {
            // The cast happens before the URL check, so every extension must hold a DateType. An
            // extension with no value fails on getValue of null.
            Date date = ((DateType) extension.getValue()).getValue();
            switch (extension.getUrl()) {
                case "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Ueberweisung_KH_Einweisung_AU_bis":
                    arbeitsunfaehigBis = date;
                    break;
                case "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Ueberweisung_KH_Einweisung_Operation":
                    operationsdatum = date;
                    break;
                default:
                    // Only the two URLs are accepted. If a URL repeats, the last date wins.
                    throw new RuntimeException("Unknown url " + extension.getUrl());
            }
        }
    }

    private void readReasonReference() {
        // An empty reasonReference list gives an empty set, not null.
        diagnosenRefs = res.getReasonReference().stream()
                           .map(FhirReference2::fromFhir)
                           .collect(Collectors.toSet());
    }

    private void readPatient() {
        patientRefs = FhirReference2.fromFhir(res.getSubject());
    }

    private void readReasonCode() {
        // Only the first reasonCode's text is kept. With no reasonCode, getReasonCodeFirstRep adds
        // an empty one to res and the result is null.
        diagnoseFreitext = res.getReasonCodeFirstRep().getText();
    }

    private void readCode() {
        auftragsart = KBVVSAWUeberweisungAuftragsart.fromCodeableConcept(res.getCode());
    }

    private void readCategory() {
        for (CodeableConcept category : res.getCategory()) {
            // Only the first coding's system is checked. A category without a coding yields a null
            // system, and switching on a null String throws.
            String system = category.getCodingFirstRep().getSystem();
            switch (system) {
                case "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ueberweisung_KH-Einweisung_Kategorien":
                    // Several categories can use this system, and each adds its text in order. For
                    // Leistungsart and the form type, a later category overwrites an earlier one.
                    auftragOderFragestellung.add(category.getText());
                    break;
                case "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Leistungsart":
                    leistungsart = KBVVSAWLeistungsart.fromCodeableConcept(category);
                    break;
                case "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ueberweisung_KH-Einweisung_Typ":
                    musterTyp = KBVCSAWUeberweisungKHEinweisungTyp.fromCodeableConcept(category);
                    break;
                default:
                    throw new RuntimeException("Unknwon coding system " + system);
            }
        }
    }

    private void readPerformer() {
        Reference performer = res.getPerformerFirstRep();
        ueberweisungAnText = performer.getDisplay();
        // With no performer, getPerformerFirstRep adds an empty one to res, and both values are
        // read from it.
        ueberweisungAnRef = FhirReference2.fromFhir(performer);
    }

    private void readAuthoredOn() {
        ausstellungsdatum = res.getAuthoredOn();
    }

    private void readSupportingInfo() {
        for (Reference supportingInfo : res.getSupportingInfo()) {
            // The category comes from the identifier type. Any other constant, such as
            // AUFTRAG_FRAGESTELLUNG, reaches the default branch and throws.
            KBVCSAWUeberweisungKHEinweisungKategorien code = KBVCSAWUeberweisungKHEinweisungKategorien.fromCodeableConcept(supportingInfo.getIdentifier().getType());
            switch (code) {
                case BEFUND_MEDIKATION:
                    readBefundMedikation(supportingInfo);
                    break;
                case UNTERSUCHUNGSERGEBNISSE:
                    untersuchungsergebnisse.add(supportingInfo.getDisplay());
                    break;
                case BISHERIGE_MASSNAHMEN:
                    bisherigeMassnahmen.add(supportingInfo.getDisplay());
                    break;
                default:
                    throw new RuntimeException("unknown code " + code);
            }
        }
    }

    private void readBefundMedikation(Reference supportingInfo) {
        // An entry holding both a reference and a display lands in both lists. The two lists are
        // therefore not paired by index.
        if (supportingInfo.getReference() != null) {
            befundeRefs.add(FhirReference2.fromFhir(supportingInfo));
        }
        if (supportingInfo.getDisplay() != null) {
            befundeText.add(supportingInfo.getDisplay());
        }
    }

    private void readNote() {
        // The list is replaced, not appended to. A note without text contributes a null entry.
        hinweise = res.getNote()
                      .stream()
                      .map(n -> n.getText())
                      .collect(Collectors.toList());
    }

    private void readEncounter() {
        begegnungRefs = FhirReference2.fromFhir(res.getEncounter());
    }

    @Override
    public String toString() {
        // Labels are appended in alphabetical order after the base output, each ending with ",\n".
        StringBuilder sb = new StringBuilder(super.toString());
        sb.append("arbeitsunfaehigBis: ").append(arbeitsunfaehigBis).append(",\n");
        sb.append("auftragOderFragestellung: ").append(auftragOderFragestellung).append(",\n");
        sb.append("auftragsart: ").append(auftragsart).append(",\n");
        sb.append("ausstellungsdatum: ").append(ausstellungsdatum).append(",\n");
        sb.append("befundeRef: ").append(befundeRefs).append(",\n");
        sb.append("befundeText: ").append(befundeText).append(",\n");
        sb.append("begegnungId: ").append(begegnungRefs).append(",\n");
        sb.append("bisherigeMassnahmen: ").append(bisherigeMassnahmen).append(",\n");
        sb.append("diagnoseFreitext: ").append(diagnoseFreitext).append(",\n");
        sb.append("diagnosen: ").append(diagnosenRefs).append(",\n");
        sb.append("hinweise: ").append(hinweise).append(",\n");
        sb.append("leistungsart: ").append(leistungsart).append(",\n");
        sb.append("musterTyp: ").append(musterTyp).append(",\n");
        sb.append("operationsdatum: ").append(operationsdatum).append(",\n");
        sb.append("patientId: ").append(patientRefs).append(",\n");
        sb.append("ueberweisungAnId: ").append(ueberweisungAnRef).append(",\n");
        sb.append("ueberweisungAnText: ").append(ueberweisungAnText).append(",\n");
        sb.append("untersuchungsergebnisse: ").append(untersuchungsergebnisse).append(",\n");
        return sb.toString();
    }
}
