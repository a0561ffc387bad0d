/*
 * Builds the Consent for a Vorsorgevollmacht on the base filler's consent: convertSpecific sets
 * status, scope, category, patient, source, policy and provision in that order and returns it. The
 * provision lists the required Betreuer as an AGNT actor and, when present, the person keeping the
 * document as a GUARD actor.
 */
package brivenia.conversion.tofhir.patientenakte.dokumente;

import brivenia.constant.BriveniaProfile;
import brivenia.constant.codesystem.codesystem.KBVCSAWRessourcentyp;
import brivenia.container.DokumentBezug;
import brivenia.container.idprofile.BriveniaReference;
import brivenia.conversion.narrative.BriveniaNarrativeHelper;
import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.dokument.KbvPrAwVorsorgevollmacht;

import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.Consent;
import org.hl7.fhir.r4.model.codesystems.V3RoleClass;

import util.NullOrEmptyUtil;
import fhir.type.util.CodeableConceptUtils;

public class KbvPrAwVorsorgevollmachtFiller extends BriveniaConsentFiller {

    private KbvPrAwVorsorgevollmacht converter;

    public KbvPrAwVorsorgevollmachtFiller(KbvPrAwVorsorgevollmacht converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    public Consent convertSpecific() {
        addStatus();
        addScope();
        addCategory();
        addPatient();
        addSource();
        addPolicy();
        addProvision();
        return consent;
    }

    private void addScope() {
        this.consent.setScope(CodeableConceptUtils.create("http://terminology.hl7.org/CodeSystem/consentscope", "adr"));
    }

    private void addCategory() {
        this.consent.addCategory(CodeableConceptUtils.create(KBVCSAWRessourcentyp.VORSORGEVOLLMACHT));
    }

    private void addSource() {
        // The attachment id becomes a reference under the ANLAGE profile.
        String anlage = converter.convertAnlageId();
        this.consent.setSource(BriveniaReference.fromId(BriveniaProfile.ANLAGE, anlage).obtainReference());
    }

    private void addProvision() {
        Consent.provisionComponent pc = new Consent.provisionComponent();
        // A missing Betreuer aborts conversion with a NullPointerException; when present, it is
        // always the first actor.
        DokumentBezug betreuer = Objects.requireNonNull(converter.convertBetreuer(), "Bezugsperson fehlt");
        addProvisionActorComponent(pc, V3RoleClass.AGNT, () -> betreuer.toReference());
        DokumentBezug aufbewahrtVon = converter.convertAufbewahrtVon();
        // The keeper is optional: when it is null or empty, no GUARD actor is added and the
        // provision keeps its single actor.
        if (!NullOrEmptyUtil.isNullOrEmpty(aufbewahrtVon))
            addProvisionActorComponent(pc, V3RoleClass.GUARD, () -> aufbewahrtVon.toReference());
        this.consent.setProvision(pc);
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return BriveniaNarrativeHelper.obtainVorsorgevollmacht(converter);
    }
}
