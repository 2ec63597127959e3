package plan

/** A plan page that a plan click navigates to: its navigation destination id (account.login.MultiActionFunction kind 18). */
abstract class PlanRoute(@JvmField val destinationId: Int)
