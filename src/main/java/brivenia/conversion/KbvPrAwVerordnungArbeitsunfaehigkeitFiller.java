/*
 * Builds a FHIR ServiceRequest for a work-incapacity order (Arbeitsunfähigkeit) from the fields of
 * the converter. toFhir runs a fixed sequence of add steps, and each step writes into the shared
 * res resource that this class inherits but does not declare. It then returns that same object.
 * addCode and addOccurrence throw NullPointerException when art, start or end is missing, which
 * stops the conversion before any later step runs. getHumanReadable passes the same converter to a
 * visitor to produce the narrative text.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.constant.codesystem.valueset.KBVVSAWVerordnungArbeitsunfaehigkeitAUArt;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.hl7.fhir.r4.model.Annotation;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Period;
import org.hl7.fhir.r4.model.ServiceRequest;

import util.NullOrEmptyUtil;
import fhir.type.util.CodingUtils;
import fhir.type.util.ExtensionUtils;

final class KbvPrAwVerordnungArbeitsunfaehigkeitFiller extends BriveniaMusterFiller<KbvPrAwVerordnungArbeitsunfaehigkeit> {

  public KbvPrAwVerordnungArbeitsunfaehigkeitFiller(KbvPrAwVerordnungArbeitsunfaehigkeit converter) {
    super(converter);
  }

  public ServiceRequest toFhir() {
    addStatus();
    addIntent();
    addCategory();
    addCode();
    addSubject();
    addEncounter();
    addOccurrence();
    addAuthoredOn();
    addReasonCode();
    addNote();
    addExtension();
    return res;
  }

  private void addCategory() {
    res.addCategory(KBVCSAWRessourcentyp.VERORDNUNG_ARBEITSUNFAEHIGKEIT.toCodeableConcept());
  }

  /**
   * The AU type is required, and its own toCodeableConcept supplies the code.
   */
  private void addCode() {
    KBVVSAWVerordnungArbeitsunfaehigkeitAUArt art =
        Objects.requireNonNull(converter.getArt(), "Arbeitsunfaehigkeit-Art fehlt");
    res.setCode(art.toCodeableConcept());
  }

  /**
   * Both bounds are required, and they are checked before the Period is built, so res never gets a
   * half-filled occurrence.
   */
  private void addOccurrence() {
    Date start =
        Objects.requireNonNull(converter.getStart(), "Start fehlt");
    Date end =
        Objects.requireNonNull(converter.getEnde(), "Ende fehlt");
    Period period = new Period();
    period.setStart(start).setEnd(end);
    res.setOccurrence(period);
  }

  /**
   * This step always adds exactly one reason CodeableConcept, even when there are no ICD codes and
   * grund is null, in which case the element stays empty. For example, two ICD-10-GM codes and
   * grund "Infekt" give one concept with two codings and the text "Infekt".
   */
  private void addReasonCode() {
    Set<String> icd = converter.getIcd10gm();
    String grund = converter.getGrund();
    CodeableConcept cc = res.addReasonCode();
    if (!NullOrEmptyUtil.isNullOrEmpty(icd)) {
      for(String string : icd) {
        cc.addCoding(CodingUtils.create("http://fhir.de/CodeSystem/dimdi/icd-10-gm", string));
      }
    }
    cc.setText(grund);
  }

  /**
   * Each text entry becomes its own Annotation in list order, and a null or empty list adds no
   * notes.
   */
  private void addNote() {
    List<String> text = converter.getText();
    if (!NullOrEmptyUtil.isNullOrEmpty(text)) {
      for(String string : text) {
        res.addNote(new Annotation().setText(string));
      }
    }
  }

  /**
   * The diagnosis date is passed through without a null check.
   */
  private void addExtension() {
    Date date = converter.getFeststelldatum();
    ExtensionUtils.addDateExtension(res,
        "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Verordnung_Arbeitsunfaehigkeit_Feststellungsdatum", date);
  }

  @Override
  protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
    return visitor.visitKbvPrAwVerordnungArbeitsunfaehigkeit(converter);
  }
}
