/*
 * Wraps a FHIR R4 Procedure as a KbvPrAwAmbulanteOperationGeneral. The constructor passes the
 * Procedure with the AMBULANTE_OPERATION_GENERAL profile to BriveniaResourceReader and then calls
 * convertFromFhir, and each convert* accessor returns the field it names unchanged.
 * convertFromFhir writes null into all nine fields, and toString delegates to
 * ConvertInterfaceToString.encodeAmbulanteOperationGeneral with this reader.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;
import brivenia.container.abrechnung.Gebuehrenordnungsposition;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.KbvPrAwAmbulanteOperationGeneral;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

import org.hl7.fhir.r4.model.Procedure;

public class BriveniaAmbulanteOperationGeneralReader extends BriveniaResourceReader<Procedure>
    implements KbvPrAwAmbulanteOperationGeneral {

  private String begegnungRef;
  private String beschreibungDerOp;
  private Date datum;
  /**
   * The three Set fields are null, not empty, after convertFromFhir, so a caller that checks
   * isEmpty() or iterates must test for null first.
   */
  private Set<Gebuehrenordnungsposition> gebuehrenordnungspositionen;
  private Set<KBVVSSFHIRICDSEITENLOKALISATION> koerperseiten;
  private Set<String> komplikationen;
  private String opsCode;
  private String patientId;
  /**
   * This field is a BigDecimal rather than a primitive, so a missing value is null; calling
   * intValue() on it in that state throws NullPointerException.
   */
  private BigDecimal schnittNahtZeitInMinuten;

  public BriveniaAmbulanteOperationGeneralReader(final Procedure repraesentation) {
    super(repraesentation, BriveniaProfile.AMBULANTE_OPERATION_GENERAL);
    this.convertFromFhir();
  }

  @Override
  public String convertBegegnungRef() {
    return begegnungRef;
  }

  @Override
  public String convertBeschreibungDerOp() {
    return beschreibungDerOp;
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
  public Set<KBVVSSFHIRICDSEITENLOKALISATION> convertKoerperseiten() {
    return koerperseiten;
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
  public BigDecimal convertSchnittNahtZeitInMinuten() {
    return schnittNahtZeitInMinuten;
  }

  /**
   * Performs the same reset as the constructor; a second call leaves the reader exactly as it was
   * right after construction.
   */
  public void convertFromFhir() {
    this.begegnungRef = null;
    this.beschreibungDerOp = null;
    this.datum = null;
    this.gebuehrenordnungspositionen = null;
    this.koerperseiten = null;
    this.komplikationen = null;
    this.opsCode = null;
    this.patientId = null;
    this.schnittNahtZeitInMinuten = null;
  }

  @Override
  public String toString() {
    return ConvertInterfaceToString.encodeAmbulanteOperationGeneral(this);
  }
}
