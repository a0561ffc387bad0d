/*
 * Builds an FHIR R4 SupplyRequest for a Sprechstundenbedarf order from a
 * KbvPrAwAnforderungSprechstundenbedarf converter. convertSpecific runs the category, item,
 * quantity, occurrence and requester steps in that order on the shared supplyRequest field, and
 * then returns it. The narrative comes from BriveniaNarrativeHelper.
 */
package brivenia.conversion.tofhir.patientenakte;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWArzneimittelart;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.KbvPrAwAnforderungSprechstundenbedarf;
import brivenia.conversion.tofhir.FillResource;
import brivenia.exception.BriveniaException;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.SupplyRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import fhir.type.util.QuantityUtils;

public class KbvPrAwAnforderungSprechstundenbedarfFiller extends FillResource<SupplyRequest> {

    private SupplyRequest supplyRequest = new SupplyRequest();
    private KbvPrAwAnforderungSprechstundenbedarf converter;

    private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwAnforderungSprechstundenbedarfFiller.class);

    public KbvPrAwAnforderungSprechstundenbedarfFiller(KbvPrAwAnforderungSprechstundenbedarf converter){
        super(converter);
        this.converter = converter;
    }

    @Override
    public SupplyRequest convertSpecific() {
        addCategory();
        addItem();
        addQuantity();
        addOccurrence();
        addRequester();
        LOG.debug("Everything unfall related converted!");
        return supplyRequest;
    }

    private void addCategory(){
        KBVVSAWArzneimittelart art = converter.convertArzneimittelart();
        // The Arzneimittelart is optional; without it no category is set.
        if(!NullOrEmptyUtil.isNullOrEmpty(art)){
            supplyRequest.setCategory(art.toCodeableConcept());
        }
    }

    private void addItem(){
        String ref = converter.convertMedikamentReferenz();
        String text = converter.convertMedikamentAlsText();
        // At least one of reference and free text must be present. With neither, the error is
        // logged and a BriveniaException ends the whole conversion.
        if (NullOrEmptyUtil.isNullOrEmpty(text) && NullOrEmptyUtil.isNullOrEmpty(ref)) {
            LOG.error("Angabe des Medikaments ist required");
            throw new BriveniaException();
        }
        // Both values may be written onto the same item reference; with the ref absent and the
        // text present, for example, only the display is filled.
        Reference reference = supplyRequest.getItemReference();
        if(!NullOrEmptyUtil.isNullOrEmpty(ref)){
            // getRef supplies just the reference string, so only that part is copied into the
            // existing item reference.
            reference.setReference(BriveniaReference.fromId(BriveniaProfile.MEDIKAMENT, ref).getRef());
        }
        if(!NullOrEmptyUtil.isNullOrEmpty(text)){
            reference.setDisplay(text);
        }
    }

    private void addQuantity(){
        // The quantity is a constant built from 1.0 and the strings "1" and "1", independent of
        // the converter.
        supplyRequest.setQuantity(QuantityUtils.create(1.0, "1", "1"));
    }

    private void addOccurrence(){
        Date date = converter.convertAnforderungsdatum();
        supplyRequest.setOccurrence(new DateTimeType(date));
    }

    private void addRequester(){
        String ref = converter.convertBehandelnderRef();
        // The requester id and display are taken unchecked and combined into one reference typed
        // with the BEHANDELNDERFUNKTION profile.
        Reference reference = BriveniaReference.fromId(BriveniaProfile.BEHANDELNDERFUNKTION, ref).obtainReference();
        String info = converter.convertBehandelnderInfo();
        reference.setDisplay(info);
        supplyRequest.setRequester(reference);
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return BriveniaNarrativeHelper.obtainAnforderungSprechstundenbedarf(converter);
    }
}
