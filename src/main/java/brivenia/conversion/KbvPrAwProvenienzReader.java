/*
 * Reads a FHIR R4 Provenance into the fields behind the KbvPrAwProvenienz getters, handing the
 * PROVENIENZ profile to the base reader. The constructor runs convertFromFhir immediately, which
 * fills the targets, then the activity and first agent, then the signatures and the recorded time.
 * equals and hashCode compare only these six fields, so two readers over different resources with
 * the same field values are equal.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.ProvenanceActivityType;
import brivenia.container.Unterschrift;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Provenance;

final class KbvPrAwProvenienzReader extends BriveniaResourceReader<Provenance>
    implements KbvPrAwProvenienz {

  private ProvenanceActivityType activity;
  private FhirReference2 erstelltVonRef;
  private FhirReference2 imAuftragVonRef;
  /**
   * Both list fields start empty and are replaced, never appended to, by convertFromFhir.
   */
  private List<FhirReference2> referenzen = new ArrayList<>();
  private List<Unterschrift> unterschriften = new ArrayList<>();
  private Date zeitstempel;

  public KbvPrAwProvenienzReader(final Provenance provenance) {
    super(provenance, BriveniaProfile.PROVENIENZ);
    convertFromFhir();
  }

  @Override
  public ProvenanceActivityType getActivity() {
    return activity;
  }

  @Override
  public FhirReference2 getErstelltVonRef() {
    return erstelltVonRef;
  }

  @Override
  public FhirReference2 getImAuftragVonRef() {
    return imAuftragVonRef;
  }

  @Override
  public List<FhirReference2> getReferenzen() {
    return referenzen;
  }

  @Override
  public List<Unterschrift> getUnterschriften() {
    return unterschriften;
  }

  @Override
  public Date getZeitstempel() {
    return zeitstempel;
  }

  /**
   * Signatures become a list of Unterschrift in resource order; a resource without signatures
   * yields an empty list, not null.
   */
  public void convertFromFhir() {
    readTarget();
    readAgent();
    unterschriften =
        res.getSignature().stream().map(sig -> Unterschrift.fromFhir(sig)).collect(Collectors.toList());
    zeitstempel = res.getRecorded();
  }

  private void readTarget() {
    referenzen =
        res.getTarget().stream().map(FhirReference2::fromFhir).collect(Collectors.toList());
  }

  /**
   * The activity is read here alongside the agent. Only the first agent is read and its role is
   * ignored, matching the single agent with a fixed role that the filler writes; any further
   * agents are dropped.
   */
  private void readAgent() {
    activity = ProvenanceActivityType.fromCodeableConcept(res.getActivity());

    final Provenance.ProvenanceAgentComponent pac = res.getAgentFirstRep();
    erstelltVonRef = FhirReference2.fromFhir(pac.getWho());
    imAuftragVonRef = FhirReference2.fromFhir(pac.getOnBehalfOf());
  }

  @Override
  public String toString() {
    // Uses the same layout as the person reader: one "field: value," line per field after the base
    // text.
    final StringBuilder sb = new StringBuilder(super.toString());
    sb.append("activity: ").append(activity).append(",\n");
    sb.append("erstelltVonRef: ").append(erstelltVonRef).append(",\n");
    sb.append("imAuftragVonRef: ").append(imAuftragVonRef).append(",\n");
    sb.append("referenzen: ").append(referenzen).append(",\n");
    sb.append("unterschriften: ").append(unterschriften).append(",\n");
    sb.append("zeitstempel: ").append(zeitstempel).append(",\n");
    return sb.toString();
  }

  @Override
  public int hashCode() {
    return Objects.hash(activity, erstelltVonRef, imAuftragVonRef, referenzen, unterschriften,
        zeitstempel);
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    final KbvPrAwProvenienzReader other = (KbvPrAwProvenienzReader) obj;
    // activity is compared by reference with ==, the other fields with Objects.equals, so null on
    // both sides counts as equal.
    return activity == other.activity && Objects.equals(erstelltVonRef, other.erstelltVonRef)
        && Objects.equals(imAuftragVonRef, other.imAuftragVonRef)
        && Objects.equals(referenzen, other.referenzen)
        && Objects.equals(unterschriften, other.unterschriften)
        && Objects.equals(zeitstempel, other.zeitstempel);
  }

}
