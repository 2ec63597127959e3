/*
 * Pairs an area group with a round number and gives the pair equality, hashing and a readable
 * form.
 */
package plan

import profile.InjuredAreaSet as BeatMapUtils

internal class PlanRoundInfo(val areaGroup: BeatMapUtils, val roundNumber: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else {
            if (other !is PlanRoundInfo) {
                return false
            } else {
                // areaGroup is compared by identity, not equals, so two distinct but equal groups
                // make the instances unequal, even though hashCode uses areaGroup.hashCode().
                if (this.areaGroup !== other.areaGroup) {
                    return false
                } else {
                    return this.roundNumber == other.roundNumber
                }
            }
        }
    }

    override fun hashCode(): Int {
        return 31 * this.areaGroup.hashCode() + this.roundNumber
    }

    override fun toString(): String {
        return "MyPlanRoundInfo(areaGroup=" + this.areaGroup + ", roundNumber=" + this.roundNumber + ")"
    }
}
