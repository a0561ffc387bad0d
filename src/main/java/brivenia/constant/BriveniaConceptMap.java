/*
 * Translates a (code system, code) pair into a single target concept by looking it up in a fixed
 * table that is built once when the class is loaded. Callers get an instance through of or from,
 * which only store the joined lookup key and check nothing at that point. Each of getCode,
 * getDisplay and getEquivalence then reads the table entry for that key, so an unmapped pair first
 * shows up at the first getter call. The table is filled only in the static initializer, where a
 * later put on an existing key overwrites the earlier one, so the order of the blocks decides
 * which target each key ends up with.
 */
package brivenia.constant;

import fhir.base.ICodeSystem;
import fhir.base.IConceptMap;

import java.util.HashMap;
import java.util.Map;

import org.hl7.fhir.r4.model.ConceptMap.TargetElementComponent;
import org.hl7.fhir.r4.model.Enumerations;

/**
 * Implements IConceptMap with one target per instance; instances carry only the key into the
 * shared table and no mapping data of their own, so one can be created even for a pair that has no
 * entry.
 */
public class BriveniaConceptMap implements IConceptMap {

    private static final Map<String, TargetElementComponent> MAP = new HashMap<>();
    /**
     * Lookup key built by of. It is not validated, so it may name no entry, and every getter
     * repeats the lookup instead of caching the component.
     */
    private final String key;

    static {

        //System 1 -> System 2: Equivalence

        MAP.put("http://snomed.info/sct@840539006", new TargetElementComponent()
                .setCode("I130800")
                .setDisplay("COVID-19 o.n.A.")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("equivalent")));

        // Pairs a source SNOMED CT code with a German target code and display. Like every key in
        // this block, it is put again in the relatedto block, so after initialization getCode for
        // this key returns "836389008" rather than "I15064". fromCode turns the lowercase string
        // into the enum constant and throws on an unknown string, which would abort class
        // initialization and make later uses of the class fail with NoClassDefFoundError.
        MAP.put("http://snomed.info/sct@67924001", new TargetElementComponent()
                .setCode("I15064")
                .setDisplay("Pocken")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("equivalent")));

        MAP.put("http://snomed.info/sct@240532009", new TargetElementComponent()
                .setCode("I130676")
                .setDisplay("HPV [Humanes Papillomavirus]-Infektion")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("equivalent")));

        // Insertion order has no effect on lookups because HashMap ignores it; only the last put
        // for each key decides what the getters return.
        MAP.put("http://snomed.info/sct@16541001", new TargetElementComponent()
                .setCode("I14036")
                .setDisplay("Gelbfieber")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("equivalent")));

        MAP.put("http://snomed.info/sct@4740000", new TargetElementComponent()
                .setCode("I23144")
                .setDisplay("Herpes zoster")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("equivalent")));

        MAP.put("http://snomed.info/sct@38907003", new TargetElementComponent()
                .setCode("I15579")
                .setDisplay("Windpocken")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("equivalent")));

        // The display uses a Unicode escape, which the Java compiler turns into the accented
        // character before parsing, so the stored string holds the real character and not a
        // backslash sequence.
        MAP.put("http://snomed.info/sct@36653000", new TargetElementComponent()
                .setCode("I15222")
                .setDisplay("R\u00f6teln")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("equivalent")));

        MAP.put("http://snomed.info/sct@18624000", new TargetElementComponent()
                .setCode("I130669")
                .setDisplay("Rotaviren-Infektion")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("equivalent")));

        MAP.put("http://snomed.info/sct@14168008", new TargetElementComponent()
                .setCode("I22407")
                .setDisplay("Tollwut")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("equivalent")));

        MAP.put("http://snomed.info/sct@398102009", new TargetElementComponent()
                .setCode("I14372")
                .setDisplay("Poliomyelitis")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("equivalent")));

        MAP.put("http://snomed.info/sct@36989005", new TargetElementComponent()
                .setCode("I14707")
                .setDisplay("Mumps")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("equivalent")));

        MAP.put("http://snomed.info/sct@14189004", new TargetElementComponent()
                .setCode("I14609")
                .setDisplay("Masern")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("equivalent")));

        MAP.put("http://snomed.info/sct@40468003", new TargetElementComponent()
                .setCode("I15771")
                .setDisplay("Hepatitis A")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("equivalent")));

        MAP.put("http://snomed.info/sct@66071002", new TargetElementComponent()
                .setCode("I15777")
                .setDisplay("Hepatitis B")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("equivalent")));

        MAP.put("http://snomed.info/sct@6142004", new TargetElementComponent()
                .setCode("I14083")
                .setDisplay("Grippe [Influenza]")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("equivalent")));

        MAP.put("http://snomed.info/sct@52947006", new TargetElementComponent()
                .setCode("I1064")
                .setDisplay("Japanische Enzephalitis")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("equivalent")));

        // Several escapes appear in one display. This key is put again below, so getDisplay for it
        // returns "Vaccine product containing Tick-borne encephalitis virus antigen (medicinal
        // product)" and not this German text.
        MAP.put("http://snomed.info/sct@16901001", new TargetElementComponent()
                .setCode("I23483")
                .setDisplay("FSME [Zentraleurop\u00e4ische Fr\u00fchsommer-Meningoenzephalitis]")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("equivalent")));

        MAP.put("http://snomed.info/sct@4834000", new TargetElementComponent()
                .setCode("I22454")
                .setDisplay("Typhus")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("equivalent")));

        MAP.put("http://snomed.info/sct@56717001", new TargetElementComponent()
                .setCode("I22433")
                .setDisplay("Tuberkulose")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("equivalent")));

        MAP.put("http://snomed.info/sct@76902006", new TargetElementComponent()
                .setCode("I15432")
                .setDisplay("Tetanus-Infektion")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("equivalent")));

        MAP.put("http://snomed.info/sct@16814004", new TargetElementComponent()
                .setCode("I130672")
                .setDisplay("Pneumokokken-Infektion")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("equivalent")));

        MAP.put("http://snomed.info/sct@58750007", new TargetElementComponent()
                .setCode("I15008")
                .setDisplay("Pest")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("equivalent")));

        MAP.put("http://snomed.info/sct@27836007", new TargetElementComponent()
                .setCode("I14368")
                .setDisplay("Pertussis")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("equivalent")));

        MAP.put("http://snomed.info/sct@23511006", new TargetElementComponent()
                .setCode("I130671")
                .setDisplay("Meningokokken-Infektion")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("equivalent")));

        // Keys are text, so the source code is matched character for character. A code passed with
        // leading zeros, spaces or a different system URL builds a different key and finds no
        // entry.
        MAP.put("http://snomed.info/sct@709410003", new TargetElementComponent()
                .setCode("I130674")
                .setDisplay("Haemophilus-influenzae-Typ-B-Infektion")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("equivalent")));

        MAP.put("http://snomed.info/sct@397430003", new TargetElementComponent()
                .setCode("I23502")
                .setDisplay("Diphtherie")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("equivalent")));

        MAP.put("http://snomed.info/sct@63650001", new TargetElementComponent()
                .setCode("I13614")
                .setDisplay("Cholera")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("equivalent")));

        MAP.put("http://snomed.info/sct@75702008", new TargetElementComponent()
                .setCode("I13550")
                .setDisplay("Brucellose")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("equivalent")));

        MAP.put("http://snomed.info/sct@409498004", new TargetElementComponent()
                .setCode("I14685")
                .setDisplay("Milzbrand")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("equivalent")));

        MAP.put("http://snomed.info/sct@39111003", new TargetElementComponent()
                .setCode("I13965")
                .setDisplay("Fleckfieber")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("equivalent")));

        MAP.put("http://snomed.info/sct@28944009", new TargetElementComponent()
                .setCode("I130677")
                .setDisplay("Zytomegalieviren-Infektion")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("equivalent")));

        MAP.put("http://snomed.info/sct@55735004", new TargetElementComponent()
                .setCode("I130678")
                .setDisplay("Respiratory-Syncytial-Viren-Infektion")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("equivalent")));

        MAP.put("http://snomed.info/sct@186431008", new TargetElementComponent()
                .setCode("I130668")
                .setDisplay("Clostridioides-difficile-Infektion")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("equivalent")));

        // Last key of the equivalent block. The relatedto block below repeats the same keys in the
        // same order, including this one.
        MAP.put("http://snomed.info/sct@307333004", new TargetElementComponent()
                .setCode("I109141")
                .setDisplay("Rh-Unvertr\u00e4glichkeit bei Schwangerschaft")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("equivalent")));

        //System 1 -> System2: Related to
        //Entries with the same key as above replace the equivalent mappings.
        MAP.put("http://snomed.info/sct@840539006", new TargetElementComponent()
                .setCode("1119305005")
                .setDisplay("Vaccine product containing only Severe acute respiratory syndrome coronavirus 2 antigen (medicinal product)")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("relatedto"))
        );

        // Overwrites the equivalent entry for the same key. The value now stored has equivalence
        // relatedto, so getEquivalence for this key returns ConceptMapEquivalence.RELATEDTO.
        MAP.put("http://snomed.info/sct@67924001", new TargetElementComponent()
                .setCode("836389008")
                .setDisplay("Vaccine product containing Vaccinia virus antigen (medicinal product)")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("relatedto"))
        );

        MAP.put("http://snomed.info/sct@240532009", new TargetElementComponent()
                .setCode("836379009")
                .setDisplay("Vaccine product containing Human papillomavirus antigen (medicinal product)")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("relatedto"))
        );

        MAP.put("http://snomed.info/sct@16541001", new TargetElementComponent()
                .setCode("836385002")
                .setDisplay("Vaccine product containing Yellow fever virus antigen (medicinal product)")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("relatedto"))
        );

        MAP.put("http://snomed.info/sct@4740000", new TargetElementComponent()
                .setCode("836495005")
                .setDisplay("Vaccine product containing Human alphaherpesvirus 3 antigen (medicinal product)")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("relatedto"))
        );

        // Target codes are kept as strings, so getCode returns "2221000221107" exactly as written,
        // with no numeric parsing or length limit.
        MAP.put("http://snomed.info/sct@38907003", new TargetElementComponent()
                .setCode("2221000221107")
                .setDisplay("Vaccine product containing only live attenuated Human alphaherpesvirus 3 antigen (medicinal product)")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("relatedto"))
        );

        MAP.put("http://snomed.info/sct@36653000", new TargetElementComponent()
                .setCode("836388000")
                .setDisplay("Vaccine product containing Rubella virus antigen (medicinal product)")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("relatedto"))
        );

        MAP.put("http://snomed.info/sct@18624000", new TargetElementComponent()
                .setCode("836387005")
                .setDisplay("Vaccine product containing Rotavirus antigen (medicinal product)")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("relatedto"))
        );

        MAP.put("http://snomed.info/sct@14168008", new TargetElementComponent()
                .setCode("836393002")
                .setDisplay("Vaccine product containing Rabies lyssavirus antigen (medicinal product)")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("relatedto"))
        );

        MAP.put("http://snomed.info/sct@398102009", new TargetElementComponent()
                .setCode("1031000221108")
                .setDisplay("Vaccine product containing Human poliovirus antigen (medicinal product)")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("relatedto"))
        );

        MAP.put("http://snomed.info/sct@36989005", new TargetElementComponent()
                .setCode("871738001")
                .setDisplay("Vaccine product containing only live attenuated Mumps orthorubulavirus antigen (medicinal product)")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("relatedto"))
        );

        MAP.put("http://snomed.info/sct@14189004", new TargetElementComponent()
                .setCode("836382004")
                .setDisplay("Vaccine product containing Measles morbillivirus antigen (medicinal product)")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("relatedto"))
        );

        MAP.put("http://snomed.info/sct@40468003", new TargetElementComponent()
                .setCode("836375003")
                .setDisplay("Vaccine product containing Hepatitis A virus antigen (medicinal product)")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("relatedto"))
        );

        MAP.put("http://snomed.info/sct@66071002", new TargetElementComponent()
                .setCode("836374004")
                .setDisplay("Vaccine product containing Hepatitis B virus antigen (medicinal product)")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("relatedto"))
        );

        MAP.put("http://snomed.info/sct@6142004", new TargetElementComponent()
                .setCode("836377006")
                .setDisplay("Vaccine product containing Influenza virus antigen (medicinal product)")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("relatedto"))
        );

        MAP.put("http://snomed.info/sct@52947006", new TargetElementComponent()
                .setCode("836378001")
                .setDisplay("Vaccine product containing Japanese encephalitis virus antigen (medicinal product)")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("relatedto"))
        );

        MAP.put("http://snomed.info/sct@16901001", new TargetElementComponent()
                .setCode("836403007")
                .setDisplay("Vaccine product containing Tick-borne encephalitis virus antigen (medicinal product)")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("relatedto"))
        );

        MAP.put("http://snomed.info/sct@4834000", new TargetElementComponent()
                .setCode("836390004")
                .setDisplay("Vaccine product containing Salmonella enterica subspecies enterica serovar Typhi antigen (medicinal product)")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("relatedto"))
        );

        MAP.put("http://snomed.info/sct@56717001", new TargetElementComponent()
                .setCode("836402002")
                .setDisplay("Vaccine product containing live attenuated Mycobacterium bovis antigen (medicinal product)")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("relatedto"))
        );

        MAP.put("http://snomed.info/sct@76902006", new TargetElementComponent()
                .setCode("863911006")
                .setDisplay("Vaccine product containing Clostridium tetani antigen (medicinal product)")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("relatedto"))
        );

        MAP.put("http://snomed.info/sct@16814004", new TargetElementComponent()
                .setCode("836398006")
                .setDisplay("Vaccine product containing Streptococcus pneumoniae antigen (medicinal product)")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("relatedto"))
        );

        MAP.put("http://snomed.info/sct@58750007", new TargetElementComponent()
                .setCode("840549009")
                .setDisplay("Vaccine product containing Yersinia pestis antigen (medicinal product)")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("relatedto"))
        );

        MAP.put("http://snomed.info/sct@27836007", new TargetElementComponent()
                .setCode("601000221108")
                .setDisplay("Vaccine product containing Bordetella pertussis antigen (medicinal product)")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("relatedto"))
        );

        MAP.put("http://snomed.info/sct@23511006", new TargetElementComponent()
                .setCode("836401009")
                .setDisplay("Vaccine product containing Neisseria meningitidis antigen (medicinal product)")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("relatedto"))
        );

        MAP.put("http://snomed.info/sct@709410003", new TargetElementComponent()
                .setCode("836380007")
                .setDisplay("Vaccine product containing Haemophilus influenzae type B antigen (medicinal product)")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("relatedto"))
        );

        MAP.put("http://snomed.info/sct@397430003", new TargetElementComponent()
                .setCode("836381006")
                .setDisplay("Vaccine product containing Corynebacterium diphtheriae antigen (medicinal product)")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("relatedto"))
        );

        MAP.put("http://snomed.info/sct@63650001", new TargetElementComponent()
                .setCode("836383009")
                .setDisplay("Vaccine product containing Vibrio cholerae antigen (medicinal product)")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("relatedto"))
        );

        MAP.put("http://snomed.info/sct@75702008", new TargetElementComponent()
                .setCode("7230005")
                .setDisplay("Brucella vaccine (product)")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("relatedto"))
        );

        MAP.put("http://snomed.info/sct@409498004", new TargetElementComponent()
                .setCode("836384003")
                .setDisplay("Vaccine product containing Bacillus anthracis antigen (medicinal product)")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("relatedto"))
        );

        MAP.put("http://snomed.info/sct@39111003", new TargetElementComponent()
                .setCode("37146000")
                .setDisplay("Typhus vaccine (product)")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("relatedto"))
        );

        // This entry and the next three map to products whose displays name something other than a
        // vaccine. They still carry relatedto like the rest of the block.
        MAP.put("http://snomed.info/sct@28944009", new TargetElementComponent()
                .setCode("9778000")
                .setDisplay("Product containing Cytomegalovirus antibody (medicinal product)")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("relatedto"))
        );

        MAP.put("http://snomed.info/sct@55735004", new TargetElementComponent()
                .setCode("108725001")
                .setDisplay("Product containing palivizumab (medicinal product)")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("relatedto"))
        );

        MAP.put("http://snomed.info/sct@186431008", new TargetElementComponent()
                .setCode("763703008")
                .setDisplay("Product containing bezlotoxumab (medicinal product)")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("relatedto"))
        );

        MAP.put("http://snomed.info/sct@307333004", new TargetElementComponent()
                .setCode("786224004")
                .setDisplay("Product containing human anti-D immunoglobulin (medicinal product)")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("relatedto"))
        );

        // This key does not appear in the equivalent block, so this relatedto target is its only
        // mapping and nothing overwrites it.
        MAP.put("http://snomed.info/sct@64572001", new TargetElementComponent()
                .setCode("714569001")
                .setDisplay("Product containing normal immunoglobulin human (medicinal product)")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("relatedto"))
        );

        // This key also appears only in this block. Its target display is the general vaccine
        // product concept, so a lookup for this source code yields no antigen-specific target.
        MAP.put("http://snomed.info/sct@40733004", new TargetElementComponent()
                .setCode("787859002")
                .setDisplay("Vaccine product (medicinal product)")
                .setEquivalence(Enumerations.ConceptMapEquivalence.fromCode("relatedto"))
        );

        // Keys from the HL7 immunization-origin code system use the same system@code form, but the
        // source code is a word. of(system, any, "recall") resolves to this entry while "Recall"
        // does not, because the HashMap lookup is case-sensitive.
        MAP.put("http://terminology.hl7.org/CodeSystem/immunization-origin@recall", new TargetElementComponent()
                .setCode("ElternPatientenErziehungsberechtigterErinnerung")
                .setDisplay("Eltern/Erziehungsberechtigter/Patienten Erinnerung")
                .setEquivalence(Enumerations.ConceptMapEquivalence.EQUIVALENT)
        );

        // Equivalence is set from the enum constant directly instead of through fromCode. Both
        // paths yield the same constant, so getEquivalence returns EQUIVALENT for this key.
        MAP.put("http://terminology.hl7.org/CodeSystem/immunization-origin@record", new TargetElementComponent()
                .setCode("SchriftlicheDokumentation")
                .setDisplay("Schriftliche Dokumentation")
                .setEquivalence(Enumerations.ConceptMapEquivalence.EQUIVALENT)
        );

        // In this last entry the target code is the display with its spaces removed. getCode
        // returns that joined form, while getDisplay returns the spaced text.
        MAP.put("http://terminology.hl7.org/CodeSystem/immunization-origin@provider", new TargetElementComponent()
                .setCode("AndererArztodersonstigerimGesundheitsberuf")
                .setDisplay("Anderer Arzt oder sonstiger im Gesundheitsberuf")
                .setEquivalence(Enumerations.ConceptMapEquivalence.EQUIVALENT)
        );

    }

    /**
     * Private, so instances come only from of or from. It stores the key as given without checking
     * MAP, which keeps creation from failing on an unmapped pair.
     */
    private BriveniaConceptMap(String key) {
        this.key = key;
    }

    /**
     * Creates instance of {@link BriveniaConceptMap} initialized with an element of possible {@link TargetElementComponent} entries.
     * The element is chosen by what (system, code) tuple is sent along.
     * All other elements remain invisible in this very instance.
     * @param system Code system the code below belongs to
     * @param display not used for the lookup
     * @param code Code that the mapping will be used for
     * @return Instance of {@link BriveniaConceptMap} initiated with a specific mapping
     */
    public static BriveniaConceptMap of(String system, String display, String code) {
        return new BriveniaConceptMap(system + "@" + code);
    }

    /**
     * Creates instance of {@link BriveniaConceptMap} initialized with an element of possible {@link TargetElementComponent} entries.
     * The element is chosen by what (system, {@link ICodeSystem#getCode()}) tuple is sent along.
     * All other elements remain invisible in this very instance.
     * @param cs Code system that can be translated by the target instance
     * @return Instance of {@link BriveniaConceptMap} initiated with a specific mapping
     */
    public static BriveniaConceptMap from(ICodeSystem cs) {
        // Delegates to of, with getSystem and getCode forming the key. of ignores the middle
        // argument, so the result depends only on those two values. A null cs throws
        // NullPointerException here at once, whereas an unmapped pair fails only later in a
        // getter.
        return BriveniaConceptMap.of(cs.getSystem(), cs.getVersion(), cs.getCode());
    }

    /**
     * Returns the display text of the target concept
     * @return Display of the mapped target concept
     */
    @Override
    public String getDisplay() {
        // Reads the shared table on every call. For a key with no entry MAP.get returns null and
        // the chained getDisplay throws NullPointerException, so callers that may pass unmapped
        // pairs have to expect that. For the recall key it returns
        // "Eltern/Erziehungsberechtigter/Patienten Erinnerung".
        return MAP.get(this.key).getDisplay();
    }

    /**
     * Returns the code of the target concept
     *
     * @return Code of the mapped target concept
     */
    @Override
    public String getCode() {
        // Uses the same lookup as getDisplay and throws the same NullPointerException for an
        // unmapped key. It returns a String, not the stored component, so callers cannot alter the
        // table through it. For SNOMED key 840539006 it returns "1119305005" because the relatedto
        // put replaced the earlier entry.
        return MAP.get(this.key).getCode();
    }

    /**
     * Returns the equivalence between the source and the target concept.
     * @return Conceptmap Equivalence as defined by FHIR
     */
    @Override
    public Enumerations.ConceptMapEquivalence getEquivalence(){
        // Returns the enum constant from the stored component. That is RELATEDTO for every SNOMED
        // key, since each key of the equivalent block was put again with relatedto, and EQUIVALENT
        // for the three immunization-origin keys.
        return MAP.get(this.key).getEquivalence();
    }
}
