/*
 * Builds a new FHIR Condition from a KbvPrAwDiagnose by copying its getter values into the
 * matching Condition elements and extensions. toFhir calls one add step per element and returns
 * the inherited res. Clinical and verification status are not read directly; both come from the
 * diagnosis certainty of the first ICD-10-GM coding. Codings, patient reference and encounter
 * reference are required and are checked through BriveniaUtils with the messages shown.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.valueset.ConditionClinicalStatusCodes;
import brivenia.constant.codesystem.valueset.ConditionVerificationStatus;
import brivenia.constant.codesystem.valueset.KBVVSAWDiagnoseart;
import brivenia.constant.codesystem.valueset.KBVVSAWDiagnosekategorie;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRICDDIAGNOSESICHERHEIT;
import brivenia.container.diagnose.DiagnoseGueltigkeitsZeitraum;
import brivenia.container.diagnose.DiagnoseKodierung;
import brivenia.container.diagnose.Icd10GmKodierung;
import brivenia.container.snomed.SnomedCtCode;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.base.FhirReference2;
import fhir.type.util.ExtensionUtils;

import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.hl7.fhir.r4.model.Annotation;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Condition;
import org.hl7.fhir.r4.model.DateTimeType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.group.IterableUtil;

final class KbvPrAwDiagnoseFiller extends BriveniaResourceFiller<Condition, KbvPrAwDiagnose> {

  private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwDiagnoseFiller.class);

  private KBVVSSFHIRICDDIAGNOSESICHERHEIT sicherheit;

  public KbvPrAwDiagnoseFiller(final KbvPrAwDiagnose converter) {
    super(new Condition(), converter);
  }

  /**
   * Each step writes into the same res. If a required value is missing, its check ends the call
   * before res is returned.
   */
  public Condition toFhir() {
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
    LOG.debug(res.toString());
    return res;
  }

  private void addClinicalStatus() {
    final CodeableConcept clinicalStatus = findClinicalStatus();
    res.setClinicalStatus(clinicalStatus);
  }

  /**
   * Maps the certainty to a clinical status: A gives none, G and V give active, Z gives resolved.
   * It also gives none when no ICD-10-GM coding exists.
   */
  private CodeableConcept findClinicalStatus() {
    final KBVVSSFHIRICDDIAGNOSESICHERHEIT sicherheit = findDiagnoseSicherheit();
    if (sicherheit == null) {
      return null;
    }
    switch (sicherheit) {
      case A:
        return null;
      case G:
        return ConditionClinicalStatusCodes.ACTIVE.toCodeableConcept();
      case V:
        return ConditionClinicalStatusCodes.ACTIVE.toCodeableConcept();
      case Z:
        return ConditionClinicalStatusCodes.RESOLVED.toCodeableConcept();
      default:
        throw new RuntimeException("Unbekannte Diagnose-Sicherheit: " + sicherheit);
    }
  }

  /**
   * Returns the certainty of the first Icd10GmKodierung found in the codings set. Which one comes
   * first follows the set's iteration order, and the result is null when there is none.
   */
  private KBVVSSFHIRICDDIAGNOSESICHERHEIT findDiagnoseSicherheit() {
    if (sicherheit != null) {
      return sicherheit;
    }
    final Set<DiagnoseKodierung> kodierungen = converter.getKodierungen();
    for (final DiagnoseKodierung kodierung : kodierungen) {
      if (kodierung instanceof Icd10GmKodierung) {
        final Icd10GmKodierung icd = (Icd10GmKodierung) kodierung;
        return icd.getDiagnoseSicherheit();
      }
    }
    return null;
  }

  private void addVerificationStatus() {
    final CodeableConcept verificationStatus = findVerificationStatus();
    res.setVerificationStatus(verificationStatus);
  }

  /**
   * Maps the certainty to a verification status: A refuted, G confirmed, V provisional, Z
   * confirmed. For example, Z yields resolved plus confirmed, and A yields refuted with no
   * clinical status.
   */
  private CodeableConcept findVerificationStatus() {
    final KBVVSSFHIRICDDIAGNOSESICHERHEIT sicherheit = findDiagnoseSicherheit();
    if (sicherheit == null) {
      return null;
    }
    switch (sicherheit) {
      case A:
        return ConditionVerificationStatus.REFUTED.toCodeableConcept();
      case G:
        return ConditionVerificationStatus.CONFIRMED.toCodeableConcept();
      case V:
        return ConditionVerificationStatus.PROVISIONAL.toCodeableConcept();
      case Z:
        return ConditionVerificationStatus.CONFIRMED.toCodeableConcept();
      default:
        throw new RuntimeException("Unbekannte Diagnose-Sicherheit: " + sicherheit);
    }
  }

  /**
   * Diagnosis category and diagnosis type are separate entries in the one category list, each
   * added only when non-null.
   */
  private void addCategory() {
    addDiagnoseKategorie();
    addDiagnoseArt();
  }

  private void addDiagnoseKategorie() {
    final KBVVSAWDiagnosekategorie kategorie = converter.getDiagnosekategorie();
    if (kategorie != null) {
      res.addCategory(kategorie.toCodeableConcept());
    }
  }

  private void addDiagnoseArt() {
    final KBVVSAWDiagnoseart art = converter.getDiagnoseart();
    if (art != null) {
      res.addCategory(art.toCodeableConcept());
    }
  }

  /**
   * The HAPI getter creates the code element when absent, so its text is set even when null. Then
   * one coding is added per DiagnoseKodierung.
   */
  private void addCode() {
    final CodeableConcept cc = res.getCode();
    cc.setText(converter.getDiagnoseerlaeuterung());
    final Set<DiagnoseKodierung> kodierungen =
        BriveniaUtils.requireNonNullOrEmpty(converter.getKodierungen(), "Mindestens eine Kodierung ist notwendig!");
    for (final DiagnoseKodierung kodierung : kodierungen) {
      cc.addCoding(kodierung.toCoding());
    }
  }

  /**
   * SNOMED codes and free-text body sites become separate bodySite concepts, codes first. The
   * reader reads coding and text of each concept independently.
   */
  private void addBodySite() {
    final Collection<SnomedCtCode> list = converter.getKoerperstellenSnomedCodes();
    IterableUtil.doForEachNonNullElement(list, snomedCt -> res.addBodySite(new CodeableConcept(snomedCt.toCoding())));
    final Collection<String> stringList = converter.getKoerperstellen();
    IterableUtil.doForEachNonNullElement(stringList, string -> res.addBodySite(new CodeableConcept().setText(string)));
  }

  private void addSubject() {
    final FhirReference2 id = BriveniaUtils.requireNonNullOrEmpty(converter.getPatientRef(), "Ref zu Pat fehlt");
    res.getSubject().setReference(id.getReferenceString());
  }

  private void addEncounter() {
    final FhirReference2 begegnung = converter.getBegegnungRef();
    BriveniaUtils.requireNonNull(begegnung, "Referenz zu einer Begegnung wird benoetigt");
    res.getEncounter().setReference(begegnung.getReferenceString());
  }

  /**
   * The date is always written, even when null. A non-null validity period then replaces it,
   * because onset[x] holds only one value.
   */
  private void addOnset() {
    final Date date = converter.getFeststellungsdatum();
    res.setOnset(new DateTimeType(date));
    final DiagnoseGueltigkeitsZeitraum gueltigkeitsZeitraum = converter.getGueltigkeitsZeitraum();
    if (gueltigkeitsZeitraum != null) {
      res.setOnset(gueltigkeitsZeitraum.toPeriod());
    }
  }

  private void addRecordedDate() {
    final Date date = converter.getDokumentationsdatum();
    res.setRecordedDate(date);
  }

  /**
   * Always adds exactly one annotation, whose text may be null. The reader reads only the first
   * note.
   */
  private void addNote() {
    final String text = converter.getFreitextbeschreibung();
    final Annotation anno = res.addNote();
    anno.setText(text);
  }

  private void addExtension() {
    addAusnahmetatbestand();
    addIstDauerDiagnose();
    addIstAbrechnungsrelevant();
  }

  private void addAusnahmetatbestand() {
    final String atb = converter.getAusnahmetatbestand();
    ExtensionUtils.addStringExtension(res, "https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Additional_Comment", atb);
  }

  private void addIstDauerDiagnose() {
    final Boolean bool = converter.getIstDauerdiagnose();
    ExtensionUtils.addBooleanExtension(res,
        "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Diagnose_istDauerdiagnose",
        bool);
  }

  private void addIstAbrechnungsrelevant() {
    final boolean bool = converter.getIstAbrechnungsrelevant();
    ExtensionUtils.addBooleanExtension(res,
        "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_istAbrechnungsrelevant",
        bool);
  }

  /**
   * Delegates the human-readable narrative to the visitor, which gets the source object rather
   * than the built Condition.
   */
  @Override
  protected String getHumanReadable(final BriveniaHumanReadableGeneratorVisitor visitor) {
    return visitor.visitKbvPrAwDiagnose(converter);
  }

}
