/*
 * Has no members; an instance is what evaluate takes as its context.
 */
package CymeTia;

public class EvalContext {
}
