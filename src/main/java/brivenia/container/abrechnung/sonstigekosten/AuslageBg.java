/*
 * Models an expense item (Auslage) for the Bg side, built on SonstigeKostenBg with a required
 * Auslagenart. Unlike Auslage, from reads the category from the item's category element rather
 * than from productOrService. It takes the description from the productOrService text and copies
 * unit price and factor into the builder instead of calling addOptionalElement. toItemComponent
 * starts from prepareItemComponent and appends the kind as a modifier, which from reads back as
 * the first modifier.
 */
package brivenia.container.abrechnung.sonstigekosten;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWAbrechnungItemKategorie;
import brivenia.constant.codesystem.valueset.KBVVSAWAbrechnungAuslagenart;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReference2;

import java.math.BigDecimal;

import org.hl7.fhir.r4.model.Claim.ItemComponent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuslageBg extends SonstigeKostenBg {

  private static final Logger LOG = LoggerFactory.getLogger(AuslageBg.class);

  private final KBVVSAWAbrechnungAuslagenart auslagenart; // Required

  private AuslageBg(Builder builder) {
    super(builder, KBVCSAWAbrechnungItemKategorie.AUSLAGEN);
    this.auslagenart = builder.auslagenart;
    LOG.debug("Created instance of Auslage");
  }

  /**
   * When the category is not AUSLAGEN, this throws BriveniaException before anything else is read.
   * A BesondereKosten item passed here fails with that category in the message.
   */
  public static AuslageBg from(final ItemComponent ic) {
    KBVCSAWAbrechnungItemKategorie kategorie =
        KBVCSAWAbrechnungItemKategorie.fromCodeableConcept(ic.getCategory());
    if (kategorie != KBVCSAWAbrechnungItemKategorie.AUSLAGEN) {
      throw new BriveniaException("ItemCompoent is no Auslage but: " + kategorie);
    }
    KBVVSAWAbrechnungAuslagenart art =
        KBVVSAWAbrechnungAuslagenart.fromCodeableConcept(ic.getModifierFirstRep());
    // Sequence, count, encounter, description and kind go to the constructor, which validates
    // them. The chained setters receive the raw values of unitPrice and factor.
    Builder builder = new AuslageBg.Builder(AbrechnungItemComponent.readSequence(ic),
        AbrechnungItemComponent.readAnzahl(ic), AbrechnungItemComponent.readBegegnungRef(ic),
        AbrechnungItemComponent.readBeschreibung(ic), art).//
            einzelPreis(ic.getUnitPrice().getValue()).//
            factor(ic.getFactor());
    return builder.build();
  }

  public static class Builder extends SonstigeKostenBg.Builder<AuslageBg.Builder> {

    private final KBVVSAWAbrechnungAuslagenart auslagenart;

    public Builder(int sequence, BigDecimal anzahl, FhirReference2 begegnungRef,
        String beschreibung, KBVVSAWAbrechnungAuslagenart auslagenart) {
      super(sequence, anzahl, begegnungRef, beschreibung);
      // A null kind fails here, when the builder is constructed, not later in build.
      this.auslagenart = BriveniaUtils.requireNonNull(auslagenart, "Auslageart darf nicht null sein");
    }

    @Override
    public AuslageBg build() {
      return new AuslageBg(this);
    }

    @Override
    protected Builder self() {
      return this;
    }
  }

  public KBVVSAWAbrechnungAuslagenart getAuslagenart() {
    return auslagenart;
  }

  @Override
  public ItemComponent toItemComponent() {
    ItemComponent ic = prepareItemComponent();
    ic.addModifier(auslagenart.toCodeableConcept());
    return ic;
  }

  @Override
  public String toString() {
    return "Auslage [auslagenart=" + auslagenart + super.toString() + "]";
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = super.hashCode();
    result = prime * result + (auslagenart == null ? 0 : auslagenart.hashCode());
    return result;
  }

  /**
   * Equality needs equal inherited fields, the same class and the same kind by reference. hashCode
   * mixes the kind into the parent hash with factor 31, so both methods use the same fields.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (!super.equals(obj))
      return false;
    if (getClass() != obj.getClass())
      return false;
    AuslageBg other = (AuslageBg) obj;
    if (auslagenart != other.auslagenart)
      return false;
    return true;
  }

}
