package life.enerjoy.justfit.lanvafen.appserver.body

import ma.b_2

data class StatisticalPushRequestBody(
    @b_2("statistical_list")
    val statisticalList: List<Statistical>,
) {
    /**
     * Like Plan, version is required and deletedAt is the only nullable field.
     */
    data class Statistical(
        @b_2("date")
        val date: Int,

        @b_2("duration")
        val duration: Int,

        @b_2("calories")
        val calories: Double,

        @b_2("version")
        val version: Int,

        @b_2("deleted_at")
        val deletedAt: Long?,
    )
}
