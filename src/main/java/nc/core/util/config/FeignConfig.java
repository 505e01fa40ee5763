/*
 * Declares an empty configuration class with no members or behaviour.
 */
package nc.core.util.config;

public class FeignConfig {
}
