package brivenia.conversion.profile.additional;

import annotation.FhirHierarchy;
import annotation.Required;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.valueset.ProvenanceActivityType;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.container.unterschrift.Unterschrift;
import brivenia.conversion.fromfhir.additional.BriveniaProvenienzReader;
import brivenia.conversion.profile.BriveniaFhirInterface;
import brivenia.conversion.tofhir.additional.KbvPrAwProvenienzFiller;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Provenance;

/**
 * Convertable Interface für das FHIR-Profil Provenienz.
 *
 */
public interface KbvPrAwProvenienz extends BriveniaFhirInterface {


    ////////////////////////
    // Interface-Methoden
    ////////////////////////


    /**
     * Referenz auf die FHIR-Ressource
     */
    @Required
    @FhirHierarchy("Provenance.target")
    List<BriveniaReference> convertReferenzen();



    /**
     * Gibt den Aufzeichnungs-Zeitstempel der Ressource an
     */
    @Required
    @FhirHierarchy("Provenance.recorded")
    Date convertZeitstempel();


    /**
     * Gib die Aktivität an, welche mit der Referenz verbunden ist.
     */
    @Required
    @FhirHierarchy("Provenance.activity.coding")
    ProvenanceActivityType convertActivity();



    /**
     * true weist auf eine Ressource vom Typ Arzt hin.
     */
    @FhirHierarchy("Provenance.agent.who.reference")
    boolean convertErstelltVonArzt();

    /**
     * gebe eine Referenz zu einer Ressource vom Typ Arzt an
     */
    @FhirHierarchy("Provenance.agent.who.reference")
    String convertErstelltVonRef();

    /**
     * true weist auf eine Ressource vom Typ Betriebsstätte hin.
     */
    @FhirHierarchy("Provenance.agent.onBehalfOf.reference")
    Boolean convertImAuftragVonBetriebsstaette();

    /**
     * gebe eine Referenz zu einer Ressource vom Typ Betriebsstätte/ Organisation an.
     */
    @FhirHierarchy("Provenance.agent.onBehalfOf.reference")
    String convertImAuftragVonRef();




    /**
     * Gib die Unterschriften zum übergebenen Objekt an.
     */
    @FhirHierarchy("Provenance.signature")
    List<Unterschrift> convertUnterschriften();








    ////////////////////////
    // default and static
    ////////////////////////

    @Override
    default BriveniaProfile getProfile() {
        // Every Provenienz implementation reports the fixed profile PROVENIENZ.
        return BriveniaProfile.PROVENIENZ;
    }


    /**
     * KbvPrAwProvenienzFiller builds the Provenance. Note that convertErstelltVonArzt and
     * convertErstelltVonRef are annotated with the same agent.who path, and the two onBehalfOf
     * methods also share a path.
     */
    @Override
    default Provenance toFhir() {
        return new KbvPrAwProvenienzFiller(this).toFhir();
    }


    /**
     * Wraps a Provenance in an BriveniaProvenienzReader, which answers the convert methods from that
     * resource.
     */
    static KbvPrAwProvenienz from(Provenance provenance) {
        return new BriveniaProvenienzReader(provenance);
    }


}
