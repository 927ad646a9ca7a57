/*
 * Worker thread that drains a `ReportQueue` of `ReportRecord`s. On the first record it loads the
 * event table into `DataParser` and fills the common fields. Each record is then encoded with
 * `DataParser` and passed to the `ReportClient`, or encrypted and uploaded or saved for type 5.
 * The thread exits after an idle wait, and the queue starts a new one on the next `enqueue`.
 */
package infoc.report;

import infoc.config.ReportConfig;
import app.report.core.ReportClient;
import k0.upload.crypto.Encryptor;
import infoc.report2.InfocReporter;
import infoc.report2.UploadTask;
import k0.upload.model.ReportRecord;
import app.common.tools.text.TextBuilder;

import android.content.ContentValues;
import android.text.TextUtils;

import com.cm.base.infoc.bean.ReportState;

import java.io.IOException;
import java.io.InputStream;

public class ReportSender extends Thread {
    public final ReportQueue queue;

    public ReportSender(ReportQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        InfocUtils.logDebug("");
        // Only the first worker of a queue sleeps, since the flag is cleared here.
        if (queue.delayStart) {
            queue.delayStart = false;
            try {
                Thread.sleep(3 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        while (true) {
            Object record;
            synchronized (queue.queue) {
                if (queue.queue.isEmpty()) {
                    try {
                        // Exits when nothing arrives within `waitTimeout`, or on interrupt;
                        // `worker` is cleared under the lock so the next `enqueue` starts a fresh
                        // thread.
                        queue.queue.wait(queue.waitTimeout);
                    } catch (InterruptedException e) {
                        queue.worker = null;
                        return;
                    }
                    if (queue.queue.isEmpty()) {
                        queue.worker = null;
                        return;
                    }
                }
                record = queue.queue.poll();
            }
            ReportQueue.Listener listener = queue.listener;
            if (listener != null) {
                // The listener must be a `ReportClient.QueueListener`, or this cast throws.
                ReportClient.QueueListener clientListener = (ReportClient.QueueListener) listener;
                ReportRecord rd = (ReportRecord) record;
                if (rd != null) {
                    ReportClient client = clientListener.client;
                    // 首次上报前加载 .dat 埋点表
                    if (!client.initialized) {
                        if (client.context == null) {
                            // 等待 context 就绪，最多重试 20 次
                            int retry = 20;
                            while (client.context == null) {
                                try {
                                    Thread.sleep(200L);
                                } catch (InterruptedException e) {
                                    InfocUtils.logException(e);
                                    retry = 0;
                                }
                                if (retry-- <= 0) {
                                    break;
                                }
                            }
                        }
                        if (client.context != null) {
                            // The stream is consumed once, then closed and nulled so it is not
                            // read again.
                            client.entryTable = new KfmtLoader(client.context, client.inputStream).entries;
                            InfocUtils.logDebug("");
                            InputStream datStream = client.inputStream;
                            if (datStream != null) {
                                try {
                                    datStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                client.inputStream = null;
                            }
                            DataParser parser = DataParser.getInstance();
                            parser.eventTable = client.entryTable;
                            parser.fillCommonValues();
                            // Set only after the table and common fields are in place.
                            client.initialized = true;
                        } else {
                            InfocUtils.reportError("KInfocClient loadDat error, context is null");
                        }
                    }
                    InfocUtils.logDebug(TextBuilder.start("").append(rd.name).toString());
                    String name = rd.name;
                    ContentValues values = rd.values;
                    if (values == null) {
                        values = new ContentValues();
                    }
                    // Mutates the record's own values; every record carries the client's current
                    // session id.
                    values.put("sessionid", client.sessionId);
                    if (ReportConfig.uptimeEnabled) {
                        values.put("uptime2", Long.valueOf(System.currentTimeMillis() / 1000L));
                    }
                    DataParser parser = DataParser.getInstance();
                    // Types 1, 6 and 7 go through `reportBatch`; 2, 3, 4 and 8 go through
                    // `reportData`; 5 is encrypted; 0 and any other type send nothing.
                    switch (rd.type) {
                        case 0:
                            InfocUtils.logError("");
                            break;
                        case 1:
                            client.reportBatch(name, parser.encodeEvent(name, values));
                            break;
                        case 2:
                            // Adds "uptime2" here when the global flag did not already, so types 2
                            // and 3 always carry it.
                            if (!ReportConfig.uptimeEnabled) {
                                values.put("uptime2", Long.valueOf(System.currentTimeMillis() / 1000L));
                            }
                            if (!TextUtils.isEmpty(client.activeTableName) && client.entryTable != null) {
                                client.reportData(client.activeTableName,
                                        DataParser.getInstance().encodeEvent(client.activeTableName, values), null);
                            }
                            // The id 84 layout writes only "extra", so that key is filled before
                            // encoding.
                            values.put("extra", "0");
                            client.reportData(String.valueOf(84), DataParser.getInstance().encodeEventById(84, values), null);
                            break;
                        case 3:
                            if (!ReportConfig.uptimeEnabled) {
                                values.put("uptime2", Long.valueOf(System.currentTimeMillis() / 1000L));
                            }
                            // Type 3 sends nothing when analytics is off.
                            if (!ReportConfig.analyticsEnabled) {
                                InfocUtils.logDebug("分析功能被关闭，不自动上报服务活跃");
                                break;
                            }
                            if (!TextUtils.isEmpty(client.serviceActiveTableName) && client.entryTable != null) {
                                client.reportData(client.serviceActiveTableName,
                                        DataParser.getInstance().encodeEvent(client.serviceActiveTableName, values), null);
                            }
                            values.put("extra", "0");
                            client.reportData(String.valueOf(83), DataParser.getInstance().encodeEventById(83, values), null);
                            break;
                        case 4:
                            client.reportData(name, parser.encodeEvent(name, values), null);
                            break;
                        case 5: {
                            byte[] encoded = parser.encodeEvent(name, values);
                            // The event is encoded before the state check, and a CLOSED state
                            // discards the encoded event.
                            if (client.reportState == ReportState.CLOSED) {
                                InfocUtils.logDebug("");
                                break;
                            }
                            byte[] encrypted = null;
                            try {
                                encrypted = Encryptor.EncryptorHolder.instance.encrypt(encoded);
                            } catch (Exception e) {
                                InfocUtils.reportError("" + name + "errorMsg:" + e.getMessage());
                                InfocUtils.logException(e);
                            }
                            // A failed or empty encryption drops the record.
                            if (encrypted == null) {
                                break;
                            }
                            // 有网络且允许发送时直接上传，否则存到本地
                            if (InfocUtils.isNetworkConnected(client.context) && client.reportState != ReportState.SAVE_ONLY) {
                                InfocReporter uploader = InfocReporter.getInstance();
                                EncryptedUploader callback = new EncryptedUploader(client, name);
                                uploader.executor.execute(new UploadTask(uploader, encrypted, callback));
                                break;
                            }
                            // Without a network, or in SAVE_ONLY state, the encrypted bytes are
                            // written to a local file instead.
                            InfocUtils.writeDataFile(client.context, "encrypt", name, encrypted);
                            break;
                        }
                        case 6:
                            client.reportBatch(name, parser.encodeEventById(85, values));
                            break;
                        case 7:
                            client.reportBatch(name, parser.encodeEventById(86, values));
                            break;
                        case 8:
                            // Uses the fixed id-87 layout, which reads "expid", "event" and "msg".
                            client.reportData(name, parser.encodeEventById(87, values), null);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }
}
