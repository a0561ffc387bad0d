/*
 * Builds a FHIR R4 Composition. The constructor starts from an empty Composition, and subclass
 * code then calls the add methods, each writing one element of the shared res from the converter.
 * Subject, encounter and date must be present. Author and status are fixed values. Sections are
 * appended in the order addSection is called.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.KBVCSAWKrebsfrueherkennungTeilbereiche;
import brivenia.conversion.base.BriveniaResourceFiller;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.Objects;

import org.hl7.fhir.r4.model.Composition;
import org.hl7.fhir.r4.model.Reference;

/**
 * {@link BriveniaResourceFiller} for a {@link Composition}, used by {@link BriveniaKrebsfrueherkennungComposition}s.
 *
 * @param <T> {@inheritDoc}
 */
abstract class BriveniaKrebsfrueherkennungCompositionFiller<T extends BriveniaKrebsfrueherkennungComposition>
        extends BriveniaResourceFiller<Composition, T> {
    /* Constructor */
    BriveniaKrebsfrueherkennungCompositionFiller(T converter) {
        super(new Composition(), converter);
    }

    /* Methods */

    void addStatus() {
        res.setStatus(Composition.CompositionStatus.FINAL);
    }

    void addSubject() {
        FhirReference2 id = BriveniaUtils.requireNonNull(converter.getPatientRef(), "Patient ID is required");
        res.getSubject().setReference(id.getReferenceString());
    }

    void addEncounter() {
        FhirReference2 id = BriveniaUtils.requireNonNull(converter.getBegegnungRef(), "Referenz zu Begegnung muss befuellt werden!");
        res.getEncounter().setReference(id.getReferenceString());
    }

    void addAuthor() {
        // The author carries only a fixed display text and no reference to another resource.
        res.addAuthor(new Reference().setDisplay("System"));
    }

    void addDate() {
        // Objects.requireNonNull throws a NullPointerException with this message, so a Composition
        // is never built without a date.
        Date date = Objects.requireNonNull(converter.getErstellzeitpunkt(), "Date may not be null");
        res.setDate(date);
    }

    void addSection(KBVCSAWKrebsfrueherkennungTeilbereiche bereich, FhirReference2 ref) {
        // A null or empty reference adds no section at all, so an empty section is never written.
        if (ref != null && !ref.isEmpty()) {
            Composition.SectionComponent section = res.addSection();
            section.setCode(bereich.toCodeableConcept());
            section.addEntry(ref.toReference());
        }
    }
}
