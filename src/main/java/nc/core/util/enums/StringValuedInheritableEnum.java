/*
 * Base for extendable enum-like classes in which each instance holds one fixed string value;
 * subclasses must implement getStaticInstance to map a value string to an instance.
 */
package nc.core.util.enums;

public abstract class StringValuedInheritableEnum {

	private final String value;

	protected StringValuedInheritableEnum(final String value) {
		this.value = value;
	}

	public String getValue() {
		return this.value;
	}

	protected abstract StringValuedInheritableEnum getStaticInstance(final String value);
}
