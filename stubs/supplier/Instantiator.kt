// Stand-in: the supplier interface (get) under the second name a merged class implements; the same as ValueSupplier.
package supplier

typealias Instantiator = ValueSupplier
