/*
 * Declares the two required values of a treatment module: its title and the planned practitioner,
 * given as a contributor extension. Each value is tied to its FHIR ActivityDefinition path.
 */
package brivenia.conversion;

import annotation.CollectiveInterface;
import annotation.FhirHierarchy;
import annotation.RequiredFhirProperty;

import brivenia.container.extension.KbvExAwBehandlungsbausteinContributor;
import brivenia.conversion.base.BriveniaFhirInterface;

@CollectiveInterface
public interface BriveniaBehandlungsbaustein extends BriveniaFhirInterface {
	
	/*
	 *  Pflicht; Bezeichnung für den Behandlungsbaustein
	 */
	@FhirHierarchy("ActivityDefinition.title")
	@RequiredFhirProperty
	public String getBezeichnung();

	/*
	 * Pflicht; Geplanter Behandelnder
	 */
	@FhirHierarchy("ActivityDefinition.extension:contributor.value[x]:valueReference")
	@RequiredFhirProperty
	public KbvExAwBehandlungsbausteinContributor getBehandelnderRef();
}
