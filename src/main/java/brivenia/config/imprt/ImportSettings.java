/*
 * Core import settings with a validate step that throws a BriveniaException when the root path is
 * missing or the user name is null, empty or only whitespace.
 */
package brivenia.config.imprt;

import brivenia.config.RootFolderPath;
import brivenia.exception.BriveniaException;

public interface ImportSettings {

    RootFolderPath getPath();

    boolean isMergePatients();

    String getUserName();

    default void validate() throws Exception {
        if (getPath() == null) {
            throw new BriveniaException("Root-Folder-Path fehlt");
        }

        String userName = getUserName();
        if (userName == null || userName.trim().isEmpty()) {
            throw new BriveniaException("Nutzer-Name fehlt");
        }
    }
}
