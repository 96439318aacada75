// Stand-in: Play Core's ReviewManager implementation under its shrunk name L7.f_2; see review.ReviewManager.
package L7

typealias f_2 = review.ReviewManager
