// Stand-in: the Facebook SDK's set of event names that already passed validation (private in the SDK's
// AppEvent) under the short name r6.e_2.f; the app's copy of the validation (AppHelpers.validateIdentifier) fills it.
package r6

object e_2 {
    @JvmField val f: HashSet<String> = HashSet()
}
