package generator.util;

import fhir.base.FhirInterface;
import fhir.base.FhirProfile;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * Finds the profile that a {@link FhirInterface} names in its default {@code getProfile()}.
 */
public final class FhirProfileFinder {

	/**
	 * Calls the interface's default getProfile on a bare proxy; every other method of the proxy
	 * throws, so getProfile must not depend on the getters.
	 *
	 * @throws UnsupportedOperationException if the interface has no default getProfile
	 */
	public FhirProfile findProfile(Class<? extends FhirInterface> interfaceClass) {
		InvocationHandler handler = (proxy, method, args) -> {
			if (method.isDefault()) {
				return InvocationHandler.invokeDefault(proxy, method, args);
			}
			throw new UnsupportedOperationException(
					interfaceClass.getName() + " has no default implementation of " + method.getName());
		};
		FhirInterface proxy = (FhirInterface) Proxy.newProxyInstance(interfaceClass.getClassLoader(),
				new Class<?>[] { interfaceClass }, handler);
		return proxy.getProfile();
	}
}
