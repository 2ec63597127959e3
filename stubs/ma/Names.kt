// Library names: Gson's @SerializedName under a short package (ma.b_2 and ma.JsonName).
package ma

typealias b_2 = com.google.gson.annotations.SerializedName
typealias JsonName = com.google.gson.annotations.SerializedName
typealias b = com.google.gson.annotations.SerializedName
