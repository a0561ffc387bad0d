/*
 * Holds a Datenbereich together with its restriction parameter and explanation text, and maps it
 * to and from one FHIR AuditEvent entity. The entity name carries the Datenbereich code. Two
 * detail entries, keyed by the type constants below, carry the restriction code and the
 * explanation. The constructor requires all three fields. As a result, from fails when either
 * detail is missing, and toAuditEventEntityComponent can use the fields without null checks.
 */
package brivenia.container;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.valueset.KBVVSAWDatenbereich;
import brivenia.constant.codesystem.valueset.KBVVSAWDatenbereichparameter;
import brivenia.exception.BriveniaException;
import brivenia.stringbuilder.BriveniaStringBuilder;

import fhir.type.wrapper.TypeWrapper;

import org.hl7.fhir.r4.model.AuditEvent;
import org.hl7.fhir.r4.model.StringType;

/**
 * Container for Datenbereich {@link KBVVSAWDatenbereich} + Einschraenkung
 * {@link KBVVSAWDatenbereichparameter} + Erlaeuterung (String)
 *
 */
public final class Datenbereich extends BriveniaContainer {

	/**
	 * Detail type keys shared by from and toAuditEventEntityComponent; both sides must use the
	 * same strings so that a written entity reads back into an equal object.
	 */
	private static final String EINSCHRAENKUNG_TYPE = "Datenbereich_Einschraenkung";
	private static final String ERLAEUTERUNG_TYPE = "Einschraenkung_erlaeuterung";

	private KBVVSAWDatenbereich datenbereich;
	private KBVVSAWDatenbereichparameter einschraenkung;
	private String erlaeuterung;

	private Datenbereich(KBVVSAWDatenbereich datenbereich, KBVVSAWDatenbereichparameter einschraenkung,
			String erlaeuterung) {
		// Every factory, from included, ends here, so a null for any field throws even though the
		// fields are not final.
		this.datenbereich = BriveniaUtils.requireNonNull(datenbereich, "Datenbereich is required");
		this.einschraenkung = BriveniaUtils.requireNonNull(einschraenkung, "Datenbereichparameter is required");
		this.erlaeuterung = BriveniaUtils.requireNonNull(erlaeuterung, "Einschraenkung is required");
	}

	public static Datenbereich of(KBVVSAWDatenbereich datenbereich, KBVVSAWDatenbereichparameter einschraenkung,
			String erlaeuterung) {
		return new Datenbereich(datenbereich, einschraenkung, erlaeuterung);
	}

	/**
	 * @param datenbereich
	 *            {@link KBVVSAWDatenbereich}
	 * @return <code>Datenbereich</code>, with {@link KBVVSAWDatenbereichparameter}
	 *         <code>KEIN_FILTER</code>
	 */
	public static Datenbereich withoutFilter(KBVVSAWDatenbereich datenbereich) {
		// The explanation is filled with the enum constant's toString, so the required text is
		// present; its exact content depends on that enum's toString.
		return new Datenbereich(datenbereich, KBVVSAWDatenbereichparameter.KEIN_FILTER,
				KBVVSAWDatenbereichparameter.KEIN_FILTER.toString());
	}

	/**
	 * Gibt ein Datenbereich-Objekt mit <code>Vollständig</code> zurück.
	 * 
	 * @return {@link Datenbereich}
	 */
	public static Datenbereich vollstaendig() {
		return withoutFilter(KBVVSAWDatenbereich.VOLLSTAENDIG);
	}

	public static Datenbereich from(AuditEvent.AuditEventEntityComponent aeec) {
		// The entity name holds the Datenbereich code, as written by toAuditEventEntityComponent.
		KBVVSAWDatenbereich datenbereich = KBVVSAWDatenbereich.fromCode(aeec.getName());
		KBVVSAWDatenbereichparameter einschraenkung = null;
		String erlaeuterung = null;

		// Details are matched by type. A later detail of the same type overwrites an earlier one,
		// and a missing type leaves its field null, so the constructor throws.
		for (AuditEvent.AuditEventEntityDetailComponent aeedc : aeec.getDetail()) {
			String value = TypeWrapper.from(aeedc.getValue()).obtainString();
			// Any other type aborts with BriveniaException; a null type throws
			// NullPointerException, as switching on a null String does in Java.
			switch (aeedc.getType()) {
			case EINSCHRAENKUNG_TYPE:
				einschraenkung = KBVVSAWDatenbereichparameter.fromCode(value);
				break;
			case ERLAEUTERUNG_TYPE:
				erlaeuterung = value;
				break;
			default:
				throw new BriveniaException("Unknown type: " + aeedc.getType());
			}
		}

		return new Datenbereich(datenbereich, einschraenkung, erlaeuterung);
	}

	public KBVVSAWDatenbereich getDatenbereich() {
		return datenbereich;
	}

	public KBVVSAWDatenbereichparameter getEinschraenkung() {
		return einschraenkung;
	}

	public String getErlaeuterung() {
		return erlaeuterung;
	}

	public AuditEvent.AuditEventEntityComponent toAuditEventEntityComponent() {
		AuditEvent.AuditEventEntityComponent aeec = new AuditEvent.AuditEventEntityComponent();
		aeec.setName(datenbereich.getCode());

		// Both details are always written, KEIN_FILTER included, so from always finds the two
		// entries it requires.
		AuditEvent.AuditEventEntityDetailComponent datenbereichEinschraenkung = aeec.addDetail();
		datenbereichEinschraenkung.setType(EINSCHRAENKUNG_TYPE);
		datenbereichEinschraenkung.setValue(new StringType(einschraenkung.getCode()));

		AuditEvent.AuditEventEntityDetailComponent einschraenkungErlaeuterung = aeec.addDetail();
		einschraenkungErlaeuterung.setType(ERLAEUTERUNG_TYPE);
		einschraenkungErlaeuterung.setValue(new StringType(erlaeuterung));

		return aeec;
	}

	@Override
	public String toString() {
		BriveniaStringBuilder sb = new BriveniaStringBuilder("Datenbereich-Einschränkung");
		sb.add("Datenbereich", datenbereich);
		sb.add("Einschränkung", einschraenkung);
		sb.add("Erläuterung", erlaeuterung);
		return sb.toString();
	}

	@Override
	public boolean isEmpty() {
		// Always false, because the constructor rejects any missing field.
		return false;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Hashes the same three fields that equals compares, so equal objects produce equal
		// hashes.
		result = prime * result + ((datenbereich == null) ? 0 : datenbereich.hashCode());
		result = prime * result + ((einschraenkung == null) ? 0 : einschraenkung.hashCode());
		result = prime * result + ((erlaeuterung == null) ? 0 : erlaeuterung.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Datenbereich other = (Datenbereich) obj;
		// Enum constants are compared by identity, which is exact for enums.
		if (datenbereich != other.datenbereich) {
			return false;
		}
		if (einschraenkung != other.einschraenkung) {
			return false;
		}
		if (erlaeuterung == null) {
			if (other.erlaeuterung != null) {
				return false;
			}
		} else if (!erlaeuterung.equals(other.erlaeuterung)) {
			return false;
		}
		return true;
	}

}
