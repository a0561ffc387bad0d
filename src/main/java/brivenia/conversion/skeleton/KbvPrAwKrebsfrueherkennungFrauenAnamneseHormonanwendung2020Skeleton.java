/*
 * Keeps one KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020 record: a Boolean
 * inhaltDerAnamnese, a String welcheSonstigeHormonanwendung, a Date aufnahmezeitpunkt, a
 * FhirReference2 patientRef and a String id. Construction goes either through the public copy
 * constructor, which reads every getter of another implementation, or through the Builder, whose
 * build() calls the private constructor. The Builder route fills a missing id with a random UUID,
 * but the copy route does not. No field is reassigned after either route.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.UUID;

/**
 * Hormonanwendung als Relevante Anamnesedaten zum Ausschluss der Krebsfrueherkennungsvoraussetzungen
 */
public class KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020Skeleton
	implements KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020
{
	private Date aufnahmezeitpunkt;

	private String id;

	private Boolean inhaltDerAnamnese;

	private FhirReference2 patientRef;

	/**
	 * Stored exactly as given, with no trimming, length limit or null check in this class.
	 */
	private String welcheSonstigeHormonanwendung;

	/**
	 * A null argument throws NullPointerException at getInhaltDerAnamnese(), before any field is
	 * set; a null id from the source is kept as null.
	 */
	public KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020Skeleton(
		KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020 kbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020
	)
	{
		this.inhaltDerAnamnese = kbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020
			.getInhaltDerAnamnese();
		this.welcheSonstigeHormonanwendung = kbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020
			.getWelcheSonstigeHormonanwendung();
		this.aufnahmezeitpunkt = kbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020
			.getAufnahmezeitpunkt();
		this.patientRef = kbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020.getPatientRef();
		this.id = kbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020.getId();
	}

	private KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020Skeleton(
		Builder builder
	)
	{
		this.inhaltDerAnamnese = builder.inhaltDerAnamnese;
		this.welcheSonstigeHormonanwendung = builder.welcheSonstigeHormonanwendung;
		this.aufnahmezeitpunkt = builder.aufnahmezeitpunkt;
		this.patientRef = builder.patientRef;
		// The null test keeps any id passed to id(), even one the caller reused from another
		// record, so uniqueness follows only for generated ids.
		this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
	}

	/**
	 * Each setter returns this, so a chain such as new
	 * Builder().inhaltDerAnamnese(true).patientRef(ref).build() yields an instance whose other
	 * fields are null and whose id is generated.
	 */
	public static class Builder
	{
		private Date aufnahmezeitpunkt;

		private String id;

		private Boolean inhaltDerAnamnese;

		private FhirReference2 patientRef;

		private String welcheSonstigeHormonanwendung;

		public Builder aufnahmezeitpunkt(
			Date aufnahmezeitpunkt
		)
		{
			this.aufnahmezeitpunkt = aufnahmezeitpunkt;
			return this;
		}

		public Builder id(
			String id
		)
		{
			this.id = id;
			return this;
		}

		public Builder inhaltDerAnamnese(
			Boolean inhaltDerAnamnese
		)
		{
			this.inhaltDerAnamnese = inhaltDerAnamnese;
			return this;
		}

		public Builder patientRef(
			FhirReference2 patientRef
		)
		{
			this.patientRef = patientRef;
			return this;
		}

		public Builder welcheSonstigeHormonanwendung(
			String welcheSonstigeHormonanwendung
		)
		{
			this.welcheSonstigeHormonanwendung = welcheSonstigeHormonanwendung;
			return this;
		}

		public KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020Skeleton build()
		{
			return new KbvPrAwKrebsfrueherkennungFrauenAnamneseHormonanwendung2020Skeleton(this);
		}
	}

	@Override
	public Date getAufnahmezeitpunkt()
	{
		return aufnahmezeitpunkt;
	}

	@Override
	public String getId()
	{
		return id;
	}

	@Override
	public Boolean getInhaltDerAnamnese()
	{
		return inhaltDerAnamnese;
	}

	@Override
	public FhirReference2 getPatientRef()
	{
		return patientRef;
	}

	@Override
	public String getWelcheSonstigeHormonanwendung()
	{
		return welcheSonstigeHormonanwendung;
	}

	/**
	 * Lists inhaltDerAnamnese first and id last, one line each ending in a comma; null values
	 * print as null.
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("inhaltDerAnamnese: ").append(getInhaltDerAnamnese()).append(",\n");
		sb.append("welcheSonstigeHormonanwendung: ").append(getWelcheSonstigeHormonanwendung())
			.append(",\n");
		sb.append("aufnahmezeitpunkt: ").append(getAufnahmezeitpunkt()).append(",\n");
		sb.append("patientRef: ").append(getPatientRef()).append(",\n");
		sb.append("id: ").append(getId()).append(",\n");
		return sb.toString();
	}
}
