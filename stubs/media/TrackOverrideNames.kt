// Library names: Media3's track selection under the names of the TrackSelectionView click copy (app.calendar2.ClickHandler
// kind 3): TrackGroup, TrackSelectionOverride (its constructor (group, indices);
// tracks = its trackIndices).
package media

val androidx.media3.common.TrackSelectionOverride.tracks: List<Int> get() = trackIndices
