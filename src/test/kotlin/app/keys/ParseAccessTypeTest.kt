/*
 * Checks that KeyUtils.parseAccessType maps each lowercase badge keyword to its Badge value, and
 * that null, empty, differently cased or unknown input falls back to Badge.NONE.
 */
package app.keys

import app.mail.model.Badge
import org.junit.Assert.assertEquals
import org.junit.Test

class ParseAccessTypeTest {
    @Test
    fun mapsTheMailListBadgeField() {
        assertEquals(Badge.PAY_MAIL, KeyUtils.parseAccessType("paymail"))
        assertEquals(Badge.PAY_WALL, KeyUtils.parseAccessType("paywall"))
        assertEquals(Badge.COMMUNITY, KeyUtils.parseAccessType("community"))
        assertEquals(Badge.EMAIL_AS_A_WALLET, KeyUtils.parseAccessType("eaaw"))
    }

    @Test
    fun unknownUpperCaseOrMissingGivesNoBadge() {
        assertEquals(Badge.NONE, KeyUtils.parseAccessType(null))
        assertEquals(Badge.NONE, KeyUtils.parseAccessType(""))
        // Matching is case-sensitive, so a mixed-case keyword is not recognised.
        assertEquals(Badge.NONE, KeyUtils.parseAccessType("PayMail"))
        assertEquals(Badge.NONE, KeyUtils.parseAccessType("premium"))
    }
}
