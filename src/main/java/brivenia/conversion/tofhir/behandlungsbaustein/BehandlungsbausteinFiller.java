/*
 * Shared base for fillers that build one ActivityDefinition per treatment module. Subclasses write
 * into the protected activityDefinition and call addTitle and addExtension from their own
 * conversion step.
 */
package brivenia.conversion.tofhir.behandlungsbaustein;

import brivenia.constant.BriveniaExtensionUrls;
import brivenia.conversion.profile.behandlungsbaustein.BriveniaBehandlungsbaustein;
import brivenia.conversion.tofhir.FillResource;

import java.util.Objects;

import org.hl7.fhir.r4.model.ActivityDefinition;

import fhir.type.wrapper.ExtensionWrapper;

public abstract class BehandlungsbausteinFiller extends FillResource<ActivityDefinition> {

	protected ActivityDefinition activityDefinition = new ActivityDefinition();
	private BriveniaBehandlungsbaustein converter;

	public BehandlungsbausteinFiller(BriveniaBehandlungsbaustein converter) {
		super(converter);
		this.converter = converter;
	}

	protected void addTitle() {
		// The title is mandatory; a null Bezeichnung throws a NullPointerException.
		var title = Objects.requireNonNull(converter.convertBezeichnung(), "Es muss eine Bezeichung gewaehlt werden!");
		activityDefinition.setTitle(title);
	}

	protected void addExtension() {
		// convertBehandelnderRef must not return null, since toReference is called on it directly.
		// The reference is added under the CONTRIBUTOR URL of AWBehandlungsbausteinDiagnose.
		var ref = converter.convertBehandelnderRef();
		ExtensionWrapper.from(BriveniaExtensionUrls.AWBehandlungsbausteinDiagnose.CONTRIBUTOR,
				ref.toReference()).addTo(activityDefinition);
	}
}
