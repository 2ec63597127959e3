// Library name: Kotlin's Ref.BooleanRef as compiled Java code names it (runtime.BooleanHolder, its element as value):
// a Boolean held by reference (the video player UI's "paused by us" flag).
package runtime

class BooleanHolder {
    @JvmField
    var value: Boolean = false
}
