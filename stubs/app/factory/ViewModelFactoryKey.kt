// Stand-in: lifecycle's ViewModelProvider.Factory under the name the view-model helper imports.
package app.factory

typealias ViewModelFactoryKey = androidx.lifecycle.ViewModelProvider.Factory
