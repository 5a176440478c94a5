/*
 * Turns a key and optional parameters into a Message whose four fields all hold the same text.
 */
package com.brivador.core.exception.message;

import java.io.Serializable;
import java.text.MessageFormat;

/**
 * MessageHandler
 * 
 */
public class MessageHandler implements Serializable{

	/**
	 * メッセージを取得します
	 * 
	 * @param messageKey メッセージキー
	 * @param messageParameters メッセージパラメータ
	 * @return メッセージ
	 */
	public static Message getMessage(String messageKey,
			Object[] messageParameters) {
		String message = messageKey;
		if(messageParameters!=null){
			// The key is the pattern: "Count {0}" with [3] gives "Count 3"; null parameters leave
			// the key unchanged.
			message = MessageFormat.format(message, messageParameters);
		}
		return new Message(message,message,message,message);
	}

	
}
