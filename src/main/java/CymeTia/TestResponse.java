/*
 * Declares no methods and serves only as a type.
 */
package CymeTia;

public interface TestResponse {
}
