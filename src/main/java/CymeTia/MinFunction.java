package CymeTia;

class MinFunction extends AbstractFunction
{
    public MinFunction(final boolean init) {
        super("MIN", -99, init);
    }
    
    @Override
    public Object evaluate(final EvalContext ctx, final Object[] args) throws Exception {
        if (args == null || args.length <= 0) {
            return null;
        }
        return args[0];
    }
}
