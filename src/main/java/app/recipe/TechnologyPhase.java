/*
 * Immutable value pairing an applicability string with its ordered list of stages. equals and
 * hashCode use both fields, so a phase equals another with the same string and equal stage lists.
 */
package app.recipe;

import java.util.List;

public final class TechnologyPhase {
    public final String applicability;
    public final List<TechnologyStage> stages;

    public TechnologyPhase(String applicability, List<TechnologyStage> stages) {
        this.applicability = applicability;
        this.stages = stages;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TechnologyPhase otherData) {
            String otherApplicability = otherData.applicability;
            // Both fields must be non-null, because equals and hashCode call methods on them
            // directly. List equality compares the stages element by element, in order.
            if (applicability.equals(otherApplicability)) {
                return stages.equals(otherData.stages);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = applicability.hashCode();
        int h = result * 31;
        // 31 * applicability hash + stages hash, the same fields equals compares.
        return h + stages.hashCode();
    }

    @Override
    public final String toString() {
        return "TechnologyPhase(applicability=" + applicability + ", stages=" + stages + ")";
    }
}
