/*
 * Holds psychotherapy benefit information read from, and written to, an item of a FHIR R4
 * CoverageEligibilityResponse: a Personenbezug code, the number of approved services, a GOP and a
 * flag. from reads the item's unit, the allowed count of its first benefit and its first
 * authorizationSupporting concept, taking both the GOP and the flag's marker text from that
 * concept. toItemComponent writes the same places back with a fixed category, so the two methods
 * are counterparts. The Builder takes the GOP and the flag up front; the other two values are
 * optional.
 */
package brivenia.container;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWEligibilityKategorie;
import brivenia.constant.codesystem.valueset.KBVVSAWPsychotherapiePersonenbezug;
import brivenia.container.abrechnung.Gebuehrenordnungsposition;

import java.util.Objects;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.CoverageEligibilityResponse;
import org.hl7.fhir.r4.model.UnsignedIntType;

public final class PsychotherapieLeistungsinformation extends BriveniaContainer {


  private final KBVVSAWPsychotherapiePersonenbezug personenbezug;
  private final Integer anzahlBewilligterLeistungen;
  private final Gebuehrenordnungsposition gop;
  /**
   * Mirrors the marker text of the item's first authorizationSupporting concept, and
   * toItemComponent writes the matching marker back.
   */
  private final boolean isVor1417;

  private PsychotherapieLeistungsinformation(Builder builder) {
    this.personenbezug = builder.personenbezug;
    this.anzahlBewilligterLeistungen = builder.anzahlBewilligterLeistungen;
    this.gop = builder.gop;
    this.isVor1417 = builder.isVor1417;
  }

  public static PsychotherapieLeistungsinformation from(
      CoverageEligibilityResponse.ItemsComponent itemComponent) {
    KBVVSAWPsychotherapiePersonenbezug personenbezug = KBVVSAWPsychotherapiePersonenbezug
        .fromCodeableConcept(itemComponent.getUnit());
    Integer anzahlBewilligterLeistungen =
        itemComponent.getBenefitFirstRep().getAllowedUnsignedIntType().getValue();
    Gebuehrenordnungsposition gop =
        Gebuehrenordnungsposition.from(itemComponent.getAuthorizationSupportingFirstRep());
    // Only this exact text gives true; any other text, or none, gives false.
    boolean isVor1417 = "Leistungsinformation_vor_1417"
        .equals(itemComponent.getAuthorizationSupportingFirstRep().getText());
    return new Builder(gop, isVor1417).anzahlBewilligterLeistungen(anzahlBewilligterLeistungen)
        .personenbezug(personenbezug).build();
  }


  public static final class Builder {
    private KBVVSAWPsychotherapiePersonenbezug personenbezug;
    private Integer anzahlBewilligterLeistungen;
    private Gebuehrenordnungsposition gop;
    private boolean isVor1417;

    public Builder(final Gebuehrenordnungsposition gop, final boolean isVorApril17) {

      // The GOP is the one value the Builder requires; personenbezug and the count may stay null.
      this.gop = BriveniaUtils.requireNonNull(gop, "GOP fehlt");
      this.isVor1417 = isVorApril17;
    }

    public Builder personenbezug(KBVVSAWPsychotherapiePersonenbezug personenbezug) {
      this.personenbezug = personenbezug;
      return this;
    }

    public Builder anzahlBewilligterLeistungen(Integer anzahlBewilligterLeistungen) {
      this.anzahlBewilligterLeistungen = anzahlBewilligterLeistungen;
      return this;
    }

    public PsychotherapieLeistungsinformation build() {
      return new PsychotherapieLeistungsinformation(this);
    }
  }


  public KBVVSAWPsychotherapiePersonenbezug getPersonenbezug() {
    return personenbezug;
  }

  /**
   * The stored Integer is unboxed here, so this getter needs a count to be set; with a null count
   * it throws NullPointerException.
   */
  public int getAnzahlBewilligterLeistungen() {
    return anzahlBewilligterLeistungen;
  }

  public Gebuehrenordnungsposition getGop() {
    return gop;
  }


  public boolean isVor1417() {
    return isVor1417;
  }

  public CoverageEligibilityResponse.ItemsComponent toItemComponent() {
    CoverageEligibilityResponse.ItemsComponent itemsComponent =
        new CoverageEligibilityResponse.ItemsComponent();
    itemsComponent
        .setCategory(KBVCSAWEligibilityKategorie.PSYCHOTHERAPIE_LEISTUNGSINFORMATION.toCodeableConcept())
        .setUnit(personenbezug == null ? null : personenbezug.toCodeableConcept());
    addBenefit(itemsComponent);
    addAuthorizingSupport(itemsComponent);
    return itemsComponent;
  }

  private void addAuthorizingSupport(final CoverageEligibilityResponse.ItemsComponent itemsComponent) {
    CodeableConcept cc = gop.toCodeableConcept();
    // Writes exactly the marker text that from tests for, so a round trip keeps the flag; the
    // nach_1417 text reads back as false.
    String text = isVor1417 ? "Leistungsinformation_vor_1417" : "Leistungsinformation_nach_1417";
    cc.setText(text);
    itemsComponent.addAuthorizationSupporting(cc);
  }

  private void addBenefit(final CoverageEligibilityResponse.ItemsComponent itemsComponent) {
    CoverageEligibilityResponse.BenefitComponent benefit = itemsComponent.getBenefitFirstRep();
    // The type text is set even when there is no count, so the item always carries one benefit
    // entry.
    benefit.getType().setText("Anzahl_bewilligter_Leistungen");
    // A null count leaves allowed unset, which from then reads back as null.
    if (anzahlBewilligterLeistungen != null) {
      benefit.setAllowed(new UnsignedIntType(anzahlBewilligterLeistungen));
    }
  }

  @Override
  public boolean isEmpty() {
    return false;
  }

  @Override
  public String toString() {
    return "PsychotherapieLeistungsinformation [personenbezug=" + personenbezug
        + ", anzahlBewilligterLeistungen=" + anzahlBewilligterLeistungen + ", gop=" + gop
        + ", isVor1417=" + isVor1417 + "]";
  }

  @Override
  public int hashCode() {
    return Objects.hash(anzahlBewilligterLeistungen, gop, isVor1417, personenbezug);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    PsychotherapieLeistungsinformation other = (PsychotherapieLeistungsinformation) obj;
    // Personenbezug is compared by identity, consistent with its use as a set of constants.
    return Objects.equals(anzahlBewilligterLeistungen, other.anzahlBewilligterLeistungen)
        && Objects.equals(gop, other.gop) && isVor1417 == other.isVor1417
        && personenbezug == other.personenbezug;
  }


}
