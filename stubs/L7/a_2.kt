// Stand-in: Play Core's ReviewException under its shrunk name L7.a_2 (the failure of a review request); see review.ReviewException.
package L7

typealias a_2 = review.ReviewException
