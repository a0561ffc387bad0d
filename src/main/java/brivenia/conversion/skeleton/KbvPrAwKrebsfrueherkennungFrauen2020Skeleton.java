/*
 * Gathers twelve FhirReference2 fields, a Date erstellzeitpunkt and a String id behind the getters
 * of KbvPrAwKrebsfrueherkennungFrauen2020. An instance is made in one of two ways. The public
 * constructor copies another implementation, or the Builder's setters are chained and build()
 * hands the Builder to the private constructor. Both constructors assign the same fourteen fields
 * in the same order, but only the Builder path creates an id when none is set. Nothing after
 * construction reassigns a field, and toString renders them all in that assignment order.
 */
package brivenia.conversion.skeleton;

import brivenia.conversion.KbvPrAwKrebsfrueherkennungFrauen2020;

import fhir.base.FhirReference2;

import java.util.Date;
import java.util.UUID;

/**
 * AWS - Dokumentation der KFE Frauen 2020
 */
public class KbvPrAwKrebsfrueherkennungFrauen2020Skeleton
	implements KbvPrAwKrebsfrueherkennungFrauen2020
{
	/**
	 * Adding a field means touching the copy constructor, the private constructor, a Builder field
	 * and setter, a getter and toString; if one of these is skipped, the new value is silently
	 * dropped on that path.
	 */
	private FhirReference2 anamneseDiverseRef;

	private FhirReference2 anamneseHormonanwendungRef;

	private FhirReference2 auftragRef;

	private FhirReference2 befundDiverseRef;

	private FhirReference2 begegnungRef;

	private Date erstellzeitpunkt;

	private FhirReference2 gynaekologischeDiagnoseRef;

	private FhirReference2 gynaekologischeOperationRef;

	private FhirReference2 hpvHrImpfungRef;

	private FhirReference2 hpvHrTestergebnisRef;

	private String id;

	private FhirReference2 patientRef;

	private FhirReference2 zytologischerBefundEmpfehlungRef;

	private FhirReference2 zytologischerBefundRef;

	/**
	 * Takes every value from the source's getters without cloning it here, including the id even
	 * when it is null; unlike build(), this path leaves a null id in place. Passing null throws
	 * NullPointerException at getAuftragRef(), before any field is set.
	 */
	public KbvPrAwKrebsfrueherkennungFrauen2020Skeleton(
		KbvPrAwKrebsfrueherkennungFrauen2020 kbvPrAwKrebsfrueherkennungFrauen2020
	)
	{
		this.auftragRef = kbvPrAwKrebsfrueherkennungFrauen2020.getAuftragRef();
		this.anamneseDiverseRef = kbvPrAwKrebsfrueherkennungFrauen2020.getAnamneseDiverseRef();
		this.anamneseHormonanwendungRef = kbvPrAwKrebsfrueherkennungFrauen2020
			.getAnamneseHormonanwendungRef();
		this.befundDiverseRef = kbvPrAwKrebsfrueherkennungFrauen2020.getBefundDiverseRef();
		this.gynaekologischeDiagnoseRef = kbvPrAwKrebsfrueherkennungFrauen2020
			.getGynaekologischeDiagnoseRef();
		this.gynaekologischeOperationRef = kbvPrAwKrebsfrueherkennungFrauen2020
			.getGynaekologischeOperationRef();
		this.zytologischerBefundRef = kbvPrAwKrebsfrueherkennungFrauen2020
			.getZytologischerBefundRef();
		this.hpvHrImpfungRef = kbvPrAwKrebsfrueherkennungFrauen2020.getHpvHrImpfungRef();
		this.hpvHrTestergebnisRef = kbvPrAwKrebsfrueherkennungFrauen2020.getHpvHrTestergebnisRef();
		this.zytologischerBefundEmpfehlungRef = kbvPrAwKrebsfrueherkennungFrauen2020
			.getZytologischerBefundEmpfehlungRef();
		this.begegnungRef = kbvPrAwKrebsfrueherkennungFrauen2020.getBegegnungRef();
		this.erstellzeitpunkt = kbvPrAwKrebsfrueherkennungFrauen2020.getErstellzeitpunkt();
		this.patientRef = kbvPrAwKrebsfrueherkennungFrauen2020.getPatientRef();
		this.id = kbvPrAwKrebsfrueherkennungFrauen2020.getId();
	}

	/**
	 * Reached only from Builder.build(), so every value comes from a Builder that may have left
	 * any of its fields null.
	 */
	private KbvPrAwKrebsfrueherkennungFrauen2020Skeleton(
		Builder builder
	)
	{
		this.auftragRef = builder.auftragRef;
		this.anamneseDiverseRef = builder.anamneseDiverseRef;
		this.anamneseHormonanwendungRef = builder.anamneseHormonanwendungRef;
		this.befundDiverseRef = builder.befundDiverseRef;
		this.gynaekologischeDiagnoseRef = builder.gynaekologischeDiagnoseRef;
		this.gynaekologischeOperationRef = builder.gynaekologischeOperationRef;
		this.zytologischerBefundRef = builder.zytologischerBefundRef;
		this.hpvHrImpfungRef = builder.hpvHrImpfungRef;
		this.hpvHrTestergebnisRef = builder.hpvHrTestergebnisRef;
		this.zytologischerBefundEmpfehlungRef = builder.zytologischerBefundEmpfehlungRef;
		this.begegnungRef = builder.begegnungRef;
		this.erstellzeitpunkt = builder.erstellzeitpunkt;
		this.patientRef = builder.patientRef;
		// A null builder id is replaced by UUID.randomUUID().toString(), a 36-character string; an
		// id set through id() is kept unchanged.
		this.id = builder.id != null ? builder.id : UUID.randomUUID().toString();
	}

	/**
	 * Each setter overwrites its field and returns this, so calls chain in any order and the last
	 * call for a field wins; values that are never set remain null.
	 */
	public static class Builder
	{
		private FhirReference2 anamneseDiverseRef;

		private FhirReference2 anamneseHormonanwendungRef;

		private FhirReference2 auftragRef;

		private FhirReference2 befundDiverseRef;

		private FhirReference2 begegnungRef;

		private Date erstellzeitpunkt;

		private FhirReference2 gynaekologischeDiagnoseRef;

		private FhirReference2 gynaekologischeOperationRef;

		private FhirReference2 hpvHrImpfungRef;

		private FhirReference2 hpvHrTestergebnisRef;

		private String id;

		private FhirReference2 patientRef;

		private FhirReference2 zytologischerBefundEmpfehlungRef;

		private FhirReference2 zytologischerBefundRef;

		public Builder anamneseDiverseRef(
			FhirReference2 anamneseDiverseRef
		)
		{
			this.anamneseDiverseRef = anamneseDiverseRef;
			return this;
		}

		public Builder anamneseHormonanwendungRef(
			FhirReference2 anamneseHormonanwendungRef
		)
		{
			this.anamneseHormonanwendungRef = anamneseHormonanwendungRef;
			return this;
		}

		public Builder auftragRef(
			FhirReference2 auftragRef
		)
		{
			this.auftragRef = auftragRef;
			return this;
		}

		public Builder befundDiverseRef(
			FhirReference2 befundDiverseRef
		)
		{
			this.befundDiverseRef = befundDiverseRef;
			return this;
		}

		public Builder begegnungRef(
			FhirReference2 begegnungRef
		)
		{
			this.begegnungRef = begegnungRef;
			return this;
		}

		/**
		 * The Date is stored by reference and is not cloned on the way to the built instance, so a
		 * later change to that Date object by the caller also shows through getErstellzeitpunkt().
		 */
		public Builder erstellzeitpunkt(
			Date erstellzeitpunkt
		)
		{
			this.erstellzeitpunkt = erstellzeitpunkt;
			return this;
		}

		public Builder gynaekologischeDiagnoseRef(
			FhirReference2 gynaekologischeDiagnoseRef
		)
		{
			this.gynaekologischeDiagnoseRef = gynaekologischeDiagnoseRef;
			return this;
		}

		public Builder gynaekologischeOperationRef(
			FhirReference2 gynaekologischeOperationRef
		)
		{
			this.gynaekologischeOperationRef = gynaekologischeOperationRef;
			return this;
		}

		public Builder hpvHrImpfungRef(
			FhirReference2 hpvHrImpfungRef
		)
		{
			this.hpvHrImpfungRef = hpvHrImpfungRef;
			return this;
		}

		public Builder hpvHrTestergebnisRef(
			FhirReference2 hpvHrTestergebnisRef
		)
		{
			this.hpvHrTestergebnisRef = hpvHrTestergebnisRef;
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

		public Builder zytologischerBefundEmpfehlungRef(
			FhirReference2 zytologischerBefundEmpfehlungRef
		)
		{
			this.zytologischerBefundEmpfehlungRef = zytologischerBefundEmpfehlungRef;
			return this;
		}

		public Builder zytologischerBefundRef(
			FhirReference2 zytologischerBefundRef
		)
		{
			this.zytologischerBefundRef = zytologischerBefundRef;
			return this;
		}

		/**
		 * Each call creates a new instance from the current Builder state and does not reset the
		 * Builder, so repeated calls give equal field values but, without id(), different ids.
		 */
		public KbvPrAwKrebsfrueherkennungFrauen2020Skeleton build()
		{
			return new KbvPrAwKrebsfrueherkennungFrauen2020Skeleton(this);
		}
	}

	/**
	 * Getters return the stored references directly, so callers share the same FhirReference2
	 * objects as the instance.
	 */
	@Override
	public FhirReference2 getAnamneseDiverseRef()
	{
		return anamneseDiverseRef;
	}

	@Override
	public FhirReference2 getAnamneseHormonanwendungRef()
	{
		return anamneseHormonanwendungRef;
	}

	@Override
	public FhirReference2 getAuftragRef()
	{
		return auftragRef;
	}

	@Override
	public FhirReference2 getBefundDiverseRef()
	{
		return befundDiverseRef;
	}

	@Override
	public FhirReference2 getBegegnungRef()
	{
		return begegnungRef;
	}

	@Override
	public Date getErstellzeitpunkt()
	{
		return erstellzeitpunkt;
	}

	@Override
	public FhirReference2 getGynaekologischeDiagnoseRef()
	{
		return gynaekologischeDiagnoseRef;
	}

	@Override
	public FhirReference2 getGynaekologischeOperationRef()
	{
		return gynaekologischeOperationRef;
	}

	@Override
	public FhirReference2 getHpvHrImpfungRef()
	{
		return hpvHrImpfungRef;
	}

	@Override
	public FhirReference2 getHpvHrTestergebnisRef()
	{
		return hpvHrTestergebnisRef;
	}

	/**
	 * Returns null only for instances copied from a source whose getId() returned null; built
	 * instances always have an id.
	 */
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

	@Override
	public FhirReference2 getZytologischerBefundEmpfehlungRef()
	{
		return zytologischerBefundEmpfehlungRef;
	}

	@Override
	public FhirReference2 getZytologischerBefundRef()
	{
		return zytologischerBefundRef;
	}

	/**
	 * Builds multi-line text with one "name: value," entry per field in constructor order,
	 * including a trailing comma and newline after id; null references print as null.
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("auftragRef: ").append(getAuftragRef()).append(",\n");
		sb.append("anamneseDiverseRef: ").append(getAnamneseDiverseRef()).append(",\n");
		sb.append("anamneseHormonanwendungRef: ").append(getAnamneseHormonanwendungRef())
			.append(",\n");
		sb.append("befundDiverseRef: ").append(getBefundDiverseRef()).append(",\n");
		sb.append("gynaekologischeDiagnoseRef: ").append(getGynaekologischeDiagnoseRef())
			.append(",\n");
		sb.append("gynaekologischeOperationRef: ").append(getGynaekologischeOperationRef())
			.append(",\n");
		sb.append("zytologischerBefundRef: ").append(getZytologischerBefundRef()).append(",\n");
		sb.append("hpvHrImpfungRef: ").append(getHpvHrImpfungRef()).append(",\n");
		sb.append("hpvHrTestergebnisRef: ").append(getHpvHrTestergebnisRef()).append(",\n");
		sb.append("zytologischerBefundEmpfehlungRef: ").append(getZytologischerBefundEmpfehlungRef())
			.append(",\n");
		sb.append("begegnungRef: ").append(getBegegnungRef()).append(",\n");
		sb.append("erstellzeitpunkt: ").append(getErstellzeitpunkt()).append(",\n");
		sb.append("patientRef: ").append(getPatientRef()).append(",\n");
		sb.append("id: ").append(getId()).append(",\n");
		return sb.toString();
	}
}
