// Stand-in: androidx.activity's ActivityResult under its shrunk name.
package e

typealias a_2 = androidx.activity.result.ActivityResult
