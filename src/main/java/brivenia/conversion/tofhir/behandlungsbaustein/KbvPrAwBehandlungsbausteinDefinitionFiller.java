/*
 * Builds a PlanDefinition that groups treatment modules into one definition. convertSpecific sets
 * the title, ACTIVE status, one action per module and a contributor extension on its own
 * planDefinition. obtainStructuredNarrative supplies the narrative elements from the same
 * converter. Both methods override hooks of FillResource, which also receives the converter.
 */
package brivenia.conversion.tofhir.behandlungsbaustein;

import brivenia.constant.BriveniaExtensionUrls;
import brivenia.container.behandlungsbaustein.Behandlungsbaustein;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.behandlungsbaustein.KbvPrAwBehandlungsbausteinDefinition;
import brivenia.conversion.tofhir.FillResource;

import java.util.List;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Enumerations;
import org.hl7.fhir.r4.model.PlanDefinition;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

import fhir.type.wrapper.ExtensionWrapper;

public final class KbvPrAwBehandlungsbausteinDefinitionFiller
		extends FillResource<PlanDefinition> {

	private PlanDefinition planDefinition = new PlanDefinition();
	private KbvPrAwBehandlungsbausteinDefinition converter;
	private static final Logger LOG = LoggerFactory
			.getLogger(KbvPrAwBehandlungsbausteinDefinitionFiller.class);

	public KbvPrAwBehandlungsbausteinDefinitionFiller(
			KbvPrAwBehandlungsbausteinDefinition converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	public PlanDefinition convertSpecific() {
		addTitle();
		addStatus();
		addAction();
		addExtension();
		return planDefinition;
	}

	private void addTitle() {
		var title = converter.convertBezeichnung();
		// Unlike the ActivityDefinition fillers, an empty title is rejected as well as a null one.
		// The error is logged, then a RuntimeException without a message is thrown.
		if (NullOrEmptyUtil.isNullOrEmpty(title)) {
			LOG.error("Titel is required");
			throw new RuntimeException();
		}
		planDefinition.setTitle(title);
	}

	private void addStatus() {
		planDefinition.setStatus(Enumerations.PublicationStatus.ACTIVE);
	}

	private void addAction() {
		List<Behandlungsbaustein> bausteine = converter.convertBehandlungsbausteine();
		// Each module converts itself into an action, in list order. An empty list gives a
		// PlanDefinition with no actions.
		planDefinition.setAction(bausteine.stream()
				.map(b -> b.toPlanDefinitionActionComponent()).collect(Collectors.toList()));
	}

	private void addExtension() {
		var ref = converter.convertBehandelnderRef();
		// Uses the definition's own CONTRIBUTOR URL, not the one the ActivityDefinition base
		// filler uses.
		ExtensionWrapper.from(BriveniaExtensionUrls.AWBehandlungsbausteinDefinition.CONTRIBUTOR,
				ref.toReference()).addTo(planDefinition);
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return BriveniaNarrativeHelper.obtainBehandlungsbausteinDefinition(converter);
	}
}
