package retry

/** How many times the settings calls may be tried. */
class Retry(val attempts: Int)
