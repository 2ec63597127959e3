package app.network5

abstract class ApiServiceProvider {
    companion object {
        /**
         * One NetworkModule is built on the first getService call and then reused.
         */
        private val serviceLazy = lazy { NetworkModule() }

        fun getService(): PlanApi {
            return serviceLazy.value.planApi.value as PlanApi
        }
    }
}
