package app.util3

import java.time.format.DateTimeFormatter

/** The date formats of the reward preferences: the birthday as the server stores it, and as shown. */
object DateFormats {
    /** The birthday as sent and stored: yyyy-MM-dd'T'HH:mm:ss.SSS'Z'. */
    val birthDate: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

    /** The birthday as the picker shows it. */
    val DISPLAY: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy")
}

/** The same formats under the name the options loader uses. */
object DateFormatters {
    val dateTimeFormatter: DateTimeFormatter get() = DateFormats.birthDate
}
