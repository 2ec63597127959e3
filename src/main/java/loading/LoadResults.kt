package loading

/** The end of a list load: [LoadSuccess] carries the loaded items (account.login.MultiActionFunction kind 17). */
abstract class LoadResult

class LoadSuccess(@JvmField val data: List<Any?>?) : LoadResult()
