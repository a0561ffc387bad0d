/*
 * Reads a FHIR R4 Claim once, when the object is built, and keeps the creation date, status,
 * patient reference, items and provider reference in plain fields. The constructor hands the claim
 * and profile to the base class and then calls convertFromFhir, which fills every field from res.
 * The getters only return those stored values and never read the claim again. A claim whose status
 * is not active, draft or cancelled makes construction fail.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.container.abrechnung.position.Abrechnungsposition;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Claim;

/**
 * Liest eine vorläufige Abrechnung aus einem FHIR-Claim ein, mit Abrechnungspositionen,
 * Erstellungsdatum, Status sowie Referenzen auf Patient und Versorger.
 *
 * @see KbvPrAwAbrechnungVorlaeufig
 * @see Abrechnungsposition
 *
 */
final class KbvPrAwAbrechnungVorlaeufigReader extends BriveniaResourceReader<Claim>
    implements KbvPrAwAbrechnungVorlaeufig {

  private List<Abrechnungsposition> abrechnungspositionen;
  private FhirReference2 versorgerRef;
  private Date erstellungsdatum;
  private Status abrechnungsstatus;
  private FhirReference2 patientRef;

  public KbvPrAwAbrechnungVorlaeufigReader(Claim claim) {
    super(claim, BriveniaProfile.ABRECHNUNG_VORLAEUFIG);
    // Runs after the base constructor, so the claim is already available as res; any exception
    // from the status mapping escapes the constructor and no reader is returned.
    convertFromFhir();
  }

  @Override
  public List<Abrechnungsposition> getAbrechnungspositionen() {
    return abrechnungspositionen;
  }

  @Override
  public FhirReference2 getVersorgerRef() {
    return versorgerRef;
  }

  @Override
  public Date getErstellungsdatum() {
    return erstellungsdatum;
  }

  @Override
  public Status getAbrechnungsstatus() {
    return abrechnungsstatus;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  /**
   * Being public, a second call reads the claim again and replaces every field with the claim's
   * current state.
   */
  public void convertFromFhir() {
    erstellungsdatum = res.getCreated();
    abrechnungsstatus = readAbrechnungsstatus();
    patientRef = FhirReference2.fromFhir(res.getPatient());
    // Null items are dropped before Abrechnungsposition.from sees them, and the result is a new
    // list, so later changes to the claim's item list do not show here.
    abrechnungspositionen = res.getItem().stream().filter(e -> e != null).map(Abrechnungsposition::from)
        .collect(Collectors.toList());
    convertProvider();
  }

  private Status readAbrechnungsstatus() {
    // Only ACTIVE, DRAFT and CANCELLED map to a Status. Any other status throws BriveniaException,
    // and a null status throws NullPointerException from the enum switch.
    switch (res.getStatus()) {
      case ACTIVE:
        return Status.ACTIVE;
      case DRAFT:
        return Status.DRAFT;
      case CANCELLED:
        return Status.CANCELLED;
      default:
        throw new BriveniaException("unbekannter status: " + res.getStatus());
    }
  }

  private void convertProvider() {
    versorgerRef = FhirReference2.fromFhir(res.getProvider());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(super.toString());
    sb.append("abrechnungspositionen: ").append(abrechnungspositionen).append(",\n");
    sb.append("erstellungsdatum: ").append(erstellungsdatum).append(",\n");
    // The status value is printed under the label isAbegrechnet.
    sb.append("isAbegrechnet: ").append(abrechnungsstatus).append(",\n");
    sb.append("patientId: ").append(patientRef).append(",\n");
    sb.append("versorgerId: ").append(versorgerRef).append(",\n");
    return sb.toString();
  }
}
