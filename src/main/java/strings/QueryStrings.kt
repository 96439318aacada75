package strings

/** True when the search text holds nothing to search for (empty or blank). */
fun String.isQueryEmpty(): Boolean = isBlank()
