package validation;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.context.support.DefaultProfileValidationSupport;
import ca.uhn.fhir.context.support.IValidationSupport;
import ca.uhn.fhir.validation.FhirValidator;

import java.util.Objects;
import java.util.Set;

import org.hl7.fhir.common.hapi.validation.support.CachingValidationSupport;
import org.hl7.fhir.common.hapi.validation.support.CommonCodeSystemsTerminologyService;
import org.hl7.fhir.common.hapi.validation.support.InMemoryTerminologyServerValidationSupport;
import org.hl7.fhir.common.hapi.validation.support.SnapshotGeneratingValidationSupport;
import org.hl7.fhir.common.hapi.validation.support.ValidationSupportChain;
import org.hl7.fhir.common.hapi.validation.validator.FhirInstanceValidator;

import util.NullOrEmptyUtil;
import util.group.CollectionUtil;

/**
 * Fabrik, die einen {@link FhirValidator} baut.
 * Hier sollen alle Instanzen von {@link IValidationSupport} registriert werden, damit diese auch im Validator greifen.
 */
public class ValidatorFactory {


	//wird aus dem ersten IValidationSupport übernommen
	private final FhirContext ctx;
	/**
	 * The iteration order of this set is the order of the support chain.
	 */
	private final Set<IValidationSupport> iValidSupports;
	

	private ValidatorFactory(Set<IValidationSupport> iValidSupports, boolean addDefault) {
		this.iValidSupports = NullOrEmptyUtil.requireNonNullOrEmpty(iValidSupports, "iValidSupports may not be null or empty");
		// ctx is taken from whichever support the set's iterator yields first.
		ctx = Objects.requireNonNull(this.iValidSupports.iterator().next().getFhirContext(), "ctx may not be null");
		// Must run after ctx is set, since the default modules are built from it. They are added
		// to the given set itself, so that set must allow add, and the caller sees the additions.
		if(addDefault) addDefault();
	}

	
	/**
	 * Initialisiert eine {@link ValidatorFactory} mit den gegebenen {@link IValidationSupport}s.
	 * @param iValidSupports Die {@link IValidationSupport}, auf Basis des dieser Validator validiert.
	 */
	public static ValidatorFactory using(Set<IValidationSupport> iValidSupports) {
		return new ValidatorFactory(iValidSupports, false);
	}


	/**
	 * Initialisiert eine {@link ValidatorFactory} mit den gegebenen {@link IValidationSupport}s und weiteren Default-Support-Modulen.
	 * @param iValidSupports Die {@link IValidationSupport}, auf Basis des dieser Validator validiert (nicht notwendigerweise nur <b>eine</b>)
	 * @see #using(Set)
	 */
	public static ValidatorFactory usingPlusDefault(Set<IValidationSupport> iValidSupports) {
		return new ValidatorFactory(iValidSupports, true);
	}


	/**
	 * Initialisiert eine {@link ValidatorFactory} mit dem gegebenen {@link IValidationSupport} und weiteren Default-Support-Modulen.
	 * @param iValidSupport Der {@link IValidationSupport}, auf Basis des dieser Validator validiert.
	 * @see #usingPlusDefault(Set)
	 */
	public static ValidatorFactory usingPlusDefault(IValidationSupport iValidSupport){
		return usingPlusDefault(CollectionUtil.setOf(iValidSupport));
	}


	public FhirValidator create() {
        ValidationSupportChain validationSupportChain = createValidationSupportChain();
        // A new chain and cache for each create(), so validators from one factory share no cached
        // lookups.
        final CachingValidationSupport cache = new CachingValidationSupport(validationSupportChain);
        FhirValidator validator = ctx.newValidator();
        registerFhirInstanceValidator(cache, validator);

        return validator;
	}



    private ValidationSupportChain createValidationSupportChain() {
        final ValidationSupportChain validationSupportChain = new ValidationSupportChain();
        // The chain consults the supports in the set's iteration order.
        for(IValidationSupport iValidationSupport : iValidSupports){
			validationSupportChain.addValidationSupport(iValidationSupport);
		}
        return validationSupportChain;
    }



    private void registerFhirInstanceValidator(CachingValidationSupport cache, FhirValidator validator) {
        FhirInstanceValidator instanceValidator = new FhirInstanceValidator(cache);
        // Extensions not known to any loaded profile are reported instead of accepted.
        instanceValidator.setAnyExtensionsAllowed(false);
        validator.registerValidatorModule(instanceValidator);
    }



	private void addDefault() {
		this.iValidSupports.add(new DefaultProfileValidationSupport(ctx));
		this.iValidSupports.add(new InMemoryTerminologyServerValidationSupport(ctx));
		this.iValidSupports.add(new CommonCodeSystemsTerminologyService(ctx));
		this.iValidSupports.add(new SnapshotGeneratingValidationSupport(ctx));
	}

}
