/*
 * Wraps a HAPI R4 Period built from Dates, Instants, an existing Period or an extension value. It
 * turns the period back into a Period, start and end values, or an extension. The constructor
 * rebuilds every period through PeriodUtils.createPeriod from fresh copies of start and end. Only
 * those two fields are passed on, and the wrapper shares no Date with the caller.
 */
package fhir.type.wrapper;

import fhir.type.util.PeriodUtils;

import java.time.Instant;
import java.util.Date;
import java.util.Objects;

import javax.annotation.Nullable;

import org.hl7.fhir.instance.model.api.IBaseExtension;
import org.hl7.fhir.instance.model.api.IBaseHasExtensions;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Period;
import org.hl7.fhir.r4.model.Type;

import util.stringbuilder.TabStringBuilder;

/**
 * Funktionen zur Extraktion von Daten aus einer {@link Period} sowie zur Erstellung derselben.
 */
public class PeriodWrapper {

    private final Period period;

    private PeriodWrapper(Period period) {
        // Unlike the other wrappers, a null Period throws NullPointerException here instead of
        // becoming empty.
        Objects.requireNonNull(period);
        final Date start = (period.getStart() != null) ? new Date(period.getStart().getTime()) : null;
        final Date end = (period.getEnd() != null) ? new Date(period.getEnd().getTime()) : null;

        this.period = PeriodUtils.createPeriod(start, end);
    }

    /**
     * Fügt das Objekt in einem Wrapper ein.
     */
    public static PeriodWrapper of(Period period) {
        return new PeriodWrapper(period);
    }

    public static PeriodWrapper of(Date start, Date end) {
        return new PeriodWrapper(PeriodUtils.createPeriod(start, end));
    }

    public static PeriodWrapper fromStart(Date start) {
        return PeriodWrapper.of(start, null);
    }

    public static PeriodWrapper fromEnd(Date end) {
        return PeriodWrapper.of(null, end);
    }


    public static PeriodWrapper usingInstants(Instant start, Instant end) {
        // Date.from rejects null, so both instants are required; open-ended periods have to go
        // through of(Date, Date).
        return new PeriodWrapper(PeriodUtils.createPeriod(Date.from(start), Date.from(end)));
    }

    public static PeriodWrapper fromExtension(Extension extension) {
        // A missing or non-Period value is left to TypeWrapper.castOrElse, which is given
        // Period::new as the fallback.
        return new PeriodWrapper(TypeWrapper.fromExtension(extension).castOrElse(Period.class, Period::new));
    }

    public Period getPeriod() {
        return period.copy();
    }

    public Date getStart() {
        // Each call copies the whole period before reading the start; getEnd does the same.
        return getPeriod().getStart();
    }

    public Date getEnd() {
        return getPeriod().getEnd();
    }

    @Nullable
    public Instant getStartAsInstant() {
        final Date date = period.getStart();
        return (date == null) ? null : date.toInstant();
    }

    @Nullable
    public Instant getEndAsInstant() {
        final Date date = period.getEnd();
        return (date == null) ? null : date.toInstant();
    }

    public Extension toExtension(String url) {
        // The Extension is built directly, so unlike ExtensionWrapper.from the url is not checked.
        return new Extension(url).setValue((Type) this.getPeriod());
    }

    public void addAsExtension(IBaseHasExtensions base, String url) {
        // Each call appends a new extension to base, so calling it twice adds two entries with the
        // same url.
        final IBaseExtension<?, ?> ext = base.addExtension();
        ext.setUrl(url);
        ext.setValue(this.getPeriod());
    }

    @Override
    public String toString() {
        TabStringBuilder sb = new TabStringBuilder( "Period" );

        sb.add("start", period.getStart());
        sb.add("end", period.getEnd());
        return sb.toString();
    }
}
