/*
 * Builds a new PlanDefinition from a KbvPrAwBehandlungsbausteinDefinition view, setting title,
 * status, actions and the contributor extension on res, in that order. The title is checked first,
 * so a missing title fails before any action is converted.
 */
package brivenia.conversion;

import brivenia.container.behandlungsbaustein.Behandlungsbaustein;
import brivenia.container.extension.KbvExAwBehandlungsbausteinContributor;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import java.util.List;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Enumerations;
import org.hl7.fhir.r4.model.PlanDefinition;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class KbvPrAwBehandlungsbausteinDefinitionFiller
    extends BriveniaResourceFiller<PlanDefinition, KbvPrAwBehandlungsbausteinDefinition> {

    private static final Logger LOG = LoggerFactory.getLogger(KbvPrAwBehandlungsbausteinDefinitionFiller.class);

    public KbvPrAwBehandlungsbausteinDefinitionFiller(KbvPrAwBehandlungsbausteinDefinition converter) {
        super(new PlanDefinition(), converter);
    }

    public PlanDefinition toFhir() {
        addTitle();
        addStatus();
        addAction();
        addExtension();
        return res;
    }

    private void addTitle() {
        final var title = converter.getBezeichnung();
        // A null or empty title logs an error and then throws a RuntimeException with no message.
        if (isNullOrEmpty(title)) {
            LOG.error("Titel is required");
            throw new RuntimeException();
        }
        res.setTitle(title);
    }

    private void addStatus() {
        // Status is fixed to ACTIVE whatever the view holds.
        res.setStatus(Enumerations.PublicationStatus.ACTIVE);
    }

    private void addAction() {
        final List<Behandlungsbaustein> bausteine = converter.getBehandlungsbausteine();
        // setAction replaces the action list with one component per Behandlungsbaustein, in list
        // order; a null list throws NullPointerException.
        res.setAction(bausteine.stream()
                .map(b -> b.toPlanDefinitionActionComponent()).collect(Collectors.toList()));
    }

    private void addExtension() {
        KbvExAwBehandlungsbausteinContributor ref = converter.getBehandelnderRef();
        // A null contributor throws NullPointerException here.
        res.addExtension(ref.toExtension());
    }

    @Override
    protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
        return visitor.visitKbvPrAwBehandlungsbausteinDefinition(converter);
    }

}
