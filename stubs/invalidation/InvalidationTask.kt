// Stand-in for the task a merged registry builds on itself and hands to its first-change callback; nothing is called on it.
package invalidation

class InvalidationTask(@JvmField val owner: Any)
