// Stand-in: the merged Base64 helper under its second shrunk name (see g8.e).
package g8

typealias e_2 = e
