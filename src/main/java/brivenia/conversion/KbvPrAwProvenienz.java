/*
 * Declares the getters a KBV_PR_AW_Provenienz source must supply, each annotated with the
 * Provenance element it fills. It also links the two directions: toFhir builds a Provenance
 * through the filler, and from wraps an existing Provenance in a reader.
 */
package brivenia.conversion;

import annotation.FhirHierarchy;
import annotation.FhirUrl;
import annotation.RequiredFhirProperty;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.ProvenanceActivityType;
import brivenia.container.Unterschrift;
import brivenia.conversion.base.BriveniaFhirInterface;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Provenance;

/**
 * Convenience-Methoden zum erzeugen einer FHIR-Instanz fuer ein 'KBV_PR_AW_Provenienz'-Profil
 */
@FhirUrl("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Provenienz|1.2.0")
public interface KbvPrAwProvenienz extends BriveniaFhirInterface {

  /**
   * Required: the filler rejects both null and an empty list with an BriveniaException.
   */
  @RequiredFhirProperty
  @FhirHierarchy("Provenance.target")
  List<FhirReference2> getReferenzen();

  /**
   * The filler passes this through Objects.requireNonNull, so null ends in a NullPointerException.
   */
  @RequiredFhirProperty
  @FhirHierarchy("Provenance.recorded")
  Date getZeitstempel();

  @RequiredFhirProperty
  @FhirHierarchy("Provenance.activity.coding")
  ProvenanceActivityType getActivity();

  /**
   * Not marked required, yet the filler rejects null here with a NullPointerException. The
   * imAuftragVon reference below stays optional in the filler.
   */
  @FhirHierarchy("Provenance.agent.who.reference")
  FhirReference2 getErstelltVonRef();

  @FhirHierarchy("Provenance.agent.onBehalfOf.reference")
  FhirReference2 getImAuftragVonRef();

  @FhirHierarchy("Provenance.signature")
  List<Unterschrift> getUnterschriften();

  @Override
  default BriveniaProfile getProfile() {
    return BriveniaProfile.PROVENIENZ;
  }

  @Override
  default Provenance toFhir() {
    return new KbvPrAwProvenienzFiller(this).toFhir();
  }

  static KbvPrAwProvenienz from(final Provenance provenance) {
    return new KbvPrAwProvenienzReader(provenance);
  }

}
