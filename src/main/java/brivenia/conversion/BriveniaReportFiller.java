/*
 * Builds a FHIR R4 AuditEvent for an export. The manufacturer software becomes a contained Device,
 * and the timestamp, two requestor agents and the observer's test number identifier fill the rest
 * of the shared res. addContained and addAgent both read getHerstellerSoftware, so both use the
 * same software entry.
 */
package brivenia.conversion;

import brivenia.BriveniaUtils;
import brivenia.conversion.base.BriveniaResourceFiller;

import java.util.Date;
import java.util.Objects;

import org.hl7.fhir.r4.model.AuditEvent;
import org.hl7.fhir.r4.model.Device;
import org.hl7.fhir.r4.model.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract class BriveniaReportFiller<T extends BriveniaReport> extends BriveniaResourceFiller<AuditEvent, T> {
    private static final Logger LOG = LoggerFactory.getLogger(BriveniaReportFiller.class);

    public BriveniaReportFiller(T converter) {
        super(new AuditEvent(), converter);
        LOG.debug("here");
    }

    protected void addContained() {
        KbvPrAwHerstellerSoftware herstellerSoftware = Objects.requireNonNull(converter.getHerstellerSoftware(), "herstellerSoftware may not be null");
        Device device = new KbvPrAwHerstellerSoftwareFiller(herstellerSoftware).toFhir();
        // The contained Device's text is cleared so that it carries no narrative of its own.
        device.setText(null);
        res.addContained(device);
    }

    protected void addRecorded() {
        Date date = converter.getZeitstempel();
        // A missing timestamp throws a NullPointerException before anything is written to
        // recorded.
        Objects.requireNonNull(date, "Zeitstemple zum Export/Import wird verlangt");
        res.setRecorded(date);
    }

    protected void addAgent() {
        // Two agents are appended in this order: first the software, then the user, and both are
        // marked as requestor.
        addExportSoftware();
        addExportBenutzer();
    }

    private void addExportSoftware() {
        KbvPrAwHerstellerSoftware herstellerSoftware = converter.getHerstellerSoftware();
        // The '#' prefix makes this a reference to a contained resource, looked up by the
        // software's id.
        res.addAgent().setWho(new Reference("#" + herstellerSoftware.getId())).setRequestor(true);
    }

    private void addExportBenutzer() {
        String name = converter.getNameBenutzer();
        Objects.requireNonNull(name, "Name des Benutzers, welcher den Export veranlasst, wird benötigt");
        res.addAgent().setName(name).setRequestor(true);
    }

    protected void addSource() {
        String pruefnummer = BriveniaUtils.requireNonNullOrEmpty(converter.getPruefnummer(), "converter.getPruefnummer() may not be null or empty");
        // The test number is written under a fixed naming system URL, and an empty value is
        // rejected.
        res.getSource().getObserver().getIdentifier().setSystem("https://fhir.kbv.de/NamingSystem/KBV_NS_FOR_Pruefnummer").setValue(pruefnummer);
    }
}
