// Stand-in: a shrunk stack-trace trimmer interface merged beside gson's internals (com.google.gson.internal.j_2): a(frames) returns the frames to keep.
package com.google.gson.internal

interface j_2<T> {
    fun a(elements: Array<StackTraceElement>): Array<StackTraceElement>
}
