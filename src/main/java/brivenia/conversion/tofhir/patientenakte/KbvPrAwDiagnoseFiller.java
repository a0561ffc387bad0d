/*
 * Builds a FHIR R4 Condition from a KbvPrAwDiagnose converter. convertSpecific calls the add steps
 * in a fixed order, and each step reads one value from the converter and writes it into the single
 * Condition held in a field, which is then returned. Several steps append to lists (category, code
 * codings, body sites, notes), so a second call on the same instance appends these again instead
 * of replacing them. The codings and the encounter reference are checked as their step runs, so a
 * failure there leaves the fields from earlier steps already set. The narrative is built
 * separately from the same converter.
 */
package brivenia.conversion.tofhir.patientenakte;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.ConditionClinicalStatusCodes;
import brivenia.constant.codesystem.valueset.ConditionVerificationStatus;
import brivenia.constant.codesystem.valueset.KBVVSAWDiagnoseart;
import brivenia.constant.codesystem.valueset.KBVVSAWDiagnosekategorie;
import brivenia.container.diagnose.DiagnoseGueltigkeitsZeitraum;
import brivenia.container.diagnose.DiagnoseKodierung;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.container.snomed.SnomedCtCode;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.KbvPrAwDiagnose;
import brivenia.conversion.tofhir.FillResource;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.hl7.fhir.r4.model.Annotation;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Condition;
import org.hl7.fhir.r4.model.DateTimeType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import fhir.type.util.CodeableConceptUtils;
import fhir.type.util.ExtensionUtils;
import util.group.IterableUtil;

/**
 * Befuellt eine {@link Condition} mit den Daten aus einem {@link KbvPrAwDiagnose}.
 */
public class KbvPrAwDiagnoseFiller extends FillResource<Condition> {

  /**
   * Created once per filler and filled in place; every add step writes to this instance.
   */
  private Condition condition = new Condition();

  /**
   * The same object that is passed to the superclass constructor, kept here with its concrete type
   * so the diagnosis-specific convert methods can be called.
   */
  private KbvPrAwDiagnose converter;

  private final static Logger LOG = LoggerFactory.getLogger(KbvPrAwDiagnoseFiller.class);

  public KbvPrAwDiagnoseFiller( KbvPrAwDiagnose converter ) {
    super(converter);
    this.converter = converter;
  }

  @Override
  public Condition convertSpecific() {
    addClinicalStatus();
    addVerificationStatus();
    addCategory();
    addCode();
    addBodySite();
    addSubject();
    addEncounter();
    addOnset();
    addRecordedDate();
    addNote();
    addExtension();

    LOG.debug(condition.toString());
    return condition;
  }

  private void addClinicalStatus() {
    ConditionClinicalStatusCodes ks = converter.convertKlinischerStatus();
    condition.setClinicalStatus(CodeableConceptUtils.create(ks));
  }

  private void addVerificationStatus() {
    ConditionVerificationStatus vs = converter.convertVerificationStatus();
    condition.setVerificationStatus(CodeableConceptUtils.create(vs));
  }

  private void addCategory() {
    // Category gets up to two entries: the diagnosis category first, then the diagnosis kind. Each
    // is added only when the converter returns a non-null value, so with both null the category
    // list stays empty.
    addDiagnoseKategorie();
    addDiagnoseArt();
  }

  private void addDiagnoseKategorie() {
    KBVVSAWDiagnosekategorie kategorie = converter.convertDiagnosekategorie();
    if( kategorie != null ) {
      condition.addCategory(kategorie.toCodeableConcept());
    }
  }

  private void addDiagnoseArt() {
    KBVVSAWDiagnoseart art = converter.convertDiagnoseart();
    if( art != null ) {
      condition.addCategory(art.toCodeableConcept());
    }
  }

  private void addCode() {
    // getCode() returns the condition's own concept and creates it if needed, so text and codings
    // land on the condition's code without a separate setCode call.
    CodeableConcept cc = condition.getCode();
    cc.setText(converter.convertDiagnoseAnmerkung());

    // The checked set is iterated in its own order. Each DiagnoseKodierung becomes one Coding on
    // the same concept, so two codings give one code with two Coding entries.
    Set<DiagnoseKodierung> kodierungen = BriveniaUtils.requireNonNullOrEmpty(converter.convertKodierungen(), "Mindestens eine Kodierung ist notwendig!" );
    for( DiagnoseKodierung kodierung : kodierungen ) {
      cc.addCoding(kodierung.toCoding());
    }
  }

  private void addBodySite() {
    // SNOMED body sites are added before the free-text ones, each as its own CodeableConcept. For
    // example, two SNOMED codes and one text give three bodySite entries in that order.
    Collection<SnomedCtCode> list = converter.convertKoerperstellenSnomedCodes();
    IterableUtil.doForEachElement(list, snomedCt -> condition.addBodySite(new CodeableConcept(snomedCt.toCoding())));
    Collection<String> stringList = converter.convertKoerperstellen();
    IterableUtil.doForEachElement(stringList, string -> condition.addBodySite(CodeableConceptUtils.create(string)));
  }

  private void addSubject() {
    condition.setSubject(BriveniaReference.fromId(BriveniaProfile.PATIENT, converter.convertPatientId()).obtainReference());
  }

  private void addEncounter() {
    String begegnung = converter.convertBegegnung();
    // Throws a NullPointerException with this message before any reference is built; the steps
    // that ran earlier have already filled their parts of the condition by then.
    Objects.requireNonNull( begegnung, "Referenz zu einer Begegnung wird benoetigt" );
    condition.setEncounter(BriveniaReference.fromId(BriveniaProfile.BEGEGNUNG, begegnung).obtainReference() );
  }

  private void addOnset() {
    Date date = converter.convertFeststellungsdatum();
    // A date onset is set first and is replaced by the validity period when the converter supplies
    // one, because onset holds only one value of either type.
    condition.setOnset(new DateTimeType(date));


    DiagnoseGueltigkeitsZeitraum gueltigkeitsZeitraum = converter.convertGueltigkeitsZeitraum();
    if( gueltigkeitsZeitraum != null ) {
      condition.setOnset(gueltigkeitsZeitraum.toPeriod());
    }
  }

  private void addRecordedDate() {
    Date date = converter.convertDokumentationsdatum();
    condition.setRecordedDate(date);
  }

  private void addNote() {
    String text = converter.convertFreitextbeschreibung();
    // The annotation is appended whatever the text is, so the note list gets one entry per call.
    Annotation anno = condition.addNote();
    anno.setText(text);
  }

  private void addExtension() {
    // Three extensions are added in this order, each under its own KBV URL: the string from
    // convertAusnahmetatbestand as an additional comment, then the long-term diagnosis flag, then
    // the billing-relevance flag.
    addAusnahmetatbestand();
    addIstDauerDiagnose();
    addIstAbrechnungsrelevant();
  }

  private void addAusnahmetatbestand() {
    String atb = converter.convertAusnahmetatbestand();
    ExtensionUtils.addStringExtension(condition, "https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Additional_Comment", atb);
  }

  private void addIstDauerDiagnose() {
    Boolean bool = converter.convertIstDauerdiagnose();
    ExtensionUtils.addBooleanExtension(condition, "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Diagnose_istDauerdiagnose", bool);
  }

  private void addIstAbrechnungsrelevant() {
    // This value is held as a primitive boolean, so a value is always passed on, while the
    // long-term flag above is a Boolean that can carry null.
    boolean bool = converter.convertIstAbrechnungsrelevant();
    ExtensionUtils.addBooleanExtension(condition, "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_istAbrechnungsrelevant", bool);
  }

  @Override
  public List<NarrativeElement> obtainStructuredNarrative() {
    // Narrative elements come from the same converter and do not depend on the Condition built
    // above.
    return BriveniaNarrativeHelper.obtainDiagnose(converter);
  }

}
