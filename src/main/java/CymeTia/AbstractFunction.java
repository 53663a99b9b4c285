/*
 * Base for a named function that is run through evaluate with an EvalContext and an argument
 * array; of the constructor's arguments, only the name is kept.
 */
package CymeTia;

public abstract class AbstractFunction {
	private final String name;

	public AbstractFunction(String name, int argCount, boolean init) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public abstract Object evaluate(EvalContext context, Object[] args) throws Exception;
}
