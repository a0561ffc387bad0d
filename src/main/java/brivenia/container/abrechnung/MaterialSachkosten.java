/*
 * Holds one material-cost detail of a billing item (a sequence number, a fee-schedule position, a
 * unit price in euro and a reference to the material) and converts it to and from a FHIR R4 Claim
 * DetailComponent. Instances are created only through the nested Builder, which checks each value
 * as it is set; both of and from call every setter before build. toDetailComponent and from map
 * the same four FHIR elements: sequence, productOrService, unitPrice and the first udi entry.
 * equals and hashCode both compare all four fields.
 */
package brivenia.container.abrechnung;

import brivenia.BriveniaUtils;
import brivenia.container.BriveniaContainer;
import brivenia.exception.BriveniaException;
import brivenia.stringbuilder.BriveniaStringBuilder;

import fhir.base.FhirReference2;
import fhir.type.util.MoneyUtils;

import java.math.BigDecimal;

import org.hl7.fhir.r4.model.Claim.DetailComponent;

public class MaterialSachkosten extends BriveniaContainer {

  /**
   * The fields are final and set once from the builder; no setter exists.
   */
  private final int sequence; // Required
  private final Gebuehrenordnungsposition gop; // Required
  private final BigDecimal einzelPreisEuro; // Required
  /**
   * Read from the first udi entry of a detail; the builder passes it through
   * requireNonNullOrEmpty.
   */
  private final FhirReference2 materialSacheRef; // udi Required

  private MaterialSachkosten(Builder builder) {
    this.sequence = builder.sequence;
    this.gop = builder.gop;
    this.einzelPreisEuro = builder.einzelPreisEuro;
    this.materialSacheRef = builder.materialSacheRef;
  }

  /**
   * Convenience factory for callers that already hold all four values; a null argument or a
   * sequence below 1 throws inside the builder before build runs.
   */
  public static MaterialSachkosten of(int sequence, Gebuehrenordnungsposition gop,
      BigDecimal einzelPreisEuro, FhirReference2 materialSacheId) {
    return new Builder(sequence).gop(gop)
        .einzelPreisEuro(einzelPreisEuro)
        .materialSacheRef(materialSacheId)
        .build();
  }

  /**
   * Parses a FHIR detail, using only the first udi entry and ignoring any further ones. HAPI's
   * getSequence yields 0 when the sequence is absent, which the builder constructor rejects, so a
   * detail without a sequence cannot be read.
   */
  public static MaterialSachkosten from(DetailComponent dc) {
    return new Builder(dc.getSequence()) //
        .gop(Gebuehrenordnungsposition.from(dc.getProductOrService())) //
        .einzelPreisEuro(dc.getUnitPrice().getValue()) //
        .materialSacheRef(FhirReference2.fromFhir(dc.getUdiFirstRep())) //
        .build();
  }

  /**
   * The sequence is fixed in the constructor, and the other three values come from chained setters
   * that return the builder. build does no further checks, so a field whose setter was never
   * called stays null.
   */
  public static class Builder {
    private final int sequence;
    private Gebuehrenordnungsposition gop;
    private BigDecimal einzelPreisEuro;
    private FhirReference2 materialSacheRef;

    public Builder(int sequence) {
      // 1 is the smallest accepted value; 0 or any negative number, e.g. -3, throws with that
      // number in the message.
      if (sequence < 1) {
        throw new BriveniaException("Sequence has to be a positive integer, but was " + sequence);
      }
      this.sequence = sequence;
    }

    public Builder gop(Gebuehrenordnungsposition gop) {
      this.gop = BriveniaUtils.requireNonNull(gop, "Gebuehrenordnung ist null");
      return this;
    }

    public Builder einzelPreisEuro(BigDecimal einzelPreisEuro) {
      this.einzelPreisEuro = BriveniaUtils.requireNonNull(einzelPreisEuro, "Einzelpreis is null");
      return this;
    }

    public Builder materialSacheRef(FhirReference2 materialSacheRef) {
      this.materialSacheRef =
          BriveniaUtils.requireNonNullOrEmpty(materialSacheRef, "MaterialSacheRef ist null");
      return this;
    }

    public MaterialSachkosten build() {
      return new MaterialSachkosten(this);
    }
  }

  public int getSequence() {
    return sequence;
  }

  public Gebuehrenordnungsposition getGop() {
    return gop;
  }

  public BigDecimal getEinzelPreisEuro() {
    return einzelPreisEuro;
  }

  public FhirReference2 getMaterialSacheRef() {
    return materialSacheRef;
  }

  /**
   * Builds a fresh component on each call and writes each field to its FHIR element; udi gets one
   * new Reference holding the reference string.
   */
  public DetailComponent toDetailComponent() {
    DetailComponent dc = new DetailComponent();
    dc.setSequence(sequence);
    dc.setProductOrService(gop.toCodeableConcept());
    dc.setUnitPrice(MoneyUtils.prepareMoney(einzelPreisEuro));
    dc.addUdi().setReference(materialSacheRef.getReferenceString());
    return dc;
  }

  @Override
  public boolean isEmpty() {
    // Cannot exist empty. All attributes are required
    return false;
  }

  @Override
  public String toString() {
    final BriveniaStringBuilder sb = new BriveniaStringBuilder("MaterialSachkosten");
    sb.add("Sequenz", Integer.valueOf(sequence)).addWithoutBezeichnung(gop).add("Eurowert", einzelPreisEuro)
        .add("MaterialSacheId", materialSacheRef);
    return sb.toString();
  }

  /**
   * Combines the four fields with factor 31, starting from 1 and adding sequence last; a null
   * field counts as 0. Two objects that differ only in sequence, 1 versus 2, get hash codes
   * exactly one apart.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result + (einzelPreisEuro == null ? 0 : einzelPreisEuro.hashCode());
    result = prime * result + (gop == null ? 0 : gop.hashCode());
    result = prime * result + (materialSacheRef == null ? 0 : materialSacheRef.hashCode());
    result = prime * result + sequence;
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
    MaterialSachkosten other = (MaterialSachkosten) obj;
    if (einzelPreisEuro == null) {
      if (other.einzelPreisEuro != null)
        return false;
    } else if (!einzelPreisEuro.equals(other.einzelPreisEuro))
      return false;
    if (gop == null) {
      if (other.gop != null)
        return false;
    } else if (!gop.equals(other.gop))
      return false;
    if (materialSacheRef == null) {
      if (other.materialSacheRef != null)
        return false;
    } else if (!materialSacheRef.equals(other.materialSacheRef))
      return false;
    if (sequence != other.sequence)
      return false;
    return true;
  }

}
