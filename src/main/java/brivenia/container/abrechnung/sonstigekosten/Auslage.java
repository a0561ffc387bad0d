/*
 * Models an expense item (Auslage) for private billing: the common fields of SonstigeKostenPrivat
 * plus a required Auslagenart. from checks that the item's productOrService holds the AUSLAGEN
 * category. It then reads the kind from the first modifier and the shared fields through
 * AbrechnungItemComponent, and lets addOptionalElement fill the optional ones before build.
 * toItemComponent reverses this by starting from prepareItemComponent and appending the kind as a
 * modifier.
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

public class Auslage extends SonstigeKostenPrivat {

  private static final Logger LOG = LoggerFactory.getLogger(Auslage.class);

  private final KBVVSAWAbrechnungAuslagenart auslagenart; // Required

  private Auslage(Builder builder) {
    super(builder, KBVCSAWAbrechnungItemKategorie.AUSLAGEN);
    this.auslagenart = builder.auslagenart;
    LOG.debug("Created instance of Auslage");
  }

  /**
   * The category check runs before any builder is created, so an item of another category, e.g.
   * ENTSCHAEDIGUNG, throws BriveniaException naming that category.
   */
  public static Auslage from(final ItemComponent ic) {
    KBVCSAWAbrechnungItemKategorie kategorie =
        KBVCSAWAbrechnungItemKategorie.fromCodeableConcept(ic.getProductOrService());
    if (kategorie != KBVCSAWAbrechnungItemKategorie.AUSLAGEN) {
      throw new BriveniaException("ItemCompoent is no Auslage but: " + kategorie);
    }
    // Only the first modifier is read, matching the single modifier that toItemComponent appends.
    KBVVSAWAbrechnungAuslagenart art =
        KBVVSAWAbrechnungAuslagenart.fromCodeableConcept(ic.getModifierFirstRep());
    Auslage.Builder builder = new Auslage.Builder(AbrechnungItemComponent.readSequence(ic),
        AbrechnungItemComponent.readAnzahl(ic), AbrechnungItemComponent.readBegegnungRef(ic), art);
    addOptionalElement(builder, ic);
    return builder.build();
  }

  public static class Builder extends SonstigeKostenPrivat.Builder<Auslage.Builder> {

    private final KBVVSAWAbrechnungAuslagenart auslagenart;

    public Builder(int sequence, BigDecimal anzahl, FhirReference2 begegnungRef,
        KBVVSAWAbrechnungAuslagenart auslagenart) {
      super(sequence, anzahl, begegnungRef);
      // Checked in the constructor rather than in build, so a missing kind fails as soon as the
      // builder is created.
      this.auslagenart = BriveniaUtils.requireNonNull(auslagenart, "auslagenart darf nicht null sein");
    }

    @Override
    public Auslage build() {
      return new Auslage(this);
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
   * Leaves the checks of the inherited fields to super.equals, then requires the exact same class;
   * the kind is compared by reference.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (!super.equals(obj))
      return false;
    if (getClass() != obj.getClass())
      return false;
    Auslage other = (Auslage) obj;
    if (auslagenart != other.auslagenart)
      return false;
    return true;
  }

}
