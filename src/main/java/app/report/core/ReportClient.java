/*
 * Central client for event reporting: records are sent straight to the uploader or saved into
 * "urgent" and "batch" directories, and later checks push those directories out. reportCacheData
 * runs the cache upload as a chain: a BatchTask over "urgent" finishes into CacheCheckCallback,
 * which runs "encrypt" and then EncryptCallback, which calls uploadBatchFiles with the original
 * callback. reportState and enabled gate every path, and context must be set before most calls.
 * onPause and onResume track page times and session ids, and ReportReceiver posts cacheCheckTask
 * through handler.
 */
package app.report.core;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.cm.base.infoc.base.MyJobService;
import com.cm.base.infoc.bean.ReportState;

import java.io.File;
import java.io.InputStream;

import k0.upload.callback.CompletionCallback;
import k0.upload.callback.UploadCallback;
import k0.upload.model.ReportEntry;
import k0.upload.model.ReportRecord;
import infoc.report.InfocUtils;
import infoc.report.ReportQueue;
import infoc.table.EventTable;
import infoc.report2.BatchTask;
import infoc.report2.InfocReporter;
import infoc.report2.UploadTask;
import infoc.config.ReportConfig;
import app.common.tools.text.TextBuilder;

/**
 * KInfoc
 */
public class ReportClient {
    /**
     * Shared instance created lazily by getInstance with double-checked locking; onPause enqueues
     * its record through this instance.
     */
    public static ReportClient instance;

    public static ReportClient getInstance() {
        if (instance == null) {
            synchronized (ReportClient.class) {
                if (instance == null) {
                    instance = new ReportClient();
                }
            }
        }
        return instance;
    }

    /**
     * Record queue, built in the constructor around a QueueListener bound to this client.
     */
    public final ReportQueue<ReportRecord> reporter;
    public EventTable<String, ReportEntry> entryTable;
    //是否开启上报
    public boolean enabled = true;
    public boolean running = false;
    /**
     * Set while cacheCheckTask's upload is in progress and cleared only by its completion
     * callback; cacheCheckTask and ReportReceiver both skip work while it is true.
     */
    public boolean uploadingCache = false;
    /**
     * Millisecond timestamps where zero means never, so the first check always passes its interval
     * test.
     */
    public long lastCacheReportTime = 0;
    public long lastActiveReportTime = 0;
    //批量上报控制代码
    public int batchCount;
    public long lastBatchTime;
    //上下文
    public volatile Context context;
    //用于延时触发缓存检查
    public Handler handler;
    public String extraKey;
    public String extraValue;
    //为true时通过广播更新sessionId
    public boolean sendSessionBroadcast;
    public InputStream inputStream;
    //全局sessionId
    public String sessionId;

    public boolean initialized = false;
    public ReportState reportState = ReportState.OPEN;
    //广播接收者
    public BroadcastReceiver receiver = new ReportReceiver(this);

    /**
     * Posted with a delay by ReportReceiver through handler; runs one cache check at a time.
     */
    public Runnable cacheCheckTask = new Runnable() {
        @Override
        public void run() {
            // Skips the run when a previous run has not called back yet, so checks posted by
            // several broadcasts don't overlap.
            if (uploadingCache) {
                return;
            }
            long nowTime = System.currentTimeMillis();
            InfocUtils.logDebug("自动线程缓存上报检查:" + nowTime);
            uploadingCache = true;
            reportCacheData(new CompletionCallback() {
                @Override
                public void onComplete(boolean success) {
                    InfocUtils.logDebug("完成自动上报");
                    // Cleared here rather than after reportCacheData returns, so the flag stays
                    // set until the chain reports completion, which may come later.
                    uploadingCache = false;
                }
            });
            // Measures only the time spent inside the reportCacheData call; tasks handed to the
            // sender's executor may still be running.
            long routineReportCacheTime = System.currentTimeMillis() - nowTime;
            InfocUtils.logDebug("自动线程缓存上报检查所用时间:" + routineReportCacheTime);
        }
    };

    /** Gives the queue's worker the client whose records it sends. */
    public class QueueListener implements ReportQueue.Listener<ReportRecord> {
        /**
         * Lets the queue's listener reach this client's fields.
         */
        public final ReportClient client = ReportClient.this;
    }

    //活跃数据表名，为空时不上报
    public String activeTableName;
    public String serviceActiveTableName;

    public ReportClient() {

        // Each client starts with a fresh session id; onResume replaces it after long pauses.
        sessionId = InfocUtils.generateSessionId();

        // The ListenerRef is filled before the queue is built, so the queue gets a listener
        // already bound to this client.
        ReportQueue.ListenerRef<ReportRecord> ref = new ReportQueue.ListenerRef<>();
        ref.listener = new QueueListener();
        reporter = new ReportQueue<>(ref);
    }

    /**
     * Both start at construction time, so a first onResume more than 30 seconds after construction
     * already starts a new session.
     */
    public long resumeTime = System.currentTimeMillis();
    public long pauseTime = System.currentTimeMillis();


    /*
     * 紧急数据
     * */
    public final void reportData(String name, byte[] data, UploadCallback callback) {
        // CLOSED drops the data without saving it, while SAVE_ONLY or no network still stores it
        // below.
        if (reportState == ReportState.CLOSED) {
            InfocUtils. logDebug("上报被关闭");
            return;
        }
        if (data != null) {
            // Data that can't be sent now goes to the "urgent" directory, which reportCacheData
            // later submits as a batch.
            if (!InfocUtils.isNetworkConnected(context) || reportState == ReportState.SAVE_ONLY) {
                InfocUtils.writeDataFile(context, "urgent", name, data);
            } else {
                final UploadCallback finalCallback = callback;
                InfocReporter sender = InfocReporter.getInstance();
                // Wraps the caller's callback, which may be null, so success is logged and the
                // encryptAndSend path also persists the encrypted bytes.
                UploadCallback outerCaller = new UploadCallback() {
                    @Override
                    public void onSuccess() {
                        InfocUtils.logDebug("上报数据成功：" + name);
                        if (finalCallback != null) {
                            finalCallback.onSuccess();
                        }
                    }

                    @Override
                    public void encryptAndSend(byte[] encryptedBytes) {
                        InfocUtils. logDebug("上报失败：" + name);
                        if (finalCallback != null) {
                            finalCallback.encryptAndSend(encryptedBytes);
                        }
                        // Saved whatever the caller's callback does, so the next cache check can
                        // submit these bytes again from "urgent".
                        InfocUtils.writeDataFile(context, "urgent", name, encryptedBytes);
                    }
                };
                sender.executor.execute(new UploadTask(sender, data, outerCaller));
            }
        } else {
            InfocUtils.logError( name + " 埋点序列化为空，请检查传入数据和kfmt.dat中埋点对应字段是否一致");
        }
    }


    /**
     * 设置用户id / 渠道：写入公共字段，清掉已编码的公共字段缓存，下一条记录重新生成
     */
    public void setUserId(String uid) {
        ReportConfig.commonInfo.uid = uid;
        ReportConfig.commonInfo.commonValues = null;
        InfocUtils.bytes = null;
    }

    public void setChannel(String channel) {
        ReportConfig.commonInfo.channel = channel;
        ReportConfig.commonInfo.commonValues = null;
        InfocUtils.bytes = null;
    }

    /**
     * 设置SessionID
     */
    public void setSessionId(String id) {
        sessionId = id;
        InfocUtils.logDebug("setSessionid:" + id);
    }

    /**
     * 检测上报缓存数据
     */
    public void reportCacheData(final CompletionCallback finalCallback) {


        // Every early exit still calls finalCallback with false, so callers like cacheCheckTask
        // can clear their state; finalCallback must not be null.
        if (context == null) {
            InfocUtils.logError("reportCacheData error , context is null ");
            finalCallback.onComplete(false);
            return;
        }
        if (!enabled || reportState == ReportState.CLOSED ) {
            InfocUtils.logDebug( "不符合缓存上报条件，不是服务进程，或者上报开关被关闭");
            finalCallback.onComplete(false);
            return;
        }

        long nowTime = System.currentTimeMillis();


        //产生服务活跃数据
        //6个小时上报一次.
        if (nowTime - lastActiveReportTime > 6 * 3600 * 1000) {

            String fileActiveLastTime = "sactive_report_time";

            //读取上次上报服务活跃的时间戳，读取失败时为-1
            long lastTime = 0;
            if (!TextUtils.isEmpty(fileActiveLastTime)) {
                // With the content resolver, the stored time comes back as the getType string and
                // is parsed as a long; a null or "null" result leaves 0, and a missing context or
                // preferences gives -1.
                if (InfocUtils.useContentResolver) {
                    Context resolverContext = InfocUtils.appContext;
                    if (resolverContext != null) {
                        String type = resolverContext.getContentResolver()
                                .getType(Uri.parse(InfocUtils.authority + "/long/sactive_report_time"));
                        if (type != null && !type.equals("null")) {
                            lastTime = Long.parseLong(type);
                        }
                    } else {
                        InfocUtils.logError("init error , ContentResolverHelper context == null");
                        lastTime = -1;
                    }
                } else {
                    SharedPreferences preferences = InfocUtils.prefs;
                    if (preferences != null) {
                        lastTime = preferences.getLong(fileActiveLastTime, 0);
                    } else {
                        InfocUtils.logError("操作异常：SPUtils.getLongValue  mShardPreferences == null");
                        lastTime = -1;
                    }
                }
            }

            // A failed read aborts the whole check, including the cache upload below, and leaves
            // lastActiveReportTime unchanged so the next call retries.
            if (lastTime == -1) {
                finalCallback.onComplete(false);
                return;
            }

            // Example: stored 1,000,000 and now 26,000,000 differ by 25,000,000 ms, above
            // 21,600,000, so the time is saved and one record is enqueued; a difference of
            // 20,000,000 enqueues nothing.
            if (nowTime - lastTime > 6 * 3600 * 1000) {
                //记录对应的上次上报服务活跃的时间戳
                if (!TextUtils.isEmpty(fileActiveLastTime)) {
                    // The new time is stored before the record is enqueued, so calls within the
                    // next six hours won't enqueue a second record.
                    if (InfocUtils.useContentResolver) {
                        InfocUtils.updateLongValue(fileActiveLastTime, Long.valueOf(nowTime));
                    } else {
                        SharedPreferences preferences = InfocUtils.prefs;
                        if (preferences == null) {
                            InfocUtils.logError("操作异常：SPUtils  mShardPreferences == null");
                        } else {
                            preferences.edit().putLong(fileActiveLastTime, nowTime).commit();
                        }
                    }
                }
                ReportRecord record = new ReportRecord();
                record.type = 3;
                reporter.enqueue(record);

                InfocUtils.logDebug("产生服务活跃数据");
            }
            // Updated even when the stored time blocked the record, so storage is read at most
            // once per six hours per client.
            lastActiveReportTime = nowTime;
        }

        //上报开关为OPEN、距离上次缓存上报超过10分钟且网络可用时上报缓存
        if (reportState == ReportState.OPEN && nowTime - lastCacheReportTime > 10 * 60 * 1000 && InfocUtils.isNetworkConnected(context)) {
            InfocUtils.logDebug("符合缓存上报条件");
            // Set before the upload starts, so a failed upload still waits ten minutes before the
            // next try.
            lastCacheReportTime = nowTime;
            final InfocReporter sender = InfocReporter.getInstance();
            File dir = InfocUtils.getInfocDir(context, "urgent");
            // The callback continues to the encrypt and batch directories and finally hands
            // finalCallback to uploadBatchFiles.
            CacheCheckCallback batchUploadCaller = new CacheCheckCallback(this, sender, finalCallback);
            sender.executor.execute(new BatchTask(sender, dir, batchUploadCaller));
        } else {
            InfocUtils.logDebug("不符合缓存上报条件，网络状态不用或者距离上次检查不到10分钟");
            finalCallback.onComplete(false);
        }
    }

    /*
     * 批量数据
     * */
    public final void reportBatch(String name, byte[] data) {
        if (reportState == ReportState.CLOSED) {
            InfocUtils.logDebug("上报被关闭");
            return;
        }
        // Written before the state and enabled checks, so SAVE_ONLY or disabled clients still keep
        // the data; only CLOSED drops it.
        InfocUtils.writeDataFile(context, "batch", name, data);

        if (reportState != ReportState.OPEN || !enabled) {
            return;
        }

        long nowTime = System.currentTimeMillis();

        // 如果上报数目达到50或者距离上次上报大于10分钟则进行批量上报
        if (batchCount >= 50 || nowTime - lastBatchTime > 60 * 10 * 1000) {
            // Passes no callback, so nobody is told the result of this upload.
            uploadBatchFiles(null);
            batchCount = 0;
            lastBatchTime = nowTime;
        }
        batchCount++;
    }

    public final void uploadBatchFiles(CompletionCallback callback) {
        boolean shouldUpload = false;

        Context context = this.context;
        // Ordinal 0 requires connected WiFi and 1 accepts any connection; any other value leaves
        // shouldUpload false, so nothing is sent.
        switch (ReportConfig.uploadNetwork.ordinal()) {
            case 0: {
                //仅在WiFi可用时上报
                boolean isWifi = false;
                if (context != null) {
                    ConnectivityManager cm = (ConnectivityManager) context
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetInfo = null;
                    if (cm != null) {
                        // Asks for the WiFi network's state specifically; a null manager or null
                        // info counts as not connected.
                        activeNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    }
                    if (activeNetInfo != null) {
                        isWifi = activeNetInfo.isConnected();
                    }
                }
                shouldUpload = isWifi;
                break;
            }
            case 1:
                shouldUpload = InfocUtils.isNetworkConnected(context);
                break;
        }

        if (shouldUpload) {
            InfocReporter sender = InfocReporter.getInstance();
            File dir = InfocUtils.getInfocDir(this.context, "batch");
            sender.executor.execute(new BatchTask(sender, dir, callback));
        } else if (callback != null) {
            callback.onComplete(false);
        }
    }

    public void onPause(String pname) {
        InfocUtils.logDebug("======== onPause name:" + pname);
        //记录暂停时间
        pauseTime = System.currentTimeMillis();

        if (ReportConfig.enableEventRecord) {

            // The record holds the last resume time, this pause time and the page name; it is
            // built only when event recording is enabled.
            ContentValues values = new ContentValues();
            values.put("resume_time", resumeTime);
            values.put("pause_time", pauseTime);
            values.put("activity_name", pname);

            ReportRecord record = new ReportRecord();
            record.type = 7;
            record.values = values;
            record.name = String.valueOf(86);

            ReportClient.getInstance().reporter.enqueue(record);
        }

        InfocUtils.logDebug("onPause 事件尝试检查缓存数据:" + pname);
        // Each pause also tries a cache check; its own interval rules often make this do nothing,
        // and the result is ignored.
        reportCacheData(new NoopCallback());
    }


    public void scheduleJob() {
        // Scheduled only on Android N and later; older versions get no job.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            int jobserviceId = 345;

            // context must already be set, because it is dereferenced here without a check.
            JobScheduler mJobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

            if (mJobScheduler != null) {
                // Cancelling the same id first replaces any pending job, so repeated calls keep a
                // single job.
                mJobScheduler.cancel(jobserviceId);
            }

            JobInfo.Builder builder = new JobInfo.Builder(jobserviceId, new ComponentName(context, MyJobService.class));

            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
            builder.setRequiresCharging(true);
            builder.setRequiresDeviceIdle(true);
            /*
             * 延迟执行的时间
             */
            builder.setMinimumLatency(60 * 60 * 1000L);

            /*
             * 最晚必须要执行的时间.
             * 如果已经到了最晚执行时间,但是其它条件仍没有达成
             * 那么会忽略条件执行.
             */
            builder.setOverrideDeadline(60 * 60 * 1000L);
            if (mJobScheduler != null) {
                mJobScheduler.schedule(builder.build());
                InfocUtils.logDebug("=============执行JobScheduler==========jobId:" + jobserviceId);
            }
        }
    }

    public void onResume(String pageName) {
        InfocUtils.logDebug("======== onResume name:" + pageName);
        //resume的时候获取当前时间
        resumeTime = System.currentTimeMillis();
        //给长时间停留做特殊处理.
        if (resumeTime - pauseTime > 30 * 1000) {
            if (sendSessionBroadcast) {
                Intent intent = TextBuilder.createIntent("com.cm.base.infoc,broadcast.update_sessionid");
                //广播只发给本应用
                intent.setPackage(context.getPackageName());
                // In broadcast mode this client's sessionId is not changed here; the new id is
                // carried only in the "sessionid" extra.
                intent.putExtra("sessionid", InfocUtils.generateSessionId());
                context.sendBroadcast(intent);
            } else {
                setSessionId(InfocUtils.generateSessionId());
            }
        }
    }


    public void setReportState(ReportState state) {
        // Affects later calls only; tasks already handed to executors are not stopped.
        reportState = state;
        InfocUtils.logDebug(TextBuilder.start("KinfocClient 开关状态：")
                    .append(state.toString())
                    .toString());
    }
}
