// Library name: Glide's Request (a tracked request; clear() releases it) as app.holder.ResourceHolder's request tracker holds it.
package request

typealias TrackedRequest = com.bumptech.glide.request.Request
