/*
 * Reads a FHIR Claim of the contract-physician billing profile into plain fields that back the
 * KbvPrAwAbrechnungVertragsaerztlich getters. The constructor passes the claim and profile to the
 * base reader and then calls convertFromFhir. That call fills the provider reference, takes year
 * and quarter from the billable period, fills the two reference lists from supportingInfo and
 * reads the remaining values from the nested Zusatzinformationen extension. The getters only
 * return what that pass stored, and values the claim lacks stay null or false. Unknown
 * supporting-information categories or nested extension URLs abort with BriveniaException.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaExtensionUrls;
import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWAbrechnungInformationKategorie;
import brivenia.constant.codesystem.valueset.KBVVSAWKostentraegerAbrechnungsbereich;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRKBVABRECHNUNGSGEBIET;
import brivenia.constant.codesystem.valueset.KBVVSSFHIRKBVSCHEINART;
import brivenia.exception.BriveniaException;

import fhir.base.FhirReference2;
import fhir.type.wrapper.TypeWrapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Claim;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Period;

final class KbvPrAwAbrechnungVertragsaerztlichReader extends BriveniaAbrechnungReader
        implements KbvPrAwAbrechnungVertragsaerztlich {

    private KBVVSSFHIRKBVABRECHNUNGSGEBIET abrechnungsgebiet;
    private FhirReference2 behandelnderFunktionRef;
    private Boolean istAnerkanntePsychotherapie;
    /**
     * The primitive flags default to false when the claim has no matching sub-extension, while
     * istAnerkanntePsychotherapie stays null.
     */
    private boolean istSomatischeUrsache;
    private boolean istUnfallfolge;
    private Integer jahr;
    private String kennzifferSa;
    private KBVVSAWKostentraegerAbrechnungsbereich kostentraegerAbrechnung;
    /**
     * This class only appends to both lists, in the order the supporting information appears in
     * the claim.
     */
    private final List<FhirReference2> leistungsgenehmigungRefs = new ArrayList<>();
    private Integer quartal;
    private final List<FhirReference2> ringversuchszertifikatRefs = new ArrayList<>();
    private String scheinId;
    private KBVVSSFHIRKBVSCHEINART scheinuntergruppe;

    /**
     * Conversion runs in the constructor, so a malformed claim fails here rather than at a later
     * getter call.
     */
    public KbvPrAwAbrechnungVertragsaerztlichReader(Claim claim) {
        super(claim, BriveniaProfile.ABRECHNUNG_VERTRAGSAERZTLICH);
        convertFromFhir();
    }

    @Override
    public KBVVSSFHIRKBVABRECHNUNGSGEBIET getAbrechnungsgebiet() {
        return abrechnungsgebiet;
    }

    @Override
    public FhirReference2 getBehandelnderFunktionRef() {
        return behandelnderFunktionRef;
    }

    @Override
    public Boolean getIstAnerkanntePsychotherapie4234() {
        return istAnerkanntePsychotherapie;
    }

    @Override
    public boolean getIstSomatischeUrsache4236() {
        return istSomatischeUrsache;
    }

    @Override
    public boolean getIstUnfallfolge4202() {
        return istUnfallfolge;
    }

    @Override
    public Integer getJahr() {
        return jahr;
    }

    @Override
    public String getKennzifferSa3005() {
        return kennzifferSa;
    }

    @Override
    public KBVVSAWKostentraegerAbrechnungsbereich getKostentraegerAbrechnung() {
        return kostentraegerAbrechnung;
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller show up in this reader.
     */
    @Override
    public List<FhirReference2> getLeistungsgenehmigungRefs() {
        return leistungsgenehmigungRefs;
    }

    @Override
    public Integer getQuartal() {
        return quartal;
    }

    @Override
    public List<FhirReference2> getRingversuchszertifikatRefs() {
        return ringversuchszertifikatRefs;
    }

    @Override
    public String getScheinId() {
        return scheinId;
    }

    @Override
    public KBVVSSFHIRKBVSCHEINART getScheinuntergruppe() {
        return scheinuntergruppe;
    }

    /**
     * Each call reads the claim again. Scalar fields are overwritten, but the reference lists are
     * appended to, so a second call adds every reference twice.
     */
    public void convertFromFhir() {
        behandelnderFunktionRef = FhirReference2.fromFhir(res.getProvider());
        convertBillablePeriod();
        convertSupportingInfo();
        convertExtension();
    }

    /**
     * The start date wins over the end date. With neither set, jahr and quartal stay null.
     */
    private void convertBillablePeriod() {
        Period period = res.getBillablePeriod();

        if (period.getStart() != null) {
            dateToQuartal(period.getStart());
        } else if (period.getEnd() != null) {
            dateToQuartal(period.getEnd());
        }
    }

    /**
     * Calendar months are zero-based, hence the +1. A date in August gives MONTH 7, so month is 8
     * and findQuartal returns 3. Year and month are taken in the default time zone used by
     * Calendar.getInstance.
     */
    private void dateToQuartal(Date date) {
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            this.jahr = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            this.quartal = findQuartal(month);
        }
    }

    /**
     * The upper bounds are exclusive: months 1 to 3 give 1, 4 to 6 give 2 and 7 to 9 give 3.
     * Everything else, including values above 12, gives 4.
     */
    private int findQuartal(int month) {
        if (month < 4) {
            return 1;
        } else if (month < 7) {
            return 2;
        } else if (month < 10) {
            return 3;
        } else {
            return 4;
        }
    }

    /**
     * Each entry's category picks the target list, and the value reference is converted before the
     * category is checked.
     */
    private void convertSupportingInfo() {
        for (Claim.SupportingInformationComponent sic : res.getSupportingInfo()) {
            KBVCSAWAbrechnungInformationKategorie kategorie = KBVCSAWAbrechnungInformationKategorie.fromCodeableConcept(sic.getCategory());
            FhirReference2 ref = FhirReference2.fromFhir(sic.getValueReference());

            // A null kategorie makes this switch throw NullPointerException. Any category not
            // handled here aborts reading with BriveniaException.
            switch (kategorie) {
                case RINGVERSUCHSZERTIFIKAT:
                    ringversuchszertifikatRefs.add(ref);
                    break;
                case LEISTUNGSGENEHMIGUNG:
                    leistungsgenehmigungRefs.add(ref);
                    break;
                default:
                    throw new BriveniaException("Unknown SupportingInformation Component " + kategorie);
            }
        }
    }

    /**
     * Each nested extension is matched by its URL constant to one field and converted through
     * TypeWrapper. The Schein ID and Kennziffer are read as strings, the three coded values as
     * CodeableConcepts mapped to value-set constants, and the three flags as booleans.
     */
    private void convertExtension() {
        // A claim without this extension throws NullPointerException here.
        Extension zusatzinformation = res.getExtensionByUrl(BriveniaExtensionUrls.AWAbrechnungvertragsaerztlich.ZUSATZINFORMATIONEN.getUrl());

        for (Extension ext : zusatzinformation.getExtension()) {

            // fromUrl maps the nested URL string to a constant, and the switch then decides which
            // field takes the value.
            final BriveniaExtensionUrls.AWAbrechnungvertragsaerztlich url = BriveniaExtensionUrls.AWAbrechnungvertragsaerztlich.fromUrl(ext.getUrl());
            TypeWrapper type = TypeWrapper.fromExtension(ext);

            // A repeated nested URL overwrites the earlier value. A null url makes the switch
            // throw NullPointerException, and any constant not listed throws BriveniaException.
            switch (url) {
                case ZUSATZINFORMATIONEN_SCHEINID:
                    scheinId = type.obtainString();
                    break;
                case ZUSATZINFORMATIONEN_KOSTENTRAEGERABRECHNUNGSBEREICH:
                    kostentraegerAbrechnung = KBVVSAWKostentraegerAbrechnungsbereich.fromCodeableConcept(type.cast(CodeableConcept.class));
                    break;
                case ZUSATZINFORMATIONEN_ABRECHNUNGSGEBIET:
                    abrechnungsgebiet = KBVVSSFHIRKBVABRECHNUNGSGEBIET.fromCodeableConcept(type.cast(CodeableConcept.class));
                    break;
                case ZUSATZINFORMATIONEN_SCHEINUNTERGRUPPE:
                    scheinuntergruppe = KBVVSSFHIRKBVSCHEINART.fromCodeableConcept(type.cast(CodeableConcept.class));
                    break;
                case ZUSATZINFORMATIONEN_KENNZIFFERSA:
                    kennzifferSa = type.obtainString();
                    break;
                case ZUSATZINFORMATIONEN_ABKLAERUNG_SOMATISCHER_URSACHEN_VOR_AUFNAHME_EINER_PSYCHOTHERAPIE:
                    istSomatischeUrsache = type.obtainBoolean();
                    break;
                case ZUSATZINFORMATIONEN_UNFALL_UNFALLFOLGEN:
                    istUnfallfolge = type.obtainBoolean();
                    break;
                case ZUSATZINFORMATIONEN_ANERKANNTE_PSYCHOTHERAPIE:
                    istAnerkanntePsychotherapie = type.obtainBoolean();
                    break;
                default:
                    throw new BriveniaException("Unknown URL: " + url);
            }
        }
    }

    /**
     * Appends each field as "name: value," on its own line after the base reader's text. The lists
     * print through their own toString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(super.toString());
        sb.append("abrechnungsgebiet: ").append(abrechnungsgebiet).append(",\n");
        sb.append("behandelnderFunktionRef: ").append(behandelnderFunktionRef).append(",\n");
        sb.append("istAnerkanntePsychotherapie: ").append(istAnerkanntePsychotherapie).append(",\n");
        sb.append("istSomatischeUrsache: ").append(istSomatischeUrsache).append(",\n");
        sb.append("istUnfallfolge: ").append(istUnfallfolge).append(",\n");
        sb.append("jahr: ").append(jahr).append(",\n");
        sb.append("kennzifferSa: ").append(kennzifferSa).append(",\n");
        sb.append("kostentraegerAbrechnung: ").append(kostentraegerAbrechnung).append(",\n");
        sb.append("leistungsgenehmigung: ").append(leistungsgenehmigungRefs).append(",\n");
        sb.append("quartal: ").append(quartal).append(",\n");
        sb.append("ringversuchszertifikat: ").append(ringversuchszertifikatRefs).append(",\n");
        sb.append("scheinId: ").append(scheinId).append(",\n");
        sb.append("scheinuntergruppe: ").append(scheinuntergruppe).append(",\n");
        return sb.toString();
    }

}
