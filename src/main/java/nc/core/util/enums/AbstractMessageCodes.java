/*
 * Base for message codes that pair a code value with a Lithuanian and an English translation. The
 * fields have no setters, so their values come only from the three-argument constructor; the
 * protected no-argument one leaves all three null.
 */
package nc.core.util.enums;

public abstract class AbstractMessageCodes {

	private String value;

	private String translationLt;

	private String translationEn;

	protected AbstractMessageCodes() {
	}

	protected AbstractMessageCodes(final String value, final String translationLt, final String translationEn) {
		this.value = value;
		this.translationLt = translationLt;
		this.translationEn = translationEn;
	}

	public String getValue() {
		return this.value;
	}

	public String getTranslationLt() {
		return this.translationLt;
	}

	public String getTranslationEn() {
		return this.translationEn;
	}
}
