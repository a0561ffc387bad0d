package brivenia.conversion.skeleton;

import narrative.NarrativeElement;
import brivenia.conversion.profile.patientenakte.dokument.KbvPrAwPatientenverfuegung;

import java.util.List;

/**
 * Skeleton class for conversion template for {@link KbvPrAwPatientenverfuegung}
 */
public class ConvertPatientenverfuegungSkeleton implements KbvPrAwPatientenverfuegung {
  /**
   * The fields follow the same pattern as the other skeletons: null unless set, and returned
   * unchanged. anlageId and patientId are plain strings, and nothing here checks what they refer
   * to.
   */
  private List<NarrativeElement> additional;
  private String anlageId;
  private String id;
  private String patientId;

  /**
   * Private, so only Builder.build reaches it. The additional list is shared by reference, not
   * copied.
   */
  private ConvertPatientenverfuegungSkeleton(Builder builder) {
    additional = builder.additional;
    anlageId = builder.anlageId;
    id = builder.id;
    patientId = builder.patientId;
  }

  /**
   * Builder for {@link ConvertPatientenverfuegungSkeleton}
   */
  public static class Builder {
    private List<NarrativeElement> additional;
    private String anlageId;
    private String id;
    private String patientId;

    /**
     * setter for additional
     * @param additional for conversion
     * @return {@link Builder}
     */
    public Builder additional(List<NarrativeElement> additional) {
      this.additional = additional;
      return this;
    }
    /**
     * setter for anlageId
     * @param anlageId for conversion
     * @return {@link Builder}
     */
    public Builder anlageId(String anlageId) {
      this.anlageId = anlageId;
      return this;
    }
    /**
     * setter for id
     * @param id for conversion
     * @return {@link Builder}
     */
    public Builder id(String id) {
      this.id = id;
      return this;
    }
    /**
     * setter for patientId
     * @param patientId for conversion
     * @return {@link Builder}
     */
    public Builder patientId(String patientId) {
      this.patientId = patientId;
      return this;
    }
    /**
     * build {@link ConvertPatientenverfuegungSkeleton}
     * @return {@link ConvertPatientenverfuegungSkeleton}
     */
    public ConvertPatientenverfuegungSkeleton build() {
      // Each call makes a new instance, so one builder can be reused. Instances built from it
      // share the same additional list.
      return new ConvertPatientenverfuegungSkeleton(this);
    }
  }

  @Override
  public List<NarrativeElement> convertAdditional() {
    return additional;
  }

  @Override
  public String convertAnlageId() {
    return anlageId;
  }

  @Override
  public String convertId() {
    return id;
  }

  @Override
  public String convertPatientId() {
    return patientId;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Prints four lines in field order, each ending in "\n". Unset values appear as "null".
    sb.append("Additional: ").append(this.additional).append("\n");
    sb.append("AnlageId: ").append(this.anlageId).append("\n");
    sb.append("Id: ").append(this.id).append("\n");
    sb.append("PatientId: ").append(this.patientId).append("\n");
    return sb.toString();
  }
}
