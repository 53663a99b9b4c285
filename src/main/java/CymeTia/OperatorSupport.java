package CymeTia;

class OperatorSupport {
	// Symbols are comma-separated; none given: all are supported.
	static boolean isSupported(String symbols, Operator operator) {
		if (TextUtils.isNullOrEmpty(symbols)) {
			return true;
		}
		for (String symbol : TextUtils.split(symbols, ",")) {
			if (TextUtils.sameText(symbol, operator.symbol)) {
				return true;
			}
		}
		return false;
	}
}
