// Stand-in: Lottie's Keyframe under the readable package a merged class imports.
package keyframes

typealias Keyframe<T> = com.airbnb.lottie.value.Keyframe<T>
