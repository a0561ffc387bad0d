/*
 * Common contract for name containers that can write themselves as a FHIR HumanName.
 */
package brivenia.container.personenname;

import org.hl7.fhir.r4.model.HumanName;

public interface BriveniaName {

	public HumanName toHumanName();
}
