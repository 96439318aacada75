// Stand-in: Play Core's ReviewException (a failed review request; its error code is the status code).
package review

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status

class ReviewException(status: Status) : ApiException(status) {
    val errorCode: Int get() = statusCode
}
