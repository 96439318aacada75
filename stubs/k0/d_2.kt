// Stand-in: a Compose layout value class (shrunk name k0.d_2) that a merged drawer lambda returns; only its type is used.
package k0

class d_2
