/*
 * Reads a FHIR R4 Encounter under the Hausbesuch profile into ids and reason values, and serves
 * them through the KbvPrAwHausbesuch getters. partOf links the visit to its parent Begegnung by
 * id. The first location entry supplies two things: the id of the HausbesuchOrt it points to, and
 * the distance details held in its own extensions. Conversion runs once in the constructor, and
 * toString renders the result through ConvertInterfaceToString.
 */
package brivenia.conversion.fromfhir.patientenakte.begegnung;

import brivenia.constant.BriveniaProfile;
import brivenia.container.Entfernungsinformation;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.KbvPrAwHausbesuch;

import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Encounter;

public class BriveniaHausbesuchReader extends BriveniaResourceReader<Encounter>
    implements KbvPrAwHausbesuch {

  private String begegnungId;

  private Set<Entfernungsinformation> entfernungsinformationen;

  private String grund5019;

  private String grundAlsSnomedCode;

  private String ortId;

  private String patientId;

  /**
   * The encounter is stored as res by super before convertFromFhir reads it.
   */
  public BriveniaHausbesuchReader(Encounter encounter) {
    super(encounter, BriveniaProfile.HAUSBESUCH);
    convertFromFhir();
  }

  @Override
  public String convertBegegnungId() {
    return begegnungId;
  }

  @Override
  public Set<Entfernungsinformation> convertEntfernungsinformationen() {
    return entfernungsinformationen;
  }

  @Override
  public String convertGrund5019() {
    return grund5019;
  }

  @Override
  public String convertGrundAlsSnomedCode() {
    return grundAlsSnomedCode;
  }

  @Override
  public String convertOrtId() {
    return ortId;
  }

  @Override
  public String convertPatientId() {
    return patientId;
  }

  public void convertFromFhir() {
    begegnungId = BriveniaReference.fromReference(res.getPartOf()).findId();
    // The first reasonCode yields two values: its free text becomes grund5019, and the code of its
    // first coding becomes grundAlsSnomedCode. Any later reason codes or codings are ignored.
    grund5019 = res.getReasonCodeFirstRep().getText();
    grundAlsSnomedCode = res.getReasonCodeFirstRep().getCodingFirstRep().getCode();
    ortId = BriveniaReference.fromReference(res.getLocationFirstRep().getLocation()).findId();
    patientId = BriveniaReference.fromReference(res.getSubject()).findId();
    // The extensions are taken from the first location entry, not from the encounter itself, and
    // each one becomes one Entfernungsinformation.
    entfernungsinformationen = res.getLocationFirstRep().getExtension()
        .stream()
        .map(Entfernungsinformation::from)
        .collect(Collectors.toSet());
  }

  @Override
  public String toString() {
    return ConvertInterfaceToString.encodeHausbesuch(this);
  }
}
