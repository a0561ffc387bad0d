/*
 * Keeps one KbvPrAwKrebsfrueherkennungBefundRektumKolon record: a
 * KBVVSAWKrebsfrueherkennungBefundRektumKolon beobachtung, a Boolean ergebnis, a Date
 * aufnahmezeitpunkt, a FhirReference2 patientRef and a String id. Values arrive in one of two
 * ways. The public constructor reads them from another implementation of the interface, or the
 * nested Builder collects them and its build() passes itself to the private constructor. No method
 * here reassigns a field after construction, and the getters return the stored values as they are.
 */
package brivenia.conversion.skeleton;

import brivenia.constant.codesystem.valueset.KBVVSAWKrebsfrueherkennungBefundRektumKolon;
import brivenia.conversion.KbvPrAwKrebsfrueherkennungBefundRektumKolon;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.UUID;

/**
 * AWS - Befund Rektum/Kolon der Krebsfrueherkennung
 */
public class KbvPrAwKrebsfrueherkennungBefundRektumKolonSkeleton
	implements KbvPrAwKrebsfrueherkennungBefundRektumKolon
{
	private Date aufnahmezeitpunkt;

	private KBVVSAWKrebsfrueherkennungBefundRektumKolon beobachtung;

	private Boolean ergebnis;

	private String id;

	private FhirReference2 patientRef;

	/**
	 * Stores each getter result of the source as returned, including a null id, so this path never
	 * creates a UUID; a null source throws NullPointerException at the first getter call.
	 */
	public KbvPrAwKrebsfrueherkennungBefundRektumKolonSkeleton(
		KbvPrAwKrebsfrueherkennungBefundRektumKolon kbvPrAwKrebsfrueherkennungBefundRektumKolon
	)
	{
		this.beobachtung = kbvPrAwKrebsfrueherkennungBefundRektumKolon.getBeobachtung();
		this.ergebnis = kbvPrAwKrebsfrueherkennungBefundRektumKolon.getErgebnis();
		this.aufnahmezeitpunkt = kbvPrAwKrebsfrueherkennungBefundRektumKolon.getAufnahmezeitpunkt();
		this.patientRef = kbvPrAwKrebsfrueherkennungBefundRektumKolon.getPatientRef();
		this.id = kbvPrAwKrebsfrueherkennungBefundRektumKolon.getId();
	}

	private KbvPrAwKrebsfrueherkennungBefundRektumKolonSkeleton(
		Builder builder
	)
	{
		this.beobachtung = builder.beobachtung;
		this.ergebnis = builder.ergebnis;
		this.aufnahmezeitpunkt = builder.aufnahmezeitpunkt;
		this.patientRef = builder.patientRef;
		// A missing id is filled in only here: a null builder id becomes a fresh random UUID
		// string, so two build() calls without id() give two different ids.
		this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
	}

	/**
	 * Every setter stores its argument, nulls included, and returns this for chaining; calling a
	 * setter twice keeps the last value.
	 */
	public static class Builder
	{
		private Date aufnahmezeitpunkt;

		private KBVVSAWKrebsfrueherkennungBefundRektumKolon beobachtung;

		private Boolean ergebnis;

		private String id;

		private FhirReference2 patientRef;

		public Builder aufnahmezeitpunkt(
			Date aufnahmezeitpunkt
		)
		{
			this.aufnahmezeitpunkt = aufnahmezeitpunkt;
			return this;
		}

		public Builder beobachtung(
			KBVVSAWKrebsfrueherkennungBefundRektumKolon beobachtung
		)
		{
			this.beobachtung = beobachtung;
			return this;
		}

		public Builder ergebnis(
			Boolean ergebnis
		)
		{
			this.ergebnis = ergebnis;
			return this;
		}

		public Builder id(
			String id
		)
		{
			this.id = id;
			return this;
		}

		public Builder patientRef(
			FhirReference2 patientRef
		)
		{
			this.patientRef = patientRef;
			return this;
		}

		public KbvPrAwKrebsfrueherkennungBefundRektumKolonSkeleton build()
		{
			return new KbvPrAwKrebsfrueherkennungBefundRektumKolonSkeleton(this);
		}
	}

	@Override
	public Date getAufnahmezeitpunkt()
	{
		return aufnahmezeitpunkt;
	}

	@Override
	public KBVVSAWKrebsfrueherkennungBefundRektumKolon getBeobachtung()
	{
		return beobachtung;
	}

	@Override
	public Boolean getErgebnis()
	{
		return ergebnis;
	}

	@Override
	public String getId()
	{
		return id;
	}

	@Override
	public FhirReference2 getPatientRef()
	{
		return patientRef;
	}

	/**
	 * Emits one "name: value," line per field in constructor order, with a trailing comma after
	 * the last one too; a null field prints as null.
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("beobachtung: ").append(getBeobachtung()).append(",\n");
		sb.append("ergebnis: ").append(getErgebnis()).append(",\n");
		sb.append("aufnahmezeitpunkt: ").append(getAufnahmezeitpunkt()).append(",\n");
		sb.append("patientRef: ").append(getPatientRef()).append(",\n");
		sb.append("id: ").append(getId()).append(",\n");
		return sb.toString();
	}
}
