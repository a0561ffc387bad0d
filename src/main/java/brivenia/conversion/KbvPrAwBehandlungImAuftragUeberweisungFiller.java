/*
 * Builds a ServiceRequest from a KbvPrAwBehandlungImAuftragUeberweisung view: toFhir runs one add
 * step per element on res, using converter as the source, and then returns res. Status, subject,
 * encounter and authoredOn come from inherited steps, and the rest is set here from the getters.
 * Several steps write an element even when its getter returns null, so the output always has a
 * code, one reasonCode, one performer and a requester identifier system.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaExtensionUrls;
import brivenia.constant.BriveniaNamingSystem;
import brivenia.constant.codesystem.codesystem.KBVCSAWUeberweisungKHEinweisungKategorien;
import brivenia.constant.codesystem.valueset.KBVVSAWLeistungsart;
import brivenia.container.BefundOderMedikation;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.base.FhirReference2;
import fhir.base.ICodeSystem;
import fhir.type.wrapper.ExtensionWrapper;
import fhir.type.wrapper.IdentifierWrapper;

import java.util.Collection;
import java.util.Objects;
import java.util.Set;
import java.util.function.BiConsumer;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.ServiceRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KbvPrAwBehandlungImAuftragUeberweisungFiller extends BriveniaMusterFiller<KbvPrAwBehandlungImAuftragUeberweisung> {

	private static final Logger LOG = LoggerFactory
			.getLogger(KbvPrAwBehandlungImAuftragUeberweisungFiller.class);

	public KbvPrAwBehandlungImAuftragUeberweisungFiller(KbvPrAwBehandlungImAuftragUeberweisung converter) {
		super(converter);
	}

	/**
	 * Every step adds to the same res, so calling toFhir twice on one filler would append repeated
	 * reasonCode, performer and supportingInfo entries.
	 */
	public ServiceRequest toFhir() {
		addStatus();
		addIntent();
		addCode();
		addOrderDetail();
		addSubject();
		addEncounter();
		addAuthoredOn();
		addRequester();
		addPerformer();
		addReasonCode();
		addReasonReference();
		addSupportingInfo();
		addExtension();
		LOG.debug("Finished");
		return res;
	}

	@Override
	protected void addIntent() {
		res.setIntent(ServiceRequest.ServiceRequestIntent.PROPOSAL);
	}

	private void addCode() {
		String auftragsbeschreibung = converter.getAuftragsbeschreibung();
		res.setCode(new CodeableConcept().setText(auftragsbeschreibung));
	}

	private void addOrderDetail() {
		String auftragsbeschreibung = converter.getAuftragsbeschreibung();
		// Order detail is written only when a description exists, and then a missing Leistungsart
		// throws NullPointerException with the German message. For example, description "X" with a
		// null Leistungsart aborts the whole toFhir.
		if (!isNullOrEmpty(auftragsbeschreibung)) {
			KBVVSAWLeistungsart art = converter.getLeistungsart();
			Objects.requireNonNull(art, "Leistungsart darf nicht null sein");
			res.addOrderDetail(art.toCodeableConcept());
		}
	}

	private void addRequester() {
		FhirReference2 id = converter.getUeberweiserRef();
		String lanr = converter.getUeberweiserLanr();
		String info = converter.getUeberweiserInfo();
		// The identifier system is set to the ANR naming system even when lanr is null, and a null
		// FhirReference2 leaves the reference unset rather than failing.
		res.getRequester()
				.setReference(id == null ? null : id.getReferenceString())
				.setDisplay(info)
				.getIdentifier()
				.setSystem(BriveniaNamingSystem.IdentifierType.KBV_NS_BASE_ANR.getUniqueId())
				.setValue(lanr);
	}

	private void addPerformer() {
		FhirReference2 ref = converter.getUeberweisungAnRef();
		String display = converter.getUeberweisungAnInfo();
		res.addPerformer()
				.setReference(ref == null ? null : ref.getReferenceString())
				.setDisplay(display);
	}

	private void addReasonCode() {
		String text = converter.getDiagnoseInTextform();
		res.addReasonCode(new CodeableConcept().setText(text));
	}

	private void addReasonReference() {
		Set<FhirReference2> references = converter.getDiagnosenRefs();
		// A null set adds no reasonReference; otherwise each element becomes one reference, in the
		// set's iteration order.
		if (references != null) {
			for (FhirReference2 ref : references) {
				res
						.addReasonReference()
						.setReference(ref.getReferenceString());
			}
		}
	}

	/**
	 * supportingInfo zur Erfassung der Überweisungsgründe, (Therapier-)Befunde und
	 * ggf. der Verordnung von Arzneimitteln
	 */
	private void addSupportingInfo() {
		addBefundMedikation();
		addAusnahmeindikation();
	}

	private void addBefundMedikation() {
		Set<BefundOderMedikation> befunde = converter.getBefundOderMedikation();
		// Expects a non-null set, and each entry builds its own Reference through toReference.
		for (BefundOderMedikation befundOderMedikation : befunde) {
			res.addSupportingInfo(befundOderMedikation.toReference());
		}
	}

	private void addSupportingInfoElements(final Collection<String> collection, final ICodeSystem codeSystem, final BiConsumer<Reference, String> consumer) {
        if (collection != null) {
            for (final String kennziffer : collection) {
                // A fresh Reference per value, with only its identifier type set from codeSystem,
                // and the consumer then fills in the value-specific part. For example, kennziffern
                // {"A","B"} give two references with displays "A" and "B".
                final Reference ref = IdentifierWrapper.forTypeOnly(codeSystem).obtainReference();
                consumer.accept(ref, kennziffer);
                res.addSupportingInfo(ref);
            }
        }
    }

	private void addAusnahmeindikation() {
		Set<String> kennziffern = converter.getAusnahmekennziffern();
		// Runs after addBefundMedikation, so Ausnahmeindikation references follow the Befund
		// entries; the reader separates them by identifier type, not by position.
		addSupportingInfoElements(kennziffern, KBVCSAWUeberweisungKHEinweisungKategorien.AUSNAHMEINDIKATION, (ref, s) -> ref.setDisplay(s));
	}


	private void addExtension() {
		Boolean abrechnungsrelevant = converter.getIstAbrechnungsrelevant();
		// The Boolean is passed through unchanged, null included.
		ExtensionWrapper
				.forBoolean(
						BriveniaExtensionUrls.AWBehandlungimAuftragUeberweisung.ISTABRECHNUNGSRELEVANT,
						abrechnungsrelevant)
				.addTo(res);
	}

	@Override
	protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
		// The visitor produces the narrative from the view, not from the built resource.
		return visitor.visitKbvPrAwBehandlungImAuftragUeberweisung(converter);
	}
}
