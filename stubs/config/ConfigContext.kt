// Library name: android.content.Context under the name that com.bumptech.glide.f_2 (the config provider's Uri) takes.
package config

typealias ConfigContext = android.content.Context
