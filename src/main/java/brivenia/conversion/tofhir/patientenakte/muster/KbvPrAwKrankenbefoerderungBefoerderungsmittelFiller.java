/*
 * Builds a FHIR Device that describes a means of patient transport, with only its type filled. The
 * type is mandatory, and a null throws NullPointerException.
 */
package brivenia.conversion.tofhir.patientenakte.muster;

import brivenia.constant.codesystem.valueset.KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.KbvPrAwKrankenbefoerderungBefoerderungsmittel;
import brivenia.conversion.tofhir.FillResource;

import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Device;

public class KbvPrAwKrankenbefoerderungBefoerderungsmittelFiller extends
	FillResource<Device> {

    /**
     * Created once per filler and returned by convertSpecific, so repeated calls fill the same
     * instance.
     */
    private Device device = new Device();
    private KbvPrAwKrankenbefoerderungBefoerderungsmittel converter;

    public KbvPrAwKrankenbefoerderungBefoerderungsmittelFiller(final KbvPrAwKrankenbefoerderungBefoerderungsmittel converter) {
	super(converter);
	this.converter = converter;
    }

    @Override
    public Device convertSpecific() {
	addType();
	return device;
    }

    private void addType() {
	final KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp typ =
		Objects.requireNonNull(converter.convertTyp(), "Typ des Beförderungsmittels fehlt");
	final CodeableConcept cc = typ.toCodeableConcept();
	// Only SONSTIGE requires a free-text specification. It is stored as the concept's text next to
	// the code, and a missing one throws NullPointerException. Other types keep the concept from
	// toCodeableConcept unchanged.
	if (typ == KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp.SONSTIGE) {
	    final String spezifizierung =
		    Objects.requireNonNull(converter.convertSpezifizierungSonstigesBefoerderungsmittel(),
			    "Spezifizierung fehlt");
	    cc.setText(spezifizierung);
	}
	this.device.setType(cc);
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
	return BriveniaNarrativeHelper.obtainKrankenbefoerderungBefoerderungsmittel(converter);
    }

}
