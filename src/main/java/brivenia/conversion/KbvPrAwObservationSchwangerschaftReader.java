/*
 * Reads a pregnancy Observation back into the KbvPrAwObservationSchwangerschaft view. The
 * constructor passes the resource and its profile to BriveniaResourceReader and runs
 * convertFromFhir once; the getters return the fields it fills. Top-level values are read
 * directly. convertComponent walks the component list and sorts each entry by its code into one of
 * three fields.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungFrauenSchwangerschaftComponent;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReference2;
import fhir.type.wrapper.TypeWrapper;

import java.math.BigDecimal;
import java.util.Date;

import org.hl7.fhir.r4.model.Observation;

final class KbvPrAwObservationSchwangerschaftReader extends BriveniaResourceReader<Observation>
		implements KbvPrAwObservationSchwangerschaft {

	private Integer anzahlDerSchwangerschaften;
	private Date aufnahmezeitpunkt;
	private FhirReference2 begegnungRef;
	private Date ersterTagLetzterZyklus;
	private Date erwarteterGeburtstermin;
	private Boolean istSchwanger;
	private FhirReference2 patientRef;

	public KbvPrAwObservationSchwangerschaftReader(final Observation observation) {
		super(observation, BriveniaProfile.OBSERVATION_SCHWANGERSCHAFT);
		convertFromFhir();
	}

	@Override
	public Integer getAnzahlDerSchwangerschaften() {
		return anzahlDerSchwangerschaften;
	}

	@Override
	public Date getAufnahmezeitpunkt() {
		return aufnahmezeitpunkt;
	}

	@Override
	public FhirReference2 getBegegnungRef() {
		return begegnungRef;
	}

	@Override
	public Date getErsterTagLetzterZyklus() {
		return ersterTagLetzterZyklus;
	}

	@Override
	public Date getErwarteterGeburtstermin() {
		return erwarteterGeburtstermin;
	}

	@Override
	public Boolean getIstSchwanger() {
		return istSchwanger;
	}

	@Override
	public FhirReference2 getPatientRef() {
		return patientRef;
	}

	public void convertFromFhir() {
		aufnahmezeitpunkt = res.getEffectiveDateTimeType().getValue();
		begegnungRef = FhirReference2.fromFhir(res.getEncounter());
		// obtainBoolean reads back the BooleanType that the filler wrote as value[x].
		istSchwanger = TypeWrapper.from(res.getValue()).obtainBoolean();
		patientRef = FhirReference2.fromFhir(res.getSubject());
		convertComponent();
	}

	private void convertComponent() {
		for (final Observation.ObservationComponentComponent occ : res.getComponent()) {
			final TypeWrapper value = TypeWrapper.from(occ.getValue());
			// The component's CodeableConcept becomes the enum constant that selects the target
			// field below.
			final KBVCSAWKrebsfrueherkennungFrauenSchwangerschaftComponent code = KBVCSAWKrebsfrueherkennungFrauenSchwangerschaftComponent
					.fromCodeableConcept(occ.getCode());

			// Each case just assigns its field, so if the same code appears twice the later
			// component wins. A component that is absent leaves its field null.
			switch (code) {
			case ANZAHL_SCHWANGERSCHAFTEN:
				final BigDecimal anzahl = value.obtainQuantityValue();
				if (anzahl != null) {
					// BigDecimal.intValue drops the fraction, so a quantity of 2.7 becomes 2. A
					// quantity without a value leaves the count null.
					anzahlDerSchwangerschaften = anzahl.intValue();
				}
				break;
			case ERSTER_TAG_LETZTER_ZYKLUS:
				ersterTagLetzterZyklus = value.obtainDate();
				break;
			case ERWARTETER_GEBURTSTERMIN:
				erwarteterGeburtstermin = value.obtainDate();
				break;
			default:
				// This is reached for an enum constant with no case above, and it makes
				// construction of the reader fail for that Observation.
				throw new BriveniaException("Unknown code system " + code);
			}
		}
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder(super.toString());
		sb.append("anzahlDerSchwangerschaften: ").append(anzahlDerSchwangerschaften).append(",\n");
		sb.append("aufnahmezeitpunkt: ").append(aufnahmezeitpunkt).append(",\n");
		sb.append("begegnungId: ").append(begegnungRef).append(",\n");
		sb.append("ersterTagLetzterZyklus: ").append(ersterTagLetzterZyklus).append(",\n");
		sb.append("erwarteterGeburtstermin: ").append(erwarteterGeburtstermin).append(",\n");
		sb.append("istSchwanger: ").append(istSchwanger).append(",\n");
		sb.append("patientId: ").append(patientRef).append(",\n");

		return sb.toString();
	}
}
