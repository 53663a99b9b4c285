/*
 * Comparison operators with their symbols, which OperatorSupport compares without regard to case.
 */
package CymeTia;

public enum Operator {
	EQUAL("="), BIGGER(">"), BIGGER_EQUAL(">="), SMALLER("<"), SMALLER_EQUAL("<="), IN("IN");

	final String symbol;

	Operator(String symbol) {
		this.symbol = symbol;
	}
}
