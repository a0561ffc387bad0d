/*
 * Holds a Termin bundle's id, identifier, resources, Unterschrift and timestamp as a value object
 * implementing KbvPrAwBundleTermin. Objects are made either by copying another KbvPrAwBundleTermin
 * through its getters or by chaining Builder setters and calling build(). build() hands the
 * builder's fields to the private constructor, which assigns a random UUID when no id was given.
 * The getters hand out the stored references unchanged.
 */
package brivenia.conversion.skeleton;

import brivenia.container.Unterschrift;
import brivenia.conversion.KbvPrAwBundleTermin;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Resource;

public class KbvPrAwBundleTerminSkeleton implements KbvPrAwBundleTermin {
	
	private String id;
	private Identifier identifier;
	private List<Resource> resources = new ArrayList<>();
	private Unterschrift unterschrift;
	private Date zeitstempel;
	
	// Instantiation from Copy
	public KbvPrAwBundleTerminSkeleton(KbvPrAwBundleTermin kbvPrAwBundleTermin) {
		
		this.identifier = kbvPrAwBundleTermin.getIdentifier();
		this.unterschrift = kbvPrAwBundleTermin.getUnterschrift();
		this.zeitstempel = kbvPrAwBundleTermin.getZeitstempel();
		// The resource list is taken as the source returns it and is not copied, so this object
		// and the source may share one list.
		this.resources = kbvPrAwBundleTermin.getResources();
		this.id = kbvPrAwBundleTermin.getId();
		
	}
	
	//Instantiation from Builder
	private KbvPrAwBundleTerminSkeleton(Builder builder) {
		
		this.identifier = builder.identifier;
		this.unterschrift = builder.unterschrift;
		this.zeitstempel = builder.zeitstempel;
		this.resources = builder.resources;
		// The UUID fallback applies only here. With the copy constructor, a null id from the
		// source stays null.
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
		
		public KbvPrAwBundleTerminSkeleton build() {
			
			// The builder's own list is passed into the new object. addToResources calls on the
			// same builder after build() therefore also change that object's resources, so use a
			// new Builder for each bundle to keep them separate.
			return new KbvPrAwBundleTerminSkeleton(this);
			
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
		// Each field is printed on its own line ending in ",\n", the last one included, and a null
		// field prints as "null".
		final StringBuilder sb = new StringBuilder();
		sb.append("identifier: ").append(getIdentifier()).append(",\n");
		sb.append("unterschrift: ").append(getUnterschrift()).append(",\n");
		sb.append("zeitstempel: ").append(getZeitstempel()).append(",\n");
		sb.append("resources: ").append(getResources()).append(",\n");
		sb.append("id: ").append(getId()).append(",\n");
		return sb.toString();
	}
	
}
