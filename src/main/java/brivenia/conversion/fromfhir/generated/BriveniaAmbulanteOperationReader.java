/*
 * Wraps a FHIR R4 Procedure as a KbvPrAwAmbulanteOperation. It uses the same Procedure type as
 * BriveniaAmbulanteOperationGeneralReader but is built under the AMBULANTE_OPERATION profile, and
 * it exposes seitenlokalisation and uebergeordneteAmbulanteOperation where that class has
 * koerperseiten, begegnungRef and schnittNahtZeitInMinuten. The constructor hands the resource to
 * BriveniaResourceReader and then calls convertFromFhir, which sets all eight fields to null.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;
import brivenia.container.abrechnung.Gebuehrenordnungsposition;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.KbvPrAwAmbulanteOperation;

import java.util.Date;
import java.util.Set;

import org.hl7.fhir.r4.model.Procedure;

public class BriveniaAmbulanteOperationReader extends BriveniaResourceReader<Procedure>
    implements KbvPrAwAmbulanteOperation {

  private String beschreibungOpsCode;
  private Date datum;
  private Set<Gebuehrenordnungsposition> gebuehrenordnungspositionen;
  private Set<String> komplikationen;
  private String opsCode;
  private String patientId;
  /**
   * This set is null rather than empty until it is assigned, like gebuehrenordnungspositionen and
   * komplikationen.
   */
  private Set<KBVVSSFHIRICDSEITENLOKALISATION> seitenlokalisation;
  /**
   * This field is a plain String; no lookup of another operation happens in this class, and the
   * value is null after convertFromFhir.
   */
  private String uebergeordneteAmbulanteOperation;

  public BriveniaAmbulanteOperationReader(final Procedure repraesentation) {
    super(repraesentation, BriveniaProfile.AMBULANTE_OPERATION);
    this.convertFromFhir();
  }

  @Override
  public String convertBeschreibungOpsCode() {
    return beschreibungOpsCode;
  }

  @Override
  public Date convertDatum() {
    return datum;
  }

  @Override
  public Set<Gebuehrenordnungsposition> convertGebuehrenordnungspositionen() {
    return gebuehrenordnungspositionen;
  }

  @Override
  public Set<String> convertKomplikationen() {
    return komplikationen;
  }

  @Override
  public String convertOpsCode() {
    return opsCode;
  }

  @Override
  public String convertPatientId() {
    return patientId;
  }

  @Override
  public Set<KBVVSSFHIRICDSEITENLOKALISATION> convertSeitenlokalisation() {
    return seitenlokalisation;
  }

  @Override
  public String convertUebergeordneteAmbulanteOperation() {
    return uebergeordneteAmbulanteOperation;
  }

  public void convertFromFhir() {
    this.beschreibungOpsCode = null;
    this.datum = null;
    this.gebuehrenordnungspositionen = null;
    this.komplikationen = null;
    this.opsCode = null;
    this.patientId = null;
    this.seitenlokalisation = null;
    this.uebergeordneteAmbulanteOperation = null;
  }

  @Override
  public String toString() {
    // Encodes through ConvertInterfaceToString.encodeAmbulanteOperation, the counterpart of the
    // encoder used by the General reader.
    return ConvertInterfaceToString.encodeAmbulanteOperation(this);
  }
}
