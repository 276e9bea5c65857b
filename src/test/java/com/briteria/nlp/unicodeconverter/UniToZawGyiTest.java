/*
 * Checks with JUnit that UniToZawGyi.getInstance() turns one space-separated phrase into an exact
 * expected string.
 */
package com.briteria.nlp.unicodeconverter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UniToZawGyiTest {

	@Test
	public void convertsUnicodePhraseToZawGyi() {
		String InputStr = "\u1000\u103c\u1031\u1038 \u101e\u1004\u103a\u1039\u1018\u1031\u102c \u101e\u1031\u1010\u1039\u1010\u102c \u1019\u103c\u1014\u103a\u1019\u102c\u1014\u102d\u102f\u1004\u103a\u1004\u1036 \u101e\u102d\u102f\u1037";
		// Spaces stay put while words change length, the second shrinking from seven code points
		// to five, so only a whole-string match fits.
		assertEquals("\u1031\u107e\u1000\u1038 \u101e\u1031\u1018\u1064\u102c \u1031\u101e\u1010\u1071\u102c \u103b\u1019\u1014\u1039\u1019\u102c\u108f\u102d\u102f\u1004\u1039\u1004\u1036 \u101e\u102d\u102f\u1094",
				UniToZawGyi.getInstance().UniToZawGyiConvert(InputStr));
	}
}
