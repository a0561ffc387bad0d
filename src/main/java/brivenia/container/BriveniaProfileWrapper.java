package brivenia.container;

import brivenia.BriveniaUtils;
import brivenia.constant.BriveniaProfile;
import brivenia.exception.BriveniaException;

import java.util.Date;
import java.util.Objects;

import org.hl7.fhir.r4.model.Meta;
import org.hl7.fhir.r4.model.Resource;

public class BriveniaProfileWrapper {

	private final String profile;
	private final BriveniaProfile briveniaProfile;

	// Private constructors to use static methods as public constructors
	private BriveniaProfileWrapper(String profile) {
		BriveniaUtils.requireNonNullOrEmpty(profile, "Profile may not be null");
		// A version after "|" is required because getVersion and getProfileUrl split on "|" and
		// read parts [1] and [0].
		if (!profile.contains("|")) {
			throw new BriveniaException("profile does not contain a version!");
		}

		// Only profiles known to BriveniaProfile are accepted, so getBriveniaProfile never returns null.
		BriveniaProfile briveniaProfile = BriveniaProfile.fromProfile(profile);
		if (briveniaProfile == null) {
			throw new BriveniaException("no BriveniaProfile found for " + profile);
		}

		this.profile = profile;
		this.briveniaProfile = briveniaProfile;
	}

	// We construct our classes with static methods
	public static BriveniaProfileWrapper of(String profile) {
		return new BriveniaProfileWrapper(profile);
	}

	public static BriveniaProfileWrapper of(BriveniaProfile briveniaProfile) {
		return new BriveniaProfileWrapper(briveniaProfile.getProfile());
	}

	public static BriveniaProfileWrapper fromMeta(Meta meta) {
		String profile = extractProfileFromMeta(meta);
		return new BriveniaProfileWrapper(profile);
	}

	public static BriveniaProfileWrapper fromResource(Resource res) {
		String profile = extractProfileFromResource(res);
		return new BriveniaProfileWrapper(profile);
	}

	public String getProfile() {
		return profile;
	}

	public String getVersion() {
		return profile.split("\\|")[1];
	}

	public String getProfileUrl() {
		return profile.split("\\|")[0];
	}

	public BriveniaProfile getBriveniaProfile() {
		return briveniaProfile;
	}

	public String findResourceType() {
		return briveniaProfile.getType();
	}

	public boolean equalsString(String profile) {
		return this.profile.equals(profile);
	}

	public boolean equalsBriveniaProfile(BriveniaProfile briveniaProfile) {
		return profile.equals(briveniaProfile.getProfile());
	}

	public Meta createMeta() {
		Meta meta = new Meta();
		// Each call builds a fresh Meta with version "1" and the current time, so two calls differ
		// in lastUpdated.
		meta.setVersionId("1");
		meta.setLastUpdated(new Date());
		meta.addProfile(profile);
		return meta;
	}

	public void addMeta(Resource res) {
		// This replaces any Meta already on the resource, including any profiles listed there.
		res.setMeta(createMeta());
	}

	/**
	 * Profile ends with name, which is represented in an underscore camelcase. Obtains
	 * that postfix.
	 * 
	 * @return postfix (the profile URL without its first 40 characters)
	 */
	public String obtainProfileKind() {
		String[] array = profile.split("\\|");
		// This drops a fixed 40-character prefix of the URL. A shorter URL throws
		// StringIndexOutOfBoundsException.
		return array[0].substring(40);
	}

	/**
	 * Profile ends with name, which is represented in an underscore camelcase. Obtains
	 * that postfix and transforms into camelcase.
	 * 
	 * @return postfix
	 */
	public String findKindCamelCase() {
		String kind = obtainProfileKind();
		String[] parts = kind.split("_");
		StringBuilder sb = new StringBuilder();
		// start with index 3, skipping the first three name parts
		for (int i = 3; i < parts.length; i++) {
			// For example, the kind "a_b_c_foo_bar" gives "FooBar". An empty part, as from "__",
			// throws because substring(0, 1) needs one character.
			String first = parts[i].substring(0, 1).toUpperCase();
			String remaining = parts[i].substring(1);
			sb.append(first).append(remaining);
		}
		return sb.toString();
	}

	/**
	 * Profile ends with name, which is represented in an underscore camelcase. Obtains
	 * that postfix and transforms into capitalized words separated by spaces.
	 * 
	 * @return postfix
	 */
	public String findKindHumanreadable() {
		String name = obtainProfileKind();
		String[] parts = name.split("_");
		StringBuilder sb = new StringBuilder();
		// start with index 3, skipping the first three name parts
		for (int i = 3; i < parts.length; i++) {
			// For example, the kind "a_b_c_foo_bar" gives "Foo Bar". The trailing space from the
			// last part is removed by trim.
			String first = parts[i].substring(0, 1).toUpperCase();
			String remaining = parts[i].substring(1);
			sb.append(first).append(remaining).append(" ");
		}
		return sb.toString().trim();
	}

	@Override
	public String toString() {
		return profile;
	}

	// Static methods

	public static String extractProfileFromMeta(Meta meta) {
		// Only the first profile is read. An empty profile list makes get(0) throw.
		return meta.getProfile().get(0).asStringValue();
	}

	public static String extractProfileFromResource(Resource res) {
		Objects.requireNonNull(res, "Resource is null");
		return res.getMeta().getProfile().get(0).asStringValue();
	}

	// hashcode and equals

	@Override
	public int hashCode() {
		// Hash and equality depend only on the profile string, because briveniaProfile is derived
		// from it.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((profile == null) ? 0 : profile.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		BriveniaProfileWrapper other = (BriveniaProfileWrapper) obj;
		if (profile == null) {
			if (other.profile != null) {
				return false;
			}
		} else if (!profile.equals(other.profile)) {
			return false;
		}
		return true;
	}

}
