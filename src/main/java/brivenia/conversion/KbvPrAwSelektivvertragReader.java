/*
 * Reads a selective contract out of a Contract once, from the constructor. convertFromFhir takes
 * the contract mark from the first identifier, the dates from issued and the applies period, and
 * patient and payer from the first subject and first authority. It then hands the status to
 * readStatus, and the fee schedule and invoice recipients to readTerm. Every getter returns the
 * stored field as is, including the recipient set.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.own.Einschreibestatus;
import brivenia.constant.codesystem.valueset.KBVVSAWGebuehrenordnung;
import brivenia.conversion.base.BriveniaResourceReader;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

import org.hl7.fhir.r4.model.Contract;
import org.hl7.fhir.r4.model.Reference;

/**
 * Reads a selective contract from a Contract. All fields are filled once, in the constructor.
 */
final class KbvPrAwSelektivvertragReader extends BriveniaResourceReader<Contract>
    implements KbvPrAwSelektivvertrag {

  private String vertragskennzeichen;
  private Einschreibestatus einschreibestatus;
  private Date datumAntragstellung;
  private Date startdatum;
  private Date enddatum;
  private FhirReference2 kostentraegerRef;
  private String kostentraegerName;
  private KBVVSAWGebuehrenordnung gebuehrenordnung;
  private Set<FhirReference2> rechnungsempfaengerRefs;
  private FhirReference2 patientRef;

  public KbvPrAwSelektivvertragReader(Contract contract) {
    super(contract, BriveniaProfile.SELEKTIVVERTRAG);
    convertFromFhir();
  }

  @Override
  public String getVertragskennzeichen() {
    return vertragskennzeichen;
  }

  @Override
  public Einschreibestatus getEinschreibestatus() {
    return einschreibestatus;
  }

  @Override
  public Date getDatumAntragstellung() {
    return datumAntragstellung;
  }

  @Override
  public Date getStartdatum() {
    return startdatum;
  }

  @Override
  public Date getEnddatum() {
    return enddatum;
  }

  @Override
  public FhirReference2 getKostentraegerRef() {
    return kostentraegerRef;
  }

  @Override
  public String getKostentraegerName() {
    return kostentraegerName;
  }

  @Override
  public KBVVSAWGebuehrenordnung getGebuehrenordnung() {
    return gebuehrenordnung;
  }

  @Override
  public Set<FhirReference2> getRechnungsempfaengerRefs() {
    return rechnungsempfaengerRefs;
  }

  @Override
  public FhirReference2 getPatientRef() {
    return patientRef;
  }

  public void convertFromFhir() {
    // Only the first identifier is read; HAPI's FirstRep getter adds an empty identifier when none
    // exists, so a contract without one gives null here rather than an exception.
    vertragskennzeichen = res.getIdentifierFirstRep().getValue();
    readStatus();
    datumAntragstellung = res.getIssued();
    // Start and end both come from the applies period; without a period, each is null.
    startdatum = res.getApplies().getStart();
    enddatum = res.getApplies().getEnd();
    // The filler writes exactly one subject, the patient.
    patientRef = FhirReference2.fromFhir(res.getSubjectFirstRep());
    // The payer's reference and display name both come from the same first authority entry, so the
    // name is the display text stored on that reference.
    kostentraegerRef = FhirReference2.fromFhir(res.getAuthorityFirstRep());
    kostentraegerName = res.getAuthorityFirstRep().getDisplay();
    readTerm();
  }

  private void readStatus() {
    // The filler maps the enrolment status onto the contract status, so the first status that
    // maps onto the same contract status is taken.
    for (Einschreibestatus status : Einschreibestatus.values()) {
      if (status.toContractStatus() == res.getStatus()) {
        einschreibestatus = status;
        break;
      }
    }
  }

  private void readTerm() {
    // Only the first term and its first party are read, which is where the filler puts them.
    Contract.TermComponent term = res.getTermFirstRep();
    gebuehrenordnung = KBVVSAWGebuehrenordnung.fromCodeableConcept(term.getType());
    // A fresh LinkedHashSet keeps the order of the party references and drops any entry equal to
    // one already added.
    rechnungsempfaengerRefs = new LinkedHashSet<>();
    // With no term or no party, the FirstRep getters add empty ones and the loop adds nothing,
    // which leaves an empty set.
    for (Reference ref : term.getOffer().getPartyFirstRep().getReference()) {
      rechnungsempfaengerRefs.add(FhirReference2.fromFhir(ref));
    }
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(super.toString());
    sb.append("datumAntragstellung: ").append(datumAntragstellung).append(",\n");
    sb.append("einschreibestatus: ").append(einschreibestatus).append(",\n");
    sb.append("enddatum: ").append(enddatum).append(",\n");
    sb.append("gebuehrenordnung: ").append(gebuehrenordnung).append(",\n");
    sb.append("kostentraegerName: ").append(kostentraegerName).append(",\n");
    sb.append("kostentraegerRef: ").append(kostentraegerRef).append(",\n");
    sb.append("patientId: ").append(patientRef).append(",\n");
    sb.append("rechnungsempfaengerRefs: ").append(rechnungsempfaengerRefs).append(",\n");
    sb.append("startdatum: ").append(startdatum).append(",\n");
    sb.append("vertragskennzeichen: ").append(vertragskennzeichen).append(",\n");
    return sb.toString();
  }
}
