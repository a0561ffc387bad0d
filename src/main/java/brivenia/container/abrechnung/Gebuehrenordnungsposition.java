/*
 * Represents one billing position as a code plus its code system, an optional version and display,
 * and a flag telling whether it is a standard position. Factory methods map a
 * KBVVSAWGebuehrenordnung to its system URI through findSystemFromGebuehrenordnung, and
 * findGebuehrenordnung maps a system back, yielding null for any system outside those six.
 * toCodeableConcept and from convert to and from a CodeableConcept. A standard position travels as
 * the concept's coding and any other as a Coding inside the extension at EXTENSION_URL, so the
 * flag survives a round trip.
 */
package brivenia.container.abrechnung;

import brivenia.constant.BriveniaExtensionUrls;
import brivenia.constant.BriveniaNamingSystem;
import brivenia.constant.codesystem.valueset.KBVVSAWGebuehrenordnung;
import brivenia.container.BriveniaContainer;
import brivenia.exception.BriveniaException;
import brivenia.stringbuilder.BriveniaStringBuilder;

import java.util.Objects;

import javax.annotation.Nullable;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Type;

public class Gebuehrenordnungsposition extends BriveniaContainer {
	private final String leistungsziffer;
	
	private final String system;
	private final String version;
	private final String display;

	
	/**
	 * Chooses between coding and extension in toCodeableConcept. It is set by the factory used, or
	 * by where from found the coding.
	 */
	private final transient boolean isStandard;
	private static final String EXTENSION_URL = BriveniaExtensionUrls.AWAbrechnungVorlaeufig.SONSTIGE_GOP.getUrl();

	
	public Gebuehrenordnungsposition(String leistungsziffer, String system, String version, String display,
			boolean isStandard) {
		// Code and system are required; version and display may be null, as the standard factories
		// leave them.
		this.leistungsziffer = Objects.requireNonNull(leistungsziffer);
		this.system = Objects.requireNonNull(system);
		this.version = version;
		this.display = display;
		this.isStandard = isStandard;
	}
	
	
	/**
	 * Standard positions carry no version or display. An enum constant outside the six cases of
	 * findSystemFromGebuehrenordnung throws BriveniaException.
	 */
	public static Gebuehrenordnungsposition of(KBVVSAWGebuehrenordnung gebuehrenordnung, String code) {
		String system = findSystemFromGebuehrenordnung(gebuehrenordnung);
		return new Gebuehrenordnungsposition(code, system, null, null, true);		
	}
	
	/**
	 * Non-standard positions must carry a version and a display, so a null for either throws
	 * NullPointerException before the constructor runs.
	 */
	public static Gebuehrenordnungsposition forSonstige(String leistungsziffer, String system, String version, String display) {
		return new Gebuehrenordnungsposition(leistungsziffer, system, 
				Objects.requireNonNull(version, "Version felht"), 
				Objects.requireNonNull(display, "Display felht"), 
				false);
	}
	
	public static Gebuehrenordnungsposition forGOAE(String leistungziffer) {
		return of(KBVVSAWGebuehrenordnung.GOAE, leistungziffer);
	}

	public static Gebuehrenordnungsposition forEbm(String leistungziffer) {
		return of(KBVVSAWGebuehrenordnung.EBM, leistungziffer);
	}

	@Deprecated
	public static Gebuehrenordnungsposition forSachkosten(String leistungziffer) {
		return forSonstige(leistungziffer, "TODO", "TODO", "TODO");
	}
	
	/**
	 * A non-empty extension at EXTENSION_URL takes precedence over any coding and marks the result
	 * non-standard; a value that is not a Coding fails the cast with ClassCastException. Without
	 * the extension the first coding is used. If the concept has none, getCodingFirstRep supplies
	 * an empty one, and the constructor then throws NullPointerException for the missing code.
	 */
	public static Gebuehrenordnungsposition from(CodeableConcept cc) {
		Extension ext = cc.getExtensionByUrl(EXTENSION_URL);
		
		Coding coding;
		boolean isStandardTmp;
		
		if ((ext == null) || ext.isEmpty()) {
			coding = cc.getCodingFirstRep();
			isStandardTmp = true;
		}
		else {
			coding = (Coding) ext.getValue();
			isStandardTmp = false;
		}
		
		String system = coding.getSystem();
		String version = coding.getVersion();
		String leistungsziffer = coding.getCode();
		String display = coding.getDisplay();
		
		return new Gebuehrenordnungsposition(leistungsziffer, system, version, display, isStandardTmp);
	}
	
	public String getLeistungsziffer() {
		return leistungsziffer;
	}
	
	public String getSystem() {
		return system;
	}
	


	public String getVersion() {
		return version;
	}


	public String getDisplay() {
		return display;
	}

	
	/**
	 * For example, forEbm("A1") yields a concept whose single coding has the EBM system and code
	 * A1. forSonstige puts the same four fields into the extension and leaves the coding list
	 * empty.
	 */
	public CodeableConcept toCodeableConcept() {
		CodeableConcept cc = new CodeableConcept();
		
		Coding coding = new Coding()
				.setSystem(system)
				.setVersion(version)
				.setCode(leistungsziffer)
				.setDisplay(display);
		
		// non-standard positions are carried in an extension instead of a coding
		if (!isStandard) {
			cc.addExtension(new Extension(EXTENSION_URL).setValue((Type) coding));
		} else {
			cc.addCoding(coding);
		}
		
		return cc;
	}

	
	/**
	 * A position always has a code and a system, so it is never empty.
	 */
	@Override
	public boolean isEmpty() {
		return false;
	}
	
	@Nullable
	public KBVVSAWGebuehrenordnung findGebuehrenordnung() {
		// system is non-null after construction, so these equals calls cannot throw. The checks
		// mirror the cases of findSystemFromGebuehrenordnung.
		if (system.equals(BriveniaNamingSystem.CodeSystemType.BMAE.getUniqueId()))
			return KBVVSAWGebuehrenordnung.BMAE;
		if (system.equals(BriveniaNamingSystem.CodeSystemType.EGO.getUniqueId()))
			return KBVVSAWGebuehrenordnung.E_GO;
		if (system.equals(BriveniaNamingSystem.IdentifierType.KBV_NS_BASE_EBM.getUniqueId()))
			return KBVVSAWGebuehrenordnung.EBM;
		if (system.equals(BriveniaNamingSystem.CodeSystemType.GOAE.getUniqueId()))
			return KBVVSAWGebuehrenordnung.GOAE;
		if (system.equals(BriveniaNamingSystem.CodeSystemType.UV_GOAE.getUniqueId()))
			return KBVVSAWGebuehrenordnung.UV_GOAE;
		if (system.equals(BriveniaNamingSystem.CodeSystemType.HZV_SELEKTIV.getUniqueId()))
			return KBVVSAWGebuehrenordnung.HZVSELEKTIV;
		
		return null;
	}


	@Override
	public String toString() {
		BriveniaStringBuilder sb = new BriveniaStringBuilder("Gebuehrenordnung");
		sb.add("System", system)
		  .add("Leistungsziffer", leistungsziffer)
		  .add("Version", version)
		  .add("Anmerkung", display);
		return sb.toString();
	}
	
	
	/**
	 * The default branch is reached only by an enum constant that has no case here.
	 */
	private static String findSystemFromGebuehrenordnung(KBVVSAWGebuehrenordnung gebuehrenordnung) {
		switch (gebuehrenordnung) {
			case BMAE:
				return BriveniaNamingSystem.CodeSystemType.BMAE.getUniqueId();
			case E_GO:
				return BriveniaNamingSystem.CodeSystemType.EGO.getUniqueId();
			case EBM:
				return BriveniaNamingSystem.IdentifierType.KBV_NS_BASE_EBM.getUniqueId();
			case GOAE:
				return BriveniaNamingSystem.CodeSystemType.GOAE.getUniqueId();
			case UV_GOAE:
				return BriveniaNamingSystem.CodeSystemType.UV_GOAE.getUniqueId();
			case HZVSELEKTIV:
				return BriveniaNamingSystem.CodeSystemType.HZV_SELEKTIV.getUniqueId();
			default:
				throw new BriveniaException("Unknown gebuhrenordnung " + gebuehrenordnung);
		}
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Each null field adds 0 before the next multiplication by 31. Version and display are
		// null for positions built through of.
		result = prime * result + ((display == null) ? 0 : display.hashCode());
		result = prime * result + ((leistungsziffer == null) ? 0 : leistungsziffer.hashCode());
		result = prime * result + ((system == null) ? 0 : system.hashCode());
		result = prime * result + ((version == null) ? 0 : version.hashCode());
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
		Gebuehrenordnungsposition other = (Gebuehrenordnungsposition) obj;
		if (display == null) {
			if (other.display != null)
				return false;
		} else if (!display.equals(other.display))
			return false;
		if (leistungsziffer == null) {
			if (other.leistungsziffer != null)
				return false;
		} else if (!leistungsziffer.equals(other.leistungsziffer))
			return false;
		if (system == null) {
			if (other.system != null)
				return false;
		} else if (!system.equals(other.system))
			return false;
		if (version == null) {
			if (other.version != null)
				return false;
		} else if (!version.equals(other.version))
			return false;
		return true;
	}

	
}
