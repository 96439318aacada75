// Stand-in: OkHttp's ResponseBody under the shrunk name the first commit uses.
package ie

typealias D_2 = okhttp3.ResponseBody
