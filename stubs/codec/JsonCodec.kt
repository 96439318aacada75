// Stand-in for a type named only in a merged class's constructor signature (LocaleListProvider's other role); nothing is called on it.
package codec

interface JsonCodec
