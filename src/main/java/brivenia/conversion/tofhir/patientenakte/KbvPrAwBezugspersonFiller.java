/*
 * Builds a FHIR RelatedPerson for a patient's reference person from the KbvPrAwBezugsperson
 * converter. convertSpecific calls one add step per element on the shared related field. The
 * patient id and at least one name are mandatory; telecom, gender and address are added only when
 * present, and the relationship is never filled. Each set-valued input yields one repeated FHIR
 * element per entry.
 */
package brivenia.conversion.tofhir.patientenakte;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.own.Geschlecht;
import container.KontaktDaten;
import brivenia.container.adresse.BriveniaAdresse;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.container.personenname.PersonenName;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.KbvPrAwBezugsperson;
import brivenia.conversion.tofhir.FillResource;
import brivenia.exception.BriveniaException;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.RelatedPerson;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;

public class KbvPrAwBezugspersonFiller extends FillResource<RelatedPerson> {

    private RelatedPerson related = new RelatedPerson();
    private KbvPrAwBezugsperson converter;
    private final static Logger LOG = LoggerFactory.getLogger(KbvPrAwBezugspersonFiller.class);

    public KbvPrAwBezugspersonFiller(KbvPrAwBezugsperson converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    public RelatedPerson convertSpecific() {
        addPatient();
        addRelationship();
        addName();
        addTelecom();
        addGender();
        addBirthDate();
        addAddress();
        return related;
    }

    private void addPatient() {
        String id = BriveniaUtils.requireNonNull(converter.convertPatientId(), "Patient id is required");
        related.setPatient(BriveniaReference.fromId(BriveniaProfile.PATIENT, id).obtainReference());
    }

    private void addRelationship() {
        // Die Art der Beziehung wird nicht gesetzt
    }

    private void addName() {
        Set<PersonenName> name = converter.convertName();
        // A null or empty name set is logged and aborts the conversion with BriveniaException. Each
        // name in the set is added.
        if (NullOrEmptyUtil.isNullOrEmpty(name)) {
            LOG.error("Name der Bezugsperson is required");
            throw new BriveniaException();
        }
        for (PersonenName personenName : name) {
            related.addName(personenName.toHumanName());
        }
    }

    private void addTelecom() {
        Set<KontaktDaten> kontaktdaten = converter.convertKondaktdaten();
        // A null set is skipped, and an empty one adds nothing, so telecom is simply absent.
        if (kontaktdaten != null) {
            for (KontaktDaten kd : kontaktdaten) {
                related.addTelecom(kd.toContactPoint());
            }
        }
    }

    private void addGender() {
        Geschlecht geschlecht = converter.convertGeschlecht();
        // Gender is left unset when unknown rather than mapped to a default.
        if (geschlecht != null) {
            related.setGenderElement(geschlecht.toFhirGenderElement());
        }
    }

    private void addBirthDate() {
        Date birthday = converter.convertGeburtsdatum();
        // hier nicht prüfen ob fehlt und dann exception schmeissen
        related.setBirthDate(birthday);
    }

    private void addAddress() {
        Set<BriveniaAdresse> adressen = converter.convertAdresse();
        // Each address converts itself through toFhir and is added in the set's iteration order.
        if (adressen != null) {
            for (BriveniaAdresse adresse : adressen) {
                related.addAddress(adresse.toFhir());
            }
        }
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return BriveniaNarrativeHelper.obtainBezugsperson(converter);
    }
}
