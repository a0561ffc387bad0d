/*
 * Shared contract for other-cost billing items: each item can write itself as a Claim
 * ItemComponent. The static readers pull out the fields common to all such items when a subclass's
 * from method parses one.
 */
package brivenia.container.abrechnung.sonstigekosten;

import fhir.base.FhirReference2;

import java.math.BigDecimal;

import org.hl7.fhir.r4.model.Claim.ItemComponent;

public interface AbrechnungItemComponent {

  ItemComponent toItemComponent();

  static int readSequence(ItemComponent ic) {
    return ic.getSequence();
  }

  static BigDecimal readAnzahl(ItemComponent ic) {
    return ic.getQuantity().getValue();
  }

  static FhirReference2 readBegegnungRef(ItemComponent ic) {
    return FhirReference2.fromFhir(ic.getEncounterFirstRep());
  }

  static String readBeschreibung(ItemComponent ic) {
    return ic.getProductOrService().getText();
  }

}
