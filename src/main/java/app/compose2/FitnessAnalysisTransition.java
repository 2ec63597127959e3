/*
 * Stateless transition value with FITNESS_ANALYSIS_TRANSITION as its shared instance. Equality
 * depends only on the runtime type, so instances built with other strings still compare equal and
 * hash to the same constant.
 */
package app.compose2;

public final class FitnessAnalysisTransition extends TransitionBase {
    public static final FitnessAnalysisTransition FITNESS_ANALYSIS_TRANSITION = new FitnessAnalysisTransition("FitnessAnalysisTransition");

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof FitnessAnalysisTransition);
    }

    @Override
    public final int hashCode() {
        return 1484990292;
    }

    @Override
    public final String toString() {
        return "FitnessAnalysisTransition";
    }

    public FitnessAnalysisTransition(String str) {
        super(str);
    }
}
