/*
 * Holds an export's settings as an immutable value made by a mutable Builder. Setters on the
 * Builder fill its fields, build copies them into a new object, and that object is compared by all
 * eight fields. Nothing is checked while building; the inherited validate must be called to catch
 * a missing path, version, type or user name.
 */
package brivenia.config.export;

import brivenia.constant.BriveniaSchnittstellenversion;
import brivenia.constant.ExportType;

import java.nio.file.Path;
import java.util.Objects;

public class ExportSettingsImpl implements ExportSettings {

  private final Path path;
  private final boolean creatPdf;
  private final boolean exportNativeAttachments;
  private final boolean exportExternalAttachments;
  private final boolean exportArchiveComponents;
  private final BriveniaSchnittstellenversion schnittstellenversion;
  private final ExportType exportType;
  private final String userName;

  /**
   * Copies each Builder field at once, so changing or reusing the Builder after build does not
   * affect objects already made.
   */
  private ExportSettingsImpl(Builder builder) {
    this.path = builder.path;
    this.creatPdf = builder.creatPdf;
    this.exportNativeAttachments = builder.exportNativeAttachments;
    this.exportExternalAttachments = builder.exportExternalAttachments;
    this.exportArchiveComponents = builder.exportArchiveComponents;
    this.schnittstellenversion = builder.schnittstellenversion;
    this.exportType = builder.exportType;
    this.userName = builder.userName;
  }

  /**
   * Fields left unset stay at Java defaults: the three flags false and the path, version, type and
   * name null. Each setter returns the same Builder so calls chain, and a later call for the same
   * field overrides an earlier one.
   */
  public static class Builder {

    private Path path;
    private boolean creatPdf;
    private boolean exportNativeAttachments;
    private boolean exportExternalAttachments;
    private boolean exportArchiveComponents;
    private BriveniaSchnittstellenversion schnittstellenversion;
    private ExportType exportType;
    private String userName;

    public Builder path(Path path) {
      this.path = path;
      return this;
    }

    public Builder creatPdf(boolean creatPdf) {
      this.creatPdf = creatPdf;
      return this;
    }

    public Builder exportNativeAttachments(boolean exportNativeAttachments) {
      this.exportNativeAttachments = exportNativeAttachments;
      return this;
    }

    public Builder exportExternalAttachments(boolean exportExternalAttachments) {
      this.exportExternalAttachments = exportExternalAttachments;
      return this;
    }

    public Builder exportArchiveComponents(boolean exportArchiveComponents) {
      this.exportArchiveComponents = exportArchiveComponents;
      return this;
    }

    public Builder schnittstellenversion(BriveniaSchnittstellenversion schnittstellenversion) {
      this.schnittstellenversion = schnittstellenversion;
      return this;
    }

    public Builder exportType(ExportType exportType) {
      this.exportType = exportType;
      return this;
    }
    
    
    public Builder userName(String userName) {
      this.userName = userName;
      return this;
    }

    /**
     * Can be called more than once; each call makes a separate object with the Builder's current
     * values, and objects built with no setter call in between are equal.
     */
    public ExportSettingsImpl build() {
      return new ExportSettingsImpl(this);
    }
  }

  @Override
  public Path getPath() {
    return path;
  }

  @Override
  public boolean isCreatePDFs() {
    return creatPdf;
  }

  @Override
  public boolean isExportNativeAttachments() {
    return exportNativeAttachments;
  }

  @Override
  public boolean isExportExternalAttachments() {
    return exportExternalAttachments;
  }

  @Override
  public boolean isExportArchiveComponents() {
    return exportArchiveComponents;
  }

  @Override
  public BriveniaSchnittstellenversion getSchnittstellenversion() {
    return schnittstellenversion;
  }

  @Override
  public ExportType getExportType() {
    return exportType;
  }
  
  @Override
  public String getUserName() {
    return userName;
  }

  @Override
  public String toString() {
    // The user name does not appear in this text, so two settings that print alike may still be
    // unequal.
    return "ExportSettingsSkeleton [path=" + path + ", creatPdf=" + creatPdf
        + ", exportNativeAttachments=" + exportNativeAttachments + ", exportExternalAttachments="
        + exportExternalAttachments + ", exportArchiveComponents=" + exportArchiveComponents
        + ", schnittstellenversion=" + schnittstellenversion + ", exportType=" + exportType + "]";
  }

  @Override
  public int hashCode() {
    // Uses the same eight fields as equals, so equal objects get equal hashes and work as map
    // keys.
    return Objects.hash(creatPdf, exportArchiveComponents, exportExternalAttachments,
        exportNativeAttachments, exportType, path, schnittstellenversion, userName);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    ExportSettingsImpl other = (ExportSettingsImpl) obj;
    // Version and type are compared with ==, so they match only as the same object; path and user
    // name use Objects.equals, so two nulls match.
    return creatPdf == other.creatPdf && exportArchiveComponents == other.exportArchiveComponents
        && exportExternalAttachments == other.exportExternalAttachments
        && exportNativeAttachments == other.exportNativeAttachments
        && exportType == other.exportType && Objects.equals(path, other.path)
        && schnittstellenversion == other.schnittstellenversion
        && Objects.equals(userName, other.userName);
  }



}
