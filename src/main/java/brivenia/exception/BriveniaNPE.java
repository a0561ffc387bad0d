/*
 * NullPointerException subtype that can be thrown with or without a message.
 */
package brivenia.exception;

public class BriveniaNPE extends NullPointerException {
	private static final long serialVersionUID = 1L;

	public BriveniaNPE(String messsage) {
		super(messsage);
	}

	public BriveniaNPE() {
		//leer
	}
}
