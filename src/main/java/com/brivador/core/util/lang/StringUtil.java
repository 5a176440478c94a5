package com.brivador.core.util.lang;

/**
 * 文字列ユーティリティ
 * 
 */
public class StringUtil {

	/**
	 * nullか、半角空白文字と全角スペースを除くと空になるかを判定します
	 * 
	 * @param s 文字列
	 * @return 空ならtrue
	 */
	public static boolean isFullEmptyOrNull(String s) {
		// \s covers only ASCII whitespace, so the ideographic space U+3000 is listed separately.
		// Other Unicode spaces still count as text.
		return s == null || s.replaceAll("[\\s\u3000]", "").isEmpty();
	}

	/**
	 * isFullEmptyOrNullの否定
	 * 
	 * @param s 文字列
	 * @return 空でなければtrue
	 */
	public static boolean isNotFullEmptyOrNull(String s) {
		return !isFullEmptyOrNull(s);
	}

}
