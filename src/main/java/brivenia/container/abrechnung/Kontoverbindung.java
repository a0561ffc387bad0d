/*
 * Holds four optional bank fields and maps them to and from one FHIR extension with the
 * KONTOVERBINDUNG url, storing each field as a child string extension. from checks the outer url
 * and dispatches on each child url, while toExtension writes the four children through
 * ExtensionUtils. No field is required, and a value with all four empty becomes a blank Extension.
 */
package brivenia.container.abrechnung;

import brivenia.constant.BriveniaExtensionUrls;
import brivenia.container.BriveniaContainer;
import brivenia.exception.BriveniaException;

import java.util.Objects;

import org.hl7.fhir.r4.model.Extension;

import util.NullOrEmptyUtil;
import fhir.type.util.ExtensionUtils;

import fhir.type.wrapper.TypeWrapper;

public class Kontoverbindung extends BriveniaContainer {

	private final String blz;
	private final String kontonummer;
	private final String iban;
	private final String bic;

	private Kontoverbindung(String blz, String kontonummer, String iban, String bic) {
		this.blz = blz;
		this.kontonummer = kontonummer;
		this.iban = iban;
		this.bic = bic;
	}
	
	public static Kontoverbindung of(String blz, String kontonummer, String iban, String bic) {
		return new Kontoverbindung(blz, kontonummer, iban, bic);
	}
	
	public static Kontoverbindung from(Extension extension) {
		// A null extension throws NullPointerException before any url check.
		Objects.requireNonNull(extension);

		// A mismatch throws, with the received url in the message.
		if (!BriveniaExtensionUrls.AWAbrechnungprivat.KONTOVERBINDUNG.getUrl().equals(extension.getUrl())) {
			throw new BriveniaException("Wrong url: " + extension.getUrl());
		}
		
		// A child missing from the extension leaves its field null, and a child url given twice
		// keeps the last value.
		String blz = null, kontonummer = null, iban = null, bic = null;
		for(Extension ext : extension.getExtension()) {
			// A child url that maps to any constant other than the four fields, such as
			// KONTOVERBINDUNG itself, reaches the default and throws. A null from fromUrl would
			// make the switch itself throw NullPointerException.
			BriveniaExtensionUrls.AWAbrechnungprivat url = BriveniaExtensionUrls.AWAbrechnungprivat.fromUrl(ext.getUrl());
			switch(url) {
			case KONTOVERBINDUNG_BLZ:
				blz = TypeWrapper.fromExtension(ext).obtainString();
				break;
			case KONTOVERBINDUNG_KONTONUMMER:
				kontonummer = TypeWrapper.fromExtension(ext).obtainString();
				break;
			case KONTOVERBINDUNG_IBAN:
				iban = TypeWrapper.fromExtension(ext).obtainString();
				break;
			case KONTOVERBINDUNG_BIC:
				bic = TypeWrapper.fromExtension(ext).obtainString();
				break;
			default:
				throw new BriveniaException("Unknown url: " + url);
			}
		}
		return of(blz, kontonummer, iban, bic);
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

	public Extension toExtension() {
		// The empty case returns an Extension without a url. from would reject it with the
		// wrong-url exception, because a null url never equals the expected one.
		if(!isEmpty()) {
			Extension ext = new Extension(BriveniaExtensionUrls.AWAbrechnungprivat.KONTOVERBINDUNG.getUrl());
			
			ExtensionUtils.addStringExtension(ext, BriveniaExtensionUrls.AWAbrechnungprivat.KONTOVERBINDUNG_BLZ, blz);
			ExtensionUtils.addStringExtension(ext, BriveniaExtensionUrls.AWAbrechnungprivat.KONTOVERBINDUNG_KONTONUMMER, kontonummer);
			ExtensionUtils.addStringExtension(ext, BriveniaExtensionUrls.AWAbrechnungprivat.KONTOVERBINDUNG_IBAN, iban);
			ExtensionUtils.addStringExtension(ext, BriveniaExtensionUrls.AWAbrechnungprivat.KONTOVERBINDUNG_BIC, bic);
			
			return ext;
		} else {
			return new Extension();
		}
	}
	
	@Override
	public boolean isEmpty() {
		// True only when blz, kontonummer, iban and bic are all null or empty; it decides which
		// branch toExtension takes.
		return NullOrEmptyUtil.areAllNullOrEmpty(blz, kontonummer, iban, bic);
	}

	@Override
	public String toString() {
		return "Kontoverbindung [blz=" + blz + ", kontonummer=" + kontonummer + ", iban=" + iban + ", bic=" + bic + "]";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Hashes the same four fields that equals compares, so equal values hash alike.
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
		Kontoverbindung other = (Kontoverbindung) obj;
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
	
}
