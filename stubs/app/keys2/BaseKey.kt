// Stand-in for a merged R8 class: the base type of LookupKey; it adds no members.
package app.keys2

abstract class BaseKey
