package CymeTia;

class MinFunction extends AbstractFunction
{
    public MinFunction(final boolean init) {
        super("MIN", -99, init);
    }
    
    /**
     * Returns the smallest argument, or null when there are none; a null never replaces a value,
     * but a null first argument is replaced by the next one. Mixed numeric types compare as
     * doubles, so Integer 3 and Double 2.5 give 2.5; other values use compareTo.
     */
    @Override
    public Object evaluate(final EvalContext ctx, final Object[] args) throws Exception {
        if (args == null || args.length <= 0) {
            return null;
        }
        Object smallest = args[0];
        for (final Object arg : args) {
            // Numbers of different classes compare by value.
            final boolean numbers = arg instanceof Number && smallest instanceof Number;
            if (smallest == null || arg != null && (numbers ? Double.compare(((Number)arg).doubleValue(), ((Number)smallest).doubleValue()) : ((Comparable<Object>)arg).compareTo(smallest)) < 0) {
                smallest = arg;
            }
        }
        return smallest;
    }
}
