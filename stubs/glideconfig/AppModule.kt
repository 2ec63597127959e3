// Library name: Glide's AppGlideModule.
package glideconfig

typealias AppModule = com.bumptech.glide.module.AppGlideModule
