package brivenia.container.karteieintrag;

import brivenia.constant.BriveniaExtensionUrls;
import brivenia.container.BriveniaContainer;
import brivenia.exception.BriveniaException;

import java.util.Objects;

import org.hl7.fhir.r4.model.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import fhir.type.util.ExtensionUtils;

/**
 * Ein Eintrag im Krankheitsverlauf kann ueber eine problemspezifischen Eintrag wie ein Mehrfacheintrag
 * repraesentiert werden in einer Observation, all jene Eigenschaften, die nicht in diese Krankheitsverlauf
 * passen khoennen ueber eine Extension ausgedrueckt werden.
 */
public class KarteiEintragSimple extends BriveniaContainer {

    private static final Logger LOG = LoggerFactory.getLogger(KarteiEintragSimple.class);
    
    private final String typ;
    private final String inhalt;
    
    private static final String URL = BriveniaExtensionUrls.AWBegegnung.SPEZIELLE_BEGEGNUNGSINFORMATIONEN.getUrl();
    
    private static final String URL_TYP = BriveniaExtensionUrls.AWBegegnung.SPEZIELLE_BEGEGNUNGSINFORMATIONEN_TYP.getUrl();
    
    private static final String URL_INHALT = BriveniaExtensionUrls.AWBegegnung.SPEZIELLE_BEGEGNUNGSINFORMATIONEN_INHALT.getUrl();
    
    /**
     * Konstruktor erzeugt ein KarteiEintragSimple-Objekt. Der Parameter inhalt darf null sein,
     * der Parameter typ darf nicht null sein.
     * @param typ nicht null
     * @param inhalt null / empty ist erlaubt
     */
    private KarteiEintragSimple(String typ, String inhalt) {
        // typ is the only required value and null fails here. inhalt is kept as given, null
        // included.
        this.typ = Objects.requireNonNull(typ);
        this.inhalt = inhalt;
    }
    
    /**
     * Generiert ein KarteiEintragSimple-Objekt.
     * @param typ nicht null
     * @param inhalt null / empty ist erlaubt
     * @return KarteiEintragSimple-Objekt
     */
    public static KarteiEintragSimple of(String typ, String inhalt) {
        return new KarteiEintragSimple(typ, inhalt);
    }
    
    /**
     * Erzeugt ein KarteiEintragSimple-Objekt aus einer gegebenen Extension.
     * @param ext != null
     * @return KarteiEintragSimple-Objekt
     */
    public static KarteiEintragSimple from(Extension ext) {
        Objects.requireNonNull(ext);
        
        // Only the SPEZIELLE_BEGEGNUNGSINFORMATIONEN extension is accepted. Any other URL throws
        // BriveniaException before any sub-extension is read.
        if(!ext.getUrl().equals(URL)) {
            throw new BriveniaException("URL " + ext.getUrl() + "is not correct");
        }
        
        // typ is read as the text of a CodeableConcept and inhalt as a plain string, the same
        // shapes obtainExtension writes.
        final String typ = ExtensionUtils.readTextCodeableConceptExtension(ext, URL_TYP);
        final String inhalt = ExtensionUtils.readStringExtension(ext, URL_INHALT);

        return new KarteiEintragSimple(typ, inhalt);
    }
    
    /**
     * @return die Beschreibung des Inhalts
     */
    public String getTyp() {
        return typ;
    }
    
    /**
     * @return den Inhalt - kann null sein
     */
    public String getInhalt() {
        return inhalt;
    }
    
    /**
     * Erzeugt die Extension. Falls typ oder inhalt null oder leer sind, wird eine leere Extension erzeugt.
     * @return Extension fuer den Karteieintrag
     */
    public Extension obtainExtension() {
        // Content is written only when both typ and inhalt are non-empty. Otherwise the extension
        // comes back with neither URL nor children, so callers get an empty extension, never null.
        Extension ext = new Extension();

        // if typ or inhalt is empty, return an empty extension
        if(isNullOrEmpty(typ) || isNullOrEmpty(inhalt)) {
            LOG.debug("Either typ ({}) or inhalt ({}) is null or empty. Cannot generate Extension", typ, inhalt);
        }
        else {
            ext.setUrl(URL);
            
            // this is a codeable concept without system and code, only text
            ExtensionUtils.addCodeableConceptExtension(ext, URL_TYP, null, null, typ);
            // the inhalt is a string
            ExtensionUtils.addStringExtension(ext, URL_INHALT, inhalt);
        }
        
        return ext;
    }
    
    @Override
    public String toString() {
        return "KarteiEintragSimple [typ=" + typ + ", inhalt=" + inhalt + "]";
    }
    
    @Override
    public boolean isEmpty() {
        // An entry counts as empty only when both values are null or empty. One present value is
        // enough to make it non-empty.
        return isNullOrEmpty(typ) && isNullOrEmpty(inhalt);
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Example: with inhalt null the result is 31 * (31 * 1 + 0) + typ.hashCode(), i.e. 961 +
        // typ.hashCode(). It covers the same two fields as equals and must stay in step with it.
        result = prime * result + ((inhalt == null) ? 0 : inhalt.hashCode());
        result = prime * result + ((typ == null) ? 0 : typ.hashCode());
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
        KarteiEintragSimple other = (KarteiEintragSimple) obj;
        if (inhalt == null) {
            if (other.inhalt != null)
                return false;
        } else if (!inhalt.equals(other.inhalt))
            return false;
        if (typ == null) {
            if (other.typ != null)
                return false;
        } else if (!typ.equals(other.typ))
            return false;
        return true;
    }
}
