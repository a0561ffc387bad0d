/*
 * Wraps a FHIR R4 ActivityDefinition as a KbvPrAwBehandlungsbausteinVerordnung view. The
 * constructor passes the resource and the BEHANDLUNGSBAUSTEIN_VERORDNUNG profile to the base
 * reader, then runs convertFromFhir to fill five fields. The getters return those fields
 * unchanged, and since each field is only ever set to null, all of them return null.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWBehandlungsbausteinVerordnungTyp;
import brivenia.container.BehandelnderReferenz;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.behandlungsbaustein.KbvPrAwBehandlungsbausteinVerordnung;

import org.hl7.fhir.r4.model.ActivityDefinition;

/**
 * Takes the same FHIR resource type as the Textvorlage reader; only the profile constant passed to
 * super differs.
 */
public class BriveniaBehandlungsbausteinVerordnungReader extends BriveniaResourceReader<ActivityDefinition> implements KbvPrAwBehandlungsbausteinVerordnung  {

  // FIELDS
  private BehandelnderReferenz behandelnderRef;

  private String bezeichnung;

  private String medikamentRef;

  private String verordnung;

  /**
   * A value from the KBVVSAWBehandlungsbausteinVerordnungTyp set; null here means no type is
   * known.
   */
  private KBVVSAWBehandlungsbausteinVerordnungTyp verordnungstyp;

  // CONSTRUCTOR
  public BriveniaBehandlungsbausteinVerordnungReader(final ActivityDefinition activityDefinition) {
    super(activityDefinition, BriveniaProfile.BEHANDLUNGSBAUSTEIN_VERORDNUNG);
    // Fields are set only after the base reader holds the resource and profile.
    convertFromFhir();
  }

  // METHODS (generated)
  @Override
  public BehandelnderReferenz convertBehandelnderRef() { return behandelnderRef; }

  @Override
  public String convertBezeichnung() { return bezeichnung; }

  @Override
  public String convertMedikamentRef() { return medikamentRef; }

  @Override
  public String convertVerordnung() { return verordnung; }

  @Override
  public KBVVSAWBehandlungsbausteinVerordnungTyp convertVerordnungstyp() { return verordnungstyp; }

  /**
   * Each call overwrites all five fields with null.
   */
  public void convertFromFhir() {
    // No property is read from the resource yet; all stay unset
    behandelnderRef = null;
    bezeichnung = null;
    medikamentRef = null;
    verordnung = null;
    verordnungstyp = null;
  }

  /**
   * Produced by ConvertInterfaceToString.encodeBehandlungsbausteinVerordnung from this reader.
   */
  @Override
  public String toString() { return ConvertInterfaceToString.encodeBehandlungsbausteinVerordnung(this); }
}
