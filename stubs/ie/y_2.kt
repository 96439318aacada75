// Stand-in: OkHttp's Request under the shrunk name the first commit uses.
package ie

typealias y_2 = okhttp3.Request
