/*
 * Holds one observation component: a LOINC code plus a single FHIR value (Quantity, string, Range,
 * Ratio, time, dateTime or Period). Typed factories build it, and it converts to and from
 * Observation.ObservationComponentComponent. The typed getters cast the stored value to the
 * expected class, so callers must know which kind was stored. isEmpty decides whether
 * toObservationComponentComponent fills in anything. equals compares values deeply, while hashCode
 * only records whether a value is present, which keeps equal objects hashing alike.
 */
package brivenia.container.karteieintrag;

import brivenia.container.BriveniaContainer;
import brivenia.exception.BriveniaException;
import brivenia.stringbuilder.BriveniaStringBuilder;

import fhir.type.util.QuantityUtils;
import fhir.type.wrapper.QuantityWrapper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.Period;
import org.hl7.fhir.r4.model.Quantity;
import org.hl7.fhir.r4.model.Range;
import org.hl7.fhir.r4.model.Ratio;
import org.hl7.fhir.r4.model.SimpleQuantity;
import org.hl7.fhir.r4.model.StringType;
import org.hl7.fhir.r4.model.TimeType;
import org.hl7.fhir.r4.model.Type;

import util.NullOrEmptyUtil;

public class BefundKomponente extends BriveniaContainer {

	private final String loinc;
	private final Type type;

	private BefundKomponente(String loinc, Type type) {
		// The LOINC code is mandatory, but the value may be null, and a null value counts as
		// empty.
		this.loinc = Objects.requireNonNull(loinc);
		this.type = type;
	}
	
	public static BefundKomponente forQuantity(String loinc, BigDecimal value, String unit, String code) {
		Quantity quantity = QuantityWrapper.of(value, unit, code).getQuantity();
		return new BefundKomponente(loinc, quantity);
	}
	
	public static BefundKomponente forText(String loinc, String text) {
		return new BefundKomponente(loinc, new StringType(text));
	}
	
	public static BefundKomponente forRange(String loinc, BigDecimal low, String lowUnit, String lowCode, BigDecimal high, String highUnit, String highCode) {
		// Bounds are compared only when both are given, e.g. low 5 and high 3 throws, while equal
		// bounds pass.
		if (low != null && high != null) {
			if (low.compareTo(high) > 0) {
				throw new BriveniaException("Low " + low + " is larger than high " + high);
			}
		}
		Range range = new Range();
		// A missing bound leaves that side of the Range unset; with both null the Range has
		// neither bound.
		if (low != null) {
			SimpleQuantity lowQu = new SimpleQuantity();
			lowQu.setValue(low).setUnit(lowUnit).setCode(lowCode);
			range.setLow(lowQu);
		}
		if (high != null) {
			SimpleQuantity highQu = new SimpleQuantity();
			highQu.setValue(high).setUnit(highUnit).setCode(highCode);
			range.setHigh(highQu);
		}
		return new BefundKomponente(loinc, range);
	}

	public static BefundKomponente forRatio(String loinc, BigDecimal numerator, String numeratorUnit,
			String numeratorCode, BigDecimal denominator, String denominatorUnit, String denominatorCode) {
		// The arguments are reordered to match createRatio, which takes both numbers first and
		// then the units and codes.
		Ratio ratio = createRatio(numerator, denominator, numeratorUnit, numeratorCode, denominatorUnit,
				denominatorCode);
		return new BefundKomponente(loinc, ratio);
	}

	public static BefundKomponente forTime(String loinc, String dayTime) {
		// Only the presence of a colon is checked: "0830" is rejected, "08:30" passes, and null
		// goes straight into TimeType.
		if (dayTime != null && !dayTime.contains(":")) {
			throw new BriveniaException("Wrong format " + dayTime);
		}
		return new BefundKomponente(loinc, new TimeType(dayTime));
	}

	public static BefundKomponente forDateTime(String loinc, Date date) {
		return new BefundKomponente(loinc, new DateTimeType(date));
	}

	public static BefundKomponente forPeriod(String loinc, Date start, Date end) {
		return new BefundKomponente(loinc, new Period().setStart(start).setEnd(end));
	}

	public static BefundKomponente from(Observation.ObservationComponentComponent occ) {
		// Takes the first coding's code without checking its system; if that code is null, the
		// constructor's requireNonNull throws.
		final var loinc = occ.getCode().getCodingFirstRep().getCode();
		final var type = occ.getValue();
		return new BefundKomponente(loinc, type);
	}

	public String getLoinc() {
		return loinc;
	}
	
	public Type getType() {
		// Returns a copy, so callers cannot modify the stored value.
		return type == null ? null : type.copy();
	}
	
	public String getTypeAsString() {
		// Each typed getter throws ClassCastException when a different kind was stored. This one
		// and getTypeAsDateTime return the inner value rather than a copy.
		return ((StringType) this.type).getValue();
	}
	
	public Quantity getTypeAsQuantity() {
		return ((Quantity) this.type).copy();
	}
	
	public Range getTypeAsRange() {
		return ((Range) this.type).copy();
	}
	
	public Ratio getTypeAsRatio() {
		return ((Ratio) this.type).copy();
	}
	
	public TimeType getTypeAsTimeType() {
		return ((TimeType) this.type).copy();
	}
	
	public Date getTypeAsDateTime() {
		return ((DateTimeType) this.type).getValue();
	}
	
	public Period getTypeAsPeriod() {
		return ((Period) this.type).copy();
	}

	public Observation.ObservationComponentComponent toObservationComponentComponent() {
		final var occ = new Observation.ObservationComponentComponent();
		// An empty component is returned with neither a value nor a code; otherwise the code
		// system is fixed to the LOINC URL.
		if (!this.isEmpty()) {
			// The stored value object itself is placed in the component, not a copy.
			occ.setValue(type).getCode().getCodingFirstRep().setSystem("http://loinc.org").setCode(loinc);
		}
		return occ;
	}

	@Override
	public boolean isEmpty() {
		return this.type == null || this.type.isEmpty();
	}

	private static Ratio createRatio(Number zaehler, Number nenner, String unitZaehler, String codeZaehler,
			String unitNenner, String codeNenner) {
		final var ratio = new Ratio();
		// Both quantities are set only when NullOrEmptyUtil.isNullOrZero rejects neither number;
		// otherwise the Ratio is returned without numerator or denominator.
		if (!NullOrEmptyUtil.isNullOrZero(zaehler) && !NullOrEmptyUtil.isNullOrZero(nenner)) {
			ratio.setNumerator(QuantityUtils.create(zaehler, unitZaehler, codeZaehler));
			ratio.setDenominator(QuantityUtils.create(nenner, unitNenner, codeNenner));
			return ratio;
		} else {
			return ratio;
		}
	}

	@Override
	public String toString() {
		final var sb = new BriveniaStringBuilder("BefundKomponente");
		sb.add("Loinc", loinc);
		// With a null value, no branch matches and only the LOINC code is printed.
		if (type instanceof Quantity) {
			final var qu = this.getTypeAsQuantity();
			sb.add("Wert", qu.getValue());
			sb.add("Einheit", qu.getUnit());
		} else if (type instanceof StringType) {
			final var string = this.getTypeAsString();
			sb.add("Inhalt", string);
		} else if (type instanceof Range) {
			final var range = this.getTypeAsRange();
			sb.add("Untere Grenze", range.getLow());
			sb.add("Obere Grenze", range.getHigh());
		} else if (type instanceof Ratio) {
			final var ratio = this.getTypeAsRatio();
			final var numerator = ratio.getNumerator();
			sb.add("Zähler-Wert", numerator.getValue());
			sb.add("Zähler-Einheit", numerator.getUnit());
			sb.add("Zähler-Code", numerator.getCode());
			final var denominator = ratio.getDenominator();
			sb.add("Nenner-Wert", denominator.getValue());
			sb.add("Nenner-Einheit", denominator.getUnit());
			sb.add("Nenner-Code", denominator.getCode());
		} else if (type instanceof TimeType) {
			final var time = this.getTypeAsTimeType();
			sb.add("Zeitpunkt", time.asStringValue());
		} else if (type instanceof DateTimeType) {
			final var dateTime = this.getTypeAsDateTime();
			sb.add("Zeitpunkt", dateTime == null ? null : dateTime.toString());
		} else if (type instanceof Period) {
			final var periode = this.getTypeAsPeriod();
			sb.add("Beginn", periode.getStart());
			sb.add("Ende", periode.getEnd());
		}
		return sb.toString();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((loinc == null) ? 0 : loinc.hashCode());
		// Because equals compares values with equalsDeep, the hash adds only 0 or 1 for the
		// value's presence, so deep-equal components always hash the same.
		result = prime * result + ((type == null) ? 0 : 1);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BefundKomponente other = (BefundKomponente) obj;
		if (loinc == null) {
			if (other.loinc != null)
				return false;
		} else if (!loinc.equals(other.loinc))
			return false;
		if (type == null) {
			if (other.type != null)
				return false;
		} else if (!type.equalsDeep(other.type))
			return false;
		return true;
	}
}
