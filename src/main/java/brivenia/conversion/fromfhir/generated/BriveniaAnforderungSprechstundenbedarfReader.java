/*
 * Wraps a FHIR R4 SupplyRequest as a KbvPrAwAnforderungSprechstundenbedarf. The constructor passes
 * it with the ANFORDERUNG_SPRECHSTUNDENBEDARF profile to BriveniaResourceReader, then
 * convertFromFhir sets the six fields. The convert* accessors return those fields unchanged, and
 * toString renders them through ConvertInterfaceToString. convertFromFhir assigns null to each
 * one.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWArzneimittelart;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.KbvPrAwAnforderungSprechstundenbedarf;

import java.util.Date;

import org.hl7.fhir.r4.model.SupplyRequest;

public class BriveniaAnforderungSprechstundenbedarfReader extends BriveniaResourceReader<SupplyRequest>
    implements KbvPrAwAnforderungSprechstundenbedarf {

  private Date anforderungsdatum;
  /**
   * Holds a KBVVSAWArzneimittelart enum value, which is null after the reset.
   */
  private KBVVSAWArzneimittelart arzneimittelart;
  /**
   * behandelnderInfo and behandelnderRef are independent strings, as are medikamentAlsText and
   * medikamentReferenz. Nothing here fills one from the other, so a caller wanting a fallback must
   * check both for null.
   */
  private String behandelnderInfo;
  private String behandelnderRef;
  private String medikamentAlsText;
  private String medikamentReferenz;

  public BriveniaAnforderungSprechstundenbedarfReader(final SupplyRequest repraesentation) {
    super(repraesentation, BriveniaProfile.ANFORDERUNG_SPRECHSTUNDENBEDARF);
    this.convertFromFhir();
  }

  @Override
  public Date convertAnforderungsdatum() {
    return anforderungsdatum;
  }

  @Override
  public KBVVSAWArzneimittelart convertArzneimittelart() {
    return arzneimittelart;
  }

  @Override
  public String convertBehandelnderInfo() {
    return behandelnderInfo;
  }

  @Override
  public String convertBehandelnderRef() {
    return behandelnderRef;
  }

  @Override
  public String convertMedikamentAlsText() {
    return medikamentAlsText;
  }

  @Override
  public String convertMedikamentReferenz() {
    return medikamentReferenz;
  }

  public void convertFromFhir() {
    this.anforderungsdatum = null;
    this.arzneimittelart = null;
    this.behandelnderInfo = null;
    this.behandelnderRef = null;
    this.medikamentAlsText = null;
    this.medikamentReferenz = null;
  }

  @Override
  public String toString() {
    return ConvertInterfaceToString.encodeAnforderungSprechstundenbedarf(this);
  }
}
