// Stands in for the Compose runtime internal that R8 merged into app.achievement.dao.DbQueryAction as its kind 16
// (a snapshot read without observation): the state handed to that lambda's constructor, which it does not keep.
// provider: the value source that app.dispatch3.ThunkDispatcher kind 26 reads (provider.get()) from a state of this
// merged name; it holds what its owner puts there.
package app.main.actions

class ActivityTemplateState {
    lateinit var provider: java.util.function.Supplier<Any?>
}
