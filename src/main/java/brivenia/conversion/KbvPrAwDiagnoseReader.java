/*
 * Turns a FHIR Condition into a KbvPrAwDiagnose. The constructor runs convertFromFhir once, which
 * copies extensions, categories, codings, body sites, references, onset, recorded date and first
 * note into fields. The getters then just return those fields, so later changes to the Condition
 * are not reflected. Unknown category systems, extension URLs or onset types make construction
 * throw.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaExtensionUrls;
import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWDiagnoseart;
import brivenia.constant.codesystem.valueset.KBVVSAWDiagnosekategorie;
import brivenia.container.diagnose.DiagnoseGueltigkeitsZeitraum;
import brivenia.container.diagnose.DiagnoseKodierung;
import brivenia.container.snomed.SnomedCtCode;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReference2;
import fhir.type.wrapper.TypeWrapper;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Condition;
import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Period;
import org.hl7.fhir.r4.model.Type;

final class KbvPrAwDiagnoseReader extends BriveniaResourceReader<Condition> implements KbvPrAwDiagnose {

  private String ausnahmetatbestand;

  private FhirReference2 begegnungRef;

  private String diagnoseAnmerkung;

  private KBVVSAWDiagnoseart diagnoseArt;

  private Date dokumentationsdatum;

  private KBVVSAWDiagnosekategorie diagnoseKategorie;

  private Date feststellungsdatum;

  private String freitextbeschreibung;

  private DiagnoseGueltigkeitsZeitraum gueltigkeitsZeitraum;

  /**
   * Stays false when the Condition has no matching extension.
   */
  private boolean istAbrechnungsrelevant;

  /**
   * Stays null when the extension is absent, so absent and false remain distinguishable.
   */
  private Boolean istDauerdiagnose;

  /**
   * Not final because importCode replaces the whole set with a new one.
   */
  private Set<DiagnoseKodierung> kodierungen = new HashSet<>();

  private final Set<String> koerperstellen = new HashSet<>();

  private final Set<SnomedCtCode> koerperstellenSnomedCodes = new HashSet<>();

  private FhirReference2 patientRef;

  /**
   * Parsing happens here, after the superclass has stored the Condition as res.
   */
  public KbvPrAwDiagnoseReader(final Condition condition) {
    super(condition, BriveniaProfile.DIAGNOSE);
    convertFromFhir();
  }

  @Override
  public String getAusnahmetatbestand() {
    return ausnahmetatbestand;
  }

  @Override
  public FhirReference2 getBegegnungRef() {
    return begegnungRef;
  }

  /**
   * Returns the field itself, so changes made through this set change the reader's state.
   */
  @Override
  public Set<DiagnoseKodierung> getKodierungen() {
    return kodierungen;
  }

  @Override
  public String getDiagnoseerlaeuterung() {
    return diagnoseAnmerkung;
  }

  @Override
  public Date getDokumentationsdatum() {
    return dokumentationsdatum;
  }

  @Override
  public Date getFeststellungsdatum() {
    return feststellungsdatum;
  }

  @Override
  public String getFreitextbeschreibung() {
    return freitextbeschreibung;
  }

  @Override
  public DiagnoseGueltigkeitsZeitraum getGueltigkeitsZeitraum() {
    return gueltigkeitsZeitraum;
  }

  @Override
  public boolean getIstAbrechnungsrelevant() {
    return istAbrechnungsrelevant;
  }

  @Override
  public KBVVSAWDiagnoseart getDiagnoseart() {
    return diagnoseArt;
  }

  @Override
  public Boolean getIstDauerdiagnose() {
    return istDauerdiagnose;
  }

  @Override
  public KBVVSAWDiagnosekategorie getDiagnosekategorie() {
    return diagnoseKategorie;
  }

  @Override
  public Set<String> getKoerperstellen() {
    return koerperstellen;
  }

  @Override
  public Set<SnomedCtCode> getKoerperstellenSnomedCodes() {
    return koerperstellenSnomedCodes;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  /**
   * Subject and encounter are converted whether or not they are set. getNoteFirstRep yields an
   * empty note when there is none, so freitextbeschreibung is then null.
   */
  public void convertFromFhir() {
    importExtensions();
    importCategory();
    importCode();
    importBodySide();
    patientRef = FhirReference2.fromFhir(res.getSubject());
    begegnungRef = FhirReference2.fromFhir(res.getEncounter());
    importOnset();
    dokumentationsdatum = res.getRecordedDate();
    freitextbeschreibung = res.getNoteFirstRep().getText();
  }

  private void importBodySide() {
    for (final CodeableConcept bodySite : res.getBodySite()) {
      readBodySideSnomed(bodySite);
      readBodySideText(bodySite);
    }
  }

  /**
   * Only the first coding of each concept is read. HAPI supplies an empty coding when there is
   * none, hence the isEmpty check. A concept carrying both coding and text adds to both sets.
   */
  private void readBodySideSnomed(final CodeableConcept bodySite) {
    final Coding coding = bodySite.getCodingFirstRep();
    if (!coding.isEmpty()) {
      final SnomedCtCode snomed = SnomedCtCode.from(coding);
      koerperstellenSnomedCodes.add(snomed);
    }
  }

  private void readBodySideText(final CodeableConcept bodySite) {
    final String text = bodySite.getText();
    if (text != null) {
      koerperstellen.add(text);
    }
  }

  /**
   * Dispatches on the first coding's system string. A coding without system makes the String
   * switch throw NullPointerException, and any other system throws RuntimeException. A repeated
   * system overwrites the earlier value.
   */
  private void importCategory() {
    for (final CodeableConcept cc : res.getCategory()) {
      final Coding coding = cc.getCodingFirstRep();
      final String system = coding.getSystem();
      final String code = coding.getCode();
      switch (system) {
        case "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Diagnosekategorie":
          diagnoseKategorie = KBVVSAWDiagnosekategorie.fromCode(code);
          break;
        case "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Diagnoseart":
          diagnoseArt = KBVVSAWDiagnoseart.fromCode(code);
          break;
        default:
          throw new RuntimeException("Unknown system: " + system);
      }
    }
  }

  /**
   * Collecting into a set merges codings that DiagnoseKodierung considers equal. Text may be null.
   */
  private void importCode() {
    final CodeableConcept cc = res.getCode();
    diagnoseAnmerkung = cc.getText();
    kodierungen = cc.getCoding().stream().map(DiagnoseKodierung::from).collect(Collectors.toSet());
  }

  /**
   * Each known URL sets its own field, and a repeated URL overwrites the earlier value.
   */
  private void importExtensions() {
    for (final Extension ext : res.getExtension()) {
      final TypeWrapper type = TypeWrapper.fromExtension(ext);
      final String url = ext.getUrl();
      final BriveniaExtensionUrls.AWDiagnose extUrl = BriveniaExtensionUrls.AWDiagnose.fromUrl(url);
      switch (extUrl) {
        case DIAGNOSEAUSNAHMETATBESTAND:
          ausnahmetatbestand = type.obtainString();
          break;
        case ISTDAUERDIAGNOSE:
          istDauerdiagnose = type.obtainBoolean();
          break;
        case ISTABRECHNUNGSRELEVANT:
          istAbrechnungsrelevant = type.obtainBoolean();
          break;
        default:
          throw new BriveniaException("Unknown url " + extUrl);
      }
    }
  }

  /**
   * Fills at most one of the two onset fields. A null onset leaves both null. Other onset[x] types
   * allowed by FHIR, such as Age, Range or string, throw BriveniaException.
   */
  private void importOnset() {
    final Type onsetType = res.getOnset();
    if (onsetType == null) {
    } else if (onsetType instanceof Period) {
      final Period period = (Period) onsetType;
      gueltigkeitsZeitraum = DiagnoseGueltigkeitsZeitraum.from(period);
    } else if (onsetType instanceof DateTimeType) {
      final DateTimeType time = res.getOnsetDateTimeType();
      feststellungsdatum = time == null ? null : time.getValue();
    } else {
      throw new BriveniaException("Type in onset is of unknown class " + onsetType.getClass());
    }
  }

  /**
   * Appends each field after the superclass text. The label patientId holds the patient reference.
   */
  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder(super.toString());

    sb.append("ausnahmetatbestand: ").append(ausnahmetatbestand).append(",\n");
    sb.append("begegnung: ").append(begegnungRef).append(",\n");
    sb.append("diagnoseAnmerkung: ").append(diagnoseAnmerkung).append(",\n");
    sb.append("diagnoseArt: ").append(diagnoseArt).append(",\n");
    sb.append("diagnoseKategorie: ").append(diagnoseKategorie).append(",\n");
    sb.append("dokumentationsdatum: ").append(dokumentationsdatum).append(",\n");
    sb.append("feststellungsdatum: ").append(feststellungsdatum).append(",\n");
    sb.append("freitextbeschreibung: ").append(freitextbeschreibung).append(",\n");
    sb.append("gueltigkeitsZeitraum: ").append(gueltigkeitsZeitraum).append(",\n");
    sb.append("istAbrechnungsrelevant: ").append(istAbrechnungsrelevant).append(",\n");
    sb.append("istDauerdiagnose: ").append(istDauerdiagnose).append(",\n");
    sb.append("kodierungen: ").append(kodierungen).append(",\n");
    sb.append("koerperstellen: ").append(koerperstellen).append(",\n");
    sb.append("koerperstellenSnomedCodes: ").append(koerperstellenSnomedCodes).append(",\n");
    sb.append("patientId: ").append(patientRef).append(",\n");

    return sb.toString();
  }

}
