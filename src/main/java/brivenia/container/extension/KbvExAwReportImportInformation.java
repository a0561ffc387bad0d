/*
 * Models an extension that marks one FHIR element as not importable and attaches a structured
 * reason to it. Both factories go through the private constructor, which rejects a null or empty
 * element and a null reason. `from` checks the outer URL, reads the 'element' sub-extension as a
 * UrlType, and requires at least three 'begruendung' sub-extensions, which it passes to
 * BegruendungNichtImportierbar.from. `getExtension` writes the 'element' entry first and then
 * appends whatever the reason object produces.
 */
package brivenia.container.extension;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaExtensionUrls;
import brivenia.exception.BriveniaException;

import fhir.base.FhirExtension;
import fhir.type.wrapper.TypeWrapper;

import java.util.List;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.UrlType;

import util.stringbuilder.TabStringBuilder;

/**
 * <pre>
 * <b>KBV_EX_AW_Report_ImportInformation (Extension)</b>
 *
 * In dieser Erweiterung werden die nicht importierbaren Inhalte dargestellt und beschrieben.
 *
 *
 * Enthält folgende Subextensions:
 * <b>Element</b>
 *  Mit dieser Subextension kann ein ganzes FHIR-Element als nicht importierbar markiert werden.
 * <b>Begründung</b>
 *  In Subextensions kann eine Beschreibung der nicht importierbaren Inhalte in strukturierter Form hinterlegt werden.
 * </pre>
 */
public final class KbvExAwReportImportInformation implements FhirExtension {

    /**
     * Public so callers can test an extension's URL before calling from.
     */
    public static final String URL = BriveniaExtensionUrls.AWReportImport.NICHT_IMPORTIERBARE_INHALTE.getUrl();
    private final String element;
    private final BegruendungNichtImportierbar begruendung;

    /**
     * All validation lives here, so `of` and `from` enforce the same rules; the exception type
     * comes from BriveniaUtils.
     */
    private KbvExAwReportImportInformation(String element, BegruendungNichtImportierbar begruendung) {
        this.element = BriveniaUtils.requireNonNullOrEmpty(element, "Element fehlt");
        this.begruendung = BriveniaUtils.requireNonNull(begruendung, "Begruendung fehlt");
    }

    public static KbvExAwReportImportInformation of(String fullUrlelement, BegruendungNichtImportierbar begruendung) {
        return new KbvExAwReportImportInformation(fullUrlelement, begruendung);
    }

    /**
     * A wrong outer URL throws BriveniaException. A missing 'element' or too few 'begruendung'
     * sub-extensions throws RuntimeException.
     */
    public static KbvExAwReportImportInformation from(Extension extension) {
        if (!URL.equals(extension.getUrl())) {
            throw new BriveniaException("Falsche Url: " + extension.getUrl());
        }

        // The element is resolved before the reasons, so an extension missing both reports the
        // missing element first.
        String fullUrlElement = findElement(extension);
        BegruendungNichtImportierbar begr =  findBegruendungen(extension);
        return new KbvExAwReportImportInformation(fullUrlElement, begr);
    }

    private static String findElement(Extension extension) {
      // Returns null when no 'element' sub-extension exists, which is turned into the
      // RuntimeException below.
      Extension element = extension.getExtensionByUrl("element");
      if (element == null) {
          throw new RuntimeException("Es muss eine Sub-Extension mit Url 'element' vorhanden sein");
      }
      // Keeps the raw URL string; the constructor then rejects it if it is empty.
      String fullUrlElement = TypeWrapper.fromExtension(element).cast(UrlType.class).getValue();
      return fullUrlElement;
    }

    private static BegruendungNichtImportierbar findBegruendungen(Extension extension) {
        List<Extension> begruendungen = extension.getExtensionsByUrl("begruendung");
        // Only the count matters here: 0, 1 or 2 'begruendung' entries fail, and 3 or more pass.
        // Their content is checked only inside BegruendungNichtImportierbar.from.
        if (begruendungen == null || begruendungen.isEmpty() || begruendungen.size() < 3) {
            throw new RuntimeException("Es muessen mindestens 3 Sub-Extension mit der Url 'begruendung' vorhanden sein");
        }
        BegruendungNichtImportierbar begr = BegruendungNichtImportierbar.from(begruendungen);
        return begr;
    }

    public String getElement() {
        return element;
    }

    public BegruendungNichtImportierbar getBegruendung() {
        return begruendung;
    }

    @Override
    public String getUrl() {
        return URL;
    }

    @Override
    public Extension getExtension() {
        Extension ext = new Extension();
        // Unlike an empty-aware extension, this one always carries its URL, because both fields
        // are guaranteed to be present.
        ext.setUrl(URL);
        ext.addExtension().setUrl("element").setValue(new UrlType(element));
        // Reason entries are appended after 'element', so the output order is element first, then
        // the reasons.
        ext.getExtension().addAll(begruendung.toExtensions());
        return ext;
    }

    @Override
    public String toString() {
        // Header text followed by the element line and the reason's own rendering without a label.
        TabStringBuilder sb = new TabStringBuilder("Nicht Importierbarer Inhalt");
        sb.add("Element", element);
        sb.addWithoutBezeichnung(begruendung);
        return sb.toString();
    }

    /**
     * Hashes the same two fields that equals compares.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((begruendung == null) ? 0 : begruendung.hashCode());
        result = prime * result + ((element == null) ? 0 : element.hashCode());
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
        KbvExAwReportImportInformation other = (KbvExAwReportImportInformation) obj;
        if (begruendung == null) {
            if (other.begruendung != null)
                return false;
        } else if (!begruendung.equals(other.begruendung))
            return false;
        if (element == null) {
            if (other.element != null)
                return false;
        } else if (!element.equals(other.element))
            return false;
        return true;
    }

}
