// Stand-in: Koin's ParametersHolder (org.koin.core.parameter) under the shrunk name the first commit uses.
package Ig

typealias a_2 = org.koin.core.parameter.ParametersHolder
