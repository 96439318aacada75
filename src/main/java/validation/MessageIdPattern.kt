/*
 * Matches exactly 32 non-whitespace characters; DEFAULT_VALUE is the integer zero.
 */
package validation

import java.util.regex.Pattern

object MessageIdPattern {
    val pattern = Pattern.compile("^\\S{32}$")
    const val DEFAULT_VALUE = 0
}
