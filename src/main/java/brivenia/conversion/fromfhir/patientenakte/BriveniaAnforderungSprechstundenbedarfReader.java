/*
 * Reads one FHIR R4 SupplyRequest for practice supply into the values of
 * KbvPrAwAnforderungSprechstundenbedarf. The constructor runs convertFromFhir once to fill private
 * fields, the convert getters return those fields unchanged, and toString hands the reader to the
 * shared narrative encoder.
 */
package brivenia.conversion.fromfhir.patientenakte;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.KBVVSAWArzneimittelart;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.base.BriveniaResourceReader;
import brivenia.conversion.narrative.ConvertInterfaceToString;
import brivenia.conversion.profile.patientenakte.KbvPrAwAnforderungSprechstundenbedarf;

import java.util.Date;

import org.hl7.fhir.r4.model.SupplyRequest;

public class BriveniaAnforderungSprechstundenbedarfReader extends BriveniaResourceReader<SupplyRequest>
        implements KbvPrAwAnforderungSprechstundenbedarf {

    private Date anforderungsdatum;

    private String behandelnderRef;
    
    private String behandelnderInfo;

    private KBVVSAWArzneimittelart arzneimittelart;

    private String medikamentAlsText;

    private String medikamentReferenz;

    public BriveniaAnforderungSprechstundenbedarfReader(SupplyRequest supp) {
        super(supp, BriveniaProfile.ANFORDERUNG_SPRECHSTUNDENBEDARF);
        convertFromFhir();
    }

    @Override
    public Date convertAnforderungsdatum() {
        return anforderungsdatum;
    }

    @Override
    public String convertBehandelnderRef() {
        return behandelnderRef;
    }
    
    @Override
    public String convertBehandelnderInfo() {
        return behandelnderInfo;
    }

    @Override
    public KBVVSAWArzneimittelart convertArzneimittelart() {
        return arzneimittelart;
    }

    @Override
    public String convertMedikamentAlsText() {
        return medikamentAlsText;
    }

    @Override
    public String convertMedikamentReferenz() {
        return medikamentReferenz;
    }

    public void convertFromFhir() {
        // In HAPI, getOccurrenceDateTimeType throws when the occurrence holds a Period or Timing,
        // so only a plain date-time occurrence converts.
        this.anforderungsdatum = res.getOccurrenceDateTimeType().getValue();
        // The one requester reference supplies both the resolved id here and its display text on
        // the next line.
        this.behandelnderRef = BriveniaReference.fromReference(res.getRequester()).findId();
        this.behandelnderInfo = res.getRequester().getDisplay();
        this.arzneimittelart = KBVVSAWArzneimittelart.fromCodeableConcept(res.getCategory());
        // getItemReference likewise throws when the item is a CodeableConcept; the display text
        // here and the resolved id below both come from the same reference.
        this.medikamentAlsText = res.getItemReference().getDisplay();
        this.medikamentReferenz = BriveniaReference.fromReference(res.getItemReference()).findId();
    }

    @Override
    public String toString() {
        return ConvertInterfaceToString.encodeAnforderungSprechstundenbedarf(this);
    }
}
