/*
 * Builds a FHIR R4 Procedure for the general ambulatory-operation profile from a
 * KbvPrAwAmbulanteOperationGeneral source. The constructor hands a new Procedure and the source to
 * BriveniaResourceFiller, which exposes them as res and converter. toFhir then runs one add step
 * per Procedure element; each step reads getters of the source and writes into res, and toFhir
 * returns that same instance. The OPS code, patient reference and encounter reference go through
 * BriveniaUtils.requireNonNull with a message. Optional sets and text are skipped when null or
 * empty.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaExtensionUrls;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.constant.codesystem.codesystem.Ops;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;
import brivenia.container.abrechnung.Gebuehrenordnungsposition;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import fhir.base.FhirReference2;
import fhir.type.wrapper.CodeableConceptWrapper;
import fhir.type.wrapper.ExtensionWrapper;
import fhir.type.wrapper.QuantityWrapper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

import org.hl7.fhir.r4.model.Annotation;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Procedure;
import org.hl7.fhir.r4.model.Quantity;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KbvPrAwAmbulanteOperationGeneralFiller
	extends BriveniaResourceFiller<Procedure, KbvPrAwAmbulanteOperationGeneral> {

private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwAmbulanteOperationGeneralFiller.class);

	public KbvPrAwAmbulanteOperationGeneralFiller(KbvPrAwAmbulanteOperationGeneral converter) {
		super(new Procedure(), converter);
	}

	/**
	 * Repeated calls on one filler append reason codes, complications, notes and the time
	 * extension again, because those steps add to lists of the same res.
	 */
	public Procedure toFhir() {
		addStatus();
		addCategory();
		addCode();
		addSubject();
		addEncounter();
		addPerformed();
		addReasonCode();
		addComplication();
		addNote();
		addExtension();

		LOG.debug("Everything unfall related converted!");
		return res;
	}

	/**
	 *
	 * Die Prozedur ist abgeschlossen
	 */
	private void addStatus() {
		res.setStatus(Procedure.ProcedureStatus.COMPLETED);
	}

	/**
	 *
	 * Ambulante Operation from AW Ressourcentyp code system
	 */
	private void addCategory() {
		res.setCategory(KBVCSAWRessourcentyp.AMBULANTE_OPERATION_GENERAL.toCodeableConcept());
	}

	private void addCode() {
		// The OPS code is required. Side localisations become extensions on the first coding of
		// cc, which is where the reader looks for them, so cc must be built before the loop. A
		// null set or null entries add nothing.
		String code = BriveniaUtils.requireNonNull(converter.getOpsCode(), "OPS Code may not be null");
		CodeableConcept cc = CodeableConceptWrapper.of(Ops.getSystemUrl(), code, "1.0.0-alpha1", null, null)
				.getCodeableConcept();
		this.res.setCode(cc);
		final Set<KBVVSSFHIRICDSEITENLOKALISATION> sl = converter.getKoerperseiten();
		if (sl != null) {
			for (KBVVSSFHIRICDSEITENLOKALISATION seite : sl) {
				if (seite != null) {
					ExtensionWrapper.from(BriveniaExtensionUrls.AWAmbulanteOperationGeneral.SEITENLOKALISATION, seite.toCoding()).addTo(cc.getCodingFirstRep());
				}
			}
		}
	}

	/**
	 * fall|begegnung|prozedur: subject => patient
	 */
	private void addSubject() {
		// Subject and encounter take only the reference string of the FhirReference2; no display
		// is copied.
		FhirReference2 id = BriveniaUtils.requireNonNull(converter.getPatientRef(), "reference to patient is required");
		this.res.getSubject().setReference(id.getReferenceString());
	}

	/**
	 * fall|begegnung|prozedur: encounter => encounter  ("part of ... encounter")
	 */
	private void addEncounter() {
		FhirReference2 id = BriveniaUtils.requireNonNull(converter.getBegegnungRef(), "reference to Begegnung is required");
		this.res.getEncounter().setReference(id.getReferenceString());
	}

	/**
	 * fall|begegnung|prozedur: performed
	 */
	private void addPerformed() {
		final Date start = converter.getDatum();
		this.res.setPerformed(new DateTimeType(start));
	}

	private void addReasonCode() {
		// Each Gebuehrenordnungsposition becomes its own reasonCode entry, in the Set's iteration
		// order; a set of two positions yields two entries.
		final Set<Gebuehrenordnungsposition> gops = converter.getGebuehrenordnungspositionen();
		if (!isNullOrEmpty(gops)) {
			for (Gebuehrenordnungsposition gop : gops) {
				res.addReasonCode(gop.toCodeableConcept());
			}
		}
	}

	private void addComplication() {
		// Complications carry text only: a set {"Blutung"} gives one complication whose
		// CodeableConcept has text "Blutung" and no coding.
		final Set<String> komplikationen = converter.getKomplikationen();
		if (!isNullOrEmpty(komplikationen)) {
			for (String komplikation : komplikationen) {
				res.addComplication(new CodeableConcept().setText(komplikation));
			}
		}
	}

	/**
	 * Description of how the operation was performed
	 */
	private void addNote() {
		final  String note = converter.getBeschreibungDerOp();
		// At most one note is written, and the reader takes the first note back as the
		// description.
		if(!isNullOrEmpty(note)) {
			res.addNote(new Annotation().setText(note));
		}
	}

	private void addExtension() {
		// The minutes value is wrapped as a Quantity with unit "Minuten" and code "min". It is
		// added as an extension on the Procedure itself, under the URL the reader searches with
		// getExtensionByUrl.
		final BigDecimal zeit = converter.getSchnittNahtZeitInMinuten();
		Quantity quantity = QuantityWrapper.of(zeit, "Minuten", "min").getQuantity();
		ExtensionWrapper.from(BriveniaExtensionUrls.AWAmbulanteOperationGeneral.GESAMTSCHNITTNAHTZEIT, quantity).addTo(res);
	}

	@Override
	protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
		// The narrative comes from the visitor method for this profile, which is given the source
		// rather than the built Procedure.
		return visitor.visitKbvPrAwAmbulanteOperationGeneral(converter);
	}
}
