/*
 * Wraps a FHIR R4 ServiceRequest as a KbvPrAwBehandlungImAuftragUeberweisung view. The constructor
 * gives the resource and the BEHANDLUNG_IM_AUFTRAG_UEBERWEISUNG profile to the
 * BriveniaResourceReader base and then runs convertFromFhir. That method sets the seventeen
 * fields, and each convert* getter hands back its field as is. Since every assignment is null, all
 * getters return null, including the Set, Date, Boolean and KBVVSAWLeistungsart ones.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWLeistungsart;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.KbvPrAwBehandlungImAuftragUeberweisung;

import java.util.Date;
import java.util.Set;

import org.hl7.fhir.r4.model.ServiceRequest;

/**
 * Unlike the other readers here, this one imports its interface straight from brivenia.conversion
 * rather than from a profile subpackage.
 */
public class BriveniaBehandlungImAuftragUeberweisungReader extends BriveniaResourceReader<ServiceRequest> implements KbvPrAwBehandlungImAuftragUeberweisung  {

  // FIELDS
  private String auftragsbeschreibung;

  /**
   * The Set-typed fields come back as null, not as empty sets, so callers that iterate must check
   * for null first.
   */
  private Set<String> ausnahmekennziffern;

  private Date ausstellungsdatum;

  private Set<String> befundOderMedikation;

  private Set<String> befundRef;

  private String begegnungId;

  private String diagnoseInTextform;

  private Set<String> diagnosenRef;

  /**
   * Boxed Boolean; treating a null result as a plain boolean throws NullPointerException on
   * unboxing.
   */
  private Boolean istAbrechnungsrelevant;

  private KBVVSAWLeistungsart leistungsart;

  private Set<String> medikationRef;

  private String patientId;

  private String ueberweiserId;

  private String ueberweiserInfo;

  private String ueberweiserLanr;

  private String ueberweisungAnInfo;

  private String ueberweisungAnRef;

  // CONSTRUCTOR
  public BriveniaBehandlungImAuftragUeberweisungReader(final ServiceRequest serviceRequest) {
    super(serviceRequest, BriveniaProfile.BEHANDLUNG_IM_AUFTRAG_UEBERWEISUNG);
    // Called after super(...), so the base reader already holds the ServiceRequest and profile
    // when the fields are set.
    convertFromFhir();
  }

  // METHODS (generated)
  @Override
  public String convertAuftragsbeschreibung() { return auftragsbeschreibung; }

  @Override
  public Set<String> convertAusnahmekennziffern() { return ausnahmekennziffern; }

  @Override
  public Date convertAusstellungsdatum() { return ausstellungsdatum; }

  @Override
  public Set<String> convertBefundOderMedikation() { return befundOderMedikation; }

  @Override
  public Set<String> convertBefundRef() { return befundRef; }

  @Override
  public String convertBegegnungId() { return begegnungId; }

  @Override
  public String convertDiagnoseInTextform() { return diagnoseInTextform; }

  @Override
  public Set<String> convertDiagnosenRef() { return diagnosenRef; }

  @Override
  public Boolean convertIstAbrechnungsrelevant() { return istAbrechnungsrelevant; }

  @Override
  public KBVVSAWLeistungsart convertLeistungsart() { return leistungsart; }

  @Override
  public Set<String> convertMedikationRef() { return medikationRef; }

  @Override
  public String convertPatientId() { return patientId; }

  @Override
  public String convertUeberweiserId() { return ueberweiserId; }

  @Override
  public String convertUeberweiserInfo() { return ueberweiserInfo; }

  @Override
  public String convertUeberweiserLanr() { return ueberweiserLanr; }

  @Override
  public String convertUeberweisungAnInfo() { return ueberweisungAnInfo; }

  @Override
  public String convertUeberweisungAnRef() { return ueberweisungAnRef; }

  /**
   * Callable again at any time; each call sets all seventeen fields back to null, whatever they
   * held before.
   */
  public void convertFromFhir() {
    // No property is read from the resource yet; all stay unset
    auftragsbeschreibung = null;
    ausnahmekennziffern = null;
    ausstellungsdatum = null;
    befundOderMedikation = null;
    befundRef = null;
    begegnungId = null;
    diagnoseInTextform = null;
    diagnosenRef = null;
    istAbrechnungsrelevant = null;
    leistungsart = null;
    medikationRef = null;
    patientId = null;
    ueberweiserId = null;
    ueberweiserInfo = null;
    ueberweiserLanr = null;
    ueberweisungAnInfo = null;
    ueberweisungAnRef = null;
  }

  /**
   * The string form comes from ConvertInterfaceToString.encodeBehandlungImAuftragUeberweisung
   * applied to this reader.
   */
  @Override
  public String toString() { return ConvertInterfaceToString.encodeBehandlungImAuftragUeberweisung(this); }
}
