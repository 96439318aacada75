// Stand-in: Gson's @SerializedName under the shrunk name the first commit uses.
package i9

typealias b_2 = com.google.gson.annotations.SerializedName
