/*
 * Placeholder practitioner whose only caller-supplied value is the id. The family name and the
 * LANR are the literal "UNKNOWN", the contact and specialty collections are empty, and every other
 * attribute is null. Consumers must accept null for both addresses, the active flag, Geschlecht,
 * Geburtsname, getErgaenzendeAngaben and getEfn.
 */
package brivenia.conversion.dummy;

import brivenia.constant.codesystem.own.Geschlecht;
import brivenia.container.Fachrichtung;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.personenname.Geburtsname;
import brivenia.container.personenname.PersonenName;
import brivenia.conversion.KbvPrAwBehandelnder;

import container.KontaktDaten;
import container.name.Familienname;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public class DummyBehandelnder implements KbvPrAwBehandelnder {

    private final String id;

    public DummyBehandelnder(String id) { this.id = id;}

    @Override
    public String getId() {
        return id;
    }

    @Override
    public BriveniaAdresse getStrassenanschrift() {
        return null;
    }

    @Override
    public BriveniaAdresse getPostfach() {
        return null;
    }

    @Override
    public PersonenName getName() {
        // Each call builds a new PersonenName that holds only a family name; the builder receives
        // no other name parts.
        Familienname familienname = Familienname.from("UNKNOWN");
        PersonenName.Builder builder = new PersonenName.Builder()
                .familienname(familienname);
        return builder.build();
    }

    @Override
    public String getLanr() {
        return "UNKNOWN";
    }

    @Override
    public Set<KontaktDaten> getKontaktdaten() {
        // Collections.emptySet and emptyList return shared immutable instances, so callers cannot
        // add to these results.
        return Collections.emptySet();
    }

    @Override
    public Boolean getIstBehandelnderAktiv() {
        return null;
    }

    @Override
    public Geschlecht getGeschlecht() {
        return null;
    }

    @Override
    public Geburtsname getGeburtsname() {
        return null;
    }

    @Override
    public List<Fachrichtung> getFachrichtungen() {
        // An empty list rather than null, so callers can iterate the specialties without a check.
        return Collections.emptyList();
    }

    @Override
    public String getErgaenzendeAngaben() {
        return null;
    }

    @Override
    public String getEfn() {
        return null;
    }
}
