package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;
import brivenia.container.BehandelnderReferenz;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.behandlungsbaustein.KbvPrAwBehandlungsbausteinDiagnose;

import java.util.Set;

import org.hl7.fhir.r4.model.ActivityDefinition;

/**
 * Reads an ActivityDefinition under the BEHANDLUNGSBAUSTEIN_DIAGNOSE profile; other readers in
 * this package also take ActivityDefinition, each with its own profile constant.
 */
public class BriveniaBehandlungsbausteinDiagnoseReader extends BriveniaResourceReader<ActivityDefinition> implements KbvPrAwBehandlungsbausteinDiagnose  {

  // FIELDS
  private BehandelnderReferenz behandelnderRef;

  private String bezeichnung;

  private String icdCode;

  private Set<KBVVSSFHIRICDSEITENLOKALISATION> seitenlokalisation;

  // CONSTRUCTOR
  public BriveniaBehandlungsbausteinDiagnoseReader(final ActivityDefinition activityDefinition) {
    super(activityDefinition, BriveniaProfile.BEHANDLUNGSBAUSTEIN_DIAGNOSE);
    convertFromFhir();
  }

  // METHODS (generated)
  @Override
  public BehandelnderReferenz convertBehandelnderRef() { return behandelnderRef; }

  @Override
  public String convertBezeichnung() { return bezeichnung; }

  @Override
  public String convertIcdCode() { return icdCode; }

  /**
   * The getter name is plural while the field is singular; both refer to the same set, returned
   * without copying.
   */
  @Override
  public Set<KBVVSSFHIRICDSEITENLOKALISATION> convertSeitenlokalisationen() { return seitenlokalisation; }

  /**
   * Resets all four fields to null, also on repeated calls.
   */
  public void convertFromFhir() {
    // No property is read from the resource yet; all stay unset
    behandelnderRef = null;
    bezeichnung = null;
    icdCode = null;
    seitenlokalisation = null;
  }

  @Override
  public String toString() { return ConvertInterfaceToString.encodeBehandlungsbausteinDiagnose(this); }
}
