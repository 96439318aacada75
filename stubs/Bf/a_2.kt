// Stand-in: BouncyCastle's BcPGPObjectFactory (the Bc-operator PGPObjectFactory) under its shrunk name.
package Bf

class a_2 : Af.j_2()
