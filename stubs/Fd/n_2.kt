// Stand-in: kotlin-reflect's proto container (the owner a deserialized member is looked up in) under its shrunk name.
package Fd

class n_2
