// Stand-in: AppCompat's AppCompatEditText under the shrunk name the first commit uses.
package n

typealias j_2 = androidx.appcompat.widget.AppCompatEditText
