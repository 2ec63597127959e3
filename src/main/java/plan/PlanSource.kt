package plan

/**
 * Where the free My Plan's days come from: fetched day by day from the server ([Remote]), or
 * already held on the device ([Local]), for which MyPlanLoader requests no day file.
 */
enum class PlanSource {
    Remote,
    Local
}
