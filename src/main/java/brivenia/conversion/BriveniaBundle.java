/*
 * Declares the values a FHIR Bundle is built from: identifier, timestamp, signature and the
 * required list of entry resources. BriveniaBundleFiller writes a Bundle from these values, and
 * BriveniaBundleReader provides them from an existing Bundle.
 */
package brivenia.conversion;

import annotation.CollectiveInterface;
import annotation.FhirHierarchy;
import annotation.RequiredFhirProperty;

import brivenia.container.Unterschrift;
import brivenia.conversion.base.BriveniaFhirInterface;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Resource;

@CollectiveInterface
public interface BriveniaBundle extends BriveniaFhirInterface {
	
	@FhirHierarchy("Bundle.identifier")
	public Identifier getIdentifier();
	
	@FhirHierarchy("Bundle.timestamp")
	public Date getZeitstempel();
	
	@FhirHierarchy("Bundle.entry.resource")
	@RequiredFhirProperty
	public List<Resource> getResources();
	
	@FhirHierarchy("Bundle.signature")
	public Unterschrift getUnterschrift();
}
