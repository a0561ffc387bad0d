/*
 * Holds an optional one-way distance in kilometres and an optional visit zone, and converts them
 * to and from a FHIR extension that carries one nested extension per value that is present. from
 * checks the outer URL and then fills each field from the nested extension whose URL matches it.
 * toExtension writes the same two nested entries back and leaves out any null value. Null is a
 * valid state for both fields, and isEmpty, equals and hashCode all handle it, so an instance with
 * neither value converts to a bare Extension.
 */
package brivenia.container.extension;

import brivenia.constant.BriveniaExtensionUrls;
import brivenia.constant.codesystem.valueset.KBVVSAWHausbesuchBesuchszonen;
import brivenia.container.BriveniaContainer;
import brivenia.exception.BriveniaException;

import fhir.type.wrapper.ExtensionWrapper;
import fhir.type.wrapper.QuantityWrapper;
import fhir.type.wrapper.TypeWrapper;

import java.math.BigDecimal;

import javax.annotation.Nullable;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Extension;

public class KbvExAwHausbesuchEntfernungsinformationen extends BriveniaContainer {
	private final BigDecimal einfacheEntfernungInKm;
	private final KBVVSAWHausbesuchBesuchszonen zone;

	private KbvExAwHausbesuchEntfernungsinformationen(final BigDecimal einfacheEntfernungInKm,
			final KBVVSAWHausbesuchBesuchszonen zone) {
		this.einfacheEntfernungInKm = einfacheEntfernungInKm;
		this.zone = zone;
	}

	/**
	 * No check is made here, so either or both arguments may be null; passing two nulls gives an
	 * instance for which isEmpty is true.
	 */
	public static KbvExAwHausbesuchEntfernungsinformationen of(@Nullable final BigDecimal einfacheEntfernungInKm,
			@Nullable final KBVVSAWHausbesuchBesuchszonen zone) {
		return new KbvExAwHausbesuchEntfernungsinformationen(einfacheEntfernungInKm, zone);
	}

	/**
	 * Throws when the outer URL differs. Nested extensions are read in list order, so a repeated
	 * URL keeps its last value, and a nested URL that maps to any other AWHausbesuch constant
	 * aborts the whole read. A nested entry that is missing leaves its field null.
	 */
	public static KbvExAwHausbesuchEntfernungsinformationen from(final Extension extension) {
		if (!extension.getUrl().equals(BriveniaExtensionUrls.AWHausbesuch.ENTFERNUNGSINFORMATIONEN.getUrl())) {
			throw new BriveniaException("Unknown url " + extension.getUrl());
		}
		BigDecimal einfacheEntfernungInKm = null;
		KBVVSAWHausbesuchBesuchszonen zone = null;

		for (Extension ext : extension.getExtension()) {
			final TypeWrapper type = TypeWrapper.fromExtension(ext);
			final BriveniaExtensionUrls.AWHausbesuch hb = BriveniaExtensionUrls.AWHausbesuch.fromUrl(ext.getUrl());
			switch (hb) {
				case ENTFERNUNGSINFORMATIONEN_EINFACHE_ENTFERNUNG:
					einfacheEntfernungInKm = type.obtainQuantityValue();
					break;
				case ENTFERNUNGSINFORMATIONEN_ZONE_DES_BESUCHSORTES:
					zone = KBVVSAWHausbesuchBesuchszonen.fromCodeableConcept(type.cast(CodeableConcept.class));
					break;
				default:
					throw new BriveniaException("Unknown url " + hb);
			}
		}
		return new KbvExAwHausbesuchEntfernungsinformationen(einfacheEntfernungInKm, zone);
	}

	public BigDecimal getEinfacheEntfernungInKm() {
		return einfacheEntfernungInKm;
	}

	public KBVVSAWHausbesuchBesuchszonen getZone() {
		return zone;
	}

	/**
	 * An empty instance yields a new Extension with no URL and no children, rather than one
	 * carrying the outer URL with nothing inside it.
	 */
	public Extension toExtension() {
		if (isEmpty()) {
			return new Extension();
		}
		final Extension ext = new Extension(BriveniaExtensionUrls.AWHausbesuch.ENTFERNUNGSINFORMATIONEN.getUrl());
		if (einfacheEntfernungInKm != null) {
			// The distance is written as a Quantity with unit "Kilometer" and code "km", while
			// from reads back only the numeric value through obtainQuantityValue.
			final ExtensionWrapper entfernung = ExtensionWrapper.from(
					BriveniaExtensionUrls.AWHausbesuch.ENTFERNUNGSINFORMATIONEN_EINFACHE_ENTFERNUNG,
					QuantityWrapper.of(einfacheEntfernungInKm, "Kilometer", "km")
							.getQuantity());
			ext.addExtension(entfernung.getExtension());
		}
		if (zone != null) {
			final ExtensionWrapper zoneExt = ExtensionWrapper.from(
					BriveniaExtensionUrls.AWHausbesuch.ENTFERNUNGSINFORMATIONEN_ZONE_DES_BESUCHSORTES,
					zone.toCodeableConcept());
			ext.addExtension(zoneExt.getExtension());
		}
		return ext;
	}

	/**
	 * True only when both fields are null, so a distance of BigDecimal.ZERO with no zone still
	 * counts as present and is written out.
	 */
	@Override
	public boolean isEmpty() {
		if (einfacheEntfernungInKm == null && zone == null) {
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		return "Entfernungsinformation [einfacheEntfernungInKm=" + einfacheEntfernungInKm + ", zone=" + zone + "]";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((einfacheEntfernungInKm == null) ? 0 : einfacheEntfernungInKm.hashCode());
		result = prime * result + ((zone == null) ? 0 : zone.hashCode());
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
		final KbvExAwHausbesuchEntfernungsinformationen other = (KbvExAwHausbesuchEntfernungsinformationen) obj;
		// BigDecimal.equals also compares scale, so a distance of 1.0 and one of 1.00 make two
		// instances unequal; hashCode agrees, because BigDecimal.hashCode depends on scale as
		// well.
		if (einfacheEntfernungInKm == null) {
			if (other.einfacheEntfernungInKm != null)
				return false;
		} else if (!einfacheEntfernungInKm.equals(other.einfacheEntfernungInKm))
			return false;
		// Zones are compared with != and are therefore equal only when they are the same object.
		if (zone != other.zone)
			return false;
		return true;
	}

}
