/*
 * Builds a FHIR R4 ActivityDefinition from a BriveniaBehandlungsbaustein through two protected
 * steps that subclasses call. addTitle sets the title and addExtension appends the contributor
 * extension. Both throw NullPointerException when their value is missing.
 */
package brivenia.conversion;

import brivenia.container.extension.KbvExAwBehandlungsbausteinContributor;
import brivenia.conversion.base.BriveniaResourceFiller;

import java.util.Objects;

import org.hl7.fhir.r4.model.ActivityDefinition;

abstract class BriveniaBehandlungsbausteinFiller<T extends BriveniaBehandlungsbaustein> //
		extends BriveniaResourceFiller<ActivityDefinition, T> {

	public BriveniaBehandlungsbausteinFiller(T converter) {
		super(new ActivityDefinition(), converter);
	}

	protected void addTitle() {
		final String title = Objects.requireNonNull(converter.getBezeichnung(), "Es muss eine Bezeichung gewaehlt werden!");
		res.setTitle(title);
	}
	
	protected void addExtension() {
		// Each call appends another extension, so calling it twice adds the contributor twice.
		final KbvExAwBehandlungsbausteinContributor ref = Objects.requireNonNull(converter.getBehandelnderRef(), 
				"converter.convertBehandelnderRef() may not be null");
		res.addExtension(ref.toExtension());
	}
}
