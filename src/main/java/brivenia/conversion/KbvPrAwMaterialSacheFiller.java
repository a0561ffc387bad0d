/*
 * Builds a FHIR Device from the values of a KbvPrAwMaterialSache converter. toFhir runs five
 * steps, and each one writes one part of the Device held in res, which the constructor creates
 * once. The manufacturer and the device name are required, and a null value for either stops the
 * conversion with a NullPointerException. The article number and the storage place are copied as
 * given. The narrative text comes from the visitor through getHumanReadable.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import java.util.Objects;

import org.hl7.fhir.r4.model.Device;
import org.hl7.fhir.r4.model.Reference;

final class KbvPrAwMaterialSacheFiller extends BriveniaResourceFiller<Device, KbvPrAwMaterialSache> {

    /**
     * Instantiate conversion
     */
    public KbvPrAwMaterialSacheFiller( KbvPrAwMaterialSache converter ) {
        super( new Device(), converter );
    }

    public Device toFhir() {
        addManufacturer();
        addDeviceName();
        addModelNumber();
        addType();
        addLocation();
        return res;
    }

    private void addManufacturer() {
        var name = converter.getNameDesHerstellers();
        Objects.requireNonNull( name, "Name des Herstellers is required" );
        res.setManufacturer( name );
    }

    private void addDeviceName() {
        var name = converter.getMaterialOderSachName();
        Objects.requireNonNull( name, "Name des Device is required" );
        // getDeviceNameFirstRep returns the first deviceName entry and creates it when the list is
        // empty, so a second call overwrites this entry instead of adding another one.
        var ddnc = res.getDeviceNameFirstRep();
        ddnc.setName( name );
        ddnc.setType( Device.DeviceNameType.MODELNAME );
    }

    private void addModelNumber() {
        var nr = converter.getArtikelnummer();
        res.setModelNumber( nr );
    }

    private void addType() {
        res.setType( KBVCSAWRessourcentyp.MATERIAL_SACHE.toCodeableConcept() );
    }

    private void addLocation() {
        var ort = converter.getAufbewahrungsOrt();
        // The storage place becomes only the display text of a new Reference, with no target
        // resource, so a null ort still leaves an empty Reference on the Device.
        res.setLocation( new Reference().setDisplay( ort ) );
    }

    @Override
    protected String getHumanReadable( BriveniaHumanReadableGeneratorVisitor visitor ) {
        return visitor.visitKbvPrAwMaterialSache( converter );
    }

}
