/*
 * Describes where and how an export is written. validate checks the fields a run cannot do
 * without: an existing directory, interface version, export type and user name.
 */
package brivenia.config.export;

import brivenia.constant.BriveniaSchnittstellenversion;
import brivenia.constant.ExportType;
import brivenia.exception.BriveniaException;

import java.nio.file.Files;
import java.nio.file.Path;

public interface ExportSettings {

  public Path getPath();

  public boolean isCreatePDFs();

  public boolean isExportNativeAttachments();

  public boolean isExportExternalAttachments();

  public boolean isExportArchiveComponents();

  public BriveniaSchnittstellenversion getSchnittstellenversion();

  public ExportType getExportType();
  
  public String getUserName();

  /**
   * Throws BriveniaException on the first unmet requirement. The path must name an existing
   * directory, and the version and export type must be set.
   */
  public default void validate() {

    final Path path = getPath();
    // Files.isDirectory returns false for a missing path, so a folder that does not exist fails
    // here rather than being created.
    if (path == null || !Files.isDirectory(path)) {
      throw new BriveniaException("Path " + path + " is no valid directory");
    }

    final BriveniaSchnittstellenversion schnittstellenversion = getSchnittstellenversion();
    if (schnittstellenversion == null) {
      throw new BriveniaException("It is required to set schnittstellenversion");

    }

    final ExportType exportTyp = getExportType();
    if (exportTyp == null) {
      throw new BriveniaException("It is required to set  exportType");

    }
    
    final String benutzer = getUserName();
    // A name made only of spaces counts as missing, since it trims to an empty string.
    if (benutzer == null||benutzer.trim().isEmpty()) {
      throw new BriveniaException("Name des Nutzers felht!");

    }


  }



}
