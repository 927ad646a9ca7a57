/*
 * Runs a JobScheduler job that asks ReportClient to send its cached report data. The work moves
 * onto an AsyncTask so that onStartJob returns quickly.
 */
package com.cm.base.infoc.base;

import app.report.core.ReportClient;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.AsyncTask;

import infoc.report.InfocUtils;
import infoc.report.JobCompletionHandler;

@TargetApi(21)
public class MyJobService extends JobService {
    public JobCacheTask jobTask;

    public class JobCacheTask extends AsyncTask<JobParameters, Void, Void> {
        public final MyJobService jobService = MyJobService.this;

        @Override
        public Void doInBackground(JobParameters... params) {
            JobParameters jobParameters = params[0];
            ReportClient reportClient = ReportClient.getInstance();
            // A null context is treated as an uninitialised client, so the job is finished with
            // reschedule set to true and the scheduler retries later.
            if (reportClient.context == null) {
                InfocUtils.logError("初始化失败，关闭jobschedule");
                MyJobService.this.jobFinished(jobParameters, true);
            } else {
                InfocUtils.logDebug("jobschedule事件检查缓存数据");
                // Completion is handed to a JobCompletionHandler built from this task, the job
                // parameters and the client.
                reportClient.reportCacheData(new JobCompletionHandler(this, params, reportClient));
            }
            return null;
        }
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        InfocUtils.logDebug("onStartJob");
        this.jobTask = new JobCacheTask();
        this.jobTask.execute(new JobParameters[]{params});
        // Returning true tells JobScheduler that the work continues in the background, and the job
        // keeps its wakelock until jobFinished is called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        InfocUtils.logDebug("onStopJob");
        if (this.jobTask != null) {
            this.jobTask.cancel(true);
        }
        // Returning true asks the scheduler to reschedule the job after the running task has been
        // cancelled.
        return true;
    }
}
