/*
 * Wraps a FHIR R4 DocumentReference as a KbvPrAwAnlage. The constructor passes it with the ANLAGE
 * profile to BriveniaResourceReader and then calls convertFromFhir, which sets the sixteen fields
 * that the convert* accessors return as they stand. convertFromFhir resets fifteen of them to null
 * and the primitive istAktuell to false, and toString delegates to
 * ConvertInterfaceToString.encodeAnlage with this reader.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWAnlagetyp;
import brivenia.container.anlage.AnlageReferenz;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.KbvPrAwAnlage;

import java.util.Date;

import org.hl7.fhir.r4.model.DocumentReference;

public class BriveniaAnlageReader extends BriveniaResourceReader<DocumentReference>
    implements KbvPrAwAnlage {

  private Date aktuellesDatum;
  private KBVCSAWAnlagetyp anlagetyp;
  private String anmerkung;
  private String begegnungRef;
  private Date erstmaligErstelltAm;
  /**
   * The hash is held as a raw byte array, so two values must be compared with Arrays.equals rather
   * than equals; the field is null after the reset.
   */
  private byte[] hash;
  /**
   * identifier and masterIdentifier are separate strings with separate accessors, and neither is
   * derived from the other.
   */
  private String identifier;
  /**
   * istAktuell is a primitive boolean, so convertIstAktuell returns false, never null, after
   * convertFromFhir.
   */
  private boolean istAktuell;
  private String masterIdentifier;
  private String mimeType;
  private String patientId;
  /**
   * size is a boxed Integer, so while it is null, int n = convertSize() throws
   * NullPointerException on unboxing.
   */
  private Integer size;
  private String titel;
  private String url;
  private String version;
  /**
   * Holds a single AnlageReferenz, not a collection, and is null after the reset.
   */
  private AnlageReferenz weitereReferenz;

  public BriveniaAnlageReader(final DocumentReference repraesentation) {
    super(repraesentation, BriveniaProfile.ANLAGE);
    this.convertFromFhir();
  }

  @Override
  public Date convertAktuellesDatum() {
    return aktuellesDatum;
  }

  @Override
  public KBVCSAWAnlagetyp convertAnlagetyp() {
    return anlagetyp;
  }

  @Override
  public String convertAnmerkung() {
    return anmerkung;
  }

  @Override
  public String convertBegegnungRef() {
    return begegnungRef;
  }

  @Override
  public Date convertErstmaligErstelltAm() {
    return erstmaligErstelltAm;
  }

  @Override
  public byte[] convertHash() {
    return hash;
  }

  @Override
  public String convertIdentifier() {
    return identifier;
  }

  @Override
  public boolean convertIstAktuell() {
    return istAktuell;
  }

  @Override
  public String convertMasterIdentifier() {
    return masterIdentifier;
  }

  @Override
  public String convertMimeType() {
    return mimeType;
  }

  @Override
  public String convertPatientId() {
    return patientId;
  }

  @Override
  public Integer convertSize() {
    return size;
  }

  @Override
  public String convertTitel() {
    return titel;
  }

  @Override
  public String convertUrl() {
    return url;
  }

  @Override
  public String convertVersion() {
    return version;
  }

  @Override
  public AnlageReferenz convertWeitereReferenz() {
    return weitereReferenz;
  }

  public void convertFromFhir() {
    this.aktuellesDatum = null;
    this.anlagetyp = null;
    this.anmerkung = null;
    this.begegnungRef = null;
    this.erstmaligErstelltAm = null;
    this.hash = null;
    this.identifier = null;
    this.istAktuell = false;
    this.masterIdentifier = null;
    this.mimeType = null;
    this.patientId = null;
    this.size = null;
    this.titel = null;
    this.url = null;
    this.version = null;
    this.weitereReferenz = null;
  }

  @Override
  public String toString() {
    return ConvertInterfaceToString.encodeAnlage(this);
  }
}
