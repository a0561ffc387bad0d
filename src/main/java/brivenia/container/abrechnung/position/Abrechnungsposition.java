/*
 * Read-only view of one billing position of a FHIR Claim: sequence, fee-schedule position, counts,
 * prices and factor, encounter reference, material costs and many optional details. Conversion to
 * and from a Claim ItemComponent is delegated to AbrechnungspositionDefault. toItemComponent first
 * copies the implementing object into that class and then serialises the copy, and from parses an
 * item into that class.
 */
package brivenia.container.abrechnung.position;

import annotation.RequiredFhirProperty;

import brivenia.constant.codesystem.valueset.KBVVSAWTSVGVermittlungsart;
import brivenia.container.abrechnung.Gebuehrenordnungsposition;
import brivenia.container.abrechnung.MaterialSachkosten;

import fhir.base.FhirReference2;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Claim.ItemComponent;

public interface Abrechnungsposition {

  // Basic
  int getSequence();
  /**
   * The boxed return types (Integer, Boolean, BigDecimal) and the Strings let implementations
   * report an unset value as null. getIstAbrechnungsrelevant alone returns a primitive boolean, so
   * it always has a value.
   */
  Gebuehrenordnungsposition getGebuehrenordnungposition();
  Integer getAnzahlDerLeistungen();
  BigDecimal getEinzelPreisInEuro();
  BigDecimal getSteigerungsFaktor();
  BigDecimal getGesamtbetragInEuro();
  /**
   * The only getter in this interface that carries RequiredFhirProperty.
   */
  @RequiredFhirProperty
  FhirReference2 getBegegnungsbezug(); // Required
  List<MaterialSachkosten> getMaterialSachkosten();
  String getArtDerUntersuchung5002();
  String getNameDesArztes5016();
  Boolean getIstPoststationaerErbrachteLeistung();
  // Individuelle Begründung der Steigerung der Vergütung über den Steigerungsfaktor hinaus
  String getFreieBergruendung5009();
  BigDecimal getProzentDerLeistung5013();
  // Kostenposition für Bezugsperson (die mit dem Patienten den Leistungsfall bildet)
  Boolean getIstGopFuersBezugsperson();
  // Krebsfrüherkennungsuntersuchungsleistungen
  Boolean getIstWiederholungsuntersuchung5020();
  Integer getJahrDerLetztenKrebsfrueherkennung();
  List<String> getBetreffendeOrgane5015();
  String getGopZusatz5023();
  // FeK Bogen
  String getPatientennummerFekBogen5040();
  // ASV
  String getAsvTeamnr();
  Integer getKontrastOderArzneimittelMenge();
  String getKontrastOderArzneimittelEinheit();
  // Vermittlungspauschale
  KBVVSAWTSVGVermittlungsart getTsvgVermittlungsart();
  Date getTsvgKontaktaufnahme();
  FhirReference2 getTsvgVermittlerFaRef();
  String getTsvgVermittlerFaBsnr();
  // Genetische Untersuchung
  List<FhirReference2> getGenetischeUntersuchungRefs();
  List<FhirReference2> getAmbulanteOpRefs();
  boolean getIstAbrechnungsrelevant();

  /**
   * Implementations that do not override this method share one serialisation path through
   * AbrechnungspositionDefault.
   */
  default ItemComponent toItemComponent() {
    return AbrechnungspositionDefault.from(this).toItemComponent();
  }

  /**
   * Lets callers parse an item without naming the implementing class; the result is whatever
   * AbrechnungspositionDefault.from returns.
   */
  static Abrechnungsposition from(ItemComponent itemComponent) {
    return AbrechnungspositionDefault.from(itemComponent);
  }

}
