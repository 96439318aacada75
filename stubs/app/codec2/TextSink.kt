// Stand-in for a merged R8 interface: something strings are added to.
package app.codec2

interface TextSink {
    fun add(text: String)
}
