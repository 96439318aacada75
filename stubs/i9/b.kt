// Stand-in: Gson's @SerializedName under the second shrunk name the first commit uses.
package i9

typealias b = com.google.gson.annotations.SerializedName
