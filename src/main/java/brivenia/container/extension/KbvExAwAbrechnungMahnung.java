/*
 * Models a payment reminder for a private medical bill as a FHIR extension: a reminder date, a
 * reminder level, a fee, and an optional payment date and amount. The Builder validates input and
 * is the only way to create an instance. from() reads a parsed extension into a Builder, and
 * getExtension() writes the same sub-extensions back out. Dates are kept as epoch milliseconds,
 * and equality tolerates a difference of under 10 ms in either date.
 */
package brivenia.container.extension;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaExtensionUrls;
import brivenia.constant.codesystem.codesystem.KBVCSAWAbrechnungMahnung;
import brivenia.container.BriveniaContainer;
import brivenia.exception.BriveniaException;

import fhir.base.FhirExtension;
import fhir.type.util.ExtensionUtils;
import fhir.type.wrapper.ExtensionWrapper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Money;

/**
 * KBV_EX_AW_Abrechnung_Mahnung.
 * 
 * Mahnung bei einer privatärztlichen Liquidation
 */
public class KbvExAwAbrechnungMahnung extends BriveniaContainer implements FhirExtension {

	private static final String URL = BriveniaExtensionUrls.AWAbrechnungprivat.MAHNUNG.getUrl();

	/**
	 * Epoch milliseconds, kept as a primitive because the reminder date is required.
	 */
	private final long datum;

	private final KBVCSAWAbrechnungMahnung stufe;

	private final BigDecimal gebuehr;

	/**
	 * Boxed so that null can mark a missing payment date.
	 */
	private final Long zahlDatum;

	private final BigDecimal zahlBetrag;

	private KbvExAwAbrechnungMahnung(final Builder builder) {
		this.datum = builder.datum;
		this.stufe = builder.stufe;
		this.gebuehr = builder.gebuehr;
		this.zahlDatum = builder.zahlDatum;
		this.zahlBetrag = builder.zahlBetrag;
	}

	/**
	 * Rejects an extension whose URL does not match before reading any sub-extension. Date, level
	 * and fee go to the Builder constructor, which checks them, while payment date and amount are
	 * optional.
	 */
	public static KbvExAwAbrechnungMahnung from(final Extension extension) {
		if (!extension.getUrl().equals(BriveniaExtensionUrls.AWAbrechnungprivat.MAHNUNG.getUrl())) {
			throw new BriveniaException("Wrong url " + extension.getUrl());
		}

		final Date datum = ExtensionUtils.readDateExtension(extension,
				BriveniaExtensionUrls.AWAbrechnungprivat.MAHNUNG_MAHNDATUM.getUrl());
		final KBVCSAWAbrechnungMahnung stufe = KBVCSAWAbrechnungMahnung.fromCodeableConcept(
				ExtensionUtils.readExtension(CodeableConcept.class, extension,
						BriveniaExtensionUrls.AWAbrechnungprivat.MAHNUNG_MAHNSTUFE));
		final BigDecimal gebuehr = ExtensionUtils.readExtension(Money.class, extension,
				BriveniaExtensionUrls.AWAbrechnungprivat.MAHNUNG_MAHNGEBUEHR).getValue();
		final Date zahlDatum = ExtensionUtils.readDateExtension(extension,
				BriveniaExtensionUrls.AWAbrechnungprivat.MAHNUNG_ZAHLDATUM.getUrl());

		final Money zahlBetragMoney = ExtensionUtils.readExtension(Money.class, extension,
				BriveniaExtensionUrls.AWAbrechnungprivat.MAHNUNG_ZAHLBETRAG);

		// A missing Money sub-extension becomes a null amount here instead of a
		// NullPointerException.
		final BigDecimal zahlBetrag = zahlBetragMoney != null ? zahlBetragMoney.getValue() : null;
		return new Builder(datum, stufe, gebuehr).zahlDatum(zahlDatum).zahlBetrag(zahlBetrag).build();
	}

	/**
	 * Returns a new Date on each call, so changes a caller makes to it do not reach the stored
	 * value.
	 */
	public Date getDatum() {
		return new Date(datum);
	}

	public KBVCSAWAbrechnungMahnung getStufe() {
		return stufe;
	}

	public BigDecimal getGebuehr() {
		return gebuehr;
	}

	public Date getZahlDatum() {
		return zahlDatum != null ? new Date(zahlDatum) : null;
	}

	public BigDecimal getZahlBetrag() {
		return zahlBetrag;
	}

	@Override
	public String getUrl() {
		return URL;
	}

	@Override
	public Extension getExtension() {
		final Extension ext = new Extension(URL);
		ExtensionUtils.addDateTimeExtension(ext, BriveniaExtensionUrls.AWAbrechnungprivat.MAHNUNG_MAHNDATUM.getUrl(),
				new Date(datum));
		ExtensionUtils.addCodeableConceptExtension(ext,
				BriveniaExtensionUrls.AWAbrechnungprivat.MAHNUNG_MAHNSTUFE.getUrl(), stufe);
		ExtensionUtils.addMoneyExtension(ext, BriveniaExtensionUrls.AWAbrechnungprivat.MAHNUNG_MAHNGEBUEHR.getUrl(),
				gebuehr);
		ExtensionWrapper.forDateTime(BriveniaExtensionUrls.AWAbrechnungprivat.MAHNUNG_ZAHLDATUM.getUrl(), zahlDatum)
				.addTo(ext);
		ExtensionUtils.addMoneyExtension(ext, BriveniaExtensionUrls.AWAbrechnungprivat.MAHNUNG_ZAHLBETRAG.getUrl(),
				zahlBetrag);

		return ext;
	}

	/**
	 * Always false, since a built instance always has its date, level and fee.
	 */
	@Override
	public boolean isEmpty() {
		return false;
	}

	@Override
	public String toString() {
		return "Mahnung [datum=" + datum + ", stufe=" + stufe + ", gebuehr=" + gebuehr + ", zahlDatum=" + zahlDatum
				+ ", zahlBetrag=" + zahlBetrag + "]";
	}

	/**
	 * Leaves out datum and uses only whether zahlDatum is null, because equals() lets both dates
	 * differ by up to 9 ms. Hashing the exact times would give equal objects different hash codes.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(gebuehr, stufe, zahlBetrag, zahlDatum == null);
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final KbvExAwAbrechnungMahnung other = (KbvExAwAbrechnungMahnung) obj;
		// Dates count as equal when they differ by less than 10 ms, e.g. 1000 and 1009 match while
		// 1000 and 1010 do not. Payment dates match when both are null, when they are equal, or
		// when both are set and within that range.
		return Math.abs(datum - other.datum) < 10 && Objects.equals(gebuehr, other.gebuehr)
				&& stufe == other.stufe && Objects.equals(zahlBetrag, other.zahlBetrag)
				&& (Objects.equals(zahlDatum, other.zahlDatum)
						|| (zahlDatum != null && other.zahlDatum != null
								&& Math.abs(zahlDatum - other.zahlDatum) < 10));
	}

	/**
	 * Takes the three required values in its constructor and the two optional ones through chained
	 * setters before build().
	 */
	public static final class Builder {
		private long datum;

		private KBVCSAWAbrechnungMahnung stufe;

		private BigDecimal gebuehr;

		private Long zahlDatum;
		private BigDecimal zahlBetrag;

		public Builder(final Date datum, final KBVCSAWAbrechnungMahnung stufe, final BigDecimal gebuehr) {
			this.datum = BriveniaUtils.requireNonNull(datum, "Mahndatum darf nicht null sein").getTime();
			this.stufe = BriveniaUtils.requireNonNull(stufe, "Mahnstufe darf nicht null sein");
			Objects.requireNonNull(gebuehr, "Mahngebühr darf nicht null sein");
			if (gebuehr.compareTo(BigDecimal.ZERO) < 0) {
				throw new BriveniaException("Eine Gebuehr kleiner als 0 macht keinen Sinn");
			}
			this.gebuehr = gebuehr;
		}

		public Builder zahlDatum(final Date zahlDatum) {
			this.zahlDatum = zahlDatum != null ? zahlDatum.getTime() : null;
			return this;
		}

		public Builder zahlBetrag(final BigDecimal zahlBetrag) {
			// A null amount is allowed and means no payment. Zero is accepted, and only negative
			// amounts throw, matching the fee check above.
			if (zahlBetrag != null && zahlBetrag.compareTo(BigDecimal.ZERO) < 0) {
				throw new BriveniaException("Eine Zahlung kleiner als 0 macht keinen Sinn");
			}
			this.zahlBetrag = zahlBetrag;
			return this;
		}

		public KbvExAwAbrechnungMahnung build() {
			return new KbvExAwAbrechnungMahnung(this);
		}

	}

}
