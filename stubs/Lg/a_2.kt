// Stand-in: Koin's Scope (org.koin.core.scope) under the shrunk name the first commit uses.
package Lg

typealias a_2 = org.koin.core.scope.Scope
