/*
 * Wraps a FHIR R4 ActivityDefinition as a KbvPrAwBehandlungsbausteinTextvorlage view. The
 * constructor gives the resource and the BEHANDLUNGSBAUSTEIN_TEXTVORLAGE profile to
 * BriveniaResourceReader and then calls convertFromFhir, which sets the four fields read by the
 * getters. Every field is assigned null, so each getter returns null.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.container.BehandelnderReferenz;
import brivenia.container.anlage.AnlageAttachment;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.behandlungsbaustein.KbvPrAwBehandlungsbausteinTextvorlage;

import org.hl7.fhir.r4.model.ActivityDefinition;

public class BriveniaBehandlungsbausteinTextvorlageReader extends BriveniaResourceReader<ActivityDefinition> implements KbvPrAwBehandlungsbausteinTextvorlage  {

  // FIELDS
  private BehandelnderReferenz behandelnderRef;

  private String bezeichnung;

  /**
   * Kept as an AnlageAttachment object; a null result means there is no template document to open.
   */
  private AnlageAttachment dokumentVorlage;

  private String interneVorlage;

  // CONSTRUCTOR
  public BriveniaBehandlungsbausteinTextvorlageReader(final ActivityDefinition activityDefinition) {
    super(activityDefinition, BriveniaProfile.BEHANDLUNGSBAUSTEIN_TEXTVORLAGE);
    // The profile constant passed just above is what tells this reader apart from the Verordnung
    // reader, which also takes an ActivityDefinition.
    convertFromFhir();
  }

  // METHODS (generated)
  @Override
  public BehandelnderReferenz convertBehandelnderRef() { return behandelnderRef; }

  @Override
  public String convertBezeichnung() { return bezeichnung; }

  @Override
  public AnlageAttachment convertDokumentVorlage() { return dokumentVorlage; }

  @Override
  public String convertInterneVorlage() { return interneVorlage; }

  /**
   * Each call sets all four fields back to null.
   */
  public void convertFromFhir() {
    // No property is read from the resource yet; all stay unset
    behandelnderRef = null;
    bezeichnung = null;
    dokumentVorlage = null;
    interneVorlage = null;
  }

  /**
   * The text comes from ConvertInterfaceToString.encodeBehandlungsbausteinTextvorlage given this
   * reader.
   */
  @Override
  public String toString() { return ConvertInterfaceToString.encodeBehandlungsbausteinTextvorlage(this); }
}
