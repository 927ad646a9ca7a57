/*
 * Sends a request to deduct one use of a permission on the cloud executor. The response is not
 * read and nothing is returned to the caller.
 */
package app.scan.vip.gate

import app.cloud.invite.CloudApiProvider
import com.cf.scan.repo.cloud.CloudExecutor
import com.cf.scan.repo.cloud.bean.config.request.DoDeducePermissionCountRequestBean
import io.reactivex.schedulers.Schedulers

fun deducePermissionCountIfEmpty(result: String?, permissionKey: String) {
    // Deducts only when result is null or empty, and skips the request otherwise.
    if (result.isNullOrEmpty()) deducePermissionCount(permissionKey)
}

fun deducePermissionCount(permissionKey: String) {
    val request = DoDeducePermissionCountRequestBean(permissionKey, 1)
    CloudApiProvider.createApi(request)
        .doDeducePermissionCount(request)
        .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))
        .subscribe()
}
