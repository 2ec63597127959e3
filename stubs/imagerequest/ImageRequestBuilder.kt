// Library name: Coil's ImageRequest.Builder under the name app.guide3.WorkoutCard (BodyPartSelector.kt) imports.
package imagerequest

typealias ImageRequestBuilder = coil.request.ImageRequest.Builder
