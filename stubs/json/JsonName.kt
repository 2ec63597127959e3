// Library name: Gson's @SerializedName under a renamed package.
package json

typealias JsonName = com.google.gson.annotations.SerializedName
