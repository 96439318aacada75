// Stand-in: androidx.activity's ActivityResult under its shrunk name (its members a/b: see app/core/ActivityResultNames.kt).
package e

typealias a_2 = androidx.activity.result.ActivityResult
