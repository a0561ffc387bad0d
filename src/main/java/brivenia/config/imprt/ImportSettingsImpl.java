/*
 * Immutable ImportSettings value. Construction rejects a null path or user name, while blank names
 * pass here and are left to validate. Instances come from of, with explicit values, or from from,
 * which copies another implementation's getters.
 */
package brivenia.config.imprt;

import brivenia.BriveniaUtils;
import brivenia.config.RootFolderPath;

import java.util.Objects;

public class ImportSettingsImpl implements ImportSettings {

	private final RootFolderPath path;
	
	private final boolean isMergePatients;
	
	private final String userName;

	private ImportSettingsImpl(RootFolderPath path, boolean isMergePatients, String userName) {
		// Fails fast on null, so getPath and getUserName never return null from this class.
		this.path = BriveniaUtils.requireNonNull(path, "path may not be null");
		this.isMergePatients = isMergePatients;
		this.userName = BriveniaUtils.requireNonNull(userName, "userName may not be null");
	}

	public static ImportSettingsImpl of(RootFolderPath path, boolean isMergePatients, String userName) {
		return new ImportSettingsImpl(path, isMergePatients, userName);
	}

	public static ImportSettingsImpl from(ImportSettings settings) {
	    // Checked first, so a null source gets the descriptive message instead of failing on its
	    // getter.
	    BriveniaUtils.requireNonNull(settings, "settings may not be null");
	    RootFolderPath path = settings.getPath();
        boolean isMergePatients = settings.isMergePatients();
        String userIdent = settings.getUserName();
		return new ImportSettingsImpl(path, isMergePatients, userIdent);
	}
	
	@Override
	public RootFolderPath getPath() {
		return path;
	}

	@Override
	public boolean isMergePatients() {
		return isMergePatients;
	}
	
	@Override
	public String getUserName() {
		return userName;
	}

	@Override
	public String toString() {
        return "[path=" + path + ", isMergePatients=" + isMergePatients + ", userName=" + userName +"]";
	}

	@Override
	public int hashCode() {
		return Objects.hash(isMergePatients, path, userName);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match, as in AdditionalImportSettingsImpl; the three fields compared are the
		// same ones hashed.
		if (getClass() != obj.getClass())
			return false;
		ImportSettingsImpl other = (ImportSettingsImpl) obj;
		return (isMergePatients == other.isMergePatients) && Objects.equals(path, other.path) &&
		    Objects.equals(userName, other.userName);
	}
}
