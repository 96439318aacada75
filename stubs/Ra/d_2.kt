// Stand-in: Web3Modal's error for a request sent with no active session (the session was deleted).
package Ra

class d_2(message: String = "No active session") : Exception(message)
