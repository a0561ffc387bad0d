/*
 * Keeps one KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverse record made of a
 * KBVVSAWKrebsfrueherkennungFrauenAnamneseDiverse beobachtung, a Boolean inhaltAnamnese, a Date
 * aufnahmezeitpunkt, a FhirReference2 patientRef and a String id. The public constructor copies
 * these from any other implementation. The Builder instead gathers them one setter at a time, and
 * its build() feeds the private constructor. Only the Builder route guarantees a non-null id, and
 * nothing here changes a field afterwards.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungFrauenAnamneseDiverse;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverse;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.UUID;

/**
 * AWS - Relevante Anamnesedaten zum Ausschluss der Krebsfrueherkennungsvoraussetzungen
 */
public class KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverseSkeleton
	implements KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverse
{
	private Date aufnahmezeitpunkt;

	private KBVVSAWKrebsfrueherkennungFrauenAnamneseDiverse beobachtung;

	private String id;

	/**
	 * It is a Boolean rather than a boolean, so it stays null when neither the source nor the
	 * Builder supplied it; unboxing it without a check would throw NullPointerException.
	 */
	private Boolean inhaltAnamnese;

	private FhirReference2 patientRef;

	/**
	 * The id is taken as the source returns it, so a null id stays null here instead of getting
	 * the UUID that the Builder path adds.
	 */
	public KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverseSkeleton(
		KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverse kbvPrAwKrebsfrueherkennungFrauenAnamneseDiverse
	)
	{
		this.beobachtung = kbvPrAwKrebsfrueherkennungFrauenAnamneseDiverse.getBeobachtung();
		this.inhaltAnamnese = kbvPrAwKrebsfrueherkennungFrauenAnamneseDiverse.getInhaltAnamnese();
		this.aufnahmezeitpunkt = kbvPrAwKrebsfrueherkennungFrauenAnamneseDiverse
			.getAufnahmezeitpunkt();
		this.patientRef = kbvPrAwKrebsfrueherkennungFrauenAnamneseDiverse.getPatientRef();
		this.id = kbvPrAwKrebsfrueherkennungFrauenAnamneseDiverse.getId();
	}

	private KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverseSkeleton(
		Builder builder
	)
	{
		this.beobachtung = builder.beobachtung;
		this.inhaltAnamnese = builder.inhaltAnamnese;
		this.aufnahmezeitpunkt = builder.aufnahmezeitpunkt;
		this.patientRef = builder.patientRef;
		// For example, new Builder().build() gets a random UUID id, while new
		// Builder().id("x").build() keeps x.
		this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
	}

	/**
	 * Setters return the Builder itself, so values can be set in any order before build(); values
	 * that are never set stay null.
	 */
	public static class Builder
	{
		private Date aufnahmezeitpunkt;

		private KBVVSAWKrebsfrueherkennungFrauenAnamneseDiverse beobachtung;

		private String id;

		private Boolean inhaltAnamnese;

		private FhirReference2 patientRef;

		public Builder aufnahmezeitpunkt(
			Date aufnahmezeitpunkt
		)
		{
			this.aufnahmezeitpunkt = aufnahmezeitpunkt;
			return this;
		}

		public Builder beobachtung(
			KBVVSAWKrebsfrueherkennungFrauenAnamneseDiverse beobachtung
		)
		{
			this.beobachtung = beobachtung;
			return this;
		}

		public Builder id(
			String id
		)
		{
			this.id = id;
			return this;
		}

		public Builder inhaltAnamnese(
			Boolean inhaltAnamnese
		)
		{
			this.inhaltAnamnese = inhaltAnamnese;
			return this;
		}

		public Builder patientRef(
			FhirReference2 patientRef
		)
		{
			this.patientRef = patientRef;
			return this;
		}

		public KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverseSkeleton build()
		{
			return new KbvPrAwKrebsfrueherkennungFrauenAnamneseDiverseSkeleton(this);
		}
	}

	@Override
	public Date getAufnahmezeitpunkt()
	{
		return aufnahmezeitpunkt;
	}

	@Override
	public KBVVSAWKrebsfrueherkennungFrauenAnamneseDiverse getBeobachtung()
	{
		return beobachtung;
	}

	@Override
	public String getId()
	{
		return id;
	}

	@Override
	public Boolean getInhaltAnamnese()
	{
		return inhaltAnamnese;
	}

	@Override
	public FhirReference2 getPatientRef()
	{
		return patientRef;
	}

	/**
	 * Fields appear in the order the constructors assign them, each followed by a comma and
	 * newline, with nulls written as null.
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("beobachtung: ").append(getBeobachtung()).append(",\n");
		sb.append("inhaltAnamnese: ").append(getInhaltAnamnese()).append(",\n");
		sb.append("aufnahmezeitpunkt: ").append(getAufnahmezeitpunkt()).append(",\n");
		sb.append("patientRef: ").append(getPatientRef()).append(",\n");
		sb.append("id: ").append(getId()).append(",\n");
		return sb.toString();
	}
}
