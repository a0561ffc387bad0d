package brivenia.conversion.fromfhir.patientenakte.abrechnung;

import brivenia.constant.BriveniaProfile;
import brivenia.container.PsychotherapieLeistungsinformation;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.KbvPrAwLeistungsgenehmigungPsychotherapie;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.CoverageEligibilityResponse;

public class BriveniaLeistungsgenehmigungPsychotherapieReader
    extends BriveniaResourceReader<CoverageEligibilityResponse>
    implements KbvPrAwLeistungsgenehmigungPsychotherapie {

  private Date bewilligungsdatum;

  private boolean istStatusAktiv;

  private String krankenversicherungsverhaeltnisId;

  private String leistungsanfrageId;

  private Set<PsychotherapieLeistungsinformation> leistungsinformationen = new HashSet<>();

  private String patientId;

  private String versichererId;

  private String versichererIknr;

  private String versichererName;

  public BriveniaLeistungsgenehmigungPsychotherapieReader(
      CoverageEligibilityResponse coverageEligibilityResponse) {
    super(coverageEligibilityResponse, BriveniaProfile.LEISTUNGSGENEHMIGUNG_PSYCHOTHERAPIE);
    // Runs after super() and after the field initialisers, so res is set and the empty HashSet
    // default is already in place, ready to be replaced.
    convertFromFhir();
  }

  @Override
  public Date convertBewilligungsdatum() {
    return bewilligungsdatum;
  }

  @Override
  public boolean convertIstStatusAktiv() {
    return istStatusAktiv;
  }

  @Override
  public String convertKrankenversicherungsverhaeltnisId() {
    return krankenversicherungsverhaeltnisId;
  }

  @Override
  public String convertLeistungsanfrageId() {
    return leistungsanfrageId;
  }

  @Override
  public Set<PsychotherapieLeistungsinformation> getLeistungsinformationen() {
    return leistungsinformationen;
  }

  @Override
  public String convertPatientId() {
    return patientId;
  }

  @Override
  public String convertVersichererId() {
    return versichererId;
  }

  @Override
  public String convertVersichererIknr() {
    return versichererIknr;
  }

  @Override
  public String convertVersichererName() {
    return versichererName;
  }

  public void convertFromFhir() {
    // Only ACTIVE counts as active; a missing status or any other value gives false.
    istStatusAktiv = (res.getStatus()
        == CoverageEligibilityResponse.EligibilityResponseStatus.ACTIVE);
    // Only the first insurance entry is read; later entries are ignored here and in
    // setLeistungsinformationen.
    krankenversicherungsverhaeltnisId =
        BriveniaReference.fromReference(res.getInsuranceFirstRep().getCoverage()).findId();
    leistungsanfrageId = BriveniaReference.fromReference(res.getRequest()).findId();
    patientId = BriveniaReference.fromReference(res.getPatient()).findId();
    versichererId = BriveniaReference.fromReference(res.getInsurer()).findId();
    // Id, IK number and name all come from the same insurer reference: its target id, its
    // identifier value and its display text.
    versichererIknr = res.getInsurer().getIdentifier().getValue();
    versichererName = res.getInsurer().getDisplay();
    setLeistungsinformationen();
  }

  private void setLeistungsinformationen() {
    // Items that are equal to each other collapse into one entry, and their order is lost.
    leistungsinformationen = res.getInsuranceFirstRep().getItem()
        .stream()
        .map(PsychotherapieLeistungsinformation::from)
        .collect(Collectors.toSet());
  }

  @Override
  public String toString() {
    return ConvertInterfaceToString.encodeLeistungsgenehmigungPsychotherapie(this);
  }
}
