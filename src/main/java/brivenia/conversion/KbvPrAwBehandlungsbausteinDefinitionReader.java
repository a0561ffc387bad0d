/*
 * Parses a PlanDefinition in the constructor into its title, the contributor taken from its
 * extension and one Behandlungsbaustein per action, so the getters just return fields. Unlike the
 * filler, reading does not reject an empty or missing title.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.container.behandlungsbaustein.Behandlungsbaustein;
import brivenia.container.extension.KbvExAwBehandlungsbausteinContributor;

import fhir.base.FhirReader;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.PlanDefinition;

final class KbvPrAwBehandlungsbausteinDefinitionReader extends FhirReader<PlanDefinition>
        implements KbvPrAwBehandlungsbausteinDefinition {

    private List<Behandlungsbaustein> behandlungsbausteine = new ArrayList<>();
    private KbvExAwBehandlungsbausteinContributor behandelnderRef;
    private String bezeichnung;

    public KbvPrAwBehandlungsbausteinDefinitionReader(PlanDefinition planDefinition) {
        super(planDefinition, BriveniaProfile.BEHANDLUNGSBAUSTEIN_DEFINITION);
        // Field initializers have already run by now, but readAction replaces the initial empty
        // list in any case.
        convertFromFhir();
    }

    @Override
    public List<Behandlungsbaustein> getBehandlungsbausteine() {
        return behandlungsbausteine;
    }

    @Override
    public KbvExAwBehandlungsbausteinContributor getBehandelnderRef() {
        return behandelnderRef;
    }

    @Override
    public String getBezeichnung() {
        return bezeichnung;
    }

    public void convertFromFhir() {
        readTitle();
        readAction();
        readExtensionContributor();
    }

    private void readTitle() {
        // Null when the resource has no title; nothing is checked here.
        bezeichnung = res.getTitle();
    }

    private void readAction() {
        // One Behandlungsbaustein per action, in the resource's order; a resource with no actions
        // gives an empty list.
        behandlungsbausteine = res.getAction().stream()
                .map(Behandlungsbaustein::from)
                .collect(Collectors.toList());
    }

    // Der Contributor wird aus der Contributor-Extension gelesen
    private void readExtensionContributor() {
        // A missing contributor extension makes from throw NullPointerException.
        final Extension extension = res.getExtensionByUrl(KbvExAwBehandlungsbausteinContributor.URL);
        behandelnderRef = KbvExAwBehandlungsbausteinContributor.from(extension);
    }

    @Override
    public String toString() {
        // Adds one "label: value,\n" line per field after the superclass text, so the last line
        // also ends with a comma.
        final var sb = new StringBuilder(super.toString());
        sb.append("behandelnderRef: ").append(behandelnderRef).append(",\n");
        sb.append("behandlungsbausteine: ").append(behandlungsbausteine).append(",\n");
        sb.append("bezeichnung: ").append(bezeichnung).append(",\n");
        return sb.toString();
    }

}
