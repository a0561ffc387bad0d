/*
 * Groups the URI constants that name identifier and code systems. Both enums share the
 * NamingSystem contract, so callers can pass either kind wherever only the URI string is needed.
 */
package brivenia.constant;

public class BriveniaNamingSystem
{
	/**
	 * Common view of both enums below; getUniqueId returns the URI fixed when the constant was
	 * created.
	 */
	public interface NamingSystem {
		public String getUniqueId();
	}

	/**
	 * Code-system namespaces. BMAE points at a CodeSystem address while the others point at
	 * NamingSystem addresses; callers get back exactly the string stored here.
	 */
	public enum CodeSystemType implements NamingSystem {
		GOAE("https://fhir.kbv.de/NamingSystem/KBV_NS_AW_GOAE"),
		BMAE("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_BMAE"),

		EBM("https://fhir.kbv.de/NamingSystem/KBV_NS_AW_EBM"),
		OMIMG("https://fhir.kbv.de/NamingSystem/KBV_NS_AW_OMIM_G"),
		OMIMP("https://fhir.kbv.de/NamingSystem/KBV_NS_AW_OMIM_P"),
		EGO("https://fhir.kbv.de/NamingSystem/KBV_NS_AW_E-GO"),

		HZV_SELEKTIV("https://fhir.kbv.de/NamingSystem/KBV_NS_AW_HZV_Selektiv"),

		UV_GOAE("https://fhir.kbv.de/NamingSystem/KBV_NS_AW_UV_GOAE");

		private final String uniqueId;
		private CodeSystemType(final String uniqueId) {this.uniqueId = uniqueId;}
		public String getUniqueId() {return this.uniqueId;}
	};

	/**
	 * Identifier namespaces that mix two base hosts and both http and https schemes. getUniqueId
	 * returns each URI verbatim, with no normalisation of scheme or case.
	 */
	public enum IdentifierType implements NamingSystem {

		KZVZAHNARZTNUMMER("http://fhir.de/NamingSystem/kzv/XX/zahnarztnummer"),
		ARGEIKIKNR("http://fhir.de/NamingSystem/arge-ik/iknr"),
		KZBVZAHNARZTNUMMER("http://fhir.de/NamingSystem/kzbv/zahnarztnummer"),
		BFARMBTMNR("http://fhir.de/NamingSystem/bfarm/btmnr"),
		KBVLANR("http://fhir.de/NamingSystem/kbv/lanr"),
		GKVKVNR30("http://fhir.de/NamingSystem/gkv/kvnr-30"),
		KBVPNR("http://fhir.de/NamingSystem/kbv/pnr"),
		ASVTEAMNUMMER("http://fhir.de/NamingSystem/asv/teamnummer"),
		KBVVKNR("http://fhir.de/NamingSystem/kbv/vknr"),
		GKVKVKVERSICHERTENNUMMER("http://fhir.de/NamingSystem/gkv/kvk-versichertennummer"),
		GKVHMNR("http://fhir.de/NamingSystem/gkv/hmnr"),
		GKVPSEUDOKVID("http://fhir.de/NamingSystem/gkv/pseudo-kvid"),
		KBVBSNR("http://fhir.de/NamingSystem/kbv/bsnr"),
		BUNDESAERZTEKAMMEREFN("http://fhir.de/NamingSystem/bundesaerztekammer/efn"),
		GKVKVID10("http://fhir.de/NamingSystem/gkv/kvid-10"),
		KBV_NS_BASE_EBM("https://fhir.kbv.de/NamingSystem/KBV_NS_Base_EBM"),
		KBV_NS_BASE_ANR("https://fhir.kbv.de/NamingSystem/KBV_NS_Base_ANR"),
		KBV_NS_BASE_BSNR("https://fhir.kbv.de/NamingSystem/KBV_NS_Base_BSNR"),
		KBV_NS_AW_POLICY("https://fhir.kbv.de/NamingSystem/KBV_NS_AW_Policy") ;

		private final String uniqueId;
		private IdentifierType(final String uniqueId) {this.uniqueId = uniqueId;}
		public String getUniqueId() {return this.uniqueId;}
	};

}
