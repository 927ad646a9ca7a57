/*
 * Exposes the cloud API base URL under the name tag.
 */
package pay.common

import app.cloud.invite.CloudApiProvider

object PayConstants {
    @JvmField
    val tag = CloudApiProvider.baseUrl
}
