/*
 * Pairs a slicing type with a slice limit, normalizing the limit in the constructor and offering
 * checks on the type. The type is checked after it is assigned, so a TimeSpan type throws from the
 * constructor unless a subclass overrides validateType. equals compares only type and limit.
 */
package CymeTia;

public class SlicingMode
{
    private int sliceLimit;
    private SlicingType slicingType;
    
    public SlicingMode(final SlicingType slicingType) {
        // A limit of -1 means none; for RestrictedIn or Vertical the constructor raises it to 1.
        this(slicingType, -1);
    }
    
    public SlicingMode(SlicingType slicingType, final int limit) {
        this.sliceLimit = -1;
        this.slicingType = SlicingType.None;
        // RestrictedIn and Vertical need a positive limit, so zero or below becomes 1.
        // EvaluativeIn keeps its limit as given, but a limit of exactly 1 turns it into
        // RestrictedIn. Other types keep -1.
        if (slicingType == SlicingType.RestrictedIn || slicingType == SlicingType.Vertical) {
            this.sliceLimit = limit;
            if (this.sliceLimit <= 0) {
                this.sliceLimit = 1;
            }
        }
        else if (slicingType == SlicingType.EvaluativeIn) {
            this.sliceLimit = limit;
            if (this.sliceLimit == 1) {
                slicingType = SlicingType.RestrictedIn;
            }
        }
        this.slicingType = slicingType;
        this.validateType(slicingType);
    }
    
    /**
     * Called from the constructor, so an override runs before a subclass's own fields are set.
     */
    protected void validateType(final SlicingType slicingType) {
        if (slicingType == SlicingType.TimeSpan) {
            throw new RuntimeException("Slicing type cannot be Restriction.TimeSpan in the SlicingMode instance. You need to create an instance of TimeSpanSlicingMode instead.");
        }
    }
    
    public boolean isEnabled() {
        return this.slicingType != SlicingType.None;
    }
    
    public boolean isRestrictive() {
        // An EvaluativeIn request with limit 1 is stored as RestrictedIn, so it passes here the
        // same way.
        return this.slicingType == SlicingType.RestrictedIn || this.slicingType == SlicingType.EvaluativeIn;
    }
    
    public boolean isEvaluativeIn() {
        return this.slicingType == SlicingType.EvaluativeIn;
    }
    
    public boolean isVertical() {
        return this.slicingType == SlicingType.Vertical;
    }
    
    public int getSliceLimit() {
        return this.sliceLimit;
    }
    
    @Override
    public String toString() {
        return "<SlicingMode:" + this.slicingType + "(" + this.sliceLimit + ")>";
    }
    
    @Override
    public boolean equals(final Object obj) {
        return obj instanceof SlicingMode && ((SlicingMode)obj).slicingType == this.slicingType && ((SlicingMode)obj).sliceLimit == this.sliceLimit;
    }
    
    public enum SlicingType
    {
        None, 
        RestrictedIn, 
        EvaluativeIn, 
        Ultimate, 
        Vertical, 
        TimeSpan;
    }
}
