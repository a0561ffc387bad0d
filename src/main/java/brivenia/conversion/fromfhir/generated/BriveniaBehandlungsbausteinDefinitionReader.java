/*
 * Wraps a FHIR R4 PlanDefinition as a KbvPrAwBehandlungsbausteinDefinition view. The constructor
 * passes the resource and the BEHANDLUNGSBAUSTEIN_DEFINITION profile to the base reader, then
 * convertFromFhir sets the two fields that the getters return. A third getter has no field behind
 * it, and the two fields are only ever set to null, so all three getters return null.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.container.BehandelnderReferenz;
import brivenia.container.behandlungsbaustein.Behandlungsbaustein;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.behandlungsbaustein.KbvPrAwBehandlungsbausteinDefinition;

import java.util.List;

import org.hl7.fhir.r4.model.PlanDefinition;

public class BriveniaBehandlungsbausteinDefinitionReader extends BriveniaResourceReader<PlanDefinition> implements KbvPrAwBehandlungsbausteinDefinition  {

  // FIELDS
  private BehandelnderReferenz behandelnderRef;

  private String bezeichnung;

  // CONSTRUCTOR
  public BriveniaBehandlungsbausteinDefinitionReader(final PlanDefinition planDefinition) {
    super(planDefinition, BriveniaProfile.BEHANDLUNGSBAUSTEIN_DEFINITION);
    // Runs once the base constructor has finished, so the fields are filled against a fully set up
    // base reader.
    convertFromFhir();
  }

  // METHODS (generated)
  @Override
  public BehandelnderReferenz convertBehandelnderRef() { return behandelnderRef; }

  @Override
  public String convertBezeichnung() { return bezeichnung; }

  // Not read from the resource; always null
  @Override
  public List<Behandlungsbaustein> convertBehandlungsbausteine() { return null; }

  /**
   * Resets only behandelnderRef and bezeichnung; the Behandlungsbausteine list has no field and is
   * unaffected.
   */
  public void convertFromFhir() {
    // No property is read from the resource yet; all stay unset
    behandelnderRef = null;
    bezeichnung = null;
  }

  /**
   * Rendered by ConvertInterfaceToString.encodeBehandlungsbausteinDefinition with this reader as
   * argument.
   */
  @Override
  public String toString() { return ConvertInterfaceToString.encodeBehandlungsbausteinDefinition(this); }
}
