/*
 * Ends a scheduled JobService run once reporting completes, then asks the ReportClient to schedule
 * the next job.
 */
package infoc.report;

import android.app.job.JobParameters;

import app.report.core.ReportClient;
import com.cm.base.infoc.base.MyJobService;
import k0.upload.callback.CompletionCallback;

public class JobCompletionHandler implements CompletionCallback {
    public final MyJobService.JobCacheTask service;
    public final JobParameters[] params;
    public final ReportClient recorder;

    public JobCompletionHandler(MyJobService.JobCacheTask serviceTask, JobParameters[] parameterss, ReportClient reporter) {
        service = serviceTask;
        params = parameterss;
        recorder = reporter;
    }

    @Override
    public void onComplete(boolean success) {
        InfocUtils.logDebug("jobschedule执行上报完成");
        // The success flag is ignored. The params array must hold at least one element, and
        // needsReschedule is passed as true whatever the outcome.
        service.jobService.jobFinished(params[0], true);
        recorder.scheduleJob();
    }
}
