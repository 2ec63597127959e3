package guide

/**
 * One step of the web-sales guide (account.login.MultiActionFunction's guide branch keeps the steps not completed when
 * the guide closes): its [id] and whether the user completed it.
 */
class GuideItem(@JvmField val id: String, @JvmField var completed: Boolean = false) {
    fun isCompleted(): Boolean = completed
}
