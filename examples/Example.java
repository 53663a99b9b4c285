/*
 * Prints how many views the registry from getOutreachRegistry holds and what the name calls
 * resolves to. It then evaluates FiscalQuarterFunction on a DateValue of 2026, 5, 17 with a second
 * argument of 1 and prints the result.
 */
import CymeTia.DateValue;
import CymeTia.EvalContext;
import CymeTia.FiscalQuarterFunction;
import CymeTia.ViewSchemaRegistry;

public class Example {
	public static void main(String[] args) throws Exception {
		ViewSchemaRegistry outreach = ViewSchemaRegistry.getOutreachRegistry();
		System.out.println("Outreach views: " + outreach.getViews().size());
		System.out.println("calls resolves to " + outreach.resolveName("calls"));
		Object quarter = new FiscalQuarterFunction().evaluate(new EvalContext(), new Object[] {new DateValue(2026, 5, 17), 1});
		System.out.println("FDQUARTER(2026-05-17, 1) = " + quarter);
	}
}
