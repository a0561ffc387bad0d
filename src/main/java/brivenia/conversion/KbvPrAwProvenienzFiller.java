/*
 * Builds a FHIR R4 Provenance from a KbvPrAwProvenienz. toFhir fills targets, recorded time,
 * activity, one agent and the signatures into the shared res and returns it. Required inputs are
 * checked only when their step is reached. A missing target list throws a BriveniaException, and a
 * missing time, activity or author throws a NullPointerException.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.valueset.ProvenanceActivityType;
import brivenia.container.Unterschrift;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Provenance;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KbvPrAwProvenienzFiller extends BriveniaResourceFiller<Provenance, KbvPrAwProvenienz> {

  private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwProvenienzFiller.class);

  public KbvPrAwProvenienzFiller(final KbvPrAwProvenienz converter) {
    super(new Provenance(), converter);
  }

  public Provenance toFhir() {
    addTarget();
    addRecorded();
    addActivity();
    addAgent();
    addSignature();
    return res;
  }

  /**
   * Each FhirReference2 becomes one Provenance.target, in list order. An empty list is treated the
   * same as null.
   */
  private void addTarget() {
    final List<FhirReference2> references = converter.getReferenzen();
    if (references == null || references.isEmpty()) {
      LOG.error("Reference-List is null oder empty");
      throw new BriveniaException("Es wird mindestens eine Referenz benoetigt");
    }
    res.setTarget(references.stream().map(FhirReference2::toReference).collect(Collectors.toList()));
  }

  private void addRecorded() {
    final Date date = converter.getZeitstempel();
    Objects.requireNonNull(date);
    res.setRecorded(date);
  }

  private void addActivity() {
    final ProvenanceActivityType pat = converter.getActivity();
    Objects.requireNonNull(pat, "activity is missing");
    res.setActivity(pat.toCodeableConcept());
  }

  /**
   * Exactly one agent is created. Its role is fixed, the author reference is mandatory, and
   * onBehalfOf is set only when given.
   */
  private void addAgent() {
    final Provenance.ProvenanceAgentComponent pac = res.addAgent();

    addAgentRole(pac);
    addAgentWho(pac);
    addAgentOnbehalfOf(pac);
  }

  /**
   * The role is the constant PRIMAUTH from the HL7 contract signer type codes, independent of the
   * converter's values.
   */
  private void addAgentRole(final Provenance.ProvenanceAgentComponent agent) {
    agent.getRoleFirstRep().getCodingFirstRep()
    .setSystem("http://terminology.hl7.org/CodeSystem/contractsignertypecodes")
    .setCode("PRIMAUTH");
  }

  private void addAgentWho(final Provenance.ProvenanceAgentComponent pac) {
    final FhirReference2 who = Objects.requireNonNull(converter.getErstelltVonRef(),
        "converter.convertErstelltVonRef() may not be null");
    pac.setWho(who.toReference());
  }

  private void addAgentOnbehalfOf(final Provenance.ProvenanceAgentComponent pac) {
    final FhirReference2 onBehalfOf = converter.getImAuftragVonRef();
    if (onBehalfOf != null) {
      pac.setOnBehalfOf(onBehalfOf.toReference());
    }
  }

  /**
   * A null list leaves Provenance.signature unset. Null entries are dropped before each
   * Unterschrift is converted, so a list of two entries with one null yields one signature.
   */
  private void addSignature() {
    final List<Unterschrift> unterschriften = converter.getUnterschriften();
    if (unterschriften != null) {
      res.setSignature(
          unterschriften.stream()
          .filter(us -> us != null) // filter or npe
          .map(us -> us.toFhir())
          .collect(Collectors.toList()));
    }
  }

  @Override
  protected String getHumanReadable(final BriveniaHumanReadableGeneratorVisitor visitor) {
    return visitor.visitKbvPrAwProvenienz(converter);
  }

}
