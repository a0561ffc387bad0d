package brivenia.constant.codesystem.own;

import org.hl7.fhir.r4.model.Contract.ContractStatus;

/**
 * Enrolment status of a patient in a selective contract, written as the status of the Contract.
 */
public enum Einschreibestatus {

	BEANTRAGT(ContractStatus.OFFERED, "beantragt"),
	EINGESCHRIEBEN(ContractStatus.EXECUTED, "eingeschrieben"),
	BEENDET(ContractStatus.TERMINATED, "beendet");

	private final ContractStatus contractStatus;
	private final String display;

	Einschreibestatus(final ContractStatus contractStatus, final String display) {
		this.contractStatus = contractStatus;
		this.display = display;
	}

	public ContractStatus toContractStatus() {
		return contractStatus;
	}

	@Override
	public String toString() {
		return display;
	}
}
