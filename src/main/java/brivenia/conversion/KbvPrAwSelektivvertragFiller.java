/*
 * Builds a FHIR Contract for a selective contract from the converter's values. toFhir fills
 * identifier, status, issue date, period, subject, authority, type and term in that order and
 * returns res. Most values go through requireNonNull. The authority accepts either a payer
 * reference or a payer name. The term carries the fee schedule and an offer whose single party
 * lists every invoice-recipient reference.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.constant.codesystem.codesystem.KBVCSAWSelektivvertragIdentifiertyp;
import brivenia.constant.codesystem.own.Einschreibestatus;
import brivenia.constant.codesystem.valueset.KBVVSAWGebuehrenordnung;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.Set;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Contract;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

final class KbvPrAwSelektivvertragFiller extends BriveniaResourceFiller<Contract, KbvPrAwSelektivvertrag> {

	private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwSelektivvertragFiller.class);

	public KbvPrAwSelektivvertragFiller(KbvPrAwSelektivvertrag converter) {
		super(new Contract(), converter);
	}

	public Contract toFhir() {
		addIdentifier();
		addStatus();
		addIssued();
		addApplies();
		addSubject();
		addAuthority();
		addType();
		addTerm();
		LOG.debug("here");
		return res;
	}

	private void addIdentifier() {
		String value = BriveniaUtils.requireNonNull(converter.getVertragskennzeichen(),"Vertragskennzeichen may not be empty.");
		// getIdentifierFirstRep reuses the first identifier or creates one, so the contract number
		// always sits in identifier[0].
		res.getIdentifierFirstRep().setType(
				KBVCSAWSelektivvertragIdentifiertyp.BEZEICHNUNG_VERTRAGSKENNZEICHEN.toCodeableConcept()).setValue(
						value);
	}

	private void addStatus() {
		Einschreibestatus status=BriveniaUtils.requireNonNull(converter.getEinschreibestatus(),"Einschreibestatus felht");
		// The enrolment status is translated by Einschreibestatus.toContractStatus rather than set
		// directly.
		res.setStatus(status.toContractStatus());
	}
	private void addIssued() {
		Date date = BriveniaUtils.requireNonNull(converter.getDatumAntragstellung(), "Datum der Antragstellung is required");
		res.setIssued(date);
	}
	private void addApplies() {
		Date start = converter.getStartdatum();
		Date end = converter.getEnddatum();
		
		// Start and end are both optional. A null on either side is written as is, which leaves an
		// open period.
		res.getApplies().setStart(start).setEnd(end);
	}
	private void addSubject() {
		FhirReference2 id = BriveniaUtils.requireNonNull(converter.getPatientRef(),"Ref zu Pat is null");
		res.addSubject().setReference(id.getReferenceString());
		
		}

	private void addAuthority() {
		FhirReference2 ref =converter.getKostentraegerRef();
		String name = converter.getKostentraegerName();
		// This throws only when both sources are missing. For example, ref null with name ""
		// throws. Ref present with name null sets only the reference. Ref null with name "X" sets
		// only the display.
		if((ref == null || ref.isEmpty())&& NullOrEmptyUtil.isNullOrEmpty(name)) {
			LOG.error("Either a reference or the name of the Kostentraeger is required");
			throw new BriveniaException();
		}
		// A reference that is non-null but reports isEmpty still has its reference string written
		// here.
		res.getAuthorityFirstRep().setReference(ref == null ? null : ref.getReferenceString()).setDisplay(name);
		
	}
	private void addType() {
		res.setType(KBVCSAWRessourcentyp.SELEKTIVVERTRAG.toCodeableConcept());
	}
	private void addTerm() {
		KBVVSAWGebuehrenordnung ordnung=BriveniaUtils.requireNonNull(converter.getGebuehrenordnung(),"GOP fehlt");
		// The term's type comes from the fee schedule. Its offer is built by
		// getContractOfferComponent, which itself requires at least one recipient.
		res.addTerm().setType(ordnung.toCodeableConcept()).setOffer(getContractOfferComponent());
	}

	private Contract.ContractOfferComponent getContractOfferComponent() {
		Set<FhirReference2> empfaenger = BriveniaUtils.requireNonNullOrEmpty(converter.getRechnungsempfaengerRefs(),"Ref zu Empfänger fehlt");
		Contract.ContractOfferComponent coc = new Contract.ContractOfferComponent();
		// Every recipient reference goes into one shared party, and that party gets the fixed role
		// text. With three recipients the result is one party holding three references, not three
		// parties.
		Contract.ContractPartyComponent cpc = coc.getPartyFirstRep();
		for (FhirReference2 ref : empfaenger) {
			cpc.addReference().setReference(ref.getReferenceString());
		}
		cpc.setRole(new CodeableConcept().setText("Rechnungempfaenger"));
		return coc;
		}
	


	@Override
	protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
		return visitor.visitKbvPrAwSelektivvertrag(converter);
	}
}
