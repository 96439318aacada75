package app.selector

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * The dates a birth date may take: from 1 January 1900 up to today (no date in the future). The
 * date picker hands days as UTC midnight millis.
 */
@OptIn(ExperimentalMaterial3Api::class)
object BirthSelectableDates : SelectableDates {
    const val FIRST_YEAR = 1900

    private fun todayUtcMillis(): Long = LocalDate.now(ZoneOffset.UTC).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

    private val firstDayUtcMillis: Long = LocalDate.of(FIRST_YEAR, 1, 1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

    override fun isSelectableDate(utcTimeMillis: Long): Boolean =
        utcTimeMillis in firstDayUtcMillis..todayUtcMillis()

    override fun isSelectableYear(year: Int): Boolean = year in FIRST_YEAR..LocalDate.now(ZoneOffset.UTC).year
}
