/*
 * Reads a Krebsfrueherkennung Frauen Composition into references: the patient (subject), the
 * encounter, the creation date, and one reference per section, sorted into fields by the section
 * code. The constructor runs convertFromFhir right after the superclass has taken the composition,
 * so the getters return what was read then, and a failure while reading aborts construction. Each
 * section contributes the reference of its first entry only. Blutdruck sections are collected into
 * a set, and every other listed kind fills a single field.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungTeilbereiche;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReader;
import fhir.base.FhirReference2;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.Composition;

/**
 * Implementierung von {@link KbvPrAwKrebsfrueherkennungFrauen} inklusive Liefern der Werte für
 * die FhirPaths, implementiert {@link #convertFromFhir()}.
 */
public class KbvPrAwKrebsfrueherkennungFrauenReader extends FhirReader<Composition>
    implements KbvPrAwKrebsfrueherkennungFrauen {

  private FhirReference2 anamneseDiverse;
  private FhirReference2 auftrag;
  private FhirReference2 befundDiverse;
  private FhirReference2 befundRektumKolon;
  /**
   * The only multi-valued section kind. It is created up front, so it is empty, never null, when
   * the composition has no Blutdruck section.
   */
  private final Set<FhirReference2> blutdrucke = new HashSet<>();
  private FhirReference2 anamneseHormonanwendung;
  private FhirReference2 befundDiverseAb30;
  private FhirReference2 gynaekologischeDiagnose;
  private FhirReference2 gynaekologischeOperation;
  private FhirReference2 schwangerschaft;
  private FhirReference2 zytologischerBefund;
  private Date erstellzeitpunkt;
  private FhirReference2 begegnungRef;
  private FhirReference2 patientRef;

  public KbvPrAwKrebsfrueherkennungFrauenReader(Composition composition) {
    super(composition, BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN);
    convertFromFhir();
  }

  @Override
  public FhirReference2 getAnamneseDiverseRef() {
    return anamneseDiverse;
  }

  @Override
  public FhirReference2 getAuftragRef() {
    return auftrag;
  }

  @Override
  public FhirReference2 getBefundDiverseRef() {
    return befundDiverse;
  }

  @Override
  public FhirReference2 getBefundRektumKolonRef() {
    return befundRektumKolon;
  }

  /**
   * Returns the reader's own set, not a copy, so changes made by a caller show up in later calls
   * and in toString.
   */
  @Override
  public Set<FhirReference2> getBlutdruckRefs() {
    return blutdrucke;
  }

  @Override
  public FhirReference2 getAnamneseHormonanwendungRef() {
    return anamneseHormonanwendung;
  }

  @Override
  public FhirReference2 getBefundDiverseAb30Ref() {
    return befundDiverseAb30;
  }

  @Override
  public FhirReference2 getGynaekologischeDiagnoseRef() {
    return gynaekologischeDiagnose;
  }

  @Override
  public FhirReference2 getGynaekologischeOperationRef() {
    return gynaekologischeOperation;
  }

  @Override
  public FhirReference2 getSchwangerschaftRef() {
    return schwangerschaft;
  }

  @Override
  public FhirReference2 getZytologischerBefundRef() {
    return zytologischerBefund;
  }

  @Override
  public Date getErstellzeitpunkt() {
    return erstellzeitpunkt;
  }

  @Override
  public FhirReference2 getBegegnungRef() {
    return begegnungRef;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  /**
   * Called once from the constructor. An exception from readSection leaves the constructor, so no
   * partly filled reader is returned.
   */
  public void convertFromFhir() {
    readSubject();
    readDate();
    readEncounter();
    readSection();
  }

  private void readSubject() {
    patientRef = FhirReference2.fromFhir(res.getSubject());
  }

  private void readDate() {
    erstellzeitpunkt = res.getDate();
  }

  private void readEncounter() {
    begegnungRef = FhirReference2.fromFhir(res.getEncounter());
  }

  /**
   * Sections are handled in document order. If two sections carry the same single-valued code, the
   * later one overwrites the earlier: two ZYTOLOGISCHER_BEFUND sections leave only the second
   * entry's reference.
   */
  private void readSection() {
    List<Composition.SectionComponent> sections = res.getSection();
    for (Composition.SectionComponent sc : sections) {
      // HAPI's getEntryFirstRep appends an empty Reference to a section without entries, and that
      // empty Reference is what gets converted here.
      FhirReference2 ref = FhirReference2.fromFhir(sc.getEntryFirstRep());

      KBVCSAWKrebsfrueherkennungTeilbereiche teilbereich = KBVCSAWKrebsfrueherkennungTeilbereiche.fromCodeableConcept(sc.getCode());

      // A null result from fromCodeableConcept makes this switch throw NullPointerException. Codes
      // the switch does not list, such as HPV_HR, reach the default branch and throw a
      // BriveniaException naming the code.
      switch (teilbereich) {
        case ANAMNESE_HORMONANWENDUNG -> anamneseHormonanwendung = ref;
        case ANAMNESE_DIVERSE -> anamneseDiverse = ref;
        case AUFTRAG -> auftrag = ref;
        case BEFUND_DIVERSE -> befundDiverse = ref;
        case BEFUND_DIVERSE_AB30 -> befundDiverseAb30 = ref;
        case BEFUND_REKTUM_KOLON -> befundRektumKolon = ref;
        case GYNAEKOLOGISCHE_DIAGNOSE -> gynaekologischeDiagnose = ref;
        case GYNAEKOLOGISCHE_OPERATION -> gynaekologischeOperation = ref;
        case SCHWANGERSCHAFT -> schwangerschaft = ref;
        case ZYTOLOGISCHER_BEFUND -> zytologischerBefund = ref;
        // Blutdruck references go into the HashSet, so two sections whose references are equal by
        // FhirReference2.equals are kept once.
        case BLUTDRUCK -> blutdrucke.add(ref);
        default ->
            throw new BriveniaException("Unbekannter Krebsfrueherkennungs-Teilbereich: " + teilbereich);
      }
    }
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("anamneseDiverse: ").append(getAnamneseDiverseRef()).append(",\n");
    sb.append("auftrag: ").append(getAuftragRef()).append(",\n");
    sb.append("befundDiverse: ").append(getBefundDiverseRef()).append(",\n");
    sb.append("befundRektumKolon: ").append(getBefundRektumKolonRef()).append(",\n");
    sb.append("blutdrucke: ").append(getBlutdruckRefs()).append(",\n");
    sb.append("anamneseHormonanwendung: ").append(getAnamneseHormonanwendungRef()).append(",\n");
    sb.append("befundDiverseAb30: ").append(getBefundDiverseAb30Ref()).append(",\n");
    sb.append("gynaekologischeDiagnose: ").append(getGynaekologischeDiagnoseRef()).append(",\n");
    sb.append("gynaekologischeOperation: ").append(getGynaekologischeOperationRef()).append(",\n");
    sb.append("schwangerschaft: ").append(getSchwangerschaftRef()).append(",\n");
    sb.append("zytologischerBefund: ").append(getZytologischerBefundRef()).append(",\n");
    sb.append("erstellzeitpunkt: ").append(getErstellzeitpunkt()).append(",\n");
    sb.append("begegnungRef: ").append(getBegegnungRef()).append(",\n");
    sb.append("patientRef: ").append(getPatientRef()).append(",\n");

    return sb.toString();
  }
}
