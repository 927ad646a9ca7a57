/*
 * Handles three clicks on a SettingActivity. Kind 0 closes it and kind 1 opens AboutActivity. Kind
 * 2 runs the settings task on an IO thread, delivers its result to a SettingTaskObserver on the
 * main thread, and reports a statistics event.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cf.scan.modules.setting.AboutActivity;
import com.cf.scan.modules.setting.SettingActivity;
import com.cf.scan.modules.setting.viewmodel.SettingViewModel;

import app.lib.scan.modules.setting.rx.SettingTaskObserver;
import app.lib.scan.modules.setting.rx.SettingTaskSource;
import app.stats.MainEvent;

public final class SettingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SettingClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ((SettingActivity) target).finish();
                break;
            }
            case 1: {
                Context context = (SettingActivity) target;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // The activity itself is the Context, so AboutActivity starts in the same task
                // without needing FLAG_ACTIVITY_NEW_TASK.
                context.startActivity(new Intent(context, AboutActivity.class));
                break;
            }
            case 2: {
                SettingViewModel viewModel = ((SettingActivity) target).getViewModel();
                if (viewModel == null) {
                    throw null;
                }
                // subscribeOn moves the source's work onto the IO scheduler, and observeOn routes
                // its results back to the main thread, where the observer receives them.
                Observable.create(SettingTaskSource.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SettingTaskObserver(viewModel));
                // The event is reported right after subscribing, before the task has finished.
                MainEvent.Companion.reportMainTab((byte) 3, (byte) 9, (byte) 1);
                break;
            }
            default:
                // Kinds outside 0 to 2 throw NullPointerException.
                throw null;
        }
    }
}
