/*
 * Builds a fresh Device from any KbvPrAwKrankenbefoerderungBefoerderungsmittel by setting its
 * type, and gets the human-readable narrative from a visitor.
 */
package brivenia.conversion;

import brivenia.constant.codesystem.valueset.KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp;
import brivenia.conversion.base.BriveniaResourceFiller;
import brivenia.conversion.narrative.BriveniaHumanReadableGeneratorVisitor;

import java.util.Objects;

import org.hl7.fhir.r4.model.Device;

final class KbvPrAwKrankenbefoerderungBefoerderungsmittelFiller extends BriveniaResourceFiller<Device, KbvPrAwKrankenbefoerderungBefoerderungsmittel> {
  
  public KbvPrAwKrankenbefoerderungBefoerderungsmittelFiller(KbvPrAwKrankenbefoerderungBefoerderungsmittel converter) {
    super(new Device(), converter);
  }
  
  public Device toFhir() {
    addType();
    
    return res;
  }

  /**
   * Fails with a NullPointerException when the type is missing. The free-text specification is
   * required and copied into type.text only for SONSTIGE; for any other type it is ignored even
   * when present.
   */
  private void addType() {
    var typ = Objects.requireNonNull(converter.getTyp(), "Typ des Beförderungsmittels fehlt");
    var cc = typ.toCodeableConcept();
    if (typ == KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp.SONSTIGE) {
      var spezifizierung = Objects.requireNonNull(converter.getSpezifizierungSonstigesBefoerderungsmittel(),
                                                  "Spezifizierung fehlt");
      cc.setText(spezifizierung);
    }
    res.setType(cc);
  }

  @Override
  protected String getHumanReadable(BriveniaHumanReadableGeneratorVisitor visitor) {
    return visitor.visitKbvPrAwKrankenbefoerderungBefoerderungsmittel(converter);
  }
}
