package brivenia.conversion.tofhir.patientenakte.abrechnung;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWAbrechnungInformationKategorie;
import brivenia.container.abrechnung.sonstigekosten.AbrechnungItemComponent;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.BriveniaAbrechnung;
import brivenia.conversion.tofhir.FillResource;
import brivenia.exception.BriveniaException;

import java.util.List;
import java.util.Objects;
import java.util.function.Function;

import org.hl7.fhir.r4.model.Claim;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.Type;
import org.hl7.fhir.r4.model.codesystems.ClaimType;
import org.hl7.fhir.r4.model.codesystems.ProcessPriority;

import util.NullOrEmptyUtil;
import fhir.type.util.CodeableConceptUtils;
import util.group.IterableUtil;

/**
 * Abstrakte {@link FillResource}-Klasse für die Konvertierung zu verschiedenen
 * {@link BriveniaAbrechnung}-Profilen.
 *
 */
public abstract class BriveniaAbrechnungFiller extends FillResource<Claim> {

	/**
	 * One Claim per filler instance. Every add method mutates this object, so a filler must not be
	 * reused to build a second Claim.
	 */
	protected Claim claim = new Claim();
	private BriveniaAbrechnung converter;

	/**
	 * Laufende Nummer für Resultierende {@link Claim.SupportingInformationComponent}s.
	 */
	private int supportingInfoCounter = 1;

	/**
	 * Erzeugt eine neue {@link BriveniaAbrechnungFiller} Klasse, für die Konvertierung ab der übergebenen model-Klasse.
	 * @param converter Konvertierpunkt (Model-Klasse)
	 */
	public BriveniaAbrechnungFiller(BriveniaAbrechnung converter) {
		super(converter);
		this.converter = converter;
	}

	/**
	 * Setzt den Status der Abrechnung.
	 */
	protected void addStatus() {
		// A null result throws NullPointerException when unboxed in the if. true gives ACTIVE and
		// false gives DRAFT.
		Boolean bool = converter.convertIstAbgerechnet();
		if (bool) {
			claim.setStatus(Claim.ClaimStatus.ACTIVE);
		} else {
			claim.setStatus(Claim.ClaimStatus.DRAFT);
		}
	}

	/**
	 * Setzt den Typ: {@link ClaimType#PROFESSIONAL}
	 */
	protected void addType() {
		String system = ClaimType.PROFESSIONAL.getSystem();
		String code = ClaimType.PROFESSIONAL.toCode();
		claim.setType(CodeableConceptUtils.create(system, code));
	}

	/**
	 * Setzt die Claim.use.
	 */
	protected void addUse() {
		claim.setUse(Claim.Use.CLAIM);
	}

	/**
	 * Setzt die Referenz zum Patienten
	 */
	protected void addPatient() {
		String patientId = converter.convertPatientId();
		// Fails fast with a NullPointerException before any reference is built.
		Objects.requireNonNull(patientId, "Patient reference is required");
		claim.setPatient(BriveniaReference.fromId(BriveniaProfile.PATIENT, patientId).obtainReference());
	}

	/**
	 * Setzt claim.priority
	 */
	protected void addPriority() {
		String system = ProcessPriority.NORMAL.getSystem();
		String code = ProcessPriority.NORMAL.toCode();
		claim.setPriority(CodeableConceptUtils.create(system, code));
	}

	/**
	 * Erstellt einen Bezug auf die vorläufige Abrechnung.
	 */
	protected void addRelated() {
		String vorlaeufigId = converter.convertAbrechnungVorlaeufigId();
		// Each call appends another related entry rather than replacing one.
		Objects.requireNonNull(vorlaeufigId, "Referece to AbrechnungVorlaeufig is required");
		Claim.RelatedClaimComponent rcc = claim.addRelated();
		rcc.setClaim(BriveniaReference.fromId(BriveniaProfile.ABRECHNUNG_VORLAEUFIG, vorlaeufigId).obtainReference());
	}

	/**
	 * Setzt die Weiterbehandelnde Person
	 */
	protected void addReferral() {
		String weiterbehandeltDurchId = converter.convertWeiterbehandlungDurchId();
		claim.setReferral(BriveniaReference.fromId(BriveniaProfile.WEITERBEHANDLUNG_DURCH, weiterbehandeltDurchId).obtainReference());
	}

	/**
	 * Setzt die Versicherung
	 */
	protected void addInsurance() {
		String verhaeltnisId = converter.convertKrankenversicherungsverhaeltnisId();
		Claim.InsuranceComponent ic = claim.addInsurance();
		// Exactly one insurance entry. It is always sequence 1 and always focal.
		ic.setSequence(1);
		ic.setFocal(true);
		// A null or empty id does not abort. It yields a display-only reference "unbekannt"
		// instead of a typed one.
		if (NullOrEmptyUtil.isNullOrEmpty(verhaeltnisId)) {
			ic.setCoverage(new Reference().setDisplay("unbekannt"));
		} else {
			ic.setCoverage(BriveniaReference.fromId(BriveniaProfile.KRANKENVERSICHERUNGSVERHAELTNIS, verhaeltnisId).obtainReference());
		}
	}

	/**
	 * Setzt die enthaltenen Positionen in einer Abrechnung.
	 *
	 * @param list Liste, mit den Items, die in dieser Liste sind, werden auf claim.item gehängt.
	 */
	protected void addItem(List<? extends AbrechnungItemComponent> list) {
		// Items are appended after any already present, in list order. Calling this twice
		// concatenates both lists on claim.item.
		IterableUtil.doForEachElement(list, element -> {
			Claim.ItemComponent ic = element.toItemComponent();
			claim.addItem(ic);
		});
	}

	/**
	 * Befüllt einzelne {@link Claim.SupportingInformationComponent}s und hängt sie an die Abrechnung.
	 * @param <T> Typ des Inhalts
	 * @param <K> Typ des gesetzten Werts
	 * @param content Der Inhalt der Component. Wenn null, wird keine Component erzeugt.
	 * @param kategorie Der Inhalt des category-Elements
	 * @param toType Bietet ein {@link Type}, welches in der {@link Claim.SupportingInformationComponent} gesetzt wird.
	 */
	protected <T,K extends Type> void fillSupportingInfo(T content, KBVCSAWAbrechnungInformationKategorie kategorie, Function<T,K> toType) {
		// Null content creates nothing and consumes no sequence number. Sequences stay gapless: if
		// the first content is null, the next present one still gets 1.
		if (content != null) {
			Claim.SupportingInformationComponent sic = new Claim.SupportingInformationComponent();
			// The counter is shared by every fillSupportingInfo call on this filler. The call
			// order of the subclass fixes which entry gets which number.
			sic.setSequence(supportingInfoCounter++);
			sic.setCategory(CodeableConceptUtils.create(kategorie));
			sic.setValue(toType.apply(content));
			claim.addSupportingInfo(sic);
		}
	}

	/**
	 * Bildet eine Liste von Referenzen zu {@link Claim.SupportingInformationComponent}s ab, indem die Referenzen generisch
	 * zu konkreten Referenzen gemappt werden können.
	 * @param refList Liste, aus der iteriert wird
	 * @param kategorie Category, mit der die generierten {@link Claim.SupportingInformationComponent}s befüllt werden
	 * @param refMethod Methode, mit der die im Parameter <code>refList</code> übergebenen Referenzen auf konkrete Referenzen gemappt werden.
	 */
	protected void fillSupportingInformation(List<String> refList, KBVCSAWAbrechnungInformationKategorie kategorie, Function<String, Reference> refMethod) {
		IterableUtil.doForEachElement(refList, ref -> {
			// Each string becomes its own component, all with the same category, numbered on from
			// the shared counter.
			fillSupportingInfo(ref, kategorie, ref2 -> refMethod.apply(ref2));
		});
	}

	/**
	 * Wirft eine {@link BriveniaException} mit dem übergebenen <code>message</code>-Parameter, wenn <code>object</code> auf <code>null</code> getestet wird.
	 * @param message Nachricht, wenn das übergebene Objekt <code>null</code> ist.
	 * @param object Objekt, auf <code>null</code> getestet wird.
	 */
	protected void assertNotNull(String message, Object object) {
		// Throws BriveniaException rather than the NullPointerException that Objects.requireNonNull
		// throws elsewhere in these fillers.
		if (object == null) {
			throw new BriveniaException(message);
		}
	}

}
