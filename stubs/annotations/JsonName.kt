// Library name: Gson's @SerializedName under a renamed package.
package annotations

typealias JsonName = com.google.gson.annotations.SerializedName
