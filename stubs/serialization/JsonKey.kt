// Stand-in: Gson's @SerializedName under the name the onboarding models use.
package serialization

typealias JsonKey = com.google.gson.annotations.SerializedName
