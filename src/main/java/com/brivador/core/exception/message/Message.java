/*
 * Holds four texts for one message: key, on-screen user text, reason and remedy. Each defaults to
 * an empty string, so the no-argument form never yields null, and only the user text can be read
 * back.
 */
package com.brivador.core.exception.message;

import java.io.Serializable;

/**
 * メッセージ
 * 
 */
public class Message implements Serializable {
	
	/**
	 * messageKey
	 * */
	private String messageKey = "";
	/**
	 * ユーザへの画面出力用メッセージ
	 * */
	private String userMessage = "";
	/**
	 * 原因メッセージ
	 * */
	private String reasonMessage = "";
	/**
	 * 対処法メッセージ
	 * */
	private String solutionMessage = "";
	
	public Message() {
	}

	/**
	 * Values are stored as given, so a null argument replaces the empty default.
	 */
	public Message(String messageKey, String userMessage,
			String reasonMessage, String solutionMessage) {
		this.messageKey = messageKey;
		this.userMessage = userMessage;
		this.reasonMessage = reasonMessage;
		this.solutionMessage = solutionMessage;
	}

	/**
	 * @return userMessage
	 */
	public String getUserMessage() {
		return userMessage;
	}

}
