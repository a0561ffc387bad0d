/*
 * Builds a new FHIR Claim for a provisional billing from a KbvPrAwAbrechnungVorlaeufig. toFhir
 * calls its steps in a fixed order on the same res Claim. Some steps copy converter values, with
 * the required ones checked for null. Others write fixed codes: professional type,
 * predetermination use, normal priority and the provisional subtype.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWAbrechnungArt;
import brivenia.container.abrechnung.position.Abrechnungsposition;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReference2;
import fhir.type.util.CodeableConceptUtils;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.Claim;
import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.codesystems.ClaimType;
import org.hl7.fhir.r4.model.codesystems.ProcessPriority;

final class KbvPrAwAbrechnungVorlaeufigFiller extends BriveniaResourceFiller<Claim, KbvPrAwAbrechnungVorlaeufig> {

    public KbvPrAwAbrechnungVorlaeufigFiller(KbvPrAwAbrechnungVorlaeufig converter) {
        super(new Claim(), converter);
    }

    /**
     * Every step writes into res. A failed required check stops the sequence, and the partly
     * filled claim is not returned.
     */
    public Claim toFhir() {
        addStatus();
        addType();
        addSubType();
        addUse();
        addPatient();
        addCreated();
        addProvider();
        addPriority();
        addInsurance();
        addItem();
        return res;
    }

    private void addStatus() {
        Claim.ClaimStatus status = findStatus();
        res.setStatus(status);
    }

    /**
     * Maps the interface's Status one to one onto Claim.ClaimStatus. The default branch is reached
     * only by a Status constant that has no case here.
     */
    private Claim.ClaimStatus findStatus() {
        KbvPrAwAbrechnungVorlaeufig.Status status = BriveniaUtils.requireNonNull(converter.getAbrechnungsstatus(), "Abrechnungsstatus() may not be null");
        switch (status) {
            case ACTIVE:
                return Claim.ClaimStatus.ACTIVE;
            case DRAFT:
                return Claim.ClaimStatus.DRAFT;
            case CANCELLED:
                return Claim.ClaimStatus.CANCELLED;
            default:
                throw new BriveniaException("Unbekannter Status: " + status);
        }
    }

    private void addType() {
        ClaimType professional = ClaimType.PROFESSIONAL;
        res.setType(CodeableConceptUtils.create(professional.getSystem(), professional.toCode()));
    }

    private void addSubType() {
        res.setSubType(KBVCSAWAbrechnungArt.ABRECHNUNG_VORLAEUFIG.toCodeableConcept());
    }

    private void addUse() {
        res.setUse(Claim.Use.PREDETERMINATION);
    }

    /**
     * The null check runs before getReferenceString, so a missing patient reference fails in the
     * check rather than at the dereference.
     */
    private void addPatient() {
        FhirReference2 id = converter.getPatientRef();
        BriveniaUtils.requireNonNull(id, "Reference to patient is required");
        res.getPatient().setReference(id.getReferenceString());
    }

    private void addCreated() {
        Date date = converter.getErstellungsdatum();
        Objects.requireNonNull(date, "Erstelldatum der Abrechnung wird benoetigt");
        res.setCreatedElement(new DateTimeType(date));
    }

    private void addProvider() {
        FhirReference2 id = BriveniaUtils.requireNonNull(converter.getVersorgerRef(), "converter.convertVersorgerId() may not be null");
        res.getProvider().setReference(id.getReferenceString());
    }

    private void addPriority() {
        ProcessPriority normal = ProcessPriority.NORMAL;
        res.setPriority(CodeableConceptUtils.create(normal.getSystem(),
            normal.toCode()));
    }

    /**
     * Exactly one focal insurance entry with sequence 1 is written. Its coverage carries only the
     * display text "N.N." and no reference to a Coverage resource.
     */
    private void addInsurance() {
        Claim.InsuranceComponent ic = res.addInsurance();
        ic.setSequence(1);
        ic.setFocal(true);
        ic.setCoverage(new Reference().setDisplay("N.N."));
    }

    /**
     * A null list throws NullPointerException, while an empty list passes and yields a claim
     * without items. Positions are added in list order, each converted by its own toItemComponent.
     */
    private void addItem() {
        List<Abrechnungsposition> list = Objects.requireNonNull(converter.getAbrechnungspositionen(), "At least one Abrechnungposition is required");
        for (Abrechnungsposition ap : list) {
            res.addItem(ap.toItemComponent());
        }
    }

    @Override
    protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
        return visitor.visitKbvPrAwAbrechnungVorlaeufig(converter);
    }
}
