/*
 * Unchecked exception that carries a message code alongside its text message, so handlers can read
 * the code and its translations through getMessageCode.
 */
package nc.core.util.exceptions;

import nc.core.util.enums.AbstractMessageCodes;

public class GeneralException extends RuntimeException {

	/**
	 * Fixed at construction and not checked, so it may be null.
	 */
	private final AbstractMessageCodes messageCode;

	public GeneralException(final AbstractMessageCodes messageCode, final String message) {
		super(message);
		this.messageCode = messageCode;
	}

	public AbstractMessageCodes getMessageCode() {
		return this.messageCode;
	}
}
