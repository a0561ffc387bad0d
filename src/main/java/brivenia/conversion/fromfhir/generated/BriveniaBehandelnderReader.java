/*
 * Wraps a FHIR R4 Practitioner as a KbvPrAwBehandelnder view. The constructor passes the resource
 * and the BEHANDELNDER profile to the BriveniaResourceReader base, then calls convertFromFhir to
 * fill the twelve fields; each convert* getter returns its field unchanged. convertFromFhir only
 * assigns null, so every getter, including those typed as List, Set or Boolean, returns null
 * rather than an empty collection or false.
 */
package brivenia.conversion.fromfhir.generated;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.own.Geschlecht;
import container.KontaktDaten;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.personenname.Geburtsname;
import brivenia.container.personenname.PersonenName;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.adressbuch.KbvPrAwBehandelnder;

import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.Practitioner;

/**
 * Reader and interface view are one object: code that takes a KbvPrAwBehandelnder can use this
 * instance directly, and its getters never touch the Practitioner after construction.
 */
public class BriveniaBehandelnderReader extends BriveniaResourceReader<Practitioner> implements KbvPrAwBehandelnder  {

  // FIELDS
  private String efn;

  private String ergaenzendeAngaben;

  private List<String> fachrichtungenCode;

  private List<String> fachrichtungenText;

  private Geburtsname geburtsname;

  private Geschlecht geschlecht;

  /**
   * Boxed Boolean, so null is possible here; unboxing the getter's result into a boolean throws
   * NullPointerException.
   */
  private Boolean istBehandelnderAktiv;

  /**
   * Holds KontaktDaten from the top-level container package, not from brivenia.container.
   */
  private Set<KontaktDaten> kontaktdaten;

  private String lanr;

  private PersonenName name;

  private BriveniaAdresse postfach;

  private BriveniaAdresse strassenanschrift;

  // CONSTRUCTOR
  public BriveniaBehandelnderReader(final Practitioner practitioner) {
    super(practitioner, BriveniaProfile.BEHANDELNDER);
    // Fields are set only after the base constructor has taken the Practitioner; before this call
    // each field holds Java's default null.
    convertFromFhir();
  }

  // METHODS (generated)
  @Override
  public String convertEfn() { return efn; }

  @Override
  public String convertErgaenzendeAngaben() { return ergaenzendeAngaben; }

  @Override
  public List<String> convertFachrichtungenCode() { return fachrichtungenCode; }

  @Override
  public List<String> convertFachrichtungenText() { return fachrichtungenText; }

  @Override
  public Geburtsname convertGeburtsname() { return geburtsname; }

  @Override
  public Geschlecht convertGeschlecht() { return geschlecht; }

  @Override
  public Boolean convertIstBehandelnderAktiv() { return istBehandelnderAktiv; }

  @Override
  public Set<KontaktDaten> convertKontaktdaten() { return kontaktdaten; }

  @Override
  public String convertLanr() { return lanr; }

  @Override
  public PersonenName convertName() { return name; }

  @Override
  public BriveniaAdresse convertPostfach() { return postfach; }

  @Override
  public BriveniaAdresse convertStrassenanschrift() { return strassenanschrift; }

  /**
   * Public, so it can be called again after construction; each call sets all twelve fields back to
   * null.
   */
  public void convertFromFhir() {
    // No property is read from the resource yet; all stay unset
    efn = null;
    ergaenzendeAngaben = null;
    fachrichtungenCode = null;
    fachrichtungenText = null;
    geburtsname = null;
    geschlecht = null;
    istBehandelnderAktiv = null;
    kontaktdaten = null;
    lanr = null;
    name = null;
    postfach = null;
    strassenanschrift = null;
  }

  /**
   * Delegates to ConvertInterfaceToString.encodeBehandelnder with this reader.
   */
  @Override
  public String toString() { return ConvertInterfaceToString.encodeBehandelnder(this); }
}
