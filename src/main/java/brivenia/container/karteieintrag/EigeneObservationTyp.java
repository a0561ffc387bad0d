package brivenia.container.karteieintrag;

/**
 * Each constant carries a display name, a unit and a LOINC code. Entries are looked up by code via
 * getLoinc.
 */
public enum EigeneObservationTyp {

	/**
	 * The waist circumference constant is spelled TAILLEUMFANG while its name reads
	 * "Taillenumfang". Callers must use the constant as spelled.
	 */
	TAILLEUMFANG("Taillenumfang", "cm", "56117-5"), 
	/** ToDo: Das LOINC Mapping muss noch gesetzt werden */
	HAUTFALTENDICKERUECKENFALTE("HautfaltendickeRueckenfalte", "mm", "TODO"), 
	HAUTFALTENDICKETRIZEPSFALTE("HautfaltendickeTrizepsfalte", "mm", "8354-3"), 
	HAUTFALTENDICKESUMME("HautfaltendickeSumme", "mm", "TODO"), 
	KOERPERFETTANTEIL("Koerperfettanteil", "%", "41982-0"), 
	KNOCHENALTER("Knochenalter", "a", "85150-1"), 
	GESTATIONSALTER("Gestationsalter", "wk", "61132-7"), 
	/** ToDo: Das LOINC Mapping muss noch gesetzt werden */
	ELKG("ElternKoerpergroesse", "cm", "TODO")
	;

	private final String bezeichnung;
	private final String einheit;
	private final String loinc;

	private EigeneObservationTyp(String bezeichnung, String einheit, String loinc) {
		this.bezeichnung = bezeichnung;
		this.einheit = einheit;
		this.loinc = loinc;
	}

	public String getBezeichnung() {
		return this.bezeichnung;
	}

	public String getEinheit() {
		return this.einheit;
	}

	public String getLoinc() {
		return this.loinc;
	}
}
