/*
 * Keeps the parts of a Sprechstundenbedarf bundle (id, identifier, resource list, Unterschrift and
 * timestamp) as a plain value object behind the KbvPrAwBundleSprechstundenbedarf interface. An
 * instance comes from one of two places: the public copy constructor, which reads every getter of
 * another implementation, or the nested Builder. The Builder's chained setters fill its own
 * fields, and build() then passes the builder to the private constructor. Only the builder path
 * supplies a random UUID when no id was set, and every getter returns the stored reference
 * directly.
 */
package brivenia.conversion.skeleton;

import brivenia.container.Unterschrift;
import brivenia.conversion.KbvPrAwBundleSprechstundenbedarf;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Resource;

public class KbvPrAwBundleSprechstundenbedarfSkeleton implements KbvPrAwBundleSprechstundenbedarf {
	
	private String id;
	private Identifier identifier;
	/**
	 * Both constructors overwrite this empty list, so it never survives construction.
	 */
	private List<Resource> resources = new ArrayList<>();
	private Unterschrift unterschrift;
	private Date zeitstempel;
	
	// Instantiation from Copy
	public KbvPrAwBundleSprechstundenbedarfSkeleton(KbvPrAwBundleSprechstundenbedarf kbvPrAwBundleSprechstundenbedarf) {
		
		this.identifier = kbvPrAwBundleSprechstundenbedarf.getIdentifier();
		this.unterschrift = kbvPrAwBundleSprechstundenbedarf.getUnterschrift();
		this.zeitstempel = kbvPrAwBundleSprechstundenbedarf.getZeitstempel();
		// The list object from the source is stored as returned, with no copy made here. If the
		// source returns its own field, changes through either object's list appear in both.
		this.resources = kbvPrAwBundleSprechstundenbedarf.getResources();
		this.id = kbvPrAwBundleSprechstundenbedarf.getId();
		
	}
	
	//Instantiation from Builder
	private KbvPrAwBundleSprechstundenbedarfSkeleton(Builder builder) {
		
		this.identifier = builder.identifier;
		this.unterschrift = builder.unterschrift;
		this.zeitstempel = builder.zeitstempel;
		this.resources = builder.resources;
		// A null id, which is the builder's default, yields a fresh random UUID string, so two
		// builds without id(...) get different ids. The copy constructor, by contrast, keeps a
		// null id as it is.
		this.id = builder.id != null
			? builder.id
			: UUID.randomUUID().toString();
		
	}
	
	// Builder
	public static class Builder {
		
		private String id;
		private Identifier identifier;
		private List<Resource> resources = new ArrayList<>();
		private Unterschrift unterschrift;
		private Date zeitstempel;
		
		public Builder id(String id) {
			this.id = id;
			return this;
		}
		
		public Builder identifier(Identifier identifier) {
			this.identifier = identifier;
			return this;
		}
		
		public Builder resources(List<Resource> resources) {
			this.resources = resources;
			return this;
		}
		
		public Builder addToResources(Resource resources) {
			// Appends to whatever list the builder holds at that moment. A later resources(...)
			// call therefore discards earlier additions, and after resources(null) this throws
			// NullPointerException.
			this.resources.add(resources);
			return this;
		}
		
		public Builder unterschrift(Unterschrift unterschrift) {
			this.unterschrift = unterschrift;
			return this;
		}
		
		public Builder zeitstempel(Date zeitstempel) {
			this.zeitstempel = zeitstempel;
			return this;
		}
		
		public KbvPrAwBundleSprechstundenbedarfSkeleton build() {
			
			return new KbvPrAwBundleSprechstundenbedarfSkeleton(this);
			
		}
		
	}
	
	@Override
	public String getId() {
		return id;
	}
	
	@Override
	public Identifier getIdentifier() {
		return identifier;
	}
	
	@Override
	public List<Resource> getResources() {
		return resources;
	}
	
	@Override
	public Unterschrift getUnterschrift() {
		return unterschrift;
	}
	
	@Override
	public Date getZeitstempel() {
		return zeitstempel;
	}
	
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("identifier: ").append(getIdentifier()).append(",\n");
		sb.append("unterschrift: ").append(getUnterschrift()).append(",\n");
		sb.append("zeitstempel: ").append(getZeitstempel()).append(",\n");
		sb.append("resources: ").append(getResources()).append(",\n");
		sb.append("id: ").append(getId()).append(",\n");
		return sb.toString();
	}
	
}
