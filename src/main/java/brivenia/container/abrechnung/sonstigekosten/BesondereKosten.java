/*
 * Models a special-cost item (BesondereKosten) for the Bg side; it adds no field of its own to
 * SonstigeKostenBg. from accepts only items whose category element is BESONDERE_KOSTEN and copies
 * sequence, count, encounter, description, unit price and factor. toItemComponent starts from
 * prepareItemComponent and then sets that category explicitly, so an item it writes passes the
 * category check in from.
 */
package brivenia.container.abrechnung.sonstigekosten;

import brivenia.constant.codesystem.codesystem.KBVCSAWAbrechnungItemKategorie;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReference2;

import java.math.BigDecimal;

import org.hl7.fhir.r4.model.Claim.ItemComponent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BesondereKosten extends SonstigeKostenBg {

  private static final Logger LOG = LoggerFactory.getLogger(BesondereKosten.class);

  private BesondereKosten(Builder builder) {
    super(builder, KBVCSAWAbrechnungItemKategorie.BESONDERE_KOSTEN);
    LOG.debug("Created instance of BesondereKosten");
  }

  /**
   * Any other category throws BriveniaException naming it, before a builder is made.
   */
  public static BesondereKosten from(final ItemComponent ic) {
    KBVCSAWAbrechnungItemKategorie kategorie =
        KBVCSAWAbrechnungItemKategorie.fromCodeableConcept(ic.getCategory());
    if (kategorie != KBVCSAWAbrechnungItemKategorie.BESONDERE_KOSTEN) {
      throw new BriveniaException("ItemCompoent is no BesondereKosten but: " + kategorie);
    }
    BesondereKosten.Builder builder = new BesondereKosten.Builder(
        AbrechnungItemComponent.readSequence(ic), AbrechnungItemComponent.readAnzahl(ic),
        AbrechnungItemComponent.readBegegnungRef(ic), AbrechnungItemComponent.readBeschreibung(ic))//
            .einzelPreis(ic.getUnitPrice().getValue())//
            .factor(ic.getFactor());
    return builder.build();
  }

  /**
   * Adds no state; the constructor passes all four values to SonstigeKostenBg.Builder, whose
   * validation applies unchanged.
   */
  public static class Builder extends SonstigeKostenBg.Builder<BesondereKosten.Builder> {

    public Builder(int sequence, BigDecimal anzahl, FhirReference2 begegnungRef,
        String beschreibung) {
      super(sequence, anzahl, begegnungRef, beschreibung);
    }

    @Override
    public BesondereKosten build() {
      return new BesondereKosten(this);
    }

    @Override
    protected Builder self() {
      return this;
    }
  }

  /**
   * setCategory replaces any category that prepareItemComponent may have set, so this element
   * always ends up as BESONDERE_KOSTEN.
   */
  @Override
  public ItemComponent toItemComponent() {
    final ItemComponent ic = prepareItemComponent();
    ic.setCategory(KBVCSAWAbrechnungItemKategorie.BESONDERE_KOSTEN.toCodeableConcept());
    return ic;
  }

  @Override
  public String toString() {
    return "Besondere Kosten [" + super.toString() + "]";
  }

}
