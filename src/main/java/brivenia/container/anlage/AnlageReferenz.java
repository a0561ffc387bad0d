/*
 * Wraps a FHIR reference string so it can be handed out as a HAPI Reference or as a
 * FhirReference2. The string is either given directly through of() or built by fromProfile() from
 * an id and a profile, which must belong to allowedProfiles. The private constructor keeps the
 * resulting string unchanged, and equality, hash code and toString depend on that string alone.
 */
package brivenia.container.anlage;

import brivenia.constant.BriveniaProfile;

import fhir.base.FhirReference2;

import java.util.EnumSet;
import java.util.Objects;

import org.hl7.fhir.r4.model.Reference;

/**
 * Klasse, die stellvertretend für eine Referenz auf eine Anlage steht.
 *
 */
public class AnlageReferenz {

  private final String ref;

  /**
   * Lists the profiles for which fromProfile() accepts building a reference; any profile outside
   * this set is rejected there.
   */
  private static EnumSet<BriveniaProfile> allowedProfiles = EnumSet.of(BriveniaProfile.BETRIEBSSTAETTE,
      BriveniaProfile.ABRECHNUNG_BG, BriveniaProfile.ABRECHNUNG_HZV_BESONDEREVERSORGUNG_SELEKTIV,
      BriveniaProfile.ABRECHNUNG_PRIVAT, BriveniaProfile.ABRECHNUNG_VERTRAGSAERZTLICH,
      BriveniaProfile.BEHANDLUNGSBAUSTEIN_TEXTVORLAGE, BriveniaProfile.OBSERVATION_ANAMNESE,
      BriveniaProfile.OBSERVATION_BAUCHUMFANG, BriveniaProfile.OBSERVATION_BEFUND,
      BriveniaProfile.OBSERVATION_BLUTDRUCK, BriveniaProfile.OBSERVATION_HUEFTUMFANG,
      BriveniaProfile.OBSERVATION_BODY_WEIGHT, BriveniaProfile.OBSERVATION_BODY_HEIGHT,
      BriveniaProfile.OBSERVATION_HEAD_CIRCUMFERENCE, BriveniaProfile.OBSERVATION_APGAR_SCORE,
      BriveniaProfile.OBSERVATION_KOERPERTEMPERATUR, BriveniaProfile.OBSERVATION_PULS,
      BriveniaProfile.OBSERVATION_RAUCHERSTATUS, BriveniaProfile.OBSERVATION_SCHWANGERSCHAFT,
      BriveniaProfile.DIAGNOSE, BriveniaProfile.ALLERGIE,
      BriveniaProfile.BEHANDLUNG_IM_AUFTRAG_UEBERWEISUNG, BriveniaProfile.UNFALL,
      BriveniaProfile.UEBERWEISUNG_KH_EINWEISUNG, BriveniaProfile.NOTFALL, BriveniaProfile.THERAPIE,
      BriveniaProfile.UNTERSUCHUNG, BriveniaProfile.VERORDNUNG_ARBEITSUNFAEHIGKEIT,
      BriveniaProfile.VERORDNUNG_ARZNEIMITTEL, BriveniaProfile.VERORDNUNG_HEILMITTEL,
      BriveniaProfile.VERORDNUNG_HILFSMITTEL, BriveniaProfile.KUR, BriveniaProfile.KRANKENBEFOERDERUNG,
      BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN, BriveniaProfile.KREBSFRUEHERKENNUNG_MAENNER,
      BriveniaProfile.HAUSBESUCH, BriveniaProfile.GENETISCHE_UNTERSUCHUNG,
      BriveniaProfile.AMBULANTE_OPERATION_GENERAL, BriveniaProfile.RINGVERSUCHSZERTIFIKAT,
      BriveniaProfile.GESUNDHEITSPASS, BriveniaProfile.KRANKENBEFOERDERUNG_42019,
      BriveniaProfile.KRANKENVERSICHERUNGSVERHAELTNIS, BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_2020,
      BriveniaProfile.SELEKTIVVERTRAG, BriveniaProfile.WEITERBEHANDLUNG_DURCH);

  private AnlageReferenz(final String reference) {
    this.ref = reference;
  }

  /**
   * Rejects null but accepts any other string without checking its form.
   */
  public static AnlageReferenz of(final String reference) {
    Objects.requireNonNull(reference, "reference is requried");
    return new AnlageReferenz(reference);
  }

  public static AnlageReferenz fromProfile(final String id, final BriveniaProfile profile) {
    Objects.requireNonNull(id, "ID is requried");
    Objects.requireNonNull(profile, "Profile is required");
    // The profile is checked before the reference is built, so a disallowed profile throws a
    // RuntimeException naming the profile's getProfile() value, and no reference string is
    // computed.
    if (!allowedProfiles.contains(profile)) {
      throw new RuntimeException("Profile " + profile.getProfile() + " is not allowed here");
    }

    // FhirReference2 derives the reference string from profile and id; only that string is kept,
    // not the profile.
    return new AnlageReferenz(FhirReference2.relativeUsingProfile(profile, id).getReferenceString());
  }

  public Reference obtainReference() {
    // Creates a new Reference on each call, so changes made to the returned object do not reach
    // this instance.
    return new Reference().setReference(this.ref);
  }

  public FhirReference2 toFhirReferenz() {
    return FhirReference2.of(this.ref);
  }

  @Override
  public String toString() {
    return this.ref;
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.ref);
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    final AnlageReferenz other = (AnlageReferenz) obj;
    // A reference made by of() and one made by fromProfile() are equal whenever their strings
    // match, whichever factory produced them.
    return Objects.equals(this.ref, other.ref);
  }

}
