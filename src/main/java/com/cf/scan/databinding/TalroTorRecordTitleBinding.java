/*
 * Declares the title and count TextViews and the bindable item of the record title layout; both
 * views are passed in once at construction and never reassigned, while rebinding lives in the
 * implementation subclass.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.talrotor.record.RecordTitleItemViewModel;

public abstract class TalroTorRecordTitleBinding extends ViewDataBinding {

	public TalroTorRecordTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
			, TextView titleView
			, TextView countView
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleView = titleView;
		this.countView = countView;
	}

	@Bindable
	public RecordTitleItemViewModel item;

	@NonNull
	public final TextView titleView;
	@NonNull
	public final TextView countView;

}
