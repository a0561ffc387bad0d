package brivenia.container.muster;

import brivenia.constant.extension.KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019;
import brivenia.container.BriveniaContainer;

import java.util.Objects;

import org.hl7.fhir.r4.model.Extension;

/**
 * Transport options for a Krankenbefoerderung: three flags plus an optional KTW reason. Each
 * factory sets exactly one of them, but from can yield any combination the extension carries.
 */
public class BefoerderungsmittelOption extends BriveniaContainer {

  private final boolean        isRollstuhl;
  private final boolean        isTragstuhl;
  private final boolean        isLiegend;
  private final String         ktwBegruendung;

  /**
   * Konstruktor für BefoerderungsmittelOptionen-Objekt.
   * @param isRollstuhl boolean, Rollstuhl required
   * @param isTragstuhl boolean, Tragestuhl required
   * @param isLiegend   boolean, liegend required
   * @param ktwBegruendung optional: KTW Begruendung
   */
  private BefoerderungsmittelOption(boolean isRollstuhl, boolean isTragstuhl, boolean isLiegend,
      String ktwBegruendung) {
    this.isRollstuhl = isRollstuhl;
    this.isTragstuhl = isTragstuhl;
    this.isLiegend = isLiegend;
    this.ktwBegruendung = ktwBegruendung;
  }

  /**
   * Erstellt ein BefoerderungsmittelOption-Objekt mit Rollstuhl
   * @return BefoerderungsmittelOption-Objekt
   */
  public static BefoerderungsmittelOption requiresRollstuhl() {
    return new BefoerderungsmittelOption(true, false, false, null);
  }

  /**
   * Erstellt ein BefoerderungsmittelOption-Objekt mit Tragstuhl
   * @return BefoerderungsmittelOption-Objekt
   */
  public static BefoerderungsmittelOption requiresTragstuhl() {
    return new BefoerderungsmittelOption(false, true, false, null);
  }

  /**
   * Erstellt ein BefoerderungsmittelOption-Objekt mit liegend
   * @return BefoerderungsmittelOption-Objekt
   */
  public static BefoerderungsmittelOption requiresLiegend() {
    return new BefoerderungsmittelOption(false, false, true, null);
  }

  /**
   * Erstellt ein BefoerderungsmittelOption-Objekt mit einer KTW-Begruendung
   * @param begruendung Begründung für KTW
   * @return BefoerderungsmittelOption-Objekt
   */
  public static BefoerderungsmittelOption withBegruendungKtw(String begruendung) {
    return new BefoerderungsmittelOption(false, false, false, begruendung);
  }

  /**
   * Erstellt ein BefoerderungsmittelOption-Objekt anhand einer Extension
   * @param ext Extension mit Befoerderungsmuster Optionen
   * @return BefoerderungsmittelOption-Objekt
   */
  public static BefoerderungsmittelOption from(Extension ext) {
    // All four values come from the parsed extension wrapper. This is the only path that can
    // produce several flags set at once.
    final KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019 opt = KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019.read(ext);
    final boolean isRollstuhl = opt.getValueRollstuhl();
    final boolean isTragstuhl = opt.getValueTragestuhl();
    final boolean isLiegend = opt.getValueLiegend();
    final String ktwBegruendung = opt.getValueKtwBegruendung();

    return new BefoerderungsmittelOption(isRollstuhl, isTragstuhl, isLiegend, ktwBegruendung);
  }

  public boolean isRollstuhl() {
    return isRollstuhl;
  }

  public boolean isTragstuhl() {
    return isTragstuhl;
  }

  public boolean isLiegend() {
    return isLiegend;
  }

  public String getKtwBegruendung() {
    return ktwBegruendung;
  }

  /**
   * Exportiert die Befoerderungsmittel-Optionen als Extension
   * @return Extension mit den Befoerderungsmittel-Optionen
   */
  public Extension toExtension() {
    // The wrapper takes its arguments in a different order than the constructor here: Tragstuhl,
    // liegend, Begruendung, then Rollstuhl. Reordering them swaps flags without any error.
    final KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019 opt = KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019.from(isTragstuhl, isLiegend, ktwBegruendung, isRollstuhl);
    return opt.getExtension();
  }

  @Override
  public boolean isEmpty() {
    // Emptiness is derived from the generated extension rather than from the fields, so it always
    // matches what toExtension would emit.
    return toExtension().isEmpty();
  }

  @Override
  public String toString() {
    return "BefoerderungsmittelOption [isRollstuhl=" + isRollstuhl + ", isTragstuhl=" + isTragstuhl + ", isLiegend="
        + isLiegend + ", ktwBegruendung=" + ktwBegruendung + "]";
  }

  @Override
  public int hashCode() {
    // hashCode and equals cover the same four fields. Update both when a field is added.
    return Objects.hash(isLiegend, isRollstuhl, isTragstuhl, ktwBegruendung);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    BefoerderungsmittelOption other = (BefoerderungsmittelOption) obj;
    return isLiegend == other.isLiegend && isRollstuhl == other.isRollstuhl && isTragstuhl == other.isTragstuhl
        && Objects.equals(ktwBegruendung, other.ktwBegruendung);
  }
}
