/*
 * Builds FHIR R4 Bundles for export, with each subclass supplying the bundle name, profile, type
 * code and the logic that fills them. A single bundle is made by createAndFillBundle, which first
 * sets id, meta and type through createBundle and then hands the bundle to fillBundle. For several
 * bundles, createAndFillAllBundles gives fillAllBundles an empty insertion-ordered map to populate
 * and returns the map's values in that order. While filling, subclasses can fetch a stored bundle
 * back by its key with getCurrentBundle.
 */
package database.logic;

import brivenia.container.BriveniaProfileWrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import util.SqlUtil;
import fhir.type.util.CodeableConceptUtils;

public abstract class ExportLogicBase extends SqlUtil {

    private static final Logger LOG = LoggerFactory.getLogger(ExportLogicBase.class);

    // Abstract methods

    protected abstract String getBundleName();

    protected abstract String getBundleProfile();

    protected abstract String getBundleType();

    protected abstract void fillBundle(Bundle bundle);

    /**
     * Implementations must put every bundle they create into the map, because only the map's
     * values are returned; the Integer keys are what getCurrentBundle looks up.
     */
    protected abstract void fillAllBundles(Map<Integer, Bundle> bundleMap);

    // Public methods

    public Bundle createAndFillBundle() {
        // Creation comes first so fillBundle already sees the id, meta profile and type extension.
        Bundle bundle = createBundle();
        fillBundle(bundle);
        return bundle;
    }

    public List<Bundle> createAndFillAllBundles() {
        // LinkedHashMap keeps insertion order, so the returned list follows the order the subclass
        // added bundles; if nothing is added the result is an empty list.
        Map<Integer, Bundle> bundleMap = new LinkedHashMap<>();
        fillAllBundles(bundleMap);
        return new ArrayList<>(bundleMap.values());
    }

    // Protected methods

    // Creates a Bundle with id, profile and type
    protected Bundle createBundle() {
        Bundle bundle = new Bundle();
        addIdMetaType(bundle, getBundleName(), getBundleProfile(), getBundleType());
        return bundle;
    }

    // Private methods

    private void addIdMetaType(Bundle bundle, String id, String profile, String type) {
        addId(bundle, id);
        addMeta(bundle, profile);
        addTypeElement(bundle, type);
    }

    private void addMeta(Bundle bundle, String profile) {
        BriveniaProfileWrapper.of(profile).addMeta(bundle);
    }

    private void addId(Bundle bundle, String id) {
        bundle.setId(id);
    }

    private void addTypeElement(Bundle bundle, String bundleType) {
        Extension typeOfResource = new Extension();
        typeOfResource.setUrl("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Bundle_Type");
        typeOfResource.setValue(CodeableConceptUtils.create("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ressourcentyp", bundleType));
        // Bundle.type is set to HISTORY whatever bundleType holds; the subclass's type code is
        // carried only in the extension added to the type element below.
        bundle.setType(Bundle.BundleType.HISTORY);
        bundle.getTypeElement().addExtension(typeOfResource);
    }

    /**
     * The Long key is narrowed with intValue to match the Integer map keys, so 7L finds the entry
     * stored under 7. A null or empty map, or no entry for the key, is logged and then causes an
     * unchecked exception, so callers never receive null.
     */
    protected Bundle getCurrentBundle(Long key, Map<Integer, Bundle> bundleMap) {
        if (!NullOrEmptyUtil.isNullOrEmpty(bundleMap)) {
            Bundle bundle = bundleMap.get(key.intValue());
            if (bundle == null) {
                LOG.error("Current bundle is null. Something went wrong! Maybe the key {} is wrong?", key);
                throw new RuntimeException();
            }
            return bundle;
        } else {
            LOG.error("Looking for a non-existing bundle! Maybe the key {} is wrong?", key);
            throw new RuntimeException();
        }
    }
}
