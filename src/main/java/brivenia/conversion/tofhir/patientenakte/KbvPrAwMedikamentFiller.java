package brivenia.conversion.tofhir.patientenakte;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.Pzn;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.KbvPrAwMedikament;
import brivenia.conversion.tofhir.FillResource;
import brivenia.exception.BriveniaException;

import java.util.List;

import org.hl7.fhir.r4.model.Medication;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

import fhir.type.wrapper.QuantityWrapper;

/**
 * Fills a Medication resource. Only the Abbildung (name) is mandatory; PZN, form and amount
 * details may be missing.
 */
public class KbvPrAwMedikamentFiller extends FillResource<Medication> {
    private Medication medication = new Medication();

    private KbvPrAwMedikament converter;
    private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwMedikamentFiller.class);

    public KbvPrAwMedikamentFiller(KbvPrAwMedikament converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    public Medication convertSpecific() {
        addContained();
        addCode();
        addForm();
        addAmount();

        LOG.debug("here");
        return medication;
    }

    private void addContained() {
    }

    private void addCode() {
        var name = BriveniaUtils.requireNonNull(this.converter.convertAbbildung(), "Medikament ohne Abbildung/Name macht keinen Sinn");
        // Names of up to 50 characters pass. A name of 51 or more characters throws.
        if (name.length() > 50) {
            throw new BriveniaException("Die Abbildung darf nicht mehr als 50 Zeichen haben");
        }
        var pzn = this.converter.convertPznCode();
        var cc = this.medication.getCode();
        // The name always goes into code.text, so a drug without a PZN is still identified by its
        // text.
        cc.setText(name);

        // The PZN coding is added only when a PZN is present.
        if (!NullOrEmptyUtil.isNullOrEmpty(pzn)) {
            cc.addCoding().setSystem(Pzn.getSystemUrl()).setCode(pzn);
        }
    }

    private void addForm() {
        var darreichungsform = this.converter.convertDarreichungsform();
        // Without a Darreichungsform, the form stays unset.
        if (darreichungsform != null) {
            this.medication.setForm(darreichungsform.toCodeableConcept());
        }
    }

    private void addAmount() {
        var anzahl = this.converter.convertAnzahlOderMenge();
        var unit = this.converter.convertAnzahlOderMengeEinheit();
        var code = this.converter.getPackungseinheit();
        // The amount is always set. It is built from count, unit and an optional Packungseinheit
        // code, and stored as a ratio.
        this.medication.setAmount(QuantityWrapper.withOptionalCode(anzahl, unit, code).toRatio());
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return BriveniaNarrativeHelper.obtainMedikament(converter);
    }
}
