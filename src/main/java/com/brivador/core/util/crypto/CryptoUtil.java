/*
 * Encrypts text with AES (ECB, PKCS5 padding) as hex and back; both methods take their cipher from
 * aes and wrap any exception in UncheckedException, keeping the cause.
 */
package com.brivador.core.util.crypto;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import com.brivador.core.exception.UncheckedException;

/**
 * 暗号化ユーティリティ
 * 
 */
public class CryptoUtil {

	/**
	 * AES(ECB/PKCS5Padding)で暗号化し、小文字の16進文字列を返します
	 * 
	 * @param data 平文
	 * @param key 鍵(UTF-8で16バイトに0埋め、または切り詰め)
	 * @return 16進文字列
	 */
	public static String aesEncryptToHex(String data, String key) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : aes(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes(StandardCharsets.UTF_8))) {
				// Masking each nibble with 0xf drops the sign, so byte -1 gives "ff" and every
				// byte gives exactly two lowercase digits.
				hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new UncheckedException("AES暗号化に失敗しました", e);
		}
	}

	/**
	 * 16進文字列(大文字・小文字可)をAES(ECB/PKCS5Padding)で復号します
	 * 
	 * @param hex 16進文字列
	 * @param key 鍵(UTF-8で16バイトに0埋め、または切り詰め)
	 * @return 平文
	 */
	public static String aesDecryptFromHex(String hex, String key) {
		try {
			// Odd length or a non-hex character fails here; a null hex throws
			// NullPointerException, which the catch below also wraps.
			if (!hex.matches("([0-9a-fA-F]{2})*")) {
				throw new IllegalArgumentException(hex);
			}
			byte[] bytes = new byte[hex.length() / 2];
			for (int i = 0; i < bytes.length; i++) {
				bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
			}
			return new String(aes(Cipher.DECRYPT_MODE, key).doFinal(bytes), StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new UncheckedException("AES復号に失敗しました", e);
		}
	}

	private static Cipher aes(int mode, String key) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		// The key's UTF-8 bytes are cut or zero-padded to 16, giving an AES-128 key; a 12-byte key
		// gains four zero bytes.
		cipher.init(mode, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES"));
		return cipher;
	}

}
