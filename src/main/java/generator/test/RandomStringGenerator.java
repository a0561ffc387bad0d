package generator.test;

import java.util.Random;

/**
 * Generates random strings of letters and digits, safe to write into a Java string literal.
 */
class RandomStringGenerator {

	private static final String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
	private static final int DEFAULT_LENGTH = 10;

	private final Random rand = new Random();

	String generate() {
		return generate(DEFAULT_LENGTH);
	}

	String generate(int length) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < length; i++) {
			sb.append(CHARACTERS.charAt(rand.nextInt(CHARACTERS.length())));
		}
		return sb.toString();
	}
}
