/*
 * Callback given a test context and its response; implementations may throw any exception.
 */
package CymeTia;

public interface CriteriaListener {
    void fireCriteria(final TestContext context, final TestResponse response) throws Exception;
}
