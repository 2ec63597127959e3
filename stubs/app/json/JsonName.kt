// Library name: Gson's @SerializedName under a renamed package.
package app.json

typealias JsonName = com.google.gson.annotations.SerializedName
