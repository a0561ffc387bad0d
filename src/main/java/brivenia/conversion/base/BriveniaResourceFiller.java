/*
 * Base for fillers that populate a FHIR R4 DomainResource from a BriveniaFhirInterface converter.
 * Right after the superclass constructor returns, construction writes the resource's narrative,
 * using one visitor shared by every filler. addMeta builds a fresh Meta from the converter's
 * profile.
 */
package brivenia.conversion.base;

import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;
import brivenia.conversion.narrative.BriveniaNarrativeVisitior;

import fhir.base.FhirFiller;

import java.util.Date;

import org.hl7.fhir.r4.model.DomainResource;
import org.hl7.fhir.r4.model.Meta;
import org.hl7.fhir.r4.model.Narrative;

public abstract class BriveniaResourceFiller <T1 extends DomainResource, T2 extends BriveniaFhirInterface> extends FhirFiller<T1,T2> {

    /**
     * Global switch read at each construction: when false, every resource built afterwards gets a
     * fixed placeholder div instead of generated text.
     */
    public static boolean shouldAddNarrative = true;
    private static BriveniaHumanReadableGeneratorVisitor VISITOR = new BriveniaNarrativeVisitior();


    protected abstract String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor);

    public BriveniaResourceFiller(T1 res, T2 converter) {
        super(res, converter);
        // addText runs inside this constructor, so a subclass's getHumanReadable executes before
        // that subclass's own field initializers and constructor body.
        addText();
    }

    private void addText() {
        Narrative text = res.getText();
        // The status is EXTENSIONS in both branches, including the placeholder case.
        text.setStatus(Narrative.NarrativeStatus.EXTENSIONS);
        if (shouldAddNarrative) {
            text.setDivAsString(getHumanReadable(VISITOR));
        } else {
            text.setDivAsString("Left ouf on purpose");
        }
    }

    @Override
    protected void addMeta() {
        //set invisible metatag:
        Meta meta = new Meta();
        // The version id is always "1" and lastUpdated is the current time, so each call stamps a
        // new time.
        meta.setVersionId("1");
        meta.setLastUpdated(new Date());
        meta.addProfile(converter.getProfile().getProfile());
        res.setMeta(meta);
    }

    /**
     * Returns a html representation of this class.
     *
     * @return always null
     */
    @Deprecated
    public String obtainAdditionalInformationAsXhtml() {
        return null;
    }
}
