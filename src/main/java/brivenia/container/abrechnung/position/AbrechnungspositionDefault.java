/*
 * Holds one billing position in final fields and converts it to and from a FHIR R4
 * Claim.ItemComponent. Instances come only from the nested Builder, whose constructor checks the
 * four required values, or from the two from factories, which fill a Builder from another
 * Abrechnungsposition or from an item component. toItemComponent writes the core item fields and
 * three top-level extensions, two of which hold named sub-extensions. addExtensions and its two
 * converters read those same sub-extension names back, so writer and reader must keep identical
 * names for a round trip. List getters hand out copies, while equals and hashCode cover every
 * field.
 */
package brivenia.container.abrechnung.position;

import static util.NullOrEmptyUtil.isNullOrEmpty;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaExtensionUrls;
import brivenia.constant.codesystem.codesystem.KBVCSAWAbrechnungItemKategorie;
import brivenia.constant.codesystem.valueset.KBVVSAWTSVGVermittlungsart;
import brivenia.container.BriveniaContainer;
import brivenia.container.abrechnung.Gebuehrenordnungsposition;
import brivenia.container.abrechnung.MaterialSachkosten;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReference2;
import fhir.type.util.ExtensionUtils;
import fhir.type.util.IdentifierUtils;
import fhir.type.util.MoneyUtils;
import fhir.type.util.QuantityUtils;
import fhir.type.wrapper.ExtensionWrapper;
import fhir.type.wrapper.TypeWrapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import org.hl7.fhir.r4.model.BaseDateTimeType;
import org.hl7.fhir.r4.model.Claim;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Quantity;
import org.hl7.fhir.r4.model.Reference;

import util.NullOrEmptyUtil;
import util.group.CollectionUtil;
import util.group.IterableUtil;
import util.mapper.TimeUtil;
import util.stringbuilder.TabStringBuilder;

public class AbrechnungspositionDefault extends BriveniaContainer implements Abrechnungsposition {

	/**
	 * At least 1, because the Builder constructor rejects smaller values.
	 */
	private final int sequence;
	private final Gebuehrenordnungsposition gebuehrenordnungposition;
	private final Integer anzahlDerLeistungen;
	private final BigDecimal einzelPreisInEuro;
	private final BigDecimal steigerungsFaktor;
	private final BigDecimal gesamtbetragInEuro;
	/**
	 * Never null or empty, because the Builder constructor checks it with requireNonNullOrEmpty.
	 */
	private final FhirReference2 begegnungsBezug;
	/**
	 * Holds the same list object the builder held at build time, not a copy.
	 */
	private final List<MaterialSachkosten> materialSachkosten;
	private final String artDerUntersuchung;
	private final String nameDesArztes5016;
	private final Boolean istPoststationaerErbrachteLeistung;
	private final String freieBergruendung;
	private final BigDecimal prozentDerLeistung;
	private final Boolean istGopFuersBezugsperson;
	private final Boolean istWiederholungsuntersuchung;
	private final Integer jahrDerLetztenKrebsfrueherkennung;
	private final List<String> betreffendeOrgane;
	private final String gopZusatz;
	private final String patientennummerFekBogen;
	private final String asvTeamnr;
	private final Integer kontrastOderArzneimittelMenge;
	private final String kontrastOderArzneimittelEinheit;
	private final KBVVSAWTSVGVermittlungsart tsvgVermittlungsart;
	private final Date tsvgKontaktaufnahme;
	private final String tsvgVermittlerFaBsnr;
	/**
	 * Null when the builder setter was never called; a null passed to that setter is stored as
	 * FhirReference2.empty() instead.
	 */
	private final FhirReference2 tsvgVermittlerFaRef;
	private final List<FhirReference2> genetischeUntersuchungRefs;
	private final List<FhirReference2> ambulanteOpRefs;
	/**
	 * Primitive, so it always has a value. It is the only value written as a top-level extension
	 * of its own, GOP_ABRECHNUNGSRELEVANT.
	 */
	private final boolean istAbrechnungsrelevant;

	/**
	 * Copies builder state without further checks, because all validation happens in the Builder
	 * constructor. The list fields take the builder's list objects themselves, so an addTo call on
	 * the same Builder after build() also changes the lists of the instance already built.
	 */
	private AbrechnungspositionDefault(Builder builder) {

		sequence = builder.sequence;
		gebuehrenordnungposition = builder.gebuehrenordnungposition;
		anzahlDerLeistungen = builder.anzahlDerLeistungen;
		einzelPreisInEuro = builder.einzelPreisInEuro;
		steigerungsFaktor = builder.steigerungsFaktor;
		gesamtbetragInEuro = builder.gesamtbetragInEuro;
		begegnungsBezug = builder.begegnungsBezug;
		materialSachkosten = builder.materialSachkosten;
		artDerUntersuchung = builder.artDerUntersuchung;
		nameDesArztes5016 = builder.nameDesArztes5016;
		istPoststationaerErbrachteLeistung = builder.istPoststationaerErbrachteLeistung;
		freieBergruendung = builder.freieBergruendung;
		prozentDerLeistung = builder.prozentDerLeistung;
		istGopFuersBezugsperson = builder.istGopFuersBezugsperson;
		istWiederholungsuntersuchung = builder.istWiederholungsuntersuchung;
		jahrDerLetztenKrebsfrueherkennung = builder.jahrDerLetztenKrebsfrueherkennung;
		betreffendeOrgane = builder.betreffendeOrgane;
		gopZusatz = builder.gopZusatz;
		patientennummerFekBogen = builder.patientennummerFekBogen;
		asvTeamnr = builder.asvTeamnr;
		kontrastOderArzneimittelMenge = builder.kontrastOderArzneimittelMenge;
		kontrastOderArzneimittelEinheit = builder.kontrastOderArzneimittelEinheit;
		tsvgVermittlungsart = builder.tsvgVermittlungsart;
		tsvgKontaktaufnahme = builder.tsvgKontaktaufnahme;
		tsvgVermittlerFaBsnr = builder.tsvgVermittlerFaBsnr;
		tsvgVermittlerFaRef = builder.tsvgVermittlerFaRef;
		genetischeUntersuchungRefs = builder.genetischeUntersuchungRefs;
		ambulanteOpRefs = builder.ambulanteOpRefs;
		istAbrechnungsrelevant = builder.istAbrechnungsrelevant;
	}

	/**
	 * Copies another position field by field through a Builder, so the required-value checks run
	 * again. For this class the list getters already return copies, and the two reference-list
	 * setters build new filtered lists. A null tsvgVermittlerFaRef on pos therefore arrives here
	 * as FhirReference2.empty().
	 */
	public static AbrechnungspositionDefault from(Abrechnungsposition pos) {

		return new Builder(pos.getSequence(), pos.getGebuehrenordnungposition(), pos.getBegegnungsbezug(),
				pos.getIstAbrechnungsrelevant()).anzahlDerLeistungen(pos.getAnzahlDerLeistungen())
				.einzelPreisInEuro(pos.getEinzelPreisInEuro()).steigerungsFaktor(pos.getSteigerungsFaktor())
				.gesamtbetragInEuro(pos.getGesamtbetragInEuro()).materialSachkosten(pos.getMaterialSachkosten())
				.artDerUntersuchung(pos.getArtDerUntersuchung5002()).nameDesArztes5016(pos.getNameDesArztes5016())
				.istPoststationaerErbrachteLeistung(pos.getIstPoststationaerErbrachteLeistung())
				.freieBergruendung(pos.getFreieBergruendung5009()).prozentDerLeistung(pos.getProzentDerLeistung5013())
				.istGopFuersBezugsperson(pos.getIstGopFuersBezugsperson())
				.istWiederholungsuntersuchung(pos.getIstWiederholungsuntersuchung5020())
				.jahrDerLetztenKrebsfrueherkennung(pos.getJahrDerLetztenKrebsfrueherkennung())
				.betreffendeOrgane(pos.getBetreffendeOrgane5015()).gopZusatz(pos.getGopZusatz5023())
				.patientennummerFekBogen(pos.getPatientennummerFekBogen5040()).asvTeamnr(pos.getAsvTeamnr())
				.kontrastOderArzneimittelMenge(pos.getKontrastOderArzneimittelMenge())
				.kontrastOderArzneimittelEinheit(pos.getKontrastOderArzneimittelEinheit())
				.tsvgVermittlungsart(pos.getTsvgVermittlungsart()).tsvgKontaktaufnahme(pos.getTsvgKontaktaufnahme())
				.tsvgVermittlerFaBsnr(pos.getTsvgVermittlerFaBsnr()).tsvgVermittlerFaRef(pos.getTsvgVermittlerFaRef())
				.genetischeUntersuchungRefs(pos.getGenetischeUntersuchungRefs())
				.ambulanteOpRefs(pos.getAmbulanteOpRefs()).build();
	}

	/**
	 * Reads the sequence, GOP code, first encounter reference and the billing-relevance flag
	 * first, because the Builder constructor needs them. A sequence below 1, a null GOP or an
	 * empty encounter reference makes it throw before any other field is read.
	 */
	public static AbrechnungspositionDefault from(Claim.ItemComponent ic) {

		int sequence = ic.getSequence();
		Gebuehrenordnungsposition gop = Gebuehrenordnungsposition.from(ic.getProductOrService());
		FhirReference2 begegnungBezug = FhirReference2.fromFhir(ic.getEncounterFirstRep());
		// Read here rather than in addExtensions because the flag is a Builder constructor
		// argument; addExtensions later skips this URL.
		Boolean isAbrechnungsrelevant = ExtensionUtils.readBooleanExtension(ic,
				BriveniaExtensionUrls.AWAbrechnungVorlaeufig.GOP_ABRECHNUNGSRELEVANT.getUrl());

		// Only the amount of the unit price and of the net Money values is kept, and the quantity
		// is reduced to an Integer. Detail components become the material cost list through
		// fromDetailComponents.
		Builder builder = new Builder(sequence, gop, begegnungBezug, isAbrechnungsrelevant)
				.anzahlDerLeistungen(QuantityUtils.retrieveValueAsInteger(ic.getQuantity()))
				.einzelPreisInEuro(ic.getUnitPrice().getValue()).steigerungsFaktor(ic.getFactor())
				.gesamtbetragInEuro(ic.getNet().getValue()).materialSachkosten(fromDetailComponents(ic.getDetail()));

		// Must run after the base fields are set. This call only adds optional values and throws
		// BriveniaException on any extension URL it does not know.
		addExtensions(builder, ic);

		return builder.build();
	}

	/**
	 * Collects the values for one position. The four constructor values are final and checked
	 * once; the rest come from chained setters that each return this. Single-value setters accept
	 * null and overwrite earlier values, while the list methods handle null differently, as noted
	 * on each.
	 */
	public static class Builder {

		private final int sequence;
		private final Gebuehrenordnungsposition gebuehrenordnungposition;
		private Integer anzahlDerLeistungen;
		private BigDecimal einzelPreisInEuro;
		private BigDecimal steigerungsFaktor;
		private BigDecimal gesamtbetragInEuro;
		private final FhirReference2 begegnungsBezug;
		private List<MaterialSachkosten> materialSachkosten;
		private String artDerUntersuchung;
		private String nameDesArztes5016;
		private Boolean istPoststationaerErbrachteLeistung;
		private String freieBergruendung;
		private BigDecimal prozentDerLeistung;
		private Boolean istGopFuersBezugsperson;
		private Boolean istWiederholungsuntersuchung;
		private Integer jahrDerLetztenKrebsfrueherkennung;
		private List<String> betreffendeOrgane;
		private String gopZusatz;
		private String patientennummerFekBogen;
		private String asvTeamnr;
		private Integer kontrastOderArzneimittelMenge;
		private String kontrastOderArzneimittelEinheit;
		private KBVVSAWTSVGVermittlungsart tsvgVermittlungsart;
		private Date tsvgKontaktaufnahme;
		private String tsvgVermittlerFaBsnr;
		private FhirReference2 tsvgVermittlerFaRef;
		private List<FhirReference2> genetischeUntersuchungRefs;
		private List<FhirReference2> ambulanteOpRefs;
		private final boolean istAbrechnungsrelevant;

		/**
		 * Creates the four list fields empty first, so the addTo methods work without a prior set
		 * call. Example: sequence 0 throws BriveniaException and sequence 1 passes; a null gop
		 * throws NullPointerException with the given message.
		 */
		public Builder(int sequence, Gebuehrenordnungsposition gop, FhirReference2 begegnungsBezug,
				boolean isAbrechnungsrelevant) {

			materialSachkosten = new ArrayList<>();
			betreffendeOrgane = new ArrayList<>();
			genetischeUntersuchungRefs = new ArrayList<>();
			ambulanteOpRefs = new ArrayList<>();

			if (sequence < 1) {
				throw new BriveniaException("Sequence has to be a positive integer, but was " + sequence);
			}
			this.sequence = sequence;

			this.gebuehrenordnungposition = Objects.requireNonNull(gop, "gop may not be null");
			this.begegnungsBezug = BriveniaUtils.requireNonNullOrEmpty(begegnungsBezug,
					"begegnungsBezug may not be null or empty");
			istAbrechnungsrelevant = isAbrechnungsrelevant;
		}

		public Builder anzahlDerLeistungen(Integer anzahl) {

			this.anzahlDerLeistungen = anzahl;
			return this;
		}

		public Builder einzelPreisInEuro(BigDecimal einzelPreis) {

			this.einzelPreisInEuro = einzelPreis;
			return this;
		}

		public Builder steigerungsFaktor(BigDecimal steigerungsFaktor) {

			this.steigerungsFaktor = steigerungsFaktor;
			return this;
		}

		public Builder gesamtbetragInEuro(BigDecimal gesamtbetrag) {

			this.gesamtbetragInEuro = gesamtbetrag;
			return this;
		}

		/**
		 * Stores the given list object itself rather than a copy, so later addToMaterialSachkosten
		 * calls append to the caller's list.
		 */
		public Builder materialSachkosten(List<MaterialSachkosten> materialSachkosten) {

			this.materialSachkosten = materialSachkosten;
			return this;
		}

		/**
		 * Appends to whichever list is current, which is either the empty list from the
		 * constructor or the list handed to materialSachkosten.
		 */
		public Builder addToMaterialSachkosten(MaterialSachkosten materialSachkosten) {

			this.materialSachkosten.add(materialSachkosten);
			return this;
		}

		public Builder artDerUntersuchung(String artDerUntersuchung) {

			this.artDerUntersuchung = artDerUntersuchung;
			return this;
		}

		public Builder nameDesArztes5016(String nameDesArztes) {

			this.nameDesArztes5016 = nameDesArztes;
			return this;
		}

		public Builder istPoststationaerErbrachteLeistung(Boolean istPoststationaerErbrachteLeistung) {

			this.istPoststationaerErbrachteLeistung = istPoststationaerErbrachteLeistung;
			return this;
		}

		public Builder freieBergruendung(String freieBergruendung) {

			this.freieBergruendung = freieBergruendung;
			return this;
		}

		public Builder prozentDerLeistung(BigDecimal prozentDerLeistung) {

			this.prozentDerLeistung = prozentDerLeistung;
			return this;
		}

		public Builder istGopFuersBezugsperson(Boolean istGopFuersBezugsperson) {

			this.istGopFuersBezugsperson = istGopFuersBezugsperson;
			return this;
		}

		public Builder istWiederholungsuntersuchung(Boolean istWiederholungsuntersuchung) {

			this.istWiederholungsuntersuchung = istWiederholungsuntersuchung;
			return this;
		}

		public Builder jahrDerLetztenKrebsfrueherkennung(Integer jahrDerLetztenKrebsfrueherkennung) {

			this.jahrDerLetztenKrebsfrueherkennung = jahrDerLetztenKrebsfrueherkennung;
			return this;
		}

		/**
		 * Like materialSachkosten, keeps the caller's list object, so addToBetreffendeOrgane
		 * afterwards appends into it.
		 */
		public Builder betreffendeOrgane(List<String> betreffendeOrgane) {

			this.betreffendeOrgane = betreffendeOrgane;
			return this;
		}

		/**
		 * convertSpezielleAbrechnungsbegruendung calls this once per betreffendes_Organ
		 * sub-extension, so repeated sub-extensions end up in the list in document order.
		 */
		public Builder addToBetreffendeOrgane(String betreffendesOrgan) {

			this.betreffendeOrgane.add(betreffendesOrgan);
			return this;
		}

		public Builder gopZusatz(String gopZusatz) {

			this.gopZusatz = gopZusatz;
			return this;
		}

		public Builder patientennummerFekBogen(String patientennummerFekBogen) {

			this.patientennummerFekBogen = patientennummerFekBogen;
			return this;
		}

		public Builder asvTeamnr(String asvTeamnr) {

			this.asvTeamnr = asvTeamnr;
			return this;
		}

		public Builder kontrastOderArzneimittelMenge(Integer kontrastOderArzneimittelMenge) {

			this.kontrastOderArzneimittelMenge = kontrastOderArzneimittelMenge;
			return this;
		}

		public Builder kontrastOderArzneimittelEinheit(String kontrastOderArzneimittelEinheit) {

			this.kontrastOderArzneimittelEinheit = kontrastOderArzneimittelEinheit;
			return this;
		}

		public Builder tsvgVermittlungsart(KBVVSAWTSVGVermittlungsart tsvgVermittlungsart) {

			this.tsvgVermittlungsart = tsvgVermittlungsart;
			return this;
		}

		public Builder tsvgKontaktaufnahme(Date tsvgKontaktaufnahme) {

			this.tsvgKontaktaufnahme = tsvgKontaktaufnahme;
			return this;
		}

		public Builder tsvgVermittlerFaBsnr(String tsvgVermittelnderFacharztBsnr) {

			this.tsvgVermittlerFaBsnr = tsvgVermittelnderFacharztBsnr;
			return this;
		}

		/**
		 * A null argument is stored as FhirReference2.empty(), so the field is non-null after any
		 * call to this setter.
		 */
		public Builder tsvgVermittlerFaRef(FhirReference2 tsvgVermittelnderFacharztRef) {

			this.tsvgVermittlerFaRef = tsvgVermittelnderFacharztRef != null ? tsvgVermittelnderFacharztRef
					: FhirReference2.empty();
			return this;
		}

		/**
		 * Builds a new list rather than keeping the argument. A null list gives an empty list and
		 * null entries are dropped, so [a, null, b] becomes [a, b].
		 */
		public Builder genetischeUntersuchungRefs(List<FhirReference2> genetischeUntersuchungenRefs) {

			this.genetischeUntersuchungRefs = CollectionUtil.emptyIfNull(genetischeUntersuchungenRefs).stream()
					.filter(e -> e != null).collect(Collectors.toList());
			return this;
		}

		/**
		 * Unlike the list setter, this does not drop a null argument. It adds
		 * FhirReference2.empty() instead, so the list grows by one on every call.
		 */
		public Builder addGenetischeUntersuchungenRef(FhirReference2 genetischeUntersuchungenRef) {

			FhirReference2 ref = genetischeUntersuchungenRef != null ? genetischeUntersuchungenRef
					: FhirReference2.empty();
			this.genetischeUntersuchungRefs.add(ref);
			return this;
		}

		/**
		 * Same rules as genetischeUntersuchungRefs: a new list is built, a null argument gives an
		 * empty list, and null entries are removed.
		 */
		public Builder ambulanteOpRefs(List<FhirReference2> ambulanteOperationRefs) {

			this.ambulanteOpRefs = CollectionUtil.emptyIfNull(ambulanteOperationRefs).stream().filter(e -> e != null)
					.collect(Collectors.toList());
			return this;
		}

		/**
		 * A null argument is added as FhirReference2.empty(), matching
		 * addGenetischeUntersuchungenRef.
		 */
		public Builder addAmbulanteOperationRef(FhirReference2 ambulanteOperationRef) {

			FhirReference2 ref = ambulanteOperationRef != null ? ambulanteOperationRef : FhirReference2.empty();
			this.ambulanteOpRefs.add(ref);
			return this;
		}

		/**
		 * Adds no checks beyond those in the Builder constructor, and the built instance takes
		 * over this builder's current list objects.
		 */
		public AbrechnungspositionDefault build() {

			return new AbrechnungspositionDefault(this);
		}
	}

	/**
	 * @return sequence
	 */
	@Override
	public int getSequence() {

		return sequence;
	}

	/**
	 * @return a {@link Gebuehrenordnungsposition}
	 */
	@Override
	public Gebuehrenordnungsposition getGebuehrenordnungposition() {

		return gebuehrenordnungposition;
	}

	/**
	 * @return Anzahl Der Leistungen
	 */
	@Nullable
	@Override
	public Integer getAnzahlDerLeistungen() {

		return anzahlDerLeistungen;
	}

	/**
	 * @return Einzel Preis in Euro
	 */
	@Nullable
	@Override
	public BigDecimal getEinzelPreisInEuro() {

		return einzelPreisInEuro;
	}

	/**
	 * @return Steigerungs Faktor
	 */
	@Nullable
	@Override
	public BigDecimal getSteigerungsFaktor() {

		return steigerungsFaktor;
	}

	/**
	 * @return Gesamtbetrag In Euro
	 */
	@Nullable
	@Override
	public BigDecimal getGesamtbetragInEuro() {

		return gesamtbetragInEuro;
	}

	/**
	 * @return reference to the Begegnung
	 */
	@Override
	public FhirReference2 getBegegnungsbezug() {

		return begegnungsBezug;
	}

	/**
	 * @return copy of the list of MaterialSachkosten
	 */
	@Override
	public List<MaterialSachkosten> getMaterialSachkosten() {

		return new ArrayList<>(materialSachkosten);
	}

	/**
	 * @return Art Der Untersuchung 5002
	 */
	@Override
	public String getArtDerUntersuchung5002() {

		return artDerUntersuchung;
	}

	/**
	 * @return Name Des Arztes 5016
	 */
	@Override
	public String getNameDesArztes5016() {

		return nameDesArztes5016;
	}

	/**
	 * @return Ist Poststationaer Erbrachte Leistung
	 */
	@Override
	public Boolean getIstPoststationaerErbrachteLeistung() {

		return istPoststationaerErbrachteLeistung;
	}

	/**
	 * @return Freie Bergruendung 5009
	 */
	@Override
	public String getFreieBergruendung5009() {

		return freieBergruendung;
	}

	/**
	 * @return Prozent Der Leistung 5013
	 */
	@Override
	public BigDecimal getProzentDerLeistung5013() {

		return prozentDerLeistung;
	}

	/**
	 * @return Ist Gop Fuers Bezugsperson
	 */
	@Override
	public Boolean getIstGopFuersBezugsperson() {

		return istGopFuersBezugsperson;
	}

	/**
	 * @return Ist Wiederholungsuntersuchung 5020
	 */
	@Override
	public Boolean getIstWiederholungsuntersuchung5020() {

		return istWiederholungsuntersuchung;
	}

	/**
	 * @return Jahr Der Letzten Krebsfrueherkennung
	 */
	@Override
	public Integer getJahrDerLetztenKrebsfrueherkennung() {

		return jahrDerLetztenKrebsfrueherkennung;
	}

	/**
	 * @return list of Betreffende Organe 5015
	 */
	@Override
	public List<String> getBetreffendeOrgane5015() {

		return new ArrayList<>(betreffendeOrgane);
	}

	/**
	 * @return Gop Zusatz 5023
	 */
	@Override
	public String getGopZusatz5023() {

		return gopZusatz;
	}

	/**
	 * @return Patientennummer EDV des FEK-Bogens 5040
	 */
	@Override
	public String getPatientennummerFekBogen5040() {

		return patientennummerFekBogen;
	}

	/**
	 * @return Asv Teamnr
	 */
	@Override
	public String getAsvTeamnr() {

		return asvTeamnr;
	}

	/**
	 * @return Kontrast Oder Arzneimittel Menge
	 */
	@Override
	public Integer getKontrastOderArzneimittelMenge() {

		return kontrastOderArzneimittelMenge;
	}

	/**
	 * @return Kontrast Oder Arzneimittel Einheit
	 */
	@Override
	public String getKontrastOderArzneimittelEinheit() {

		return kontrastOderArzneimittelEinheit;
	}

	/**
	 * @return Tsvg Vermittlungsart
	 */
	@Override
	public KBVVSAWTSVGVermittlungsart getTsvgVermittlungsart() {

		return tsvgVermittlungsart;
	}

	/**
	 * @return Tsvg Kontaktaufnahme
	 */
	@Override
	public Date getTsvgKontaktaufnahme() {

		return tsvgKontaktaufnahme;
	}

	/**
	 * @return Tsvg Vermittelnder Facharzt Bsnr of Betriebsstaetten Nr
	 */
	@Override
	public String getTsvgVermittlerFaBsnr() {

		return tsvgVermittlerFaBsnr;
	}

	/**
	 * @return Tsvg Vermittelnder Facharzt Ref
	 */
	@Override
	public FhirReference2 getTsvgVermittlerFaRef() {

		return tsvgVermittlerFaRef;
	}

	/**
	 * @return copy of the list of references to genetische Untersuchungen
	 */
	@Override
	public List<FhirReference2> getGenetischeUntersuchungRefs() {

		return new ArrayList<>(genetischeUntersuchungRefs);
	}

	/**
	 * @return copy of the list of references to ambulante Operationen
	 */
	@Override
	public List<FhirReference2> getAmbulanteOpRefs() {

		return new ArrayList<>(ambulanteOpRefs);
	}

	/**
	 * @return Ist Abrechnungsrelevant
	 */
	@Override
	public boolean getIstAbrechnungsrelevant() {

		return istAbrechnungsrelevant;
	}

	/**
	 * Builds a fresh item: core fields first, then one detail per material cost in list order,
	 * then the SPEZIELLE_ABRECHNUNGSBEGRUENDUNG, KONTEXT and GOP_ABRECHNUNGSRELEVANT extensions.
	 * from(Claim.ItemComponent) dispatches extensions by URL, so the order of the extensions here
	 * does not matter when reading back.
	 */
	@Override
	public Claim.ItemComponent toItemComponent() {

		Claim.ItemComponent ic = new Claim.ItemComponent();

		ic.setSequence(sequence);
		// The category is fixed to GOP; from(Claim.ItemComponent) does not read it back.
		ic.setCategory(KBVCSAWAbrechnungItemKategorie.GOP.toCodeableConcept());
		ic.setProductOrService(gebuehrenordnungposition.toCodeableConcept());
		// The quantity carries anzahlDerLeistungen with unit and code both set to "1"; the reader
		// takes back only its value as an Integer.
		ic.setQuantity(QuantityUtils.create(anzahlDerLeistungen, "1", "1"));
		ic.setUnitPrice(MoneyUtils.prepareMoney(einzelPreisInEuro));
		ic.setFactor(steigerungsFaktor);
		ic.setNet(MoneyUtils.prepareMoney(gesamtbetragInEuro));
		// Exactly one encounter is written, which matches the reader taking only the first
		// encounter.
		ic.addEncounter().setReference(begegnungsBezug.getReferenceString());

		for (MaterialSachkosten materialSachkosten : materialSachkosten) {
			ic.addDetail(materialSachkosten.toDetailComponent());
		}

		fillSpezielleAbrechnungsbegruendung(ic);
		fillKontext(ic);
		ExtensionUtils.addBooleanExtension(ic, BriveniaExtensionUrls.AWAbrechnungVorlaeufig.GOP_ABRECHNUNGSRELEVANT,
				istAbrechnungsrelevant);

		return ic;
	}

	/**
	 * Adds one extension under the SPEZIELLE_ABRECHNUNGSBEGRUENDUNG URL whose children use short
	 * local URLs. Every child name here must match a case label in
	 * convertSpezielleAbrechnungsbegruendung, or reading the item back throws BriveniaException.
	 */
	private void fillSpezielleAbrechnungsbegruendung(Claim.ItemComponent ic) {

		Extension ext = ic.addExtension()
				.setUrl(BriveniaExtensionUrls.AWAbrechnungVorlaeufig.SPEZIELLE_ABRECHNUNGSBEGRUENDUNG.getUrl());

		ExtensionUtils.addStringExtension(ext, "art_der_Untersuchung", artDerUntersuchung);
		ExtensionUtils.addStringExtension(ext, "name_des_Arztes", nameDesArztes5016);
		ExtensionUtils.addBooleanExtension(ext, "poststationaer_erbrachte_Leistung", istPoststationaerErbrachteLeistung);
		ExtensionUtils.addStringExtension(ext, "freie_Begruendung", freieBergruendung);
		// The percentage is written as a Quantity with unit "Prozent" and code "%"; the reader
		// keeps only the numeric value.
		ExtensionWrapper.forQuantity("prozent_der_Leistung", prozentDerLeistung, "Prozent", "%").addTo(ext);
		ExtensionUtils.addBooleanExtension(ext, "gop_fuer_bezugsperson", istGopFuersBezugsperson);
		ExtensionUtils.addBooleanExtension(ext, "wiederholungsuntersuchung", istWiederholungsuntersuchung);
		// The year goes through a Date, and the reader recovers it with getYear, so 2019 written
		// here reads back as 2019 via retrieveYearFromBaseDateTime.
		ExtensionUtils.addYearExtension(ext, "jahr_der_letzten_Krebsfrueherkennung", TimeUtil.createDateFromYear(jahrDerLetztenKrebsfrueherkennung));
		// Each non-null organ becomes a separate sub-extension under the same URL. ["A", null,
		// "B"] gives two sub-extensions, which read back as ["A", "B"].
		IterableUtil.doForEachNonNullElement(betreffendeOrgane, string -> ExtensionUtils.addStringExtension(ext, "betreffendes_Organ", string));
		ExtensionUtils.addStringExtension(ext, "gop_Zusatz", gopZusatz);
		ExtensionUtils.addStringExtension(ext, "patientennummer_EDV_des_FEK-Bogens", patientennummerFekBogen);
		// The team number is wrapped in an Identifier with a fixed system; the reader keeps only
		// its value.
		ExtensionUtils.addExtension(ext, "asv-Teamnr", new Identifier().setSystem("http://fhir.de/NamingSystem/asv/teamnummer").setValue(asvTeamnr));
		// Written only when both the amount and the unit are present, and the unit string serves
		// as both the Quantity unit and its code. The reader takes the unit back from getUnit.
		if (kontrastOderArzneimittelMenge != null && !isNullOrEmpty(kontrastOderArzneimittelEinheit)) {
			ExtensionUtils.addExtension(ext, "kontrast_Arzneimittel", QuantityUtils.create(kontrastOderArzneimittelMenge, kontrastOderArzneimittelEinheit, kontrastOderArzneimittelEinheit));
		}
		ExtensionUtils.addCodeableConceptExtension(ext, "tsvg_Vermittlungsart", tsvgVermittlungsart);
		ExtensionUtils.addDateExtension(ext, "tsvg_Kontaktaufnahme", tsvgKontaktaufnahme);
		addTsvgVermittlerFa(ext);
	}

	/**
	 * Writes tsvg_Vermittler_FA when either the reference or the BSNR is present. The BSNR goes
	 * into the reference's identifier, and the reference string is set only for a non-empty
	 * reference; the reader splits the two back into the BSNR and reference fields.
	 */
	private void addTsvgVermittlerFa(Extension ext) {

		if (!isNullOrEmpty(tsvgVermittlerFaRef) || !isNullOrEmpty(tsvgVermittlerFaBsnr)) {

			Reference ref = new Reference();
			ref.setIdentifier(IdentifierUtils.betriebsstaettennummer(tsvgVermittlerFaBsnr));

			if (!isNullOrEmpty(tsvgVermittlerFaRef)) {
				ref.setReference(tsvgVermittlerFaRef.getReferenceString());
			}

			ExtensionWrapper.from("tsvg_Vermittler_FA", ref).addTo(ext);
		}
	}

	/**
	 * Adds the KONTEXT extension with one sub-extension per stored non-null reference, operation
	 * links before genetic-examination links. convertKontext routes each link by its URL, so each
	 * list keeps its own order on reading.
	 */
	private void fillKontext(Claim.ItemComponent ic) {

		Extension ext = ic.addExtension().setUrl(BriveniaExtensionUrls.AWAbrechnungVorlaeufig.KONTEXT.getUrl());

		// Empty references added by the Builder's add methods are non-null, so they are still
		// written here.
		IterableUtil.doForEachNonNullElement(ambulanteOpRefs,
				ref -> ExtensionWrapper.from("link_zu_ambulante_Operation", new Reference().setReference(ref.getReferenceString())).addTo(ext));

		IterableUtil.doForEachNonNullElement(genetischeUntersuchungRefs,
				ref -> ExtensionWrapper.from("link_zu_genetische_Untersuchung", new Reference().setReference(ref.getReferenceString())).addTo(ext));
	}

	/**
	 * Returns false for every instance, since the Builder requires a GOP and a non-empty encounter
	 * reference.
	 */
	@Override
	public boolean isEmpty() {

		return false;
	}

	/**
	 * Maps a missing or empty date value to null and otherwise returns its year, so a value for
	 * 2019 gives 2019.
	 */
	private static Integer retrieveYearFromBaseDateTime(BaseDateTimeType time) {

		return time == null || time.isEmpty() ? null : time.getYear();
	}

	/**
	 * Skips null detail entries and converts the rest in order; an empty input gives an empty
	 * list.
	 */
	private static List<MaterialSachkosten> fromDetailComponents(List<Claim.DetailComponent> dcs) {

		return dcs.stream().filter(dc -> dc != null).map(MaterialSachkosten::from).collect(Collectors.toList());
	}

	/**
	 * Writes one labeled entry per field, except that Prozent Der Leistung and Jahr Der Letzten
	 * Krebsfrueherkennung are left out when null or zero.
	 */
	@Override
	public String toString() {

		TabStringBuilder sb = new TabStringBuilder("Abrechnungsposition");

		sb.add("Sequence", sequence);
		sb.add("Gop", gebuehrenordnungposition);
		sb.add("Anzahl", anzahlDerLeistungen);
		sb.add("Einzel Preis (€)", einzelPreisInEuro);
		sb.add("Steigerungs Faktor", steigerungsFaktor);
		sb.add("Gesamtbetrag (€)", gesamtbetragInEuro);
		sb.add("BegegnungsBezug", begegnungsBezug);
		sb.add("Material Sachkosten", materialSachkosten);
		sb.add("Art Der Untersuchung", artDerUntersuchung);
		sb.add("Name Des Arztes", nameDesArztes5016);
		sb.add("Ist Poststationaer Erbrachte Leistung", istPoststationaerErbrachteLeistung);
		sb.add("Freie Bergruendung", freieBergruendung);
		if (!NullOrEmptyUtil.isNullOrZero(prozentDerLeistung)) {
			sb.add("Prozent Der Leistung", prozentDerLeistung);
		}
		sb.add("Ist Gop Fuers Bezugsperson", istGopFuersBezugsperson);
		sb.add("Ist Wiederholungsuntersuchung", istWiederholungsuntersuchung);
		if (!NullOrEmptyUtil.isNullOrZero(jahrDerLetztenKrebsfrueherkennung)) {
			sb.add("Jahr Der Letzten Krebsfrueherkennung", jahrDerLetztenKrebsfrueherkennung);
		}
		sb.add("Betreffende Organe", betreffendeOrgane);
		sb.add("Gop Zusatz", gopZusatz);
		sb.add("Patientennummer Fek Bogen", patientennummerFekBogen);
		sb.add("Asv Teamnr", asvTeamnr);
		sb.add("Kontrast Oder Arzneimittel Menge", kontrastOderArzneimittelMenge);
		sb.add("Kontrast Oder Arzneimittel Einheit", kontrastOderArzneimittelEinheit);
		sb.add("Tsvg Vermittlungsart", tsvgVermittlungsart);
		sb.add("Tsvg Kontaktaufnahme", tsvgKontaktaufnahme);
		sb.add("Tsvg Vermittelnder Facharzt Bsnr", tsvgVermittlerFaBsnr);
		sb.add("Tsvg Vermittelnder Facharzt Ref", tsvgVermittlerFaRef);
		sb.add("Genetische Untersuchungen Refs", genetischeUntersuchungRefs);
		sb.add("Ambulante Operation Refs", ambulanteOpRefs);
		sb.add("Ist Abrechnungsrelevant", istAbrechnungsrelevant);

		return sb.toString();
	}

	/**
	 * Each top-level extension is mapped through BriveniaExtensionUrls.AWAbrechnungVorlaeufig. Any
	 * other constant of that enum ends in default and throws. If fromUrl yields null, the switch
	 * itself throws NullPointerException before default is reached.
	 */
	private static void addExtensions(Builder builder, Claim.ItemComponent ic) {

		for (Extension ext : ic.getExtension()) {
			BriveniaExtensionUrls.AWAbrechnungVorlaeufig url = BriveniaExtensionUrls.AWAbrechnungVorlaeufig
					.fromUrl(ext.getUrl());

			switch (url) {
			case SPEZIELLE_ABRECHNUNGSBEGRUENDUNG:
				convertSpezielleAbrechnungsbegruendung(builder, ext);
				break;
			case KONTEXT:
				convertKontext(builder, ext);
				break;
			// Already read in from(Claim.ItemComponent) before the Builder existed, so nothing is
			// left to do; without this case the default branch would throw for an extension that
			// toItemComponent itself writes.
			case GOP_ABRECHNUNGSRELEVANT:
				break;
			default:
				throw new BriveniaException("Unknown url :" + ext.getUrl());
			}
		}
	}

	/**
	 * Maps each child extension by its URL to one builder setter. Single-valued children overwrite
	 * an earlier child with the same URL, while betreffendes_Organ appends. Any other URL throws
	 * BriveniaException, which aborts conversion of the whole item.
	 */
	private static void convertSpezielleAbrechnungsbegruendung(Builder builder, Extension extension) {

		for (Extension ext : extension.getExtension()) {

			TypeWrapper type = TypeWrapper.fromExtension(ext);

			switch (ext.getUrl()) {

			case "art_der_Untersuchung":
				builder.artDerUntersuchung(type.obtainString());
				break;
			case "name_des_Arztes":
				builder.nameDesArztes5016(type.obtainString());
				break;
			case "poststationaer_erbrachte_Leistung":
				builder.istPoststationaerErbrachteLeistung(type.obtainBoolean());
				break;
			case "freie_Begruendung":
				builder.freieBergruendung(type.obtainString());
				break;
			case "prozent_der_Leistung":
				builder.prozentDerLeistung(type.castAndDo(Quantity.class, q -> q.getValue()));
				break;
			case "gop_fuer_bezugsperson":
				builder.istGopFuersBezugsperson(type.obtainBoolean());
				break;
			case "wiederholungsuntersuchung":
				builder.istWiederholungsuntersuchung(type.obtainBoolean());
				break;
			case "jahr_der_letzten_Krebsfrueherkennung":
				// The value is cast to a date type and reduced to its year, so a missing or empty
				// value leaves the year null.
				builder.jahrDerLetztenKrebsfrueherkennung(retrieveYearFromBaseDateTime(type.cast(BaseDateTimeType.class)));
				break;
			case "betreffendes_Organ":
				builder.addToBetreffendeOrgane(type.obtainString());
				break;
			case "gop_Zusatz":
				builder.gopZusatz(type.obtainString());
				break;
			case "patientennummer_EDV_des_FEK-Bogens":
				builder.patientennummerFekBogen(type.obtainString());
				break;
			case "asv-Teamnr":
				builder.asvTeamnr(type.castAndDo(Identifier.class, id -> id.getValue()));
				break;
			case "kontrast_Arzneimittel":
				// The amount is cut to an int by intValue, so 2.7 becomes 2. The Quantity unit
				// string becomes the Einheit.
				Quantity qu = type.cast(Quantity.class);
				builder.kontrastOderArzneimittelMenge(qu.getValue().intValue()).kontrastOderArzneimittelEinheit(qu.getUnit());
				break;
			case "tsvg_Vermittlungsart":
				KBVVSAWTSVGVermittlungsart tsvgVermittlungsart = KBVVSAWTSVGVermittlungsart.fromCodeableConcept(type.cast(CodeableConcept.class));
				builder.tsvgVermittlungsart(tsvgVermittlungsart);
				break;
			case "tsvg_Kontaktaufnahme":
				builder.tsvgKontaktaufnahme(type.obtainDate());
				break;
			case "tsvg_Vermittler_FA":
				// The identifier value becomes the BSNR and the reference string goes through
				// FhirReference2.of; both setters run even when one of the two parts is empty.
				Reference reference = type.cast(Reference.class);
				String bsnr = reference.getIdentifier().getValue();
				builder.tsvgVermittlerFaBsnr(bsnr).tsvgVermittlerFaRef(FhirReference2.of(reference.getReference()));
				break;
			default:
				throw new BriveniaException("Unknown URL " + ext.getUrl() + " in spezielle Abrechnungsbegruendungen");
			}
		}
	}

	/**
	 * The reference string is read before the URL is checked. Each link is appended through an add
	 * method, so repeated links accumulate in document order.
	 */
	private static void convertKontext(Builder builder, Extension extension) {

		for (Extension ext : extension.getExtension()) {

			String value = TypeWrapper.fromExtension(ext).obtainReferenceReference();
			FhirReference2 ref = FhirReference2.of(value);

			switch (ext.getUrl()) {

			case "link_zu_genetische_Untersuchung":
				builder.addGenetischeUntersuchungenRef(ref);
				break;
			case "link_zu_ambulante_Operation":
				builder.addAmbulanteOperationRef(ref);
				break;
			default:
				throw new BriveniaException("Unknown URL " + ext.getUrl() + " in Kontext");
			}
		}
	}

	/**
	 * Converts the items in order and skips null entries. The first item that fails to convert
	 * throws, and no list is returned.
	 */
	public static List<AbrechnungspositionDefault> fromItemComponents(List<Claim.ItemComponent> ics) {

		return ics.stream().filter(ic -> ic != null).map(AbrechnungspositionDefault::from)
				.collect(Collectors.toList());
	}

	/**
	 * Hashes every field, the same set that equals compares, so equal instances get equal hash
	 * codes.
	 */
	@Override
	public int hashCode() {

		return Objects.hash(ambulanteOpRefs, anzahlDerLeistungen, artDerUntersuchung, asvTeamnr, begegnungsBezug,
				betreffendeOrgane, einzelPreisInEuro, freieBergruendung, gebuehrenordnungposition,
				genetischeUntersuchungRefs, gesamtbetragInEuro, gopZusatz, istAbrechnungsrelevant,
				istGopFuersBezugsperson, istPoststationaerErbrachteLeistung, istWiederholungsuntersuchung,
				jahrDerLetztenKrebsfrueherkennung, kontrastOderArzneimittelEinheit, kontrastOderArzneimittelMenge,
				materialSachkosten, nameDesArztes5016, patientennummerFekBogen, prozentDerLeistung, sequence,
				steigerungsFaktor, tsvgKontaktaufnahme, tsvgVermittlerFaBsnr, tsvgVermittlerFaRef, tsvgVermittlungsart);
	}

	/**
	 * Compares every field and requires the exact same class. Lists match only with the same
	 * elements in the same order, and BigDecimal equality depends on scale, so an
	 * einzelPreisInEuro of 2.0 and one of 2.00 make two positions unequal.
	 */
	@Override
	public boolean equals(Object obj) {

		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AbrechnungspositionDefault other = (AbrechnungspositionDefault) obj;
		return Objects.equals(ambulanteOpRefs, other.ambulanteOpRefs)
				&& Objects.equals(anzahlDerLeistungen, other.anzahlDerLeistungen)
				&& Objects.equals(artDerUntersuchung, other.artDerUntersuchung)
				&& Objects.equals(asvTeamnr, other.asvTeamnr) && Objects.equals(begegnungsBezug, other.begegnungsBezug)
				&& Objects.equals(betreffendeOrgane, other.betreffendeOrgane)
				&& Objects.equals(einzelPreisInEuro, other.einzelPreisInEuro)
				&& Objects.equals(freieBergruendung, other.freieBergruendung)
				&& Objects.equals(gebuehrenordnungposition, other.gebuehrenordnungposition)
				&& Objects.equals(genetischeUntersuchungRefs, other.genetischeUntersuchungRefs)
				&& Objects.equals(gesamtbetragInEuro, other.gesamtbetragInEuro)
				&& Objects.equals(gopZusatz, other.gopZusatz) && istAbrechnungsrelevant == other.istAbrechnungsrelevant
				&& Objects.equals(istGopFuersBezugsperson, other.istGopFuersBezugsperson)
				&& Objects.equals(istPoststationaerErbrachteLeistung, other.istPoststationaerErbrachteLeistung)
				&& Objects.equals(istWiederholungsuntersuchung, other.istWiederholungsuntersuchung)
				&& Objects.equals(jahrDerLetztenKrebsfrueherkennung, other.jahrDerLetztenKrebsfrueherkennung)
				&& Objects.equals(kontrastOderArzneimittelEinheit, other.kontrastOderArzneimittelEinheit)
				&& Objects.equals(kontrastOderArzneimittelMenge, other.kontrastOderArzneimittelMenge)
				&& Objects.equals(materialSachkosten, other.materialSachkosten)
				&& Objects.equals(nameDesArztes5016, other.nameDesArztes5016)
				&& Objects.equals(patientennummerFekBogen, other.patientennummerFekBogen)
				&& Objects.equals(prozentDerLeistung, other.prozentDerLeistung) && sequence == other.sequence
				&& Objects.equals(steigerungsFaktor, other.steigerungsFaktor)
				&& Objects.equals(tsvgKontaktaufnahme, other.tsvgKontaktaufnahme)
				&& Objects.equals(tsvgVermittlerFaBsnr, other.tsvgVermittlerFaBsnr)
				&& Objects.equals(tsvgVermittlerFaRef, other.tsvgVermittlerFaRef)
				&& tsvgVermittlungsart == other.tsvgVermittlungsart;
	}
}
