package app.report.core

import com.cm.base.infoc.bean.ReportState
import infoc.config.ReportConfig
import infoc.report2.InfocReporter
import k0.upload.callback.UploadCallback
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.cloud.CloudTestServer
import standin.cloud.CloudTestServer.waitFor

/** An urgent report is posted to the collector set by infoc.server.address. */
@RunWith(RobolectricTestRunner::class)
class ReportClientTest {

    @Test
    fun urgentReportReachesCollector() {
        val server = CloudTestServer.server
        ReportConfig.serverAddress = System.getProperty("infoc.server.address")
        InfocReporter.getInstance().serverUrl = ReportConfig.serverAddress
        val client = ReportClient.getInstance()
        client.context = RuntimeEnvironment.getApplication()
        client.setReportState(ReportState.OPEN)
        var sent: Boolean? = null
        client.reportData("scanner_main", "tab=1".toByteArray(), object : UploadCallback {
            override fun onSuccess() { sent = true }
            override fun encryptAndSend(encryptedBytes: ByteArray?) { sent = false }
        })
        waitFor { sent != null }
        assertTrue(sent!!)
        assertTrue(server.reports.any { it.endsWith("tab=1") })
    }
}
