/*
 * Declares an empty service interface with no methods to implement.
 */
package nc.core.util.interfaces.services.base;

public interface PermissionService {
}
