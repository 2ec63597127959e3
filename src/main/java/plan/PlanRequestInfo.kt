/*
 * Key that pairs a url path with a parameter map. Equality and the hash both use both fields, so
 * instances with equal paths and equal maps match as map keys.
 */
package plan

internal class PlanRequestInfo(val urlPath: String, val parameters: Map<*, *>) {
    override fun equals(other: Any?): Boolean {
        return other is PlanRequestInfo && this.urlPath == other.urlPath && this.parameters == other.parameters
    }

    override fun hashCode(): Int {
        return 31 * this.urlPath.hashCode() + this.parameters.hashCode()
    }

    override fun toString(): String {
        return "MyPlanRequestInfo(urlPath=" + this.urlPath + ", parameters=" + this.parameters + ")"
    }
}
