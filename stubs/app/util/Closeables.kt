// Stand-in for a merged R8 utility class (a Closeables helper); the mailbox view model only holds one.
package app.util

class Closeables
