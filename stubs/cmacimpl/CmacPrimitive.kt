// Stand-in: Tink's chunked AES-CMAC primitive (ChunkedAesCmacImpl) as a merged callback builds it: without its key,
// so nothing is computed with it; the callback only returns it.
package cmacimpl

class CmacPrimitive
