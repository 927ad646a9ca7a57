/*
 * Provides temporary storage credentials built from one response bean, caching them and rebuilding
 * them when missing or invalid. A quick read happens without the lock, and only when it fails does
 * a thread take the lock, check again and create and store new credentials. Reads and writes of
 * the cached value go through synchronized helpers.
 */
package app.ocr.upload

import com.cf.scan.repo.cloud.bean.ocr.response.CosResponseBean
import com.tencent.qcloud.core.common.QCloudClientException
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import com.tencent.qcloud.core.auth.QCloudCredentialProvider as CredentialProvider
import com.tencent.qcloud.core.auth.QCloudCredentials as Credentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials as BasicCredentials

class CosCredentialProvider(private val responseBean: CosResponseBean) : CredentialProvider {
    /**
     * Volatile makes a write by one thread visible to the quick check that other threads run
     * without the lock.
     */
    @Volatile
    private var credential: Credentials? = null
    private val lock = ReentrantLock()

    @Synchronized private fun loadCredential(): Credentials? {
        return credential
    }

    @Throws(QCloudClientException::class)
    override fun getCredentials(): Credentials? {
        var credential: Credentials? = getCredential()
        // On this fast path a valid cached credential is returned without taking the lock.
        if (credential == null || !credential.isValid()) {
            var isLock = false
            try {
                try {
                    // A thread waits at most 20 seconds. On timeout or interruption it throws
                    // QCloudClientException rather than signing without credentials.
                    isLock = this.lock.tryLock(20, TimeUnit.SECONDS)
                } catch (interruException: InterruptedException) {
                    throw QCloudClientException("interrupt when try to get credential",
                            interruException)
                }

                if (!isLock) {
                    throw QCloudClientException("lock timeout, no credential for sign")
                }

                // This second check under the lock means that threads which waited while another
                // thread refreshed will reuse that result rather than build again.
                credential = getCredential()
                if (credential == null || !credential.isValid()) {
                    // Clearing the cache first means that, if creation throws, no invalid
                    // credential stays cached.
                    setCredential(null)
                    try {
                        credential = createCredential()
                        setCredential(credential)
                    } catch (e: Exception) {
                        // Callers only ever see QCloudClientException; other exceptions are
                        // wrapped with this one as the cause.
                        if (e is QCloudClientException) {
                            throw e
                        } else {
                            throw QCloudClientException("fetch credentials error happens", e)
                        }
                    }

                }
            } finally {
                // The lock is released only if it was acquired, since unlocking a ReentrantLock
                // the thread does not hold throws.
                if (isLock) {
                    this.lock.unlock()
                }
            }
            // The value is read again after the lock is released, so the result is whatever is
            // cached now.
            credential = getCredential()
        }
        return credential
    }

    @Throws(QCloudClientException::class)
    fun createCredential(): Credentials {
        // Every call builds from the same bean fields given at construction. Adding 0L makes both
        // timestamps Long arguments.
        return BasicCredentials(responseBean.secret_id,
                responseBean.secret_key, responseBean.token,
                responseBean.start_ts + 0L,
                0L + responseBean.expire_ts)
    }

    @Synchronized private fun storeCredential(credential: Credentials?) {
        this.credential = credential
    }

    fun setCredential(credential: Credentials?) {
        storeCredential(credential)
    }

    fun getCredential(): Credentials? {
        return loadCredential()
    }

}
