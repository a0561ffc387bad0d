/*
 * Base for the cancer-screening Composition fillers: subclasses call the protected steps to fill
 * the one Composition held here. Status is always final and the author is a fixed display-only
 * reference. Patient id, encounter id and creation time are mandatory. Sections are added one per
 * reference, each holding one entry.
 */
package brivenia.conversion.tofhir.patientenakte.krebsfrueherkennung;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungTeilbereiche;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.BriveniaKrebsfrueherkennungComposition;
import brivenia.conversion.tofhir.FillResource;

import java.util.Collection;
import java.util.Date;
import java.util.Objects;

import org.hl7.fhir.r4.model.Composition;
import org.hl7.fhir.r4.model.Reference;

import util.NullOrEmptyUtil;
import fhir.type.util.CodeableConceptUtils;

public abstract class BriveniaKrebsfrueherkennungCompositionFiller extends FillResource<Composition> {

    protected final Composition composition = new Composition();
    private final BriveniaKrebsfrueherkennungComposition converter;

    public BriveniaKrebsfrueherkennungCompositionFiller(BriveniaKrebsfrueherkennungComposition converter) {
        super(converter);
        this.converter = converter;
    }

    protected void addStatus() {
        this.composition.setStatus(Composition.CompositionStatus.FINAL);
    }

    protected void addSubject() {
        // Patient, encounter and date all use requireNonNull, so a missing value stops conversion
        // with a NullPointerException at the first failing step.
        String id = Objects.requireNonNull(converter.convertPatientId(), "Patient ID is required");
        this.composition.setSubject(BriveniaReference.fromId(BriveniaProfile.PATIENT, id).obtainReference());
    }

    protected void addEncounter() {
        String id = Objects.requireNonNull(converter.convertBegegnungId(), "Referenz zu Begegnung muss befuellt werden!");
        this.composition.setEncounter(BriveniaReference.fromId(BriveniaProfile.BEGEGNUNG, id).obtainReference());
    }

    protected void addAuthor() {
        this.composition.addAuthor(new Reference().setDisplay("System"));
    }

    protected void addDate() {
        Date date = Objects.requireNonNull(converter.convertErstellzeitpunkt(), "Date may not be null");
        this.composition.setDate(date);
    }

    /**
     * Nothing is added when either the area code or the reference is null or empty; otherwise a
     * new section with that code and a single entry is appended.
     */
    protected void addSectionComponent(KBVCSAWKrebsfrueherkennungTeilbereiche bereich, String reference) {
        if (!NullOrEmptyUtil.oneOrMoreVariablesAreNullOrEmpty(bereich, reference)) {
            Composition.SectionComponent sc = composition.addSection();
            sc.setCode(CodeableConceptUtils.create(bereich));
            sc.addEntry(new Reference().setReference(reference));
        }
    }

    /**
     * Each reference gets its own section, so three references for one area give three sections
     * sharing one code; a null or empty collection adds none.
     */
    protected void addCollectionOfSectionComponent(KBVCSAWKrebsfrueherkennungTeilbereiche bereich, Collection<String> refColl) {
        if (!NullOrEmptyUtil.isNullOrEmpty(refColl)) {
            for (String reference : refColl) {
                addSectionComponent(bereich, reference);
            }
        }
    }
}
