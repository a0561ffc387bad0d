/*
 * Converts a FHIR Composition of the 2020 women's cancer screening form into its model. The
 * constructor passes the resource to the base reader, then convertFromFhir reads encounter, date
 * and subject and hands over to readSection. readSection routes each section by its Teilbereich
 * code to one reference field. The getters only return those fields, and a Composition holding a
 * Teilbereich outside the 2020 form makes construction fail.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungTeilbereiche;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReference2;

import java.util.Date;

import org.hl7.fhir.r4.model.Composition;

/**
 * Reads a FHIR Composition under the KREBSFRUEHERKENNUNG_FRAUEN_2020 profile. Values are fixed
 * once, in the constructor, and the getters only return them.
 */
final class KbvPrAwKrebsfrueherkennungFrauen2020Reader extends BriveniaResourceReader<Composition>
implements KbvPrAwKrebsfrueherkennungFrauen2020 {

	/**
	 * Read from Composition.subject.
	 */
	private FhirReference2 patientRef;

	private Date erstellzeitpunkt;

	/**
	 * Read from Composition.encounter.
	 */
	private FhirReference2 begegnungRef;

	/**
	 * Each section reference stays null until readSection meets a section of its Teilbereich, so a
	 * missing section simply gives null.
	 */
	private FhirReference2 anamneseDiverseRef;
	private FhirReference2 anamneseHormonanwendungRef;
	private FhirReference2 auftragRef;
	private FhirReference2 befundDiverseRef;
	private FhirReference2 gynaekologischeDiagnoseRef;
	private FhirReference2 gynaekologischeOperationRef;
	private FhirReference2 hpvHrImpfungRef;
	private FhirReference2 hpvHrTestergebnisRef;
	private FhirReference2 zytologischerBefundEmpfehlungRef;
	private FhirReference2 zytologischerBefundRef;

	public KbvPrAwKrebsfrueherkennungFrauen2020Reader(final Composition composition) {
		// super must run first, since convertFromFhir reads the inherited res field.
		super(composition, BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_2020);
		convertFromFhir();
	}

	@Override
	public FhirReference2 getBegegnungRef() {
		return this.begegnungRef;
	}

	@Override
	public Date getErstellzeitpunkt() {
		return this.erstellzeitpunkt;
	}

	@Override
	public FhirReference2 getPatientRef() {
		return this.patientRef;
	}

	@Override
	public FhirReference2 getAnamneseDiverseRef() {
		return this.anamneseDiverseRef;
	}

	@Override
	public FhirReference2 getAnamneseHormonanwendungRef() {
		return this.anamneseHormonanwendungRef;
	}

	@Override
	public FhirReference2 getAuftragRef() {
		return this.auftragRef;
	}

	@Override
	public FhirReference2 getBefundDiverseRef() {
		return this.befundDiverseRef;
	}

	@Override
	public FhirReference2 getGynaekologischeDiagnoseRef() {
		return this.gynaekologischeDiagnoseRef;
	}

	@Override
	public FhirReference2 getGynaekologischeOperationRef() {
		return this.gynaekologischeOperationRef;
	}

	@Override
	public FhirReference2 getHpvHrImpfungRef() {
		return this.hpvHrImpfungRef;
	}

	@Override
	public FhirReference2 getHpvHrTestergebnisRef() {
		return this.hpvHrTestergebnisRef;
	}

	@Override
	public FhirReference2 getZytologischerBefundEmpfehlungRef() {
		return this.zytologischerBefundEmpfehlungRef;
	}

	@Override
	public FhirReference2 getZytologischerBefundRef() {
		return this.zytologischerBefundRef;
	}

	public void convertFromFhir() {
		this.begegnungRef = FhirReference2.fromFhir(res.getEncounter());
		this.erstellzeitpunkt = res.getDate();
		this.patientRef = FhirReference2.fromFhir(res.getSubject());
		// readSection can throw BriveniaException from inside the constructor, in which case no
		// reader object is produced at all.
		readSection();
	}

	/**
	 * Each section contributes only its first entry. A Teilbereich that the 2020 form does not
	 * have, such as BLUTDRUCK, aborts reading.
	 */
	private void readSection() {
		// Sections are handled in document order; when two sections share a Teilbereich, the later
		// one's reference overwrites the earlier.
		for (Composition.SectionComponent sc : res.getSection()) {
			// For a section without entries, getEntryFirstRep yields an empty reference, and that
			// empty value is what gets converted.
			FhirReference2 ref = FhirReference2.fromFhir(sc.getEntryFirstRep());
			// If fromCodeableConcept returns null, switching on it throws NullPointerException
			// before the default branch is reached.
			KBVCSAWKrebsfrueherkennungTeilbereiche teilbereich = KBVCSAWKrebsfrueherkennungTeilbereiche.fromCodeableConcept(sc.getCode());
			switch (teilbereich) {
				case ANAMNESE_HORMONANWENDUNG -> anamneseHormonanwendungRef = ref;
				case ANAMNESE_DIVERSE -> anamneseDiverseRef = ref;
				case AUFTRAG -> auftragRef = ref;
				case BEFUND_DIVERSE -> befundDiverseRef = ref;
				case GYNAEKOLOGISCHE_DIAGNOSE -> gynaekologischeDiagnoseRef = ref;
				case GYNAEKOLOGISCHE_OPERATION -> gynaekologischeOperationRef = ref;
				// HPV_IMPFUNG fills hpvHrImpfungRef and HPV_HR fills hpvHrTestergebnisRef; the
				// switch cases, not the field names, decide where each section goes.
				case HPV_IMPFUNG -> hpvHrImpfungRef = ref;
				case HPV_HR -> hpvHrTestergebnisRef = ref;
				case ZYTOLOGISCHER_BEFUND -> zytologischerBefundRef = ref;
				case ZYTOLOGISCHER_BEFUND_EMPFEHLUNG -> zytologischerBefundEmpfehlungRef = ref;
				// The message names the unmatched constant. References already set by earlier
				// sections are lost with the failed construction.
				default -> throw new BriveniaException("Unbekannter Krebsfrueherkennungs-Teilbereich: " + teilbereich);
			}
		}
	}

	@Override
	public String toString() {
		// Prints every field of this class in alphabetical order, after the base reader's own
		// output.
		final StringBuilder sb = new StringBuilder(super.toString());
		sb.append("anamneseDiverseRef: ").append(anamneseDiverseRef).append(",\n");
		sb.append("anamneseHormonanwendungRef: ").append(anamneseHormonanwendungRef).append(",\n");
		sb.append("auftragRef: ").append(auftragRef).append(",\n");
		sb.append("befundDiverseRef: ").append(befundDiverseRef).append(",\n");
		sb.append("begegnungRef: ").append(begegnungRef).append(",\n");
		sb.append("erstellzeitpunkt: ").append(erstellzeitpunkt).append(",\n");
		sb.append("gynaekologischeDiagnoseRef: ").append(gynaekologischeDiagnoseRef).append(",\n");
		sb.append("gynaekologischeOperationRef: ").append(gynaekologischeOperationRef).append(",\n");
		sb.append("hpvHrImpfungRef: ").append(hpvHrImpfungRef).append(",\n");
		sb.append("hpvHrTestergebnisRef: ").append(hpvHrTestergebnisRef).append(",\n");
		sb.append("patientRef: ").append(patientRef).append(",\n");
		sb.append("zytologischerBefundEmpfehlungRef: ").append(zytologischerBefundEmpfehlungRef).append(",\n");
		sb.append("zytologischerBefundRef: ").append(zytologischerBefundRef).append(",\n");
		return sb.toString();
	}

}
