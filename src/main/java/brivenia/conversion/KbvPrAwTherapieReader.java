/*
 * Reads a FHIR Procedure into this therapy view once, at construction. The constructor passes the
 * resource and profile to the base reader and then calls convertFromFhir. Each read step fills one
 * field from its own part of the resource, and the getters only return those cached values. Later
 * changes to the Procedure are not seen unless convertFromFhir is called again.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;

import fhir.base.FhirReader;
import fhir.base.FhirReference2;
import fhir.type.wrapper.TypeWrapper;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Procedure;

final class KbvPrAwTherapieReader extends FhirReader<Procedure> implements KbvPrAwTherapie {

    private FhirReference2 begegnungRef;
    private boolean istAbgeschlossen;
    private String therapiebeschreibung;
    private boolean istDauertherapie;
    private FhirReference2 patientRef;

    public KbvPrAwTherapieReader(Procedure res) {
        super(res, BriveniaProfile.THERAPIE);
        // Fields are filled eagerly here, so every getter afterwards is a plain field read.
        convertFromFhir();
    }

    @Override
    public FhirReference2 getBegegnungRef() {
        return begegnungRef;
    }

    @Override
    public boolean getIstAbgeschlossen() {
        return istAbgeschlossen;
    }

    @Override
    public String getTherapiebeschreibung() {
        return therapiebeschreibung;
    }

    @Override
    public boolean getIstDauertherapie() {
        return istDauertherapie;
    }

    @Override
    public FhirReference2 getPatientRef() {
        return patientRef;
    }

    /**
     * Each step overwrites only its own field. The exception is istDauertherapie, which keeps its
     * previous value when the extension is missing.
     */
    public void convertFromFhir() {
        readStatus();
        readPatient();
        readEncounter();
        readExtensionDauertherapie();
        readCode();

    }

    private void readStatus() {
        // Any other status gives false, and so does a missing status.
        istAbgeschlossen = res.getStatus() == Procedure.ProcedureStatus.COMPLETED;
    }

    private void readPatient() {
        patientRef = FhirReference2.fromFhir(res.getSubject());
    }

    private void readEncounter() {
        begegnungRef = FhirReference2.fromFhir(res.getEncounter());
    }

    private void readExtensionDauertherapie() {
        // The extension is found by URL. Without it, istDauertherapie keeps its default of false.
        Extension ext = res.getExtensionByUrl("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Therapie_Dauertherapie");
        if (ext != null) {
            istDauertherapie = TypeWrapper.fromExtension(ext).obtainBoolean();
        }
    }

    private void readCode() {
        // Only the code's text is read and any codings are ignored, so the value is null when the
        // code carries no text.
        therapiebeschreibung = res.getCode().getText();
    }

    @Override
    public String toString() {
        // Each entry is appended after the base output and ends with ",\n".
        StringBuilder sb = new StringBuilder(super.toString());
        sb.append("begegnung: ").append(begegnungRef).append(",\n");
        sb.append("istAbgeschlossen: ").append(istAbgeschlossen).append(",\n");
        sb.append("istDauertherapie: ").append(istDauertherapie).append(",\n");
        sb.append("patientId: ").append(patientRef).append(",\n");
        sb.append("therapiebeschreibung: ").append(therapiebeschreibung).append(",\n");
        return sb.toString();
    }

}
