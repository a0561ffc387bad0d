/*
 * Builds a FHIR R4 Medication from a KbvPrAwMedikament converter: the base filler is handed a
 * fresh Medication as res, and toFhir fills its code, form and amount in that order before
 * returning it. The code carries the mandatory name as text plus an optional PZN coding, the form
 * comes from the converter's Darreichungsform, and the amount is stored as a ratio. Narrative text
 * comes from passing the converter to the visitor.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.constant.codesystem.codesystem.Pzn;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;
import brivenia.exception.BriveniaException;

import org.hl7.fhir.r4.model.Medication;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

import fhir.type.wrapper.QuantityWrapper;

final class KbvPrAwMedikamentFiller extends BriveniaResourceFiller<Medication, KbvPrAwMedikament> {
    private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwMedikamentFiller.class);

    public KbvPrAwMedikamentFiller(KbvPrAwMedikament converter) {
        super(new Medication(), converter);
    }

    public Medication toFhir() {
        addContained();
        addCode();
        addForm();
        addAmount();

        LOG.debug("here");
        return res;
    }

    private void addContained() {
    }

    private void addCode() {
        // A missing name stops the conversion with the given message. The length check then
        // rejects a name of 51 characters and accepts one of exactly 50.
        var name = BriveniaUtils.requireNonNull(this.converter.getAbbildung(), "Medikament ohne Abbildung/Name macht keinen Sinn");
        if (name.length() > 50) {
            throw new BriveniaException("Die Abbildung darf nicht mehr als 50 Zeichen haben");
        }
        var pzn = this.converter.getPznCode();
        var cc = res.getCode();
        cc.setText(name);

        // With a null or empty PZN the code stays text only. Otherwise exactly one coding with the
        // PZN system URL is added.
        if (!NullOrEmptyUtil.isNullOrEmpty(pzn)) {
            cc.addCoding().setSystem(Pzn.getSystemUrl()).setCode(pzn);
        }
    }

    private void addForm() {
        var darreichungsform = this.converter.getDarreichungsform();
        if (darreichungsform != null) {
            res.setForm(darreichungsform.toCodeableConcept());
        }
    }

    private void addAmount() {
        var anzahl = this.converter.getAnzahlOderMenge();
        var unit = this.converter.getAnzahlOderMengeEinheit();
        var code = this.converter.getPackungseinheit();
        // Without count and unit, the amount stays unset. Otherwise it is built from count, unit
        // and an optional Packungseinheit code, and stored as a ratio.
        if (anzahl == null && unit == null) {
            return;
        }
        // This line is also reached when only one of count and unit is null, and both are passed
        // on as they are.
        res.setAmount(QuantityWrapper.withOptionalCode(anzahl, unit, code).toRatio());
    }

    @Override
    protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
        // The narrative is delegated to the visitor's Medikament-specific method, which receives
        // this converter.
        return visitor.visitKbvPrAwMedikament(converter);
    }
}
