// Stand-in: OkHttp's Route under the name the first commit's RouteRegistry uses.
package net

typealias Route = okhttp3.Route
