package brivenia.conversion.tofhir.patientenakte.abrechnung;

import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.abrechnung.KbvPrAwMaterialSache;
import brivenia.conversion.tofhir.FillResource;

import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.Device;
import org.hl7.fhir.r4.model.Reference;

/**
 * Maps a Material/Sache to a FHIR Device whose type is always MATERIAL_SACHE.
 */
public class KbvPrAwMaterialSacheFiller extends FillResource<Device> {

    private Device device = new Device();

    // <editor-fold desc="Properties" defaultstate="collapsed">

    private KbvPrAwMaterialSache converter;

    // </editor-fold>

    /**
     * Instantiate conversion
     */
    public KbvPrAwMaterialSacheFiller( KbvPrAwMaterialSache converter ) {
        super( converter );
        this.converter = converter;
    }

    @Override
    public Device convertSpecific() {
        addManufacturer();
        addDeviceName();
        addModelNumber();
        addType();
        addLocation();
        return device;
    }

    private void addManufacturer() {
        var name = converter.convertNameDesHerstellers();
        // Manufacturer and name are required. Article number and storage location are set without
        // a check.
        Objects.requireNonNull( name, "Name des Herstellers is required" );
        device.setManufacturer( name );
    }

    private void addDeviceName() {
        var name = converter.convertMaterialOderSachName();
        Objects.requireNonNull( name, "Name des Device is required" );
        // getDeviceNameFirstRep creates the first deviceName entry if there is none, so the name
        // always fills that first entry as a model name.
        var ddnc = device.getDeviceNameFirstRep();
        ddnc.setName( name );
        ddnc.setType( Device.DeviceNameType.MODELNAME );
    }

    private void addModelNumber() {
        var nr = converter.convertArtikelnummer();
        device.setModelNumber( nr );
    }

    private void addType() {
        device.setType( KBVCSAWRessourcentyp.MATERIAL_SACHE.toCodeableConcept() );
    }

    private void addLocation() {
        var ort = converter.convertAufbewahrungsOrt();
        // The storage location is kept only as display text, not as a reference to a Location
        // resource.
        device.setLocation( new Reference().setDisplay( ort ) );
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return BriveniaNarrativeHelper.obtainMaterialSache( converter );
    }

}
