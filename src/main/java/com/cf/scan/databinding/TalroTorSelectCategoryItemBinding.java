/*
 * Declares the title, icon and name views of a select-file category row, plus a bindable
 * SelectFileCategoryVM that the implementation subclass reads when rebinding.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.modules.talrotor.selectdoc.SelectFileCategoryVM;

public abstract class TalroTorSelectCategoryItemBinding extends ViewDataBinding {

	public TalroTorSelectCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
			, TextView titleView
			, View view
			, ImageView iconView
			, TextView nameView
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleView = titleView;
		this.iconView = iconView;
		this.nameView = nameView;
	}

	/**
	 * Set through setViewModel in the implementation, which also marks the row dirty; assigning
	 * the field directly schedules no rebind.
	 */
	@Bindable
	public SelectFileCategoryVM viewModel;

	@NonNull
	public final TextView titleView;
	@NonNull
	public final ImageView iconView;
	@NonNull
	public final TextView nameView;

}
