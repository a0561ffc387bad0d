/*
 * Reads one FHIR R4 Condition into the values of KbvPrAwDiagnose. The constructor runs
 * convertFromFhir once. That method copies simple elements directly and hands the code, onset,
 * category and extensions to four import helpers, each of which fills its own fields. The convert
 * getters then return the fields unchanged, and toString hands the reader to the shared narrative
 * encoder. Two cases abort the conversion with BriveniaException: an onset of an unsupported type
 * and an extension outside the three expected ones.
 */
package brivenia.conversion.fromfhir.patientenakte;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.ConditionClinicalStatusCodes;
import brivenia.constant.codesystem.valueset.ConditionVerificationStatus;
import brivenia.constant.codesystem.valueset.KBVVSAWDiagnoseart;
import brivenia.constant.codesystem.valueset.KBVVSAWDiagnosekategorie;
import brivenia.constant.BriveniaExtensionUrls;
import brivenia.container.diagnose.DiagnoseGueltigkeitsZeitraum;
import brivenia.container.diagnose.DiagnoseKodierung;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.container.snomed.SnomedCtCode;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.KbvPrAwDiagnose;
import brivenia.exception.BriveniaException;

import java.util.Collection;
import java.util.Date;
import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Condition;
import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Period;

import fhir.type.util.CodeableConceptUtils;

import fhir.type.wrapper.TypeWrapper;

public class BriveniaDiagnoseReader extends BriveniaResourceReader<Condition> implements KbvPrAwDiagnose {

    private String ausnahmetatbestand;
    private String begegnung;

    private String diagnoseAnmerkung;

    private KBVVSAWDiagnoseart diagnoseArt;

    private Date dokumentationsdatum;

    private KBVVSAWDiagnosekategorie diagnoseKategorie;

    private Date feststellungsdatum;
    private String freitextbeschreibung;
    private DiagnoseGueltigkeitsZeitraum gueltigkeitsZeitraum;
    /**
     * This field is primitive, so a diagnosis without the billing extension reports false, while
     * istDauerdiagnose stays null when its extension is absent.
     */
    private boolean istAbrechnungsrelevant;
    private Boolean istDauerdiagnose;
    private ConditionClinicalStatusCodes klinischerStatus;
    private Set<DiagnoseKodierung> kodierungen;
    private Collection<String> koerperstellen;
    private Collection<SnomedCtCode> koerperstellenSnomedCodes;
    private String patientId;
    private ConditionVerificationStatus verificationStatus;

    public BriveniaDiagnoseReader(Condition condition) {
        super(condition, BriveniaProfile.DIAGNOSE);
        convertFromFhir();
    }

    @Override
    public String convertAusnahmetatbestand() {
        return ausnahmetatbestand;
    }

    @Override
    public String convertBegegnung() {
        return begegnung;
    }

    @Override
    public Set<DiagnoseKodierung> convertKodierungen() {
        return kodierungen;
    }

    @Override
    public String convertDiagnoseAnmerkung() {
        return diagnoseAnmerkung;
    }

    @Override
    public Date convertDokumentationsdatum() {
        return dokumentationsdatum;
    }

    @Override
    public Date convertFeststellungsdatum() {
        return feststellungsdatum;
    }

    @Override
    public String convertFreitextbeschreibung() {
        return freitextbeschreibung;
    }

    @Override
    public DiagnoseGueltigkeitsZeitraum convertGueltigkeitsZeitraum() {
        return gueltigkeitsZeitraum;
    }

    @Override
    public boolean convertIstAbrechnungsrelevant() {
        return istAbrechnungsrelevant;
    }

    @Override
    public KBVVSAWDiagnoseart convertDiagnoseart() {
        return diagnoseArt;
    }

    @Override
    public Boolean convertIstDauerdiagnose() {
        return istDauerdiagnose;
    }

    @Override
    public KBVVSAWDiagnosekategorie convertDiagnosekategorie() {
        return diagnoseKategorie;
    }

    @Override
    public ConditionClinicalStatusCodes convertKlinischerStatus() {
        return klinischerStatus;
    }

    @Override
    public Collection<String> convertKoerperstellen() {
        return koerperstellen;
    }

    @Override
    public Collection<SnomedCtCode> convertKoerperstellenSnomedCodes() {
        return koerperstellenSnomedCodes;
    }

    @Override
    public String convertPatientId() {
        return patientId;
    }

    @Override
    public ConditionVerificationStatus convertVerificationStatus() {
        return verificationStatus;
    }

    public void convertFromFhir() {
        // The encounter is taken through getRef, while the patient below goes through findId.
        this.begegnung = BriveniaReference.fromReference(res.getEncounter()).getRef();
        this.dokumentationsdatum = res.getRecordedDate();
        // Only the text of the first note becomes the free-text description.
        this.freitextbeschreibung = res.getNoteFirstRep().getText();
        importCode();
        importOnset();
        importCategory();
        this.klinischerStatus = ConditionClinicalStatusCodes.fromCodeableConcept(res.getClinicalStatus());
        // Each body site yields one entry, the code that CodeableConceptUtils picks from it, in
        // the resource's order.
        this.koerperstellen = res.getBodySite().stream() //
                .map(cc -> CodeableConceptUtils.retrieveCode(cc))//
                .collect(Collectors.toList());
        // A body site whose first coding is SNOMED CT also gives that coding as a SNOMED code.
        this.koerperstellenSnomedCodes = res.getBodySite().stream() //
                .filter(cc -> cc.hasCoding() && SnomedCtCode.SYSTEM.equals(cc.getCodingFirstRep().getSystem())) //
                .map(cc -> SnomedCtCode.from(cc.getCodingFirstRep())) //
                .collect(Collectors.toList());
        this.patientId = BriveniaReference.fromReference(res.getSubject()).findId();
        this.verificationStatus = ConditionVerificationStatus.fromCodeableConcept(res.getVerificationStatus());
        // Extensions are processed last, so an unexpected extension throws only after the other
        // fields are filled; the exception still escapes the constructor.
        importExtensions();
    }

    private void importOnset() {
        final var onsetType = res.getOnset();
        // With no onset, neither the validity period nor the finding date is set; the onset's type
        // decides which one is filled, never both.
        if (onsetType != null) {
            if (onsetType instanceof Period) {
                final var period = (Period) onsetType;
                this.gueltigkeitsZeitraum = DiagnoseGueltigkeitsZeitraum.from(period);
            } else if (onsetType instanceof DateTimeType) {
                final var time = res.getOnsetDateTimeType();
                this.feststellungsdatum = time == null ? null : time.getValue();
            } else {
                // The other FHIR R4 onset choices, Age, Range and string, end up here and abort
                // the conversion.
                throw new BriveniaException("Type in onset is of unknown class " + onsetType.getClass());
            }
        }
    }

    private void importCategory() {
        // Categories are matched by their system, and a category from any other system is ignored;
        // when two categories share a system, the last one wins.
        for (final var cc : res.getCategory()) {
            final var system = CodeableConceptUtils.retrieveSystem(cc);
            final var code = CodeableConceptUtils.retrieveCode(cc);
            if ("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Diagnosekategorie".equals(system)) {
                this.diagnoseKategorie = KBVVSAWDiagnosekategorie.fromCode(code);
            } else if ("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Diagnoseart".equals(system)) {
                this.diagnoseArt = KBVVSAWDiagnoseart.fromCode(code);
            }
        }
    }

    private void importCode() {
        final var diagnoseCode = res.getCode();
        // The code's text becomes the annotation, while each coding of the code becomes a coding
        // entry; collecting into a set drops codings that DiagnoseKodierung treats as equal.
        this.diagnoseAnmerkung = diagnoseCode.getText();
        this.kodierungen = diagnoseCode.getCoding().stream() //
                .map(DiagnoseKodierung::from) //
                .collect(Collectors.toSet());
    }

    private void importExtensions() {
        for (final var ext : res.getExtension()) {
            final var type = TypeWrapper.fromExtension(ext);
            final var url = ext.getUrl();
            final var extUrl = BriveniaExtensionUrls.AWDiagnose.fromUrl(url);
            // Each extension's url is mapped to an AWDiagnose constant, and its value is read
            // through TypeWrapper as a string or boolean depending on that constant; a repeated
            // extension overwrites the earlier value.
            switch (extUrl) {
            case DIAGNOSEAUSNAHMETATBESTAND:
                this.ausnahmetatbestand = type.obtainString();
                break;
            case ISTDAUERDIAGNOSE:
                this.istDauerdiagnose = type.obtainBoolean();
                break;
            case ISTABRECHNUNGSRELEVANT:
                this.istAbrechnungsrelevant = type.obtainBoolean();
                break;
            default:
                // An extension mapped to any other constant aborts the conversion, with that
                // constant named in the message.
                throw new BriveniaException("Unknown url " + extUrl);
            }
        }
    }

    @Override
    public String toString() {
        return ConvertInterfaceToString.encodeDiagnose(this);
    }
}
