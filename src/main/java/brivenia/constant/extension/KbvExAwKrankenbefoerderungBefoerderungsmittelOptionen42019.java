/*
 * Represents a complex FHIR Extension under URL made of three BooleanType sub-extensions keyed
 * tragestuhl, liegend and rollstuhl, and one StringType keyed ktw_begruendung. from checks the
 * flags, createExtension builds the parent and children via ExtensionUtils, and the private
 * constructor stores the result. read wraps an incoming Extension only when its url matches
 * exactly. The getters resolve each child by the key that createExtension used, so renaming a key
 * on one side alone would break reading.
 */
package brivenia.constant.extension;

import fhir.base.FhirExtension;

import java.util.Objects;

import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.StringType;

import fhir.type.util.ExtensionUtils;

public final class KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019
    implements FhirExtension {

  public static final String URL =
      "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Befoerderungsmittel_Optionen_42019";

  private final Extension extension;

  private KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019(Extension extension) {
    this.extension = extension;
  }

  /**
   * The String ktwBegruendung sits third, between the Booleans, so positional calls must follow
   * this exact signature.
   */
  public static KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019 from(
      Boolean tragestuhl, Boolean liegend, String ktwBegruendung, Boolean rollstuhl) {
    Objects.requireNonNull(tragestuhl);
    Objects.requireNonNull(liegend);
    // rollstuhl, tragestuhl and liegend must be non-null. ktwBegruendung is not checked and
    // reaches createExtension as given.
    Objects.requireNonNull(rollstuhl);

    Extension ext = createExtension(tragestuhl, liegend, ktwBegruendung, rollstuhl);

    return new KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019(ext);
  }

  public static KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019 read(Extension ext) {
    if (ext != null
        && ext.getUrl()
            .equals(
                "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Befoerderungsmittel_Optionen_42019")) {
      return new KbvExAwKrankenbefoerderungBefoerderungsmittelOptionen42019(ext);
    } else {
      throw new RuntimeException(
          "Extension is null or has wrong url: " + (ext != null ? ext.getUrl() : null));
    }
  }

  @Override
  public String getUrl() {
    return URL;
  }

  @Override
  public Extension getExtension() {
    return extension.copy();
  }

  public Boolean getValueTragestuhl() {
    return ExtensionUtils.readExtension(BooleanType.class, extension, "tragestuhl").getValue();
  }

  public Boolean getValueLiegend() {
    return ExtensionUtils.readExtension(BooleanType.class, extension, "liegend").getValue();
  }

  public String getValueKtwBegruendung() {
    return ExtensionUtils.readExtension(StringType.class, extension, "ktw_begruendung").getValue();
  }

  public Boolean getValueRollstuhl() {
    return ExtensionUtils.readExtension(BooleanType.class, extension, "rollstuhl").getValue();
  }

  private static Extension createExtension(
      Boolean tragestuhl, Boolean liegend, String ktwBegruendung, Boolean rollstuhl) {
    // Creating the parent with URL means the built extension passes read's url check when it is
    // round-tripped.
    Extension ext = new Extension(URL);
    ExtensionUtils.addExtension(ext, "tragestuhl", new BooleanType(tragestuhl));
    ExtensionUtils.addExtension(ext, "liegend", new BooleanType(liegend));
    ExtensionUtils.addExtension(ext, "ktw_begruendung", new StringType(ktwBegruendung));
    ExtensionUtils.addExtension(ext, "rollstuhl", new BooleanType(rollstuhl));

    return ext;
  }
}
