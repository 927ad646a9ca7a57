/*
 * Declares the views of the file selection screen (a search field, a file list, a title bar and a
 * merge text view) and holds a bindable SelectFileVM whose setter the implementation must supply.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cf.scan.common.ui.widget.TitleBar;
import com.cf.scan.modules.talrotor.selectdoc.SelectFileVM;
import com.cmcm.notemaster.R;

public abstract class TalroTorSelectFileActivityBinding extends ViewDataBinding {

	public TalroTorSelectFileActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
			, EditText searchInput
			, RecyclerView fileList
			, TitleBar titleBar
			, TextView tvPdfMerge
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.searchInput = searchInput;
		this.fileList = fileList;
		this.titleBar = titleBar;
		this.tvPdfMerge = tvPdfMerge;
	}

	@Bindable
	public SelectFileVM mViewModel;

	/**
	 * Returns the last value stored in mViewModel, which is null until a view model is set.
	 */
	@Nullable
	public SelectFileVM getViewModel() {
		return mViewModel;
	}

	public abstract void setViewModel(@Nullable SelectFileVM ViewModel);

	@NonNull
	public final EditText searchInput;
	@NonNull
	public final RecyclerView fileList;
	@NonNull
	public final TitleBar titleBar;
	@NonNull
	public final TextView tvPdfMerge;


	@NonNull
	public static TalroTorSelectFileActivityBinding inflate(@NonNull LayoutInflater inflater) {
		return (TalroTorSelectFileActivityBinding) ViewDataBinding.inflateInternal(inflater,
				R.layout.doc_convert_select_file_activity, null, false, DataBindingUtil.getDefaultComponent());
	}

}
