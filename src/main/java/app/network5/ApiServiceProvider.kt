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

        /** The shared NetworkModule (its other APIs, such as avatarApi). */
        val networkModule: NetworkModule get() = serviceLazy.value

        /** getService under the name that SingletonProvider uses. */
        fun getApiService(): PlanApi = getService()
    }
}
