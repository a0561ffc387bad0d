/*
 * Reads one FHIR R4 ServiceRequest for treatment on referral into the values of
 * KbvPrAwBehandlungImAuftragUeberweisung. The constructor runs convertFromFhir once. That method
 * first sorts the supporting-info references into four lists through splitSupportingInfo, then
 * copies those lists into sets and reads the remaining values directly from the request into
 * private fields. The convert getters just return those fields, and toString hands the reader to
 * the shared narrative encoder. Set-valued results drop duplicates and keep no order.
 */
package brivenia.conversion.fromfhir.patientenakte;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWLeistungsart;
import brivenia.constant.BriveniaExtensionUrls;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.KbvPrAwBehandlungImAuftragUeberweisung;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.ServiceRequest;

import fhir.type.util.ExtensionUtils;
import util.fhir.IdentifierUtil;

public class BriveniaBehandlungImAuftragUeberweisungReader extends BriveniaResourceReader<ServiceRequest>
        implements KbvPrAwBehandlungImAuftragUeberweisung {

    private String auftragsbeschreibung;

    private Set<String> ausnahmekennziffern;

    private Date ausstellungsdatum;

    private Set<String> befundOderMedikation;

    private Set<String> befundRef;

    private String begegnungId;

    private String diagnoseInTextform;

    private Set<String> diagnosenRef;

    private Boolean istAbrechnungsrelevant;

    private KBVVSAWLeistungsart leistungsart;

    private Set<String> medikationRef;

    private String patientId;

    private String ueberweiserId;

    private String ueberweiserInfo;

    private String ueberweiserLanr;

    private String ueberweisungAnInfo;

    private String ueberweisungAnRef;

    public BriveniaBehandlungImAuftragUeberweisungReader(ServiceRequest ughRecord) {
        super(ughRecord, BriveniaProfile.BEHANDLUNG_IM_AUFTRAG_UEBERWEISUNG);
        convertFromFhir();
    }

    @Override
    public String convertAuftragsbeschreibung() {
        return auftragsbeschreibung;
    }

    @Override
    public Set<String> convertAusnahmekennziffern() {
        return ausnahmekennziffern;
    }

    @Override
    public Date convertAusstellungsdatum() {
        return ausstellungsdatum;
    }

    @Override
    public Set<String> convertBefundOderMedikation() {
        return befundOderMedikation;
    }

    @Override
    public Set<String> convertBefundRef() {
        return befundRef;
    }

    @Override
    public String convertBegegnungId() {
        return begegnungId;
    }

    @Override
    public String convertDiagnoseInTextform() {
        return diagnoseInTextform;
    }

    @Override
    public Set<String> convertDiagnosenRef() {
        return diagnosenRef;
    }

    @Override
    public Boolean convertIstAbrechnungsrelevant() {
        return istAbrechnungsrelevant;
    }

    @Override
    public KBVVSAWLeistungsart convertLeistungsart() {
        return leistungsart;
    }

    @Override
    public Set<String> convertMedikationRef() {
        return medikationRef;
    }

    @Override
    public String convertPatientId() {
        return patientId;
    }

    @Override
    public String convertUeberweiserId() {
        return ueberweiserId;
    }

    @Override
    public String convertUeberweiserInfo() {
        return ueberweiserInfo;
    }

    @Override
    public String convertUeberweiserLanr() {
        return ueberweiserLanr;
    }

    @Override
    public String convertUeberweisungAnInfo() {
        return ueberweisungAnInfo;
    }

    @Override
    public String convertUeberweisungAnRef() {
        return ueberweisungAnRef;
    }

    public void convertFromFhir() {
        final var befundList = new ArrayList<String>();
        final var medikationList = new ArrayList<String>();
        final var ausnahmeIndikationList = new ArrayList<String>();
        final var befundOderMedikationList = new ArrayList<String>();
        // The four lists must be filled before the fields below are built from them; they are
        // local, so each call starts from empty lists.
        splitSupportingInfo(befundList, medikationList, ausnahmeIndikationList, befundOderMedikationList);
        this.auftragsbeschreibung = res.getCode().getText();
        // Copying into a HashSet collapses repeats; for example, two supporting infos with the
        // same exception display yield one entry.
        this.ausnahmekennziffern = new HashSet<>(ausnahmeIndikationList);
        this.ausstellungsdatum = res.getAuthoredOn();
        this.befundOderMedikation = new HashSet<>(befundOderMedikationList);
        this.befundRef = new HashSet<>(befundList);
        // This stores the raw reference string, not an id resolved through BriveniaReference. The
        // same holds for patientId and ueberweiserId.
        this.begegnungId = res.getEncounter().getReference();
        // Only the text of the first reason code is kept; its codings are not read.
        this.diagnoseInTextform = res.getReasonCodeFirstRep().getText();
        // Each reason reference contributes its raw reference string, and identical strings count
        // once.
        this.diagnosenRef = res.getReasonReference().stream() //
                .map(r -> r.getReference()) //
                .collect(Collectors.toSet());
        this.istAbrechnungsrelevant = ExtensionUtils.readBooleanExtension(res,
                BriveniaExtensionUrls.AWBehandlungimAuftragUeberweisung.ISTABRECHNUNGSRELEVANT.getUrl());
        // Only the first order detail determines the service type.
        this.leistungsart = KBVVSAWLeistungsart.fromCodeableConcept(res.getOrderDetailFirstRep());
        this.medikationRef = new HashSet<>(medikationList);
        this.patientId = res.getSubject().getReference();
        this.ueberweiserId = res.getRequester().getReference();
        this.ueberweiserInfo = res.getRequester().getDisplay();
        // The LANR comes from the identifier on the requester reference itself, not from the
        // referenced resource.
        this.ueberweiserLanr = res.getRequester().getIdentifier().getValue();
        // Only the first performer is read, for both its display and its reference.
        this.ueberweisungAnInfo = res.getPerformerFirstRep().getDisplay();
        this.ueberweisungAnRef = res.getPerformerFirstRep().getReference();
    }

    // Sorts the supporting info into findings, medications, their display texts and exception codes
    private void splitSupportingInfo(final ArrayList<String> befundList, final ArrayList<String> medikationList,
            final ArrayList<String> ausnahmeIndikationList, final ArrayList<String> befundOderMedikationList) {
        for (final var r : res.getSupportingInfo()) {
            // Entries whose identifier yields no code are skipped entirely.
            final var id = IdentifierUtil.retrieveCodeFromIdentiferType(r.getIdentifier());
            if (id != null) {
                if (id.equals("Befund_Medikation")) {
                    final var ref = r.getReference();
                    if (ref != null) {
                        // The split goes by string prefix: Medication/3 and also
                        // MedicationStatement/7 count as medications, while Observation/5 goes to
                        // the findings.
                        if (ref.startsWith("Medication")) {
                            medikationList.add(ref);
                        } else {
                            befundList.add(ref);
                        }
                    }
                    // The display is collected independently of the reference, so an entry with a
                    // display but no reference still lands in befundOderMedikationList.
                    if (r.getDisplay() != null) {
                        befundOderMedikationList.add(r.getDisplay());
                    }
                } else {
                    // Every other identifier code counts as an exception code, and its display is
                    // added even when null.
                    ausnahmeIndikationList.add(r.getDisplay());
                }
            }
        }
    }

    @Override
    public String toString() {
        return ConvertInterfaceToString.encodeBehandlungImAuftragUeberweisung(this);
    }
}
