package infoc.report;

import analytics.ReportConfig;
import app.report.core.ReportClient;
import k0.upload.crypto.Encryptor;
import k0.upload.model.ReportRecord;
import infoc.net.UploadTask;
import infoc.net.Uploader;
import util.text.TextBuilder;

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
                ReportClient.QueueListener clientListener = (ReportClient.QueueListener) listener;
                ReportRecord rd = (ReportRecord) record;
                if (rd != null) {
                    ReportClient client = clientListener.this$0;
                    // 首次上报前加载 .dat 埋点表
                    if (!client.dataLoaded) {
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
                            client.eventTable = new DatLoader(client.context, client.datStream).table;
                            InfocUtils.logDebug("");
                            InputStream datStream = client.datStream;
                            if (datStream != null) {
                                try {
                                    datStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                client.datStream = null;
                            }
                            DataParser parser = DataParser.getInstance();
                            parser.eventTable = client.eventTable;
                            parser.fillCommonValues();
                            client.dataLoaded = true;
                        } else {
                            InfocUtils.reportError("KInfocClient loadDat error, context is null");
                        }
                    }
                    InfocUtils.logDebug(TextBuilder.start("").append(rd.tableName).toString());
                    String name = rd.tableName;
                    ContentValues values = rd.values;
                    if (values == null) {
                        values = new ContentValues();
                    }
                    values.put("sessionid", client.sessionId);
                    if (client.addUptime) {
                        values.put("uptime2", Long.valueOf(System.currentTimeMillis() / 1000L));
                    }
                    DataParser parser = DataParser.getInstance();
                    switch (rd.type) {
                        case 0:
                            InfocUtils.logError("");
                            break;
                        case 1:
                            client.report(name, parser.encodeEvent(name, values));
                            break;
                        case 2:
                            if (!client.addUptime) {
                                values.put("uptime2", Long.valueOf(System.currentTimeMillis() / 1000L));
                            }
                            if (!TextUtils.isEmpty(client.activeTableName) && client.eventTable != null) {
                                client.reportWithCallback(client.activeTableName,
                                        DataParser.getInstance().encodeEvent(client.activeTableName, values), null);
                            }
                            values.put("extra", "0");
                            client.reportWithCallback(String.valueOf(84), DataParser.getInstance().encodeEventById(84, values), null);
                            break;
                        case 3:
                            if (!client.addUptime) {
                                values.put("uptime2", Long.valueOf(System.currentTimeMillis() / 1000L));
                            }
                            if (!ReportConfig.analyticsEnabled) {
                                InfocUtils.logDebug("分析功能被关闭，不自动上报服务活跃");
                                break;
                            }
                            if (!TextUtils.isEmpty(client.serviceActiveTableName) && client.eventTable != null) {
                                client.reportWithCallback(client.serviceActiveTableName,
                                        DataParser.getInstance().encodeEvent(client.serviceActiveTableName, values), null);
                            }
                            values.put("extra", "0");
                            client.reportWithCallback(String.valueOf(83), DataParser.getInstance().encodeEventById(83, values), null);
                            break;
                        case 4:
                            client.reportWithCallback(name, parser.encodeEvent(name, values), null);
                            break;
                        case 5: {
                            byte[] encoded = parser.encodeEvent(name, values);
                            if (client.reportState == ReportState.CLOSED) {
                                InfocUtils.logDebug("");
                                break;
                            }
                            byte[] encrypted = null;
                            try {
                                encrypted = Encryptor.instance.encrypt(encoded);
                            } catch (Exception e) {
                                InfocUtils.reportError("" + name + "errorMsg:" + e.getMessage());
                                InfocUtils.logException(e);
                            }
                            if (encrypted == null) {
                                break;
                            }
                            // 有网络且允许发送时直接上传，否则存到本地
                            if (InfocUtils.isNetworkAvailable(client.context) && client.reportState != ReportState.SAVE_ONLY) {
                                Uploader uploader = Uploader.getInstance();
                                UploadCallback callback = new UploadCallback(client, name);
                                uploader.executor.execute(new UploadTask(uploader, encrypted, callback));
                                break;
                            }
                            InfocUtils.saveToFile(client.context, "encrypt", name, encrypted);
                            break;
                        }
                        case 6:
                            client.report(name, parser.encodeEventById(85, values));
                            break;
                        case 7:
                            client.report(name, parser.encodeEventById(86, values));
                            break;
                        case 8:
                            client.reportWithCallback(name, parser.encodeEventById(87, values), null);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }
}
