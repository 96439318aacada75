// Stand-in for the mapping DerWriter.toKeyInfo uses: an assurance-signature response to its model.
package mapper

import api.AssuranceSignatureResponse
import model.AssuranceSignature

fun AssuranceSignatureResponse?.toAssuranceSignature(): AssuranceSignature? =
    this?.let { AssuranceSignature(it.keyId, it.signature) }
