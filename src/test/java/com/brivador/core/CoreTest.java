/*
 * Checks AES against a known ciphertext and a round trip, that each bad decrypt input surfaces as
 * UncheckedException with a cause, blank detection, and message formatting.
 */
package com.brivador.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.brivador.core.exception.UncheckedException;
import com.brivador.core.util.crypto.CryptoUtil;
import com.brivador.core.util.lang.StringUtil;

import org.junit.Test;

public class CoreTest {
	private static final String KEY = "YOUR_DES_KEY";
	/**
	 * Expected lowercase hex of "hello" under KEY: one 16-byte block, so 32 hex digits.
	 */
	private static final String HELLO = "ec270d6945015908d1f5da765062dd0e";

	@Test
	public void aesMatchesOpensslAndTakesEitherCase() {
		assertEquals(HELLO, CryptoUtil.aesEncryptToHex("hello", KEY));
		String hex = CryptoUtil.aesEncryptToHex("行知学堂", KEY);
		// Uppercasing checks that decryption accepts either case of hex digit.
		assertEquals("行知学堂", CryptoUtil.aesDecryptFromHex(hex.toUpperCase(), KEY));
	}

	@Test
	public void aesFailuresThrowUncheckedWithCause() {
		// Non-hex text, an extra odd digit, null input and a wrong key must each fail.
		String[][] bad = { { "zz", KEY }, { HELLO + "0", KEY }, { null, KEY }, { HELLO, "WRONG_KEY" } };
		for (String[] in : bad) {
			try {
				CryptoUtil.aesDecryptFromHex(in[0], in[1]);
				fail(in[0] + " with " + in[1]);
			} catch (UncheckedException e) {
				assertNotNull(e.getCause());
			}
		}
	}

	@Test
	public void fullWidthSpacesCountAsEmpty() {
		assertTrue(StringUtil.isFullEmptyOrNull(null));
		assertTrue(StringUtil.isFullEmptyOrNull("\u3000 \t\u3000"));
		assertFalse(StringUtil.isFullEmptyOrNull("\u3000a"));
	}

	@Test
	public void messageIsKeyFormattedOnlyWithParameters() {
		// Without parameters the message stays raw, so braces and quotes are not read as a
		// pattern.
		assertEquals("'{0}'", new UncheckedException("'{0}'", new RuntimeException("cause")).getMessage());
		assertEquals("1 of 2", new UncheckedException("{0} of {1}", new Object[] { 1, 2 }, null).getMessage());
	}
}
