// Stand-in: OkHttp's call (RealCall) under the shrunk name the first commit uses.
package me

typealias e_2 = okhttp3.Call
