package repository

import life.enerjoy.core.http.HttpResult
import model.Plan

/** Where account.login.CoroutineTaskRunner's plan fetch (kind 4) gets a plan by id; a [network.ApiSuccess] answer holds the [Plan]. */
interface PlanRepository {
    suspend fun fetchPlan(planId: String, flags: Int): HttpResult<Plan>
}
