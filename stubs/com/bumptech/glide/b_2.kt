// Library names: Glide under its short name (b_2 = com.bumptech.glide.Glide; b_2.with(view) through
// the alias) and the request members as compiled code names them: m load(url), j placeholder(resId),
// y into(imageView). Each hands on to the real Glide (callers import com.bumptech.glide.m/j/y).
package com.bumptech.glide

import android.widget.ImageView
import com.bumptech.glide.request.target.ViewTarget

typealias b_2 = Glide

/** RequestManager.load(url). */
fun RequestManager.m(url: String?): RequestBuilder<android.graphics.drawable.Drawable> = load(url)

/** RequestBuilder.placeholder(resourceId). */
fun <T> RequestBuilder<T>.j(resourceId: Int): RequestBuilder<T> = placeholder(resourceId)

/** RequestBuilder.into(imageView). */
fun <T> RequestBuilder<T>.y(view: ImageView): ViewTarget<ImageView, T> = into(view)
