package json

// Renamed library name: Gson's field-name annotation.
typealias JsonName = com.google.gson.annotations.SerializedName
