package com.brivador.core.exception;

import com.brivador.core.exception.message.Message;
import com.brivador.core.exception.message.MessageHandler;
import com.brivador.core.exception.message.MessageResourceable;

/**
 * 非チェック例外
 * 
 */
public class UncheckedException extends RuntimeException implements MessageResourceable {
	/** メッセージ */
	protected Message message = new Message();
	/** 非同期リクエストか*/
	protected Boolean isAjax = false;
	/** メッセージパラメータ */
	protected Object[] messageParameters;

	/**
	 * コンストラクタ
	 * 
	 * @param messageKey メッセージキー
	 * @param messageParameters メッセージパラメータ
	 * @param cause 例外
	 */
	public UncheckedException(String messageKey, Object[] messageParameters, Throwable cause) {
		super(cause);
		this.messageParameters = messageParameters;
		// The key itself becomes the text; with parameters it is run through MessageFormat, so a
		// malformed pattern throws IllegalArgumentException here.
		message = MessageHandler.getMessage(messageKey, messageParameters);
	}

	/**
	 * コンストラクタ
	 */
	public UncheckedException() {
		// An empty key with no parameters gives an empty user message.
		this("", null, null);
	}
	
	/**
	 * コンストラクタ
	 * 
	 * @param messageKey メッセージキー
	 */
	public UncheckedException(String messageKey) {
		this(messageKey, null, null);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param messageKey メッセージキー
	 * @param cause 例外
	 */
	public UncheckedException(String messageKey, Throwable cause) {
		this(messageKey, null, cause);
	}

	@Override
	public String getMessage() {
		// Returns the formatted key, not the cause's message, even when a cause is given.
		return this.message.getUserMessage();
	}

}
