// Library name: Gson's @SerializedName under a renamed package.
package serialization

typealias JsonName = com.google.gson.annotations.SerializedName
