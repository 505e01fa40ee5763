/*
 * Supplies concrete message codes as shared static constants, each built from its code string and
 * its two translations.
 */
package nc.core.util.enums;

public class MessageCodes extends AbstractMessageCodes {

	/**
	 * Each value string repeats the constant's name, so getValue returns the same text as the
	 * field identifier.
	 */
	public static final MessageCodes GEN_StatusInvalid = new MessageCodes("GEN_StatusInvalid", "Neteisinga būsena", "Invalid status");
	public static final MessageCodes GEN_ResultEmpty = new MessageCodes("GEN_ResultEmpty", "Rezultatas tuščias", "Result is empty");

	/**
	 * Gives a code whose value and translations are all null.
	 */
	public MessageCodes() {
	}

	public MessageCodes(final String value, final String translationLt, final String translationEn) {
		super(value, translationLt, translationEn);
	}
}
