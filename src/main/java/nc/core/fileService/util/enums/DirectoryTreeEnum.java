/*
 * Open-ended string-keyed constant set: each instance built through the protected constructor
 * registers itself under its value in a shared map, so subclasses can add constants that
 * getInstance and values find.
 */
package nc.core.fileService.util.enums;

import java.util.HashMap;
import java.util.Map;

import nc.core.util.enums.StringValuedInheritableEnum;

public class DirectoryTreeEnum extends StringValuedInheritableEnum {

    /**
     * Declared before MAIN so the map exists when MAIN's constructor registers into it; swapping
     * the two fields would fail class initialization.
     */
    private static final Map<String, DirectoryTreeEnum> INSTANCES = new HashMap<>();

    public static final DirectoryTreeEnum MAIN = new DirectoryTreeEnum("MAIN");

    /**
     * Passes an empty value and skips registration, so instances made here are never returned by
     * getInstance or values.
     */
    public DirectoryTreeEnum() {
        super("");
    }

    protected DirectoryTreeEnum(final String value) {
        super(value);
        INSTANCES.put(value, this);
    }

    @Override
    protected DirectoryTreeEnum getStaticInstance(final String value) {
        return getInstance(value);
    }

    public static DirectoryTreeEnum[] values() {
        return INSTANCES.values().toArray(new DirectoryTreeEnum[0]);
    }

    public static DirectoryTreeEnum getInstance(final String value) {
        return INSTANCES.get(value);
    }

}
