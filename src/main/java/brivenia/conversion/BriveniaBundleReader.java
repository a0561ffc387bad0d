/*
 * Reads a FHIR R4 Bundle into fields and returns them through BriveniaBundle. The constructor
 * calls convertFromFhir once, which reads the identifier, the timestamp, the entry resources in
 * bundle order and the signature. Getters return a copy of the identifier and a new list of
 * resources. The resource objects themselves are still those held by the bundle.
 */
package brivenia.conversion;

import brivenia.constant.BriveniaProfile;
import brivenia.container.Unterschrift;
import brivenia.conversion.base.BriveniaResourceReader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Resource;
import org.hl7.fhir.r4.model.Signature;

abstract class BriveniaBundleReader extends BriveniaResourceReader<Bundle> implements BriveniaBundle {
	private Identifier identifier;
	private Date zeitstempel;
	/**
	 * Initialised at declaration, which runs before the constructor body, so the list exists when
	 * convertFromFhir adds to it.
	 */
	private List<Resource> resources = new ArrayList<>();
	private Unterschrift unterschrift;

	public BriveniaBundleReader(Bundle bundle, BriveniaProfile profile) {
		super(bundle, profile);

		convertFromFhir();
	}
	
	@Override
	public Identifier getIdentifier() {
		// Returns a copy, so callers cannot change the stored identifier.
		return this.identifier.copy();
	}

	@Override
	public Date getZeitstempel() {
		return this.zeitstempel;
	}

	@Override
	public List<Resource> getResources() {
		return new ArrayList<>(this.resources);
	}

	@Override
	public Unterschrift getUnterschrift() {
		return this.unterschrift;
	}

	private void convertFromFhir() {
		readIdentifier();
		readTimestamp();
		readEntry();
		readSignature();
	}

	private void readIdentifier() {
		this.identifier = res.getIdentifier();
	}

	private void readTimestamp() {
		this.zeitstempel = res.getTimestamp();
	}

	private void readEntry() {
		for (final Bundle.BundleEntryComponent entry : res.getEntry()) {
			// An entry without a resource adds null to the list.
			this.resources.add(entry.getResource());
		}
	}

	private void readSignature() {
		final Signature signature = res.getSignature();
		// HAPI's getSignature supplies an empty Signature when none is set, so isEmpty decides
		// whether one was present. If it was not, unterschrift stays null.
		if (!signature.isEmpty()) {
			this.unterschrift = Unterschrift.fromFhir(signature);
		}
	}

	
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder(super.toString());
		sb.append("identifier: ").append(this.identifier).append(",\n");
		sb.append("zeitstempel: ").append(this.zeitstempel).append(",\n");
		sb.append("resources: ").append(this.resources).append(",\n");
		sb.append("unterschrift: ").append(this.unterschrift).append(",\n");
		return sb.toString();
	}
}
