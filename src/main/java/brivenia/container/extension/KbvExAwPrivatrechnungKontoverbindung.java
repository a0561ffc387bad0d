/*
 * Holds four optional account strings (blz, kontonummer, iban, bic) and maps them to and from a
 * FHIR extension whose sub-extensions are keyed by AWAbrechnungprivat constants. from checks the
 * outer URL and assigns each sub-extension to its field by URL. getExtension writes all four back,
 * but only when isEmpty is false. isEmpty treats null and empty strings alike through the
 * inherited isNullOrEmpty, while equals and hashCode tell them apart.
 */
package brivenia.container.extension;

import brivenia.constant.BriveniaExtensionUrls;
import brivenia.container.BriveniaContainer;
import brivenia.exception.BriveniaException;

import fhir.base.FhirExtension;
import fhir.type.util.ExtensionUtils;
import fhir.type.wrapper.TypeWrapper;

import java.util.Objects;

import javax.annotation.Nullable;

import org.hl7.fhir.r4.model.Extension;

public final class KbvExAwPrivatrechnungKontoverbindung extends BriveniaContainer implements FhirExtension {

	/**
	 * Taken from the same enum constant that from compares against, so reading and writing use one
	 * URL.
	 */
	private static final String URL = BriveniaExtensionUrls.AWAbrechnungprivat.KONTOVERBINDUNG.getUrl();

	private final String blz;
	private final String kontonummer;
	private final String iban;
	private final String bic;

	private KbvExAwPrivatrechnungKontoverbindung(final String blz, final String kontonummer, final String iban,
			final String bic) {
		this.blz = blz;
		this.kontonummer = kontonummer;
		this.iban = iban;
		this.bic = bic;
	}

	public static KbvExAwPrivatrechnungKontoverbindung of(@Nullable final String blz,
			@Nullable final String kontonummer, @Nullable final String iban, @Nullable final String bic) {
		return new KbvExAwPrivatrechnungKontoverbindung(blz, kontonummer, iban, bic);
	}

	/**
	 * A null extension throws NullPointerException before the URL check. Sub-extensions are
	 * handled in list order, so a repeated URL keeps its last value, and a URL that maps to any
	 * other AWAbrechnungprivat constant throws. Fields with no matching entry stay null, and the
	 * result is built through of, which applies no further checks.
	 */
	public static KbvExAwPrivatrechnungKontoverbindung from(final Extension extension) {
		Objects.requireNonNull(extension);
		if (!BriveniaExtensionUrls.AWAbrechnungprivat.KONTOVERBINDUNG.getUrl()
				.equals(extension.getUrl())) {
			throw new BriveniaException("Wrong url: " + extension.getUrl());
		}
		String blz = null;
		String kontonummer = null;
		String iban = null;
		String bic = null;

		for (Extension ext : extension.getExtension()) {
			final BriveniaExtensionUrls.AWAbrechnungprivat url = BriveniaExtensionUrls.AWAbrechnungprivat.fromUrl(ext.getUrl());
			switch (url) {
				case KONTOVERBINDUNG_BLZ:
					blz = TypeWrapper.fromExtension(ext)
							.obtainString();
					break;
				case KONTOVERBINDUNG_KONTONUMMER:
					kontonummer = TypeWrapper.fromExtension(ext)
							.obtainString();
					break;
				case KONTOVERBINDUNG_IBAN:
					iban = TypeWrapper.fromExtension(ext)
							.obtainString();
					break;
				case KONTOVERBINDUNG_BIC:
					bic = TypeWrapper.fromExtension(ext)
							.obtainString();
					break;
				default:
					throw new BriveniaException("Unknown url: " + url);
			}
		}
		return KbvExAwPrivatrechnungKontoverbindung.of(blz, kontonummer, iban, bic);
	}

	public String getBlz() {
		return blz;
	}

	public String getKontonummer() {
		return kontonummer;
	}

	public String getIban() {
		return iban;
	}

	public String getBic() {
		return bic;
	}

	@Override
	public Extension getExtension() {
		// Starts with no URL, so an empty instance comes back as a bare Extension with no
		// children. Otherwise the URL is set and all four keys are passed to addStringExtension,
		// null fields included.
		final Extension ext = new Extension();
		if (!isEmpty()) {
			ext.setUrl(URL);
			ExtensionUtils.addStringExtension(ext, BriveniaExtensionUrls.AWAbrechnungprivat.KONTOVERBINDUNG_BLZ, blz);
			ExtensionUtils.addStringExtension(ext, BriveniaExtensionUrls.AWAbrechnungprivat.KONTOVERBINDUNG_KONTONUMMER, kontonummer);
			ExtensionUtils.addStringExtension(ext, BriveniaExtensionUrls.AWAbrechnungprivat.KONTOVERBINDUNG_IBAN, iban);
			ExtensionUtils.addStringExtension(ext, BriveniaExtensionUrls.AWAbrechnungprivat.KONTOVERBINDUNG_BIC, bic);
		}

		return ext;
	}

	/**
	 * For example, kontonummer "" with the other three fields null counts as empty, so
	 * getExtension writes nothing. That instance is still not equal to one whose four fields are
	 * all null.
	 */
	@Override
	public boolean isEmpty() {
		return isNullOrEmpty(kontonummer)
				&& isNullOrEmpty(bic)
				&& isNullOrEmpty(blz)
				&& isNullOrEmpty(iban);
	}

	@Override
	public String toString() {
		return "Kontoverbindung [blz=" + blz + ", kontonummer=" + kontonummer + ", iban=" + iban + ", bic=" + bic + "]";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The fields are hashed in a different order from the constructor's; only consistency with
		// equals, which compares the same four fields, matters here.
		result = prime * result + ((bic == null) ? 0 : bic.hashCode());
		result = prime * result + ((blz == null) ? 0 : blz.hashCode());
		result = prime * result + ((iban == null) ? 0 : iban.hashCode());
		result = prime * result + ((kontonummer == null) ? 0 : kontonummer.hashCode());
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
		KbvExAwPrivatrechnungKontoverbindung other = (KbvExAwPrivatrechnungKontoverbindung) obj;
		if (bic == null) {
			if (other.bic != null)
				return false;
		} else if (!bic.equals(other.bic))
			return false;
		if (blz == null) {
			if (other.blz != null)
				return false;
		} else if (!blz.equals(other.blz))
			return false;
		if (iban == null) {
			if (other.iban != null)
				return false;
		} else if (!iban.equals(other.iban))
			return false;
		if (kontonummer == null) {
			if (other.kontonummer != null)
				return false;
		} else if (!kontonummer.equals(other.kontonummer))
			return false;
		return true;
	}

	@Override
	public String getUrl() {
		return URL;
	}

}
