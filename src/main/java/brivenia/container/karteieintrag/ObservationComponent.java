/*
 * Holds a LOINC code, a numeric value, a unit and a free-form extension map, and turns the first
 * three into a FHIR Observation component through obtainComponent. All fields are public and
 * mutable, so they can be changed between construction and the call to obtainComponent, which
 * reads them only at that moment. The extension map is carried along but is not used when the
 * component is built.
 */
package brivenia.container.karteieintrag;

import java.util.HashMap;
import java.util.Map;

import org.hl7.fhir.r4.model.Observation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import fhir.type.util.CodeableConceptUtils;
import fhir.type.util.QuantityUtils;

public class ObservationComponent {
	
	private static final Logger LOG = LoggerFactory.getLogger(ObservationComponent.class);
	
	public String loinc;
	public Double value;
	public String einheit;
	public Map<String, Object> extensionMap = new HashMap<String, Object>();

	public ObservationComponent(String loinc, Double value, String einheit) {
		this.loinc = loinc;
		this.value = value;
		this.einheit = einheit;
	}
	
	/**
	 * The given map replaces the default empty HashMap, so later addToExtensionMap calls write
	 * into the caller's map; passing null makes addToExtensionMap throw a NullPointerException.
	 */
	public ObservationComponent(String loinc, Double value, String einheit, Map<String, Object> extensionMap) {
		this(loinc, value, einheit);
		this.extensionMap = extensionMap;
	}

	public String getLoinc() {
		return loinc;
	}

	public void setLoinc(String loinc) {
		this.loinc = loinc;
	}

	public Double getValue() {
		return value;
	}

	public void setValue(Double value) {
		this.value = value;
	}

	public String getEinheit() {
		return einheit;
	}

	public void setEinheit(String einheit) {
		this.einheit = einheit;
	}

	public Map<String, Object> getExtensionMap() {
		return extensionMap;
	}

	public void setExtensionMap(Map<String, Object> extensionMap) {
		this.extensionMap = extensionMap;
	}
	
	public void addToExtensionMap(String string, Object object) {
		this.extensionMap.put(string, object);
	}
	
	public Observation.ObservationComponentComponent obtainComponent() {
		// A value of zero is rejected like null, so value 0.0 with unit "mg" and a valid LOINC
		// code still logs and throws a RuntimeException without a message.
		if(NullOrEmptyUtil.isNullOrZero(this.value) || NullOrEmptyUtil.isNullOrEmpty(this.einheit) || NullOrEmptyUtil.isNullOrEmpty(this.loinc)) {
			LOG.error("Observation component without value ({}) or unit ({}) or LOINC-Code ({}) does not make sense", this.value, this.einheit, this.loinc);
			throw new RuntimeException();
		}
		
		Observation.ObservationComponentComponent occ = new Observation.ObservationComponentComponent();
		occ.setCode(CodeableConceptUtils.create("http://loinc.org", this.loinc));
		if(NullOrEmptyUtil.isNullOrEmpty(this.einheit)) {
			this.einheit = "1";
		}
		// The same einheit string is passed for both unit arguments of QuantityUtils.create.
		occ.setValue(QuantityUtils.create(this.value, this.einheit, this.einheit));
		
		return occ;
	}
}
