/*
 * A marker interface with no methods.
 */
package CymeTia;

public interface TestContext {
}
