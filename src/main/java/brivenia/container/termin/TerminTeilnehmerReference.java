/*
 * Identifies one participant of an appointment by kind (patient, practitioner or location), by id
 * and, for practitioners, by an optional lanr, and converts it to and from a FHIR R4 Reference.
 * from reads the kind from the prefix of the reference string and takes the id from
 * BriveniaReference. toReference picks the profile that matches the kind and builds the reference
 * again. All fields are final, and art and id are never null.
 */
package brivenia.container.termin;

import brivenia.constant.BriveniaProfile;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.exception.BriveniaException;

import java.util.Objects;

import org.hl7.fhir.r4.model.Reference;

public class TerminTeilnehmerReference {

    /**
     * Signalisiert, was für ein Teilnehmer durch
     * {@link TerminTeilnehmerReference} dargestellt wird
     *
     */
    public static enum Art {
        PATIENT,
        BEHANDELNDER,
        BETRIEBSSTAETTE_ORT;
    }

    private final Art art;
    private final String id;
    private final String lanr;

    /**
     * art and id are required and cause a NullPointerException when null; lanr is optional and
     * stays null when not given.
     */
    private TerminTeilnehmerReference(Art art, String id, String lanr) {
        this.art = Objects.requireNonNull(art);
        this.id = Objects.requireNonNull(id);
        this.lanr = lanr;
    }

    public static TerminTeilnehmerReference of(Art art, String id, String lanr) {
        return new TerminTeilnehmerReference(art, id, lanr);
    }

    /**
     * Shorthand for participants without a lanr; from uses it for patients and locations.
     */
    public static TerminTeilnehmerReference of(Art art, String id) {
        return new TerminTeilnehmerReference(art, id, null);
    }

    /**
     * Erstellt anhand einer Reference einen entsprechenden Teilnehmer
     *
     * @param ref die Referenz
     * @return der entsprechende Teilnehmer
     */
    public static TerminTeilnehmerReference from(Reference ref) {

        // Ermittlung der Id

        String reference = ref.getReference();
        // The id is taken before the kind is known. The prefix of the raw reference string then
        // selects the kind: for example, "Practitioner/123" becomes BEHANDELNDER and "Location/9"
        // becomes BETRIEBSSTAETTE_ORT.
        String id = BriveniaReference.fromReference(ref).findId();

        // Durch resourceType unterscheiden

        // Patient

        if (reference.startsWith("Patient")) {
            return TerminTeilnehmerReference.of(Art.PATIENT, id);
        }

        // Behandelnder

        if (reference.startsWith("Practitioner")) {
            // For practitioners only, the lanr is read from the identifier value of the reference
            // and kept alongside the id.
            String lanr = ref.getIdentifier().getValue();
            return TerminTeilnehmerReference.of(Art.BEHANDELNDER, id, lanr);
        }

        // Betriebsstätte / Ort

        if (reference.startsWith("Location")) {
            return TerminTeilnehmerReference.of(Art.BETRIEBSSTAETTE_ORT, id);
        }

        // Any other resource type, for example a reference starting with "Organization", raises a
        // BriveniaException.
        throw new BriveniaException("Unknwon reference " + reference);

    }

    public Art getArt() {
        return art;
    }

    public String getId() {
        return id;
    }

    public String getLanr() {
        return lanr;
    }

    /**
     * Builds a new FHIR reference with the profile that belongs to art. Only BEHANDELNDER passes
     * the lanr, through obtainReferenceLanr.
     */
    public Reference toReference() {

        Reference ref;

        switch (art) {
            case PATIENT:
                ref = BriveniaReference.fromId(BriveniaProfile.PATIENT, id).obtainReference();
                break;
            case BEHANDELNDER:
                ref = BriveniaReference.fromId(BriveniaProfile.BEHANDELNDER, id).obtainReferenceLanr(lanr);
                break;
            case BETRIEBSSTAETTE_ORT:
                ref = BriveniaReference.fromId(BriveniaProfile.BETRIEBSSTAETTE_ORT, id).obtainReference();
                break;
            // With the three current constants this branch is never reached. It also lets the
            // compiler treat ref as assigned on every path.
            default:
                throw new BriveniaException("Cannot be here");
        }

        return ref;

    }

    @Override
    public String toString() {
        return "TerminTeilnehmerReference [art=" + art + ", id=" + id + ", lanr=" + lanr + "]";
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((art == null) ? 0 : art.hashCode());
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        result = prime * result + ((lanr == null) ? 0 : lanr.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        TerminTeilnehmerReference other = (TerminTeilnehmerReference) obj;
        if (art != other.art)
            return false;
        if (id == null) {
            if (other.id != null)
                return false;
        } else if (!id.equals(other.id))
            return false;
        if (lanr == null) {
            if (other.lanr != null)
                return false;
        } else if (!lanr.equals(other.lanr))
            return false;
        return true;
    }

}
