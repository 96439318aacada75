// Stand-in: the marker interface of a Firebase KTX component holder; it has no members.
package di

interface BindingProvider
