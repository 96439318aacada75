/*
 * Holds the display values for an account summary: an affiliate link, a verified flag and three
 * token counts.
 */
package app.accountsummary

data class AccountSummaryUiModel(
  val affiliateLink: String,
  val verified: Boolean,
  val tokensTotal: Int,
  val tokensReserved: Int,
  val tokensAvailable: Int
)
