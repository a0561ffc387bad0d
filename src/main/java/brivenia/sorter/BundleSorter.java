/*
 * Indexes the resources of a FHIR R4 bundle once, at construction, so that typed wrapper objects
 * can be found by id, by profile or by class. Each entry is converted into a BriveniaFhirInterface
 * by a converter chosen through its profile in a static table. From that set the constructor
 * derives, in a fixed order, a reverse map of full ids, the newest version per unversioned id,
 * per-profile lists of those newest versions, and indexes of Anlage and Provenienz resources keyed
 * by the reference they point to. The class itself does not change these maps after construction.
 * Lookups by id raise BriveniaException on unknown ids or unexpected types, while the Anlage and
 * Provenienz queries give an empty list or an empty Optional.
 */
package brivenia.sorter;

import brivenia.constant.BriveniaProfile;
import brivenia.container.BriveniaProfileWrapper;
import brivenia.conversion.KbvPrAwAbrechnungBg;
import brivenia.conversion.KbvPrAwAbrechnungHzvBesondereVersorgungSelektiv;
import brivenia.conversion.KbvPrAwAbrechnungPrivat;
import brivenia.conversion.KbvPrAwAbrechnungVertragsaerztlich;
import brivenia.conversion.KbvPrAwAbrechnungVorlaeufig;
import brivenia.conversion.KbvPrAwAllergie;
import brivenia.conversion.KbvPrAwAmbulanteOperation;
import brivenia.conversion.KbvPrAwAmbulanteOperationGeneral;
import brivenia.conversion.KbvPrAwAnforderungSprechstundenbedarf;
import brivenia.conversion.KbvPrAwAnlage;
import brivenia.conversion.KbvPrAwBegegnung;
import brivenia.conversion.KbvPrAwBehandelnder;
import brivenia.conversion.KbvPrAwBehandelnderFunktion;
import brivenia.conversion.KbvPrAwBehandlungImAuftragUeberweisung;
import brivenia.conversion.KbvPrAwBehandlungsbausteinDefinition;
import brivenia.conversion.KbvPrAwBehandlungsbausteinDiagnose;
import brivenia.conversion.KbvPrAwBehandlungsbausteinLeistungsziffern;
import brivenia.conversion.KbvPrAwBehandlungsbausteinOmimCode;
import brivenia.conversion.KbvPrAwBehandlungsbausteinSonstige;
import brivenia.conversion.KbvPrAwBehandlungsbausteinTextvorlage;
import brivenia.conversion.KbvPrAwBehandlungsbausteinVerordnung;
import brivenia.conversion.KbvPrAwBetriebsstaette;
import brivenia.conversion.KbvPrAwBetriebsstaetteOrt;
import brivenia.conversion.KbvPrAwBezugsperson;
import brivenia.conversion.KbvPrAwBundleAdressbuch;
import brivenia.conversion.KbvPrAwBundleBehandlungsbaustein;
import brivenia.conversion.KbvPrAwBundlePatientenakte;
import brivenia.conversion.KbvPrAwBundleSprechstundenbedarf;
import brivenia.conversion.KbvPrAwBundleTermin;
import brivenia.conversion.KbvPrAwDauermedikation;
import brivenia.conversion.KbvPrAwDiagnose;
import brivenia.conversion.KbvPrAwGenetischeUntersuchung;
import brivenia.conversion.KbvPrAwGesundheitspass;
import brivenia.conversion.KbvPrAwHausbesuch;
import brivenia.conversion.KbvPrAwHausbesuchOrt;
import brivenia.conversion.KbvPrAwHerstellerSoftware;
import brivenia.conversion.KbvPrAwHilfsmittel;
import brivenia.conversion.KbvPrAwImpfung;
import brivenia.conversion.KbvPrAwKrankenbefoerderung;
import brivenia.conversion.KbvPrAwKrankenbefoerderung42019;
import brivenia.conversion.KbvPrAwKrankenbefoerderungBefoerderungsmittel;
import brivenia.conversion.KbvPrAwKrankenversicherungsverhaeltnis;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungBefundRektumKolon;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauen;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauen2020;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverse;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenAuftrag;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenAuftrag2020;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenBefundDiverse;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnose;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperation;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppe;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolle;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungMaenner;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverse;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungMaennerAuftrag;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungMaennerBefundDiverse;
import brivenia.conversion.KbvPrAwKur;
import brivenia.conversion.KbvPrAwKurAntrag;
import brivenia.conversion.KbvPrAwKurKurgenehmigung;
import brivenia.conversion.KbvPrAwKurKurverlaengerung;
import brivenia.conversion.KbvPrAwLeistungsanfrageHeilmittel;
import brivenia.conversion.KbvPrAwLeistungsanfragePsychotherapie;
import brivenia.conversion.KbvPrAwLeistungsgenehmigungHeilmittel;
import brivenia.conversion.KbvPrAwLeistungsgenehmigungPsychotherapie;
import brivenia.conversion.KbvPrAwMaterialSache;
import brivenia.conversion.KbvPrAwMedikament;
import brivenia.conversion.KbvPrAwMitarbeiter;
import brivenia.conversion.KbvPrAwNotfall;
import brivenia.conversion.KbvPrAwNotfallbenachrichtigter;
import brivenia.conversion.KbvPrAwObservationAnamnese;
import brivenia.conversion.KbvPrAwObservationBauchumfang;
import brivenia.conversion.KbvPrAwObservationBefund;
import brivenia.conversion.KbvPrAwObservationBlutdruck;
import brivenia.conversion.KbvPrAwObservationBodyHeight;
import brivenia.conversion.KbvPrAwObservationBodyWeight;
import brivenia.conversion.KbvPrAwObservationHeadCircumference;
import brivenia.conversion.KbvPrAwObservationHueftumfang;
import brivenia.conversion.KbvPrAwObservationKoerpertemperatur;
import brivenia.conversion.KbvPrAwObservationPuls;
import brivenia.conversion.KbvPrAwObservationRaucherstatus;
import brivenia.conversion.KbvPrAwObservationSchwangerschaft;
import brivenia.conversion.KbvPrAwOrganisation;
import brivenia.conversion.KbvPrAwPatient;
import brivenia.conversion.KbvPrAwPatientenverfuegung;
import brivenia.conversion.KbvPrAwPerson;
import brivenia.conversion.KbvPrAwProvenienz;
import brivenia.conversion.KbvPrAwReportExport;
import brivenia.conversion.KbvPrAwReportImport;
import brivenia.conversion.KbvPrAwRingversuchszertifikat;
import brivenia.conversion.KbvPrAwSelektivvertrag;
import brivenia.conversion.KbvPrAwStationaereBehandlung;
import brivenia.conversion.KbvPrAwTermin;
import brivenia.conversion.KbvPrAwTherapie;
import brivenia.conversion.KbvPrAwUeberweisungKhEinweisung;
import brivenia.conversion.KbvPrAwUnfall;
import brivenia.conversion.KbvPrAwUnfallOrt;
import brivenia.conversion.KbvPrAwUntersuchung;
import brivenia.conversion.KbvPrAwVerordnungArbeitsunfaehigkeit;
import brivenia.conversion.KbvPrAwVerordnungArzneimittel;
import brivenia.conversion.KbvPrAwVerordnungHeilmittel;
import brivenia.conversion.KbvPrAwVerordnungHilfsmittel;
import brivenia.conversion.KbvPrAwVorsorgevollmacht;
import brivenia.conversion.KbvPrAwWeiterbehandlungDurch;
import brivenia.conversion.base.BriveniaFhirInterface;
import brivenia.exception.BriveniaException;

import com.google.common.collect.ImmutableMap;

import fhir.base.FhirReference2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.ActivityDefinition;
import org.hl7.fhir.r4.model.AllergyIntolerance;
import org.hl7.fhir.r4.model.Appointment;
import org.hl7.fhir.r4.model.AuditEvent;
import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.Claim;
import org.hl7.fhir.r4.model.Composition;
import org.hl7.fhir.r4.model.Condition;
import org.hl7.fhir.r4.model.Consent;
import org.hl7.fhir.r4.model.Contract;
import org.hl7.fhir.r4.model.Coverage;
import org.hl7.fhir.r4.model.CoverageEligibilityRequest;
import org.hl7.fhir.r4.model.CoverageEligibilityResponse;
import org.hl7.fhir.r4.model.Device;
import org.hl7.fhir.r4.model.DiagnosticReport;
import org.hl7.fhir.r4.model.DocumentReference;
import org.hl7.fhir.r4.model.Encounter;
import org.hl7.fhir.r4.model.Immunization;
import org.hl7.fhir.r4.model.Location;
import org.hl7.fhir.r4.model.Medication;
import org.hl7.fhir.r4.model.MedicationRequest;
import org.hl7.fhir.r4.model.MedicationStatement;
import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.Organization;
import org.hl7.fhir.r4.model.Patient;
import org.hl7.fhir.r4.model.Person;
import org.hl7.fhir.r4.model.PlanDefinition;
import org.hl7.fhir.r4.model.Practitioner;
import org.hl7.fhir.r4.model.PractitionerRole;
import org.hl7.fhir.r4.model.Procedure;
import org.hl7.fhir.r4.model.Provenance;
import org.hl7.fhir.r4.model.RelatedPerson;
import org.hl7.fhir.r4.model.Resource;
import org.hl7.fhir.r4.model.ServiceRequest;
import org.hl7.fhir.r4.model.SupplyRequest;

/**
 * Diese Klasse bietet die M&ouml;glichkeit, ein Bundle schnell auf referenzierte ILs zuzugreifen. </br>
 * Einige Referenzen sind als relative Referenzen gespeichert. Sprich, nicht die volle URL angegeben. Es wird nur "Encounter/book-gesundheitspass-2" statt "https://fhir-server.example/Encounter/book-gesundheitspass-2"
 * gespeichert. Relative Referenzen werden daher aufgelöst.
 */
public abstract class BundleSorter {

    /**
     * Built once when the class is initialised and shared by all instances. findBriveniaFhirInterface
     * is its only reader.
     */
    private static final Map<BriveniaProfile, Function<Resource, BriveniaFhirInterface>> MAPPING = createMap();

    /**
     * The source bundle; it is read only by findAllResources, which runs once from the
     * constructor.
     */
    private final Bundle bundle;
    /**
     * Every converted entry keyed by its id exactly as stored, version part included. Older
     * versions stay here as well, which is why get can return one specific version and
     * getAllOfClass can return several versions of one resource.
     */
    private final Map<String, BriveniaFhirInterface> allResources;
    /**
     * The full id of each resource as it stands in the bundle (e.g.
     * "http://fhir-server.example/fhir/Patient/p/_history/1"); getId() of an interface gives only
     * the id part.
     */
    private final Map<BriveniaFhirInterface, String> fullIds = new IdentityHashMap<>();
    /**
     * One entry per resource under its id with everything from the first "/_history/" on removed,
     * holding the highest version. An id without that marker is its own key, e.g. "Patient/p"
     * stays "Patient/p".
     */
    private final Map<String, BriveniaFhirInterface> newestResources;
    /**
     * Newest versions grouped by getProfile. A profile with no resource in the bundle has no key
     * at all, so readers must use getOrDefault as getAllOfWithProfile does.
     */
    private final Map<BriveniaProfile, List<BriveniaFhirInterface>> sortedResources;
    /**
     * Anlagen keyed by the absolute reference string of their target, their Begegnung or else
     * their other reference. No history part is added to these keys, unlike the keys of
     * provenienzen.
     */
    private final Map<String, List<KbvPrAwAnlage>> anlagen;
    /**
     * Provenienz per target reference. Every key contains "/_history/", because one is appended as
     * "/_history/1" when the reference had none. A target named by several Provenienz resources
     * keeps only the one put last.
     */
    private final Map<String, KbvPrAwProvenienz> provenienzen;

    /**
     * Builds every index eagerly, and afterwards all queries only read. The assignments depend on
     * each other and must stay in this order. Moving a step earlier would let it meet a null field
     * or an empty fullIds and fail with NullPointerException.
     */
    BundleSorter(Bundle bundle) {
        this.bundle = Objects.requireNonNull(bundle, "bundle may not be null");

        allResources = findAllResources();
        // Inverts allResources so that later steps can find an interface's full id, version
        // included. Duplicates were already dropped, so each kept interface gets exactly one id.
        // The identity map is hit only with the same instances that allResources holds.
        allResources.forEach((id, fhir) -> fullIds.put(fhir, id));
        // Needs fullIds from the previous line, since getIdWithoutVersion and getVersion read the
        // id from it; run earlier, both would get null.
        newestResources = findNewestResources();
        // Reads newestResources, so it must follow the line above.
        sortedResources = findSortedResources();
        // findAnlagen and findProvenienzen call getAllOfWithProfile, which reads sortedResources,
        // so both must come after it. They also read fullIds for the base of each reference.
        anlagen = findAnlagen();
        provenienzen = findProvenienzen();
    }

    /**
     * The exact id is tried first, so a versioned id present in the bundle returns that very
     * version. Otherwise everything from "/_history/" on is cut and the newest version of that
     * resource is returned. For example, "Patient/p/_history/5" with only versions 1 and 2 in the
     * bundle yields version 2, and plain "Patient/p" yields version 2 as well. Unknown ids raise
     * BriveniaException; null is never returned.
     */
    BriveniaFhirInterface get(String id) {
        // An exact hit comes first. This is the only path that can return an older version, since
        // newestResources holds just one entry per resource.
        if (allResources.containsKey(id)) return allResources.get(id);

        // The separator has no regex metacharacters, so split cuts at its literal occurrences.
        // Element 0 is everything before the first one, or the whole id when there is none.
        String idWithoutHistory = id.split("/_history/")[0];

        // Matching is by plain string. The cut id must be spelled like the bundle's ids before
        // their history part, e.g. both relative or both absolute, because get resolves nothing.
        if (newestResources.containsKey(idWithoutHistory)) return newestResources.get(idWithoutHistory);

        throw new BriveniaException("Keine Resource mit Id " + id + " gefunden!!");
    }

    <T extends BriveniaFhirInterface> T get(String id, Class<T> clazz) {
        // isAssignableFrom also accepts subclasses of clazz. A mismatch raises BriveniaException
        // naming both sides, before the cast could throw ClassCastException.
        BriveniaFhirInterface fhirInterface = get(id);

        if (!clazz.isAssignableFrom(fhirInterface.getClass()))
            throw new BriveniaException("Cannot cast " + fhirInterface + " to " + clazz.getName());

        return clazz.cast(fhirInterface);
    }

    <T extends BriveniaFhirInterface> List<T> getAllOfWithProfile(BriveniaProfile profile, Class<T> clazz) {
        // Only the newest version of each resource is listed, since sortedResources is built from
        // newestResources. Unlike get(id, clazz) there is no check with a readable message. A
        // clazz that does not fit the profile's wrapper type fails with ClassCastException inside
        // the stream. Each call collects a new list.
        return sortedResources
                .getOrDefault(profile, Collections.emptyList())
                .stream()
                .map(clazz::cast)
                .collect(Collectors.toList());
    }

    <T extends BriveniaFhirInterface> List<T> getAllOfClass(Class<T> clazz) {
        // Scans all versions, not only the newest, so a resource present as versions 1 and 2 shows
        // up twice. Instances of subclasses of clazz match as well.
        return allResources
                .values()
                .stream()
                .filter(e -> clazz.isAssignableFrom(e.getClass()))
                .map(clazz::cast)
                .collect(Collectors.toList());
    }

    /**
     * The id must equal a key built in findAnlagen, that is, the absolute reference string of the
     * target without any added history part. With no match the result is an empty immutable list,
     * never null.
     */
    List<KbvPrAwAnlage> getAnlagen(String id) {
        return anlagen.getOrDefault(id, Collections.emptyList());
    }

    /**
     * Every key contains "/_history/", so an unversioned id never matches, even when the
     * Provenienz named its target without a version. Pass e.g. ".../Patient/p/_history/1" instead.
     * With no match the result is an empty Optional.
     */
    public Optional<KbvPrAwProvenienz> getProvenienz(String id) {
        return Optional.ofNullable(provenienzen.get(id));
    }

    /**
     * Typed shortcut over get(id, clazz). An unknown id or a resource of another type raises
     * BriveniaException.
     */
    public KbvPrAwBehandelnderFunktion getBehandelnderFunktion(String id) {
        return get(id, KbvPrAwBehandelnderFunktion.class);
    }

    /**
     * Same rules as getBehandelnderFunktion, for KbvPrAwBehandelnder. Instances of its subclasses
     * are accepted too.
     */
    public KbvPrAwBehandelnder getBehandelnder(String id) {
        return get(id, KbvPrAwBehandelnder.class);
    }

    /**
     * Same rules as getBehandelnderFunktion, for KbvPrAwMitarbeiter.
     */
    public KbvPrAwMitarbeiter getMitarbeiter(String id) {
        return get(id, KbvPrAwMitarbeiter.class);
    }

    /**
     * Only a Betriebsstaette or an Organisation is accepted. Any other type raises BriveniaException
     * naming its profile, and an unknown id already fails in get.
     */
    public BriveniaFhirInterface getBetriebsstaetteOrOrganisation(String id) {
        BriveniaFhirInterface found = get(id);

        // instanceof also accepts subclasses of either type. found is never null here, because get
        // throws instead of returning null.
        if (!(found instanceof KbvPrAwBetriebsstaette) && !(found instanceof KbvPrAwOrganisation))
            throw new BriveniaException("Das ist keine Betreibsstaette oder Organisation, sondern: " + found.getProfile());

        return found;
    }

    /**
     * Only a Betriebsstaette or a Behandelnder is accepted. Any other type raises BriveniaException
     * naming its profile, and an unknown id already fails in get.
     */
    public BriveniaFhirInterface getBehandelnderOrBetriebsstaette(String id) {
        BriveniaFhirInterface found = get(id);

        if (!(found instanceof KbvPrAwBetriebsstaette) && !(found instanceof KbvPrAwBehandelnder))
            throw new BriveniaException("Das ist keine Betreibsstaette oder Behandelnder, sondern: " + found.getProfile());

        return found;
    }

    /**
     * Only a BehandelnderFunktion or a Mitarbeiter is accepted. Any other type raises
     * BriveniaException naming the id and its profile.
     */
    public BriveniaFhirInterface getBehandelnderFunktionOrMitarbeiter(String id) {
        BriveniaFhirInterface found = get(id);

        if (!(found instanceof KbvPrAwBehandelnderFunktion) && !(found instanceof KbvPrAwMitarbeiter))
            throw new BriveniaException(id + " ist keine BehandelnderFunktion oder Mitarbeiter, sondern: " + found.getProfile());

        return found;
    }

    /**
     * Every bundle entry is converted here, including older versions and entries that are
     * themselves bundles. Collectors.toMap rejects null values with NullPointerException, so each
     * converter has to return an object.
     */
    private Map<String, BriveniaFhirInterface> findAllResources() {
        // Keyed by Resource.getId as it stands in the bundle. When ids repeat, the first entry is
        // kept. Later duplicates are still converted by findBriveniaFhirInterface and then discarded.
        Map<String, BriveniaFhirInterface> map = bundle
                .getEntry()
                .stream()
                .map(Bundle.BundleEntryComponent::getResource)
                .collect(Collectors.toMap(Resource::getId,
                        this::findBriveniaFhirInterface,
                        (existing, additional) -> existing)); // Keinen doppelten KEY

        // The read-only view keeps the index from being changed through this field once it is
        // built.
        return Collections.unmodifiableMap(map);
    }

    /**
     * The profile, not the FHIR resource type, chooses the converter, since many profiles share
     * one type such as Observation, ServiceRequest or Device. Every profile that
     * BriveniaProfileWrapper can report needs an entry in MAPPING; otherwise MAPPING.get returns null
     * and apply fails with NullPointerException. The cast inside the lambda throws
     * ClassCastException when the resource is not of the type that profile is built on.
     */
    private BriveniaFhirInterface findBriveniaFhirInterface(Resource res) {
        BriveniaProfile briveniaProfile = BriveniaProfileWrapper.fromResource(res).getBriveniaProfile();

        return MAPPING.get(briveniaProfile).apply(res);
    }

    /**
     * Collects all versions under their id without version and lets getNewerVersion settle
     * collisions. A single entry ".../Patient/p/_history/1" is stored as ".../Patient/p" with no
     * merge call. If an unversioned id shares its key with another entry, getVersion fails on it,
     * because it has no number after the marker.
     */
    private Map<String, BriveniaFhirInterface> findNewestResources() {
        return allResources
                .values()
                .stream()
                .collect(Collectors.toMap(this::getIdWithoutVersion,
                        fhir -> fhir,
                        this::getNewerVersion));
    }

    /**
     * Groups only the newest versions, so older versions stay hidden from getAllOfWithProfile,
     * findAnlagen and findProvenienzen. groupingBy creates a list only for profiles that actually
     * occur.
     */
    private Map<BriveniaProfile, List<BriveniaFhirInterface>> findSortedResources() {
        Map<BriveniaProfile, List<BriveniaFhirInterface>> map =
                newestResources
                        .values()
                        .stream()
                        .collect(Collectors.groupingBy(BriveniaFhirInterface::getProfile));

        return Collections.unmodifiableMap(map);
    }

    /**
     * Cuts at the first "/_history/", e.g. ".../Patient/p/_history/4" gives ".../Patient/p". An id
     * without the marker comes back unchanged. fullIds must already be filled, or id is null and
     * contains throws NullPointerException.
     */
    private String getIdWithoutVersion(BriveniaFhirInterface fhir) {
        String id = fullIds.get(fhir);
        if (!id.contains("/_history/")) return id;

        String[] parts = id.split("/_history/");

        return parts[0];
    }

    /**
     * Merge function for findNewestResources. It is called only when two resources have the same
     * id once the version is removed. The higher number after "/_history/" wins. For example,
     * "Encounter/a/_history/2" and "Encounter/a/_history/3" keep version 3 under "Encounter/a".
     * Equal numbers raise BriveniaException instead of picking either one.
     */
    private BriveniaFhirInterface getNewerVersion(BriveniaFhirInterface first, BriveniaFhirInterface second) {
        // Both numbers come from the full ids in fullIds, since the version part sits in the
        // stored id.
        int version1 = getVersion(first);
        int version2 = getVersion(second);

        // The keys of allResources are distinct, so equal numbers come only from different
        // spellings that parse alike. For example, ".../a/_history/2" and ".../a/_history/02" both
        // give 2 and end construction with this exception.
        if (version1 == version2) throw new BriveniaException("Found two resources with the same id: " + first.getId());

        if (version1 > version2) return first;

        return second;
    }

    /**
     * Parses the text between the first "/_history/" and any further one as an int, e.g.
     * ".../_history/12" gives 12. It is called only from getNewerVersion, so only for ids that
     * share a key with another entry. Without the marker parts has one element and parts[1] throws
     * ArrayIndexOutOfBoundsException. A non-numeric version, or one beyond int range, throws
     * NumberFormatException.
     */
    private int getVersion(BriveniaFhirInterface fhir) {
        String id = fullIds.get(fhir);

        String[] parts = id.split("/_history/");

        return Integer.valueOf(parts[1]);
    }

    /**
     * Indexes the newest version of each Anlage under the reference it points to. Several Anlagen
     * on one target share one list, in the order getAllOfWithProfile returns them.
     */
    private Map<String, List<KbvPrAwAnlage>> findAnlagen() {
        Map<String, List<KbvPrAwAnlage>> anlagen = new HashMap<>();
        List<KbvPrAwAnlage> list = getAllOfWithProfile(BriveniaProfile.ANLAGE, KbvPrAwAnlage.class);

        for (KbvPrAwAnlage anlage : list) {
            // If there is no reference, or it is empty, the Anlage is left out of the index and
            // getAnlagen never returns it.
            FhirReference2 ref = findReferenz(anlage);

            if (ref != null && !ref.isEmpty()) {
                // The Anlage's own full id is the base for resolving a relative reference. No
                // history part is added here, so getAnlagen has to be queried with exactly this
                // string.
                String absoluteReferenzString = ref.toAbsoluteReferenceString(fullIds.get(anlage));

                // computeIfAbsent creates the list for the first Anlage on a key and appends the
                // later ones to it.
                anlagen.computeIfAbsent(absoluteReferenzString, k -> new ArrayList<>()).add(anlage);
            }
        }

        return anlagen;
    }

    /**
     * The Begegnung reference wins when it is present and not empty. Otherwise the other reference
     * is converted with toFhirReferenz. Null means neither exists, and the caller also skips an
     * empty converted result.
     */
    private FhirReference2 findReferenz(KbvPrAwAnlage anlage) {
        FhirReference2 begegnungRef = anlage.getBegegnungRef();

        if (begegnungRef != null && !begegnungRef.isEmpty()) return begegnungRef;

        return anlage.getWeitereReferenz() == null ? null : anlage.getWeitereReferenz().toFhirReferenz();
    }

    /**
     * Builds the map that getProvenienz reads, using the newest version of each Provenienz. When
     * two of them name the same target, list order decides which one remains, because every entry
     * is written with put.
     */
    private Map<String, KbvPrAwProvenienz> findProvenienzen() {
        Map<String, KbvPrAwProvenienz> provenienzen = new HashMap<>();
        List<KbvPrAwProvenienz> list = getAllOfWithProfile(BriveniaProfile.PROVENIENZ, KbvPrAwProvenienz.class);

        for (KbvPrAwProvenienz provenienz : list) {
            addAllFromIndividualProvenienz(provenienzen, provenienz);
        }

        return provenienzen;
    }

    /**
     * One Provenienz can name several targets and is stored under each of them. Each reference is
     * resolved against the Provenienz's own full id and then versioned.
     */
    private void addAllFromIndividualProvenienz(Map<String, KbvPrAwProvenienz> provenienzen, KbvPrAwProvenienz provenienz) {
        List<FhirReference2> referenzen = provenienz.getReferenzen();

        for (FhirReference2 ref : referenzen) {
            String absoluteReferenceString = ref.toAbsoluteReferenceString(fullIds.get(provenienz));
            // An absolute ".../Patient/p" becomes the key ".../Patient/p/_history/1", while
            // ".../Patient/p/_history/3" is kept as it is.
            String key = addHistoryIfNecessary(absoluteReferenceString);

            // put overwrites, so a Provenienz stored earlier under this key can no longer be
            // reached through getProvenienz for this target.
            provenienzen.put(key, provenienz);
        }
    }

    /**
     * Treats a reference without version as version 1, not as the newest version. get, by
     * contrast, returns the newest version for an unversioned id. For a resource present only as
     * version 2, an unversioned Provenienz reference is therefore keyed under version 1.
     */
    private String addHistoryIfNecessary(String id) {
        if (id.contains("/_history/")) return id;

        return id + "/_history/1";
    }

    /**
     * Builds MAPPING during class initialisation. ImmutableMap.Builder.build rejects a profile put
     * twice with IllegalArgumentException, which would surface as ExceptionInInitializerError when
     * the class loads. Each lambda casts to the FHIR type its converter's from method takes.
     * Profiles on the same type, such as the many Observation profiles, therefore differ only in
     * the converter they call.
     */
    private static Map<BriveniaProfile, Function<Resource, BriveniaFhirInterface>> createMap() {
        // The Bundle profiles cast the entry itself to Bundle, so a bundle that appears as an
        // entry of the outer bundle is converted like any other resource.
        return new ImmutableMap.Builder<BriveniaProfile, Function<Resource, BriveniaFhirInterface>>()
                .put(BriveniaProfile.ABRECHNUNG_BG, res -> KbvPrAwAbrechnungBg.from((Claim) res))
                .put(BriveniaProfile.ABRECHNUNG_HZV_BESONDEREVERSORGUNG_SELEKTIV, res -> KbvPrAwAbrechnungHzvBesondereVersorgungSelektiv.from((Claim) res))
                .put(BriveniaProfile.ABRECHNUNG_PRIVAT, res -> KbvPrAwAbrechnungPrivat.from((Claim) res))
                .put(BriveniaProfile.ABRECHNUNG_VERTRAGSAERZTLICH, res -> KbvPrAwAbrechnungVertragsaerztlich.from((Claim) res))
                .put(BriveniaProfile.ABRECHNUNG_VORLAEUFIG, res -> KbvPrAwAbrechnungVorlaeufig.from((Claim) res))
                .put(BriveniaProfile.ALLERGIE, res -> KbvPrAwAllergie.from((AllergyIntolerance) res))
                .put(BriveniaProfile.AMBULANTE_OPERATION, res -> KbvPrAwAmbulanteOperation.from((Procedure) res))
                .put(BriveniaProfile.AMBULANTE_OPERATION_GENERAL, res -> KbvPrAwAmbulanteOperationGeneral.from((Procedure) res))
                .put(BriveniaProfile.ANFORDERUNG_SPRECHSTUNDENBEDARF, res -> KbvPrAwAnforderungSprechstundenbedarf.from((SupplyRequest) res))
                .put(BriveniaProfile.ANLAGE, res -> KbvPrAwAnlage.from((DocumentReference) res))
                .put(BriveniaProfile.BEGEGNUNG, res -> KbvPrAwBegegnung.from((Encounter) res))
                .put(BriveniaProfile.BEHANDELNDER, res -> KbvPrAwBehandelnder.from((Practitioner) res))
                .put(BriveniaProfile.BEHANDELNDERFUNKTION, res -> KbvPrAwBehandelnderFunktion.from((PractitionerRole) res))
                .put(BriveniaProfile.BEHANDLUNG_IM_AUFTRAG_UEBERWEISUNG, res -> KbvPrAwBehandlungImAuftragUeberweisung.from((ServiceRequest) res))
                .put(BriveniaProfile.BEHANDLUNGSBAUSTEIN_DEFINITION, res -> KbvPrAwBehandlungsbausteinDefinition.from((PlanDefinition) res))
                .put(BriveniaProfile.BEHANDLUNGSBAUSTEIN_DIAGNOSE, res -> KbvPrAwBehandlungsbausteinDiagnose.from((ActivityDefinition) res))
                .put(BriveniaProfile.BEHANDLUNGSBAUSTEIN_LEISTUNGSZIFFERN, res -> KbvPrAwBehandlungsbausteinLeistungsziffern.from((ActivityDefinition) res))
                .put(BriveniaProfile.BEHANDLUNGSBAUSTEIN_OMIMCODE, res -> KbvPrAwBehandlungsbausteinOmimCode.from((ActivityDefinition) res))
                .put(BriveniaProfile.BEHANDLUNGSBAUSTEIN_SONSTIGE, res -> KbvPrAwBehandlungsbausteinSonstige.from((ActivityDefinition) res))
                .put(BriveniaProfile.BEHANDLUNGSBAUSTEIN_TEXTVORLAGE, res -> KbvPrAwBehandlungsbausteinTextvorlage.from((ActivityDefinition) res))
                .put(BriveniaProfile.BEHANDLUNGSBAUSTEIN_VERORDNUNG, res -> KbvPrAwBehandlungsbausteinVerordnung.from((ActivityDefinition) res))
                .put(BriveniaProfile.BETRIEBSSTAETTE, res -> KbvPrAwBetriebsstaette.from((Organization) res))
                .put(BriveniaProfile.BETRIEBSSTAETTE_ORT, res -> KbvPrAwBetriebsstaetteOrt.from((Location) res))
                .put(BriveniaProfile.BEZUGSPERSON, res -> KbvPrAwBezugsperson.from((RelatedPerson) res))
                .put(BriveniaProfile.BUNDLE_ADRESSBUCH, res -> KbvPrAwBundleAdressbuch.from((Bundle) res))
                .put(BriveniaProfile.BUNDLE_BEHANDLUNGSBAUSTEIN, res -> KbvPrAwBundleBehandlungsbaustein.from((Bundle) res))
                .put(BriveniaProfile.BUNDLE_PATIENTENAKTE, res -> KbvPrAwBundlePatientenakte.from((Bundle) res))
                .put(BriveniaProfile.BUNDLE_SPRECHSTUNDENBEDARF, res -> KbvPrAwBundleSprechstundenbedarf.from((Bundle) res))
                .put(BriveniaProfile.BUNDLE_TERMIN, res -> KbvPrAwBundleTermin.from((Bundle) res))
                .put(BriveniaProfile.DAUERMEDIKATION, res -> KbvPrAwDauermedikation.from((MedicationStatement) res))
                .put(BriveniaProfile.DIAGNOSE, res -> KbvPrAwDiagnose.from((Condition) res))
                .put(BriveniaProfile.GENETISCHE_UNTERSUCHUNG, res -> KbvPrAwGenetischeUntersuchung.from((Procedure) res))
                .put(BriveniaProfile.GESUNDHEITSPASS, res -> KbvPrAwGesundheitspass.from((DocumentReference) res))
                .put(BriveniaProfile.HAUSBESUCH, res -> KbvPrAwHausbesuch.from((Encounter) res))
                .put(BriveniaProfile.HAUSBESUCH_ORT, res -> KbvPrAwHausbesuchOrt.from((Location) res))
                .put(BriveniaProfile.HERSTELLER_SOFTWARE, res -> KbvPrAwHerstellerSoftware.from((Device) res))
                .put(BriveniaProfile.HILFSMITTEL, res -> KbvPrAwHilfsmittel.from((Device) res))
                .put(BriveniaProfile.IMPFUNG, res -> KbvPrAwImpfung.from((Immunization) res))
                .put(BriveniaProfile.KRANKENBEFOERDERUNG, res -> KbvPrAwKrankenbefoerderung.from((ServiceRequest) res))
                .put(BriveniaProfile.KRANKENBEFOERDERUNG_42019, res -> KbvPrAwKrankenbefoerderung42019.from((ServiceRequest) res))
                .put(BriveniaProfile.KRANKENBEFOERDERUNG_BEFOERDERUNGSMITTEL, res -> KbvPrAwKrankenbefoerderungBefoerderungsmittel.from((Device) res))
                .put(BriveniaProfile.KRANKENVERSICHERUNGSVERHAELTNIS, res -> KbvPrAwKrankenversicherungsverhaeltnis.from((Coverage) res))
                .put(BriveniaProfile.KREBSFRUEHERKENNUNG_BEFUND_REKTUM_KOLON, res -> KbvPrAwKrebsfrueherkennungBefundRektumKolon.from((Observation) res))
                .put(BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN, res -> KbvPrAwKrebsfrueherkennungFrauen.from((Composition) res))
                .put(BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_2020, res -> KbvPrAwKrebsfrueherkennungFrauen2020.from((Composition) res))
                .put(BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ANAMNESE_DIVERSE, res -> KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverse.from((Observation) res))
                .put(BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ANAMNESE_HORMONANWENDUNG, res -> KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung.from((Observation) res))
                .put(BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ANAMNESE_HORMONANWENDUNG_2020, res -> KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020.from((Observation) res))
                .put(BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_AUFTRAG, res -> KbvPrAwKrebsfrueherkennungFrauenAuftrag.from((ServiceRequest) res))
                .put(BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_AUFTRAG_2020, res -> KbvPrAwKrebsfrueherkennungFrauenAuftrag2020.from((ServiceRequest) res))
                .put(BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_BEFUND_DIVERSE, res -> KbvPrAwKrebsfrueherkennungFrauenBefundDiverse.from((Observation) res))
                .put(BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_BEFUND_DIVERSE_AB30, res -> KbvPrAwKrebsfrueherkennungFrauenBefundDiverseAb30.from((Observation) res))
                .put(BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_GYNAEKOLOGISCHE_DIAGNOSE, res -> KbvPrAwKrebsfrueherkennungFrauenGynaekologischeDiagnose.from((Observation) res))
                .put(BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_GYNAEKOLOGISCHE_OPERATION, res -> KbvPrAwKrebsfrueherkennungFrauenGynaekologischeOperation.from((Procedure) res))
                .put(BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_HPV_HR_IMPFUNG_2020, res -> KbvPrAwKrebsfrueherkennungFrauenHpvHrImpfung2020.from((Observation) res))
                .put(BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_HPV_HR_TESTERGEBNIS_2020, res -> KbvPrAwKrebsfrueherkennungFrauenHpvHrTestergebnis2020.from((Observation) res))
                .put(BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND, res -> KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund.from((DiagnosticReport) res))
                .put(BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_2020, res -> KbvPrAwKrebsfrueherkennungFrauenZytologischerBefund2020.from((DiagnosticReport) res))
                .put(BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_BEMERKUNGEN, res -> KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundBemerkungen.from((Observation) res))
                .put(BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_DIVERSE, res -> KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse.from((Observation) res))
                .put(BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_DIVERSE_2020, res -> KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundDiverse2020.from((Observation) res))
                .put(BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_EMPFEHLUNG, res -> KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung.from((ServiceRequest) res))
                .put(BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_ENDOZERVIKALE_ZELLEN, res -> KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundEndozervikaleZellen.from((Observation) res))
                .put(BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_GRUPPE, res -> KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundGruppe.from((Observation) res))
                .put(BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_HISTOLOGISCHE_KLAERUNG, res -> KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundHistologischeKlaerung.from((Observation) res))
                .put(BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_KONTROLLE, res -> KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolle.from((Observation) res))
                .put(BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_KONTROLLE_NACH_ENTZUENDUNGSBEHANDLUNG, res -> KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachEntzuendungsbehandlung.from((Observation) res))
                .put(BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_KONTROLLE_NACH_FREITEXT, res -> KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachFreitext.from((Observation) res))
                .put(BriveniaProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_KONTROLLE_NACH_OESTROGENBEHANDLUNG, res -> KbvPrAwKrebsfrueherkennungFrauenZytologischerBefundKontrolleNachOestrogenbehandlung.from((Observation) res))
                .put(BriveniaProfile.KREBSFRUEHERKENNUNG_MAENNER, res -> KbvPrAwKrebsfrueherkennungMaenner.from((Composition) res))
                .put(BriveniaProfile.KREBSFRUEHERKENNUNG_MAENNER_ANAMNESE_DIVERSE, res -> KbvPrAwKrebsfrueherkennungMaennerAnamneseDiverse.from((Observation) res))
                .put(BriveniaProfile.KREBSFRUEHERKENNUNG_MAENNER_AUFTRAG, res -> KbvPrAwKrebsfrueherkennungMaennerAuftrag.from((ServiceRequest) res))
                .put(BriveniaProfile.KREBSFRUEHERKENNUNG_MAENNER_BEFUND_DIVERSE, res -> KbvPrAwKrebsfrueherkennungMaennerBefundDiverse.from((Observation) res))
                .put(BriveniaProfile.KUR, res -> KbvPrAwKur.from((Procedure) res))
                .put(BriveniaProfile.KUR_ANTRAG, res -> KbvPrAwKurAntrag.from((CoverageEligibilityRequest) res))
                .put(BriveniaProfile.KUR_KURGENEHMIGUNG, res -> KbvPrAwKurKurgenehmigung.from((CoverageEligibilityResponse) res))
                .put(BriveniaProfile.KUR_KURVERLAENGERUNG, res -> KbvPrAwKurKurverlaengerung.from((CoverageEligibilityResponse) res))
                .put(BriveniaProfile.LEISTUNGSANFRAGE_HEILMITTEL, res -> KbvPrAwLeistungsanfrageHeilmittel.from((CoverageEligibilityRequest) res))
                .put(BriveniaProfile.LEISTUNGSANFRAGE_PSYCHOTHERAPIE, res -> KbvPrAwLeistungsanfragePsychotherapie.from((CoverageEligibilityRequest) res))
                .put(BriveniaProfile.LEISTUNGSGENEHMIGUNG_HEILMITTEL, res -> KbvPrAwLeistungsgenehmigungHeilmittel.from((CoverageEligibilityResponse) res))
                .put(BriveniaProfile.LEISTUNGSGENEHMIGUNG_PSYCHOTHERAPIE, res -> KbvPrAwLeistungsgenehmigungPsychotherapie.from((CoverageEligibilityResponse) res))
                .put(BriveniaProfile.MATERIAL_SACHE, res -> KbvPrAwMaterialSache.from((Device) res))
                .put(BriveniaProfile.MEDIKAMENT, res -> KbvPrAwMedikament.from((Medication) res))
                .put(BriveniaProfile.MITARBEITER, res -> KbvPrAwMitarbeiter.from((Practitioner) res))
                .put(BriveniaProfile.NOTFALL, res -> KbvPrAwNotfall.from((ServiceRequest) res))
                .put(BriveniaProfile.NOTFALLBENACHRICHTIGTER, res -> KbvPrAwNotfallbenachrichtigter.from((Consent) res))
                .put(BriveniaProfile.OBSERVATION_ANAMNESE, res -> KbvPrAwObservationAnamnese.from((Observation) res))
                .put(BriveniaProfile.OBSERVATION_BAUCHUMFANG, res -> KbvPrAwObservationBauchumfang.from((Observation) res))
                .put(BriveniaProfile.OBSERVATION_BEFUND, res -> KbvPrAwObservationBefund.from((Observation) res))
                .put(BriveniaProfile.OBSERVATION_BLUTDRUCK, res -> KbvPrAwObservationBlutdruck.from((Observation) res))
                .put(BriveniaProfile.OBSERVATION_BODY_HEIGHT, res -> KbvPrAwObservationBodyHeight.from((Observation) res))
                .put(BriveniaProfile.OBSERVATION_BODY_WEIGHT, res -> KbvPrAwObservationBodyWeight.from((Observation) res))
                .put(BriveniaProfile.OBSERVATION_HEAD_CIRCUMFERENCE, res -> KbvPrAwObservationHeadCircumference.from((Observation) res))
                .put(BriveniaProfile.OBSERVATION_HUEFTUMFANG, res -> KbvPrAwObservationHueftumfang.from((Observation) res))
                .put(BriveniaProfile.OBSERVATION_KOERPERTEMPERATUR, res -> KbvPrAwObservationKoerpertemperatur.from((Observation) res))
                .put(BriveniaProfile.OBSERVATION_PULS, res -> KbvPrAwObservationPuls.from((Observation) res))
                .put(BriveniaProfile.OBSERVATION_RAUCHERSTATUS, res -> KbvPrAwObservationRaucherstatus.from((Observation) res))
                .put(BriveniaProfile.OBSERVATION_SCHWANGERSCHAFT, res -> KbvPrAwObservationSchwangerschaft.from((Observation) res))
                .put(BriveniaProfile.ORGANISATION, res -> KbvPrAwOrganisation.from((Organization) res))
                .put(BriveniaProfile.PATIENT, res -> KbvPrAwPatient.from((Patient) res))
                .put(BriveniaProfile.PATIENTENVERFUEGUNG, res -> KbvPrAwPatientenverfuegung.from((Consent) res))
                .put(BriveniaProfile.PERSON, res -> KbvPrAwPerson.from((Person) res))
                .put(BriveniaProfile.PROVENIENZ, res -> KbvPrAwProvenienz.from((Provenance) res))
                .put(BriveniaProfile.REPORT_EXPORT, res -> KbvPrAwReportExport.from((AuditEvent) res))
                .put(BriveniaProfile.REPORT_IMPORT, res -> KbvPrAwReportImport.from((AuditEvent) res))
                .put(BriveniaProfile.RINGVERSUCHSZERTIFIKAT, res -> KbvPrAwRingversuchszertifikat.from((Device) res))
                .put(BriveniaProfile.SELEKTIVVERTRAG, res -> KbvPrAwSelektivvertrag.from((Contract) res))
                .put(BriveniaProfile.STATIONAERE_BEHANDLUNG, res -> KbvPrAwStationaereBehandlung.from((Encounter) res))
                .put(BriveniaProfile.TERMIN, res -> KbvPrAwTermin.from((Appointment) res))
                .put(BriveniaProfile.THERAPIE, res -> KbvPrAwTherapie.from((Procedure) res))
                .put(BriveniaProfile.UEBERWEISUNG_KH_EINWEISUNG, res -> KbvPrAwUeberweisungKhEinweisung.from((ServiceRequest) res))
                .put(BriveniaProfile.UNFALL, res -> KbvPrAwUnfall.from((Condition) res))
                .put(BriveniaProfile.UNFALL_ORT, res -> KbvPrAwUnfallOrt.from((Location) res))
                .put(BriveniaProfile.UNTERSUCHUNG, res -> KbvPrAwUntersuchung.from((Procedure) res))
                .put(BriveniaProfile.VERORDNUNG_ARBEITSUNFAEHIGKEIT, res -> KbvPrAwVerordnungArbeitsunfaehigkeit.from((ServiceRequest) res))
                .put(BriveniaProfile.VERORDNUNG_ARZNEIMITTEL, res -> KbvPrAwVerordnungArzneimittel.from((MedicationRequest) res))
                .put(BriveniaProfile.VERORDNUNG_HEILMITTEL, res -> KbvPrAwVerordnungHeilmittel.from((ServiceRequest) res))
                .put(BriveniaProfile.VERORDNUNG_HILFSMITTEL, res -> KbvPrAwVerordnungHilfsmittel.from((ServiceRequest) res))
                .put(BriveniaProfile.VORSORGEVOLLMACHT, res -> KbvPrAwVorsorgevollmacht.from((Consent) res))
                .put(BriveniaProfile.WEITERBEHANDLUNG_DURCH, res -> KbvPrAwWeiterbehandlungDurch.from((ServiceRequest) res))
                .build();
    }
}
