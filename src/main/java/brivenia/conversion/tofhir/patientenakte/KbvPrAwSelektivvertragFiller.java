package brivenia.conversion.tofhir.patientenakte;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.constant.codesystem.codesystem.KBVCSAWSelektivvertragIdentifiertyp;
import brivenia.constant.codesystem.own.Einschreibestatus;
import brivenia.constant.codesystem.valueset.KBVVSAWGebuehrenordnung;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.KbvPrAwSelektivvertrag;
import brivenia.conversion.tofhir.FillResource;
import brivenia.exception.BriveniaException;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Contract;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

/**
 * Fills a Contract resource for a selective contract. Contract number, status, application date,
 * patient, fee schedule and billing recipients are required.
 */
public class KbvPrAwSelektivvertragFiller extends FillResource<Contract> {

	private Contract contract = new Contract();
	private KbvPrAwSelektivvertrag converter;
	private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwSelektivvertragFiller.class);

	public KbvPrAwSelektivvertragFiller(KbvPrAwSelektivvertrag converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	public Contract convertSpecific() {
		addIdentifier();
		addStatus();
		addIssued();
		addApplies();
		addSubject();
		addAuthority();
		addType();
		addTerm();
		LOG.debug("here");
		return contract;
	}

	private void addIdentifier() {
		String value = BriveniaUtils.requireNonNull(converter.convertVertragskennzeichen(),"Vertragskennzeichen may not be empty.");
		// getIdentifierFirstRep creates the first identifier if none exists, so the contract
		// number always sits in the first identifier.
		contract.getIdentifierFirstRep().setType(
				KBVCSAWSelektivvertragIdentifiertyp.BEZEICHNUNG_VERTRAGSKENNZEICHEN.toCodeableConcept()).setValue(
						value);
	}

	private void addStatus() {
		// The enrolment status is required and mapped onto the FHIR contract status.
		Einschreibestatus status=BriveniaUtils.requireNonNull(converter.convertEinschreibestatus(),"Einschreibestatus felht");
		this.contract.setStatus(status.toContractStatus());
	}
	private void addIssued() {
		Date date = BriveniaUtils.requireNonNull(converter.convertDatumAntragstellung(), "Datum der Antragstellung is required");
		this.contract.setIssued(date);
	}
	private void addApplies() {
		Date start = converter.convertStartdatum();
		Date end = converter.convertEnddatum();
		
		// Start and end are both optional. getApplies creates the period even when both are null.
		contract.getApplies().setStart(start).setEnd(end);
	}
	private void addSubject() {
		String id = BriveniaUtils.requireNonNull(converter.convertPatientId(),"Ref zu Pat is null");
		this.contract.addSubject(BriveniaReference.fromId(BriveniaProfile.PATIENT, id).obtainReference());
		
		}

	private void addAuthority() {
		String ref =converter.convertKostentraegerId();
		String name = converter.convertKostentraegerName();
		// Only a missing reference together with a missing name is rejected. With just one of
		// them, the other may stay null or empty.
		if(NullOrEmptyUtil.isNullOrEmpty(ref)&& NullOrEmptyUtil.isNullOrEmpty(name)) {
			LOG.error("Either a reference or the name of the Kostentraeger is required");
			throw new BriveniaException();
		}
		// The reference string is set as given, not built through BriveniaReference like the other
		// references.
		contract.getAuthorityFirstRep().setReference(ref).setDisplay(name);
		
	}
	private void addType() {
		this.contract.setType(KBVCSAWRessourcentyp.SELEKTIVVERTAG.toCodeableConcept());
	}
	private void addTerm() {
		KBVVSAWGebuehrenordnung ordnung=BriveniaUtils.requireNonNull(converter.convertGebuehrenordnung(),"GOP fehlt");
		// The term's type is the fee schedule. Its offer carries the billing recipients.
		contract.addTerm().setType(ordnung.toCodeableConcept()).setOffer(getContractOfferComponent());
	}

	private Contract.ContractOfferComponent getContractOfferComponent() {
		// At least one recipient is required. All recipients go into the single first party, in
		// the set's iteration order, sharing one role.
		Set<String> empfaenger = BriveniaUtils.requireNonNullOrEmpty(converter.convertRechnungsempfaenger(),"Ref zu Empfänger fehlt");
		Contract.ContractOfferComponent coc = new Contract.ContractOfferComponent();
		Contract.ContractPartyComponent cpc = coc.getPartyFirstRep();
		for (String string : empfaenger) {
			cpc.addReference(BriveniaReference.fromId(BriveniaProfile.PATIENT, string).obtainReference());
		}
		cpc.setRole(new CodeableConcept().setText("Rechnungempfaenger"));
		return coc;
		}
	


	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return BriveniaNarrativeHelper.obtainSelektivvertrag(converter);
	}
}
