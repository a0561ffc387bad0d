package brivenia.container.behandlungsbaustein;

import brivenia.BriveniaUtils;
import brivenia.container.BriveniaContainer;

import java.util.Objects;

import org.hl7.fhir.r4.model.PlanDefinition;
import org.hl7.fhir.r4.model.PlanDefinition.ActionRelationshipType;
import org.hl7.fhir.r4.model.PlanDefinition.PlanDefinitionActionRelatedActionComponent;

/**
 * Verwandte Bausteine finden Verwendung in den {@link Behandlungsbaustein Behandlungsbausteinen},
 * wenn zwei oder mehr Bausteine eine Abhängikeit voneinander aufweisen. Zum Beispiel bei der
 * Bildgebung wäre die Ultraschalluntersuchung des Oberbauchs mit dem Befund MRT Bildgebung als
 * zwinged (bzw {@link #getBeziehung() ActionRelationship}) verwandt. Dies lässt sich kodieren, in
 * dem im Element {@link PlanDefinition.PlanDefinitionActionRelatedActionComponent} auf das
 * {@link Behandlungsbaustein} verwiesen wird.
 *
 * Ein VerwandterBaustein ist immer ein 1:1-Mapping auf die
 * {@link PlanDefinition.PlanDefinitionActionRelatedActionComponent} mit den Unterelementen
 * <ul>
 * <li>{@code id}</li>
 * <li>{@code PlanDefinition.PlanDefinitionActionRelatedActionComponent.actionId}</li>
 * <li>{@code PlanDefinition.PlanDefinitionActionRelatedActionComponent.relationship}</li>
 * </ul>
 *
 *
 */
public class VerwandterBaustein extends BriveniaContainer {

  // die Definition-Id der verwandtern Action
  private final String id;

  private final ActionRelationshipType beziehung;

  /**
   * Both values pass through BriveniaUtils.requireNonNull. Every factory ends here, so id and
   * beziehung are checked on each path.
   */
  private VerwandterBaustein(final String id, final ActionRelationshipType beziehung) {
    this.id = BriveniaUtils.requireNonNull(id, "actionId fehlt");
    this.beziehung = BriveniaUtils.requireNonNull(beziehung, "ActionRelationshipType fehlt");
  }

  /**
   * Factory, die anhand einer ID und des Beziehungstypen einen verwandten Baustein liefert.
   *
   * Hinweis: hier wird nicht dagegen validiert, ob die ID ein Bausteine referenziert. Dies ist
   * voll in der Verantwortung des Nutzers.
   *
   * @param id muss gefüllt sein
   * @param beziehung der {@link ActionRelationshipType}
   * @return einen verwandten Baustein
   */
  public static VerwandterBaustein of(final String id, final ActionRelationshipType beziehung) {
    return new VerwandterBaustein(id, beziehung);
  }

  /**
   * Factory, die anhandseines Behandlungsbaustein und des Beziehungstypen einen verwandten
   * Baustein liefert.
   *
   * Hinweis: hier wird nicht dagegen validiert, ob die ID ein Bausteine referenziert. Dies ist
   * voll in der Verantwortung des Nutzers.
   *
   * @param behandlungsbaustein muss gefüllt sein
   * @param beziehung der {@link ActionRelationshipType}
   * @return einen verwandten Baustein
   */
  public static VerwandterBaustein of(final Behandlungsbaustein behandlungsbaustein,
      final ActionRelationshipType beziehung) {
    // Checked before getId() so a null Baustein gets its own message. Only its id is kept, not the
    // Baustein itself.
    BriveniaUtils.requireNonNull(behandlungsbaustein, "behandlungsbaustein darf nicht null sein");
    return new VerwandterBaustein(behandlungsbaustein.getId(), beziehung);
  }

  public static VerwandterBaustein from(
      final PlanDefinition.PlanDefinitionActionRelatedActionComponent relatedActionComponent) {
    // actionId and relationship are read unchanged. HAPI returns null for an unset relationship,
    // which then reaches the constructor check.
    final String id = relatedActionComponent.getActionId();
    final ActionRelationshipType beziehung = relatedActionComponent.getRelationship();
    return new VerwandterBaustein(id, beziehung);
  }

  public String getId() {
    return this.id;
  }

  public ActionRelationshipType getBeziehung() {
    return this.beziehung;
  }

  /**
   * Inverse of from(): a round trip keeps id and beziehung. Only actionId and relationship are
   * written to the component.
   */
  public PlanDefinitionActionRelatedActionComponent toPlanDefinitionActionRelatedActionComponent() {
    final PlanDefinitionActionRelatedActionComponent relatedActionComponent =
        new PlanDefinitionActionRelatedActionComponent();
    relatedActionComponent.setActionId(this.id);
    relatedActionComponent.setRelationship(this.beziehung);
    return relatedActionComponent;
  }

  @Override
  public boolean isEmpty() {
    // Never empty, as the constructor requires id and beziehung.
    return false;
  }

  @Override
  public String toString() {
    return "VerwanderBaustein [id=" + this.id + ", beziehung=" + this.beziehung + "]";
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, keeping both consistent.
    return Objects.hash(this.beziehung, this.id);
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    final VerwandterBaustein other = (VerwandterBaustein) obj;
    // beziehung is a HAPI enum, so an identity comparison suffices.
    return this.beziehung == other.beziehung && Objects.equals(this.id, other.id);
  }

}
