/*
 * Checks with JUnit that ZawGyiToUni.getInstance() turns one phrase into an exact expected string.
 */
package com.briteria.nlp.unicodeconverter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ZawGyiToUniTest {

	@Test
	public void convertsZawGyiPhraseToUnicode() {
		String InputStr = "\u1031\u107e\u1000\u1038 \u101e\u1031\u1018\u1064\u102c \u1031\u101e\u1010\u1071\u102c \u1019\u1031\u1000\u102c\u1004\u1039\u1038";
		// These first three words mirror the other test's input and output, so together the two
		// tests cover a round trip for them.
		assertEquals("\u1000\u103c\u1031\u1038 \u101e\u1004\u103a\u1039\u1018\u1031\u102c \u101e\u1031\u1010\u1039\u1010\u102c \u1019\u1000\u1031\u102c\u1004\u103a\u1038",
				ZawGyiToUni.getInstance().ZawGyiToUniConvert(InputStr));
	}
}
