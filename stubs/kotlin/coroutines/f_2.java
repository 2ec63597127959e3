// Stand-in for a Kotlin-internal marker interface that R8 merged into app.tracking.TrackerConfig (TrackerConfig
// touches no member of it). Java, as Kotlin may declare nothing in a kotlin package.
package kotlin.coroutines;

public interface f_2 {
}
