// The access badge of a mail (from the mail list's "badge" field), as KeyUtils.parseAccessType maps it.
package app.mail.model

enum class Badge { PAY_MAIL, PAY_WALL, COMMUNITY, EMAIL_AS_A_WALLET, NONE }
