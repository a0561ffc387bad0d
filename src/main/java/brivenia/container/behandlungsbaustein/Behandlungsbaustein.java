/*
 * Models one treatment building block as a mapping onto a FHIR PlanDefinition action, made of an
 * id, a type from KBVCSAWBehandlungsbausteinBausteine, a list of related blocks and a canonical
 * form reference. Each for... factory fixes the type to one constant, while from() reads all four
 * values out of an existing action and converts every related action through
 * VerwandterBaustein.from. Every path ends in the private constructor.
 * toPlanDefinitionActionComponent() writes the same four values back, so a block read by from()
 * can be turned into an action again. Fields are final, and the list is copied both on the way in
 * and on the way out.
 */
package brivenia.container.behandlungsbaustein;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWBehandlungsbausteinBausteine;
import brivenia.container.BriveniaContainer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.CanonicalType;
import org.hl7.fhir.r4.model.PlanDefinition;

/**
 * Ein Behandlungsbausteine ist eine Zusammenfassung inhatsgleicher Codes, Ziffern oder Texte für
 * eine Diagnose, Verordnung oder Leistung. Die Behandlungsbausteine werden nach einem vorgegebenen
 * {@link #getTyp() Behandlungsbausteintyp} kategoriesiert, bieten eine {@link #getCanonical()
 * Referenz} auf das Formular, auf das die Leistungen eingetragen werden, und kann über die
 * Beziehung in {@link #getVerwandteBausteine() verwandteBausteine} mit anderen gekoppelt werden.
 *
 * Ein Behandlungsbaustein ist immer ein 1:1-Mapping auf die
 * {@link PlanDefinition.PlanDefinitionActionComponent} mit den Unterelementen
 * <ul>
 * <li>{@code id}</li>
 * <li>{@code PlanDefinition.PlanDefinitionActionComponent.code}</li>
 * <li>{@code PlanDefinition.PlanDefinitionActionComponent.relatedAction}</li>
 * <li>{@code PlanDefinition.PlanDefinitionActionComponent.definitionCanonical}</li>
 * </ul>
 *
 */
public class Behandlungsbaustein extends BriveniaContainer {

  private final String id;
  private final KBVCSAWBehandlungsbausteinBausteine typ;
  /**
   * Order is kept as given and matters for equals, since List.equals compares element by element.
   */
  private final List<VerwandterBaustein> verwandteBausteine;
  private final String canonical;

  /**
   * id, typ and canonical each pass through BriveniaUtils.requireNonNull with their own message. All
   * factories and from() end here.
   */
  private Behandlungsbaustein(final String id, final KBVCSAWBehandlungsbausteinBausteine typ,
      final List<VerwandterBaustein> verwandteBausteine, final String canonical) {
    this.id = BriveniaUtils.requireNonNull(id, "id darf nicht null sein");
    this.typ = BriveniaUtils.requireNonNull(typ, "typ darf nciht null sein");
    // Copying here, together with the copy in getVerwandteBausteine(), keeps outside code from
    // adding or removing related blocks. A null argument becomes an empty list, which later yields
    // an empty relatedAction list.
    this.verwandteBausteine = verwandteBausteine == null ? Collections.emptyList()
        : new ArrayList<>(verwandteBausteine);
    this.canonical = BriveniaUtils.requireNonNull(canonical, "Canonical darf nciht null sein");
  }

  /**
   * Like the other for... factories, fixes the type and leaves all null checks to the constructor.
   */
  public static final Behandlungsbaustein forDiagnose(final String id,
      final List<VerwandterBaustein> verwandteBausteine, final String canonical) {
    return new Behandlungsbaustein(id, KBVCSAWBehandlungsbausteinBausteine.BAUSTEIN_DIAGNOSE,
        verwandteBausteine, canonical);
  }

  public static final Behandlungsbaustein forVerordnung(final String id,
      final List<VerwandterBaustein> verwandteBausteine, final String canonical) {
    return new Behandlungsbaustein(id, KBVCSAWBehandlungsbausteinBausteine.BAUSTEIN_VERORDNUNG,
        verwandteBausteine, canonical);
  }

  public static final Behandlungsbaustein forTextvorlage(final String id,
      final List<VerwandterBaustein> verwandteBausteine, final String canonical) {
    return new Behandlungsbaustein(id, KBVCSAWBehandlungsbausteinBausteine.BAUSTEIN_TEXTVORLAGE,
        verwandteBausteine, canonical);
  }

  public static final Behandlungsbaustein forLeistungsziffer(final String id,
      final List<VerwandterBaustein> verwandteBausteine, final String canonical) {
    return new Behandlungsbaustein(id,
        KBVCSAWBehandlungsbausteinBausteine.BAUSTEIN_LEISTUNGSZIFFERN, verwandteBausteine,
        canonical);
  }

  public static final Behandlungsbaustein forOmimCode(final String id,
      final List<VerwandterBaustein> verwandteBausteine, final String canonical) {
    return new Behandlungsbaustein(id,
        KBVCSAWBehandlungsbausteinBausteine.BAUSTEIN_OMIM_G_CODE, verwandteBausteine, canonical);
  }

  public static final Behandlungsbaustein forSontige(final String id,
      final List<VerwandterBaustein> verwandteBausteine, final String canonical) {
    return new Behandlungsbaustein(id, KBVCSAWBehandlungsbausteinBausteine.BAUSTEIN_SONSTIGE,
        verwandteBausteine, canonical);
  }

  public static final Behandlungsbaustein from(
      final PlanDefinition.PlanDefinitionActionComponent pdac) {
    final String id = pdac.getId();
    // Only the first code of the action decides the type; any further codes are not read.
    final KBVCSAWBehandlungsbausteinBausteine typ =
        KBVCSAWBehandlungsbausteinBausteine.fromCodeableConcept(pdac.getCodeFirstRep());
    // Each related action must carry an actionId and a relationship, since VerwandterBaustein.from
    // passes both to a constructor that rejects null.
    final List<VerwandterBaustein> vbs = pdac.getRelatedAction().stream()
        .map(VerwandterBaustein::from).collect(Collectors.toList());
    // A canonical type without a value yields null here, which the constructor then rejects with
    // its own message.
    final String canonical = pdac.getDefinitionCanonicalType().getValue();
    return new Behandlungsbaustein(id, typ, vbs, canonical);
  }

  public String getId() {
    return this.id;
  }

  public KBVCSAWBehandlungsbausteinBausteine getTyp() {
    return this.typ;
  }

  public List<VerwandterBaustein> getVerwandteBausteine() {
    // Returns a fresh copy on each call, so changing the returned list does not alter this block.
    return new ArrayList<>(this.verwandteBausteine);
  }

  public String getCanonical() {
    return this.canonical;
  }

  public PlanDefinition.PlanDefinitionActionComponent toPlanDefinitionActionComponent() {
    final PlanDefinition.PlanDefinitionActionComponent pdac =
        new PlanDefinition.PlanDefinitionActionComponent();
    pdac.setId(this.id);
    // Exactly one code is written, and it is the one from() reads back through getCodeFirstRep.
    pdac.addCode(this.typ.toCodeableConcept());
    if (this.verwandteBausteine != null) {
      // Related blocks are written in list order, each as its own relatedAction component.
      pdac.setRelatedAction(this.verwandteBausteine.stream()
          .map(vb -> vb.toPlanDefinitionActionRelatedActionComponent())
          .collect(Collectors.toList()));
    }
    pdac.setDefinition(new CanonicalType(this.canonical));
    return pdac;
  }

  @Override
  public boolean isEmpty() {
    // Always false, because the constructor rejects a missing id, type or canonical, so no
    // instance without content can exist.
    return false;
  }

  @Override
  public String toString() {
    return "Behandlungsbaustein [id=" + this.id + ", typ=" + this.typ + ", verwandteBausteine="
        + this.verwandteBausteine + ", canonical=" + this.canonical + "]";
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.canonical, this.id, this.typ, this.verwandteBausteine);
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    final Behandlungsbaustein other = (Behandlungsbaustein) obj;
    // typ is an enum constant, so an identity comparison suffices. Two blocks with the same
    // related entries in a different order are not equal.
    return Objects.equals(this.canonical, other.canonical) && Objects.equals(this.id, other.id)
        && this.typ == other.typ
        && Objects.equals(this.verwandteBausteine, other.verwandteBausteine);
  }

}
