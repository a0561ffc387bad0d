/*
 * Models a compensation item (Entschaedigung) for private billing: the common SonstigeKostenPrivat
 * fields plus a required Entschaedigungsart. from follows the same steps as Auslage. It checks
 * that productOrService holds the ENTSCHAEDIGUNG category, reads the kind from the first modifier
 * and the shared fields through AbrechnungItemComponent, and lets addOptionalElement add optional
 * values before build. toItemComponent takes the base item from prepareItemComponent and appends
 * the kind as a single modifier, the one that from reads back.
 */
package brivenia.container.abrechnung.sonstigekosten;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWAbrechnungItemKategorie;
import brivenia.constant.codesystem.valueset.KBVVSAWEntschaedigungsart;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReference2;

import java.math.BigDecimal;

import org.hl7.fhir.r4.model.Claim.ItemComponent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Entschaedigung extends SonstigeKostenPrivat {

  private static final Logger LOG = LoggerFactory.getLogger(Entschaedigung.class);

  private final KBVVSAWEntschaedigungsart entschaedigungsart; // Required

  private Entschaedigung(Builder builder) {
    super(builder, KBVCSAWAbrechnungItemKategorie.ENTSCHAEDIGUNG);
    this.entschaedigungsart = builder.entschaedigungsart;
    LOG.debug("Created instance of Entschaedigung");
  }

  /**
   * An item of another category, e.g. AUSLAGEN, throws BriveniaException before the modifier is
   * read.
   */
  public static Entschaedigung from(final ItemComponent ic) {
    KBVCSAWAbrechnungItemKategorie kategorie =
        KBVCSAWAbrechnungItemKategorie.fromCodeableConcept(ic.getProductOrService());
    if (kategorie != KBVCSAWAbrechnungItemKategorie.ENTSCHAEDIGUNG) {
      throw new BriveniaException("ItemCompoent is no Entschaedigung but: " + kategorie);
    }
    KBVVSAWEntschaedigungsart art =
        KBVVSAWEntschaedigungsart.fromCodeableConcept(ic.getModifierFirstRep());
    Entschaedigung.Builder builder = new Entschaedigung.Builder(
        AbrechnungItemComponent.readSequence(ic), AbrechnungItemComponent.readAnzahl(ic),
        AbrechnungItemComponent.readBegegnungRef(ic), art);
    // Runs after the constructor has checked the required values and before build.
    addOptionalElement(builder, ic);
    return builder.build();
  }

  public static class Builder extends SonstigeKostenPrivat.Builder<Entschaedigung.Builder> {

    private final KBVVSAWEntschaedigungsart entschaedigungsart;

    public Builder(int sequence, BigDecimal anzahl, FhirReference2 begegnungRef,
        KBVVSAWEntschaedigungsart entschaedigungsart) {
      super(sequence, anzahl, begegnungRef);
      // Checked in the constructor, so a missing kind fails before any optional value is added.
      this.entschaedigungsart =
          BriveniaUtils.requireNonNull(entschaedigungsart, "Entschaedigungsart darf nicht null sein");
    }

    @Override
    public Entschaedigung build() {
      return new Entschaedigung(this);
    }

    @Override
    protected Builder self() {
      return this;
    }
  }

  public KBVVSAWEntschaedigungsart getEntschaedigungsart() {
    return entschaedigungsart;
  }

  @Override
  public ItemComponent toItemComponent() {
    ItemComponent ic = super.prepareItemComponent();
    ic.addModifier(entschaedigungsart.toCodeableConcept());
    return ic;
  }

  @Override
  public String toString() {
    return "Entschaedigung [entschaedigungsart=" + entschaedigungsart + super.toString() + "]";
  }

  /**
   * Takes the parent hash times 31 plus the kind's hash, using 0 when the kind is null. This
   * matches equals, which also requires equal parent fields.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = super.hashCode();
    result = prime * result + (entschaedigungsart == null ? 0 : entschaedigungsart.hashCode());
    return result;
  }

  /**
   * After super.equals passes, the class must match exactly and the kind must be the same
   * reference.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (!super.equals(obj))
      return false;
    if (getClass() != obj.getClass())
      return false;
    Entschaedigung other = (Entschaedigung) obj;
    if (entschaedigungsart != other.entschaedigungsart)
      return false;
    return true;
  }

}
