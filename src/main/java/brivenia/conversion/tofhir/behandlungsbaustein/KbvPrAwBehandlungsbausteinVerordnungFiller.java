/*
 * Builds the ActivityDefinition for a prescription treatment module on top of
 * BehandlungsbausteinFiller. convertSpecific writes title, ACTIVE status, the purpose
 * "Verordnung", the code, an optional medication product and the extensions into the inherited
 * activityDefinition. obtainStructuredNarrative takes its elements from the same converter. The
 * converter is kept in a field of the subclass type so that the prescription getters can be
 * reached.
 */
package brivenia.conversion.tofhir.behandlungsbaustein;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.BriveniaExtensionUrls;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.behandlungsbaustein.KbvPrAwBehandlungsbausteinVerordnung;

import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.ActivityDefinition;
import org.hl7.fhir.r4.model.Enumerations;

import util.NullOrEmptyUtil;

import fhir.type.wrapper.CodeableConceptWrapper;
import fhir.type.wrapper.ExtensionWrapper;

public final class KbvPrAwBehandlungsbausteinVerordnungFiller
		extends BehandlungsbausteinFiller {

	private KbvPrAwBehandlungsbausteinVerordnung converter;

	public KbvPrAwBehandlungsbausteinVerordnungFiller(KbvPrAwBehandlungsbausteinVerordnung converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	public ActivityDefinition convertSpecific() {
		addTitle();
		addStatus();
		addPurpose();
		addCode();
		addProduct();
		addExtensions();
		return activityDefinition;
	}

	private void addStatus() {
		activityDefinition.setStatus(Enumerations.PublicationStatus.ACTIVE);
	}

	private void addPurpose() {
		activityDefinition.setPurpose("Verordnung");
	}

	private void addCode() {
		// A null prescription throws a NullPointerException before code is set, after title,
		// status and purpose are written.
		var code = Objects.requireNonNull(converter.convertVerordnung(), "Verordnung ist null");
		activityDefinition.setCode(CodeableConceptWrapper.onlyText(code).getCodeableConcept());
	}

	private void addProduct() {
		var ref = converter.convertMedikamentRef();
		// A null or empty medication id leaves product unset. Otherwise the id becomes a reference
		// under the MEDIKAMENT profile.
		if (!NullOrEmptyUtil.isNullOrEmpty(ref)) {
			activityDefinition.setProduct(
					BriveniaReference.fromId(BriveniaProfile.MEDIKAMENT, ref).obtainReference());
		}
	}

	private void addExtensions() {
		var typ = Objects.requireNonNull(converter.convertVerordnungstyp(), "Verordnungstyp fehlt!");
		ExtensionWrapper.forCodeableConcept(BriveniaExtensionUrls.AWBehandlungsbausteinVerordnung.VERORDNUNGSTYP, typ)
				.addTo(activityDefinition);
		// The Verordnungstyp extension is added before the base contributor extension, so they
		// appear in that order. A null type throws first, and then no contributor is added.
		super.addExtension();
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return BriveniaNarrativeHelper.obtainBehandlungsbausteinVerordnung(converter);
	}
}
