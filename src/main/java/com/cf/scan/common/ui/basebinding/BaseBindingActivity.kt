/*
 * Shared base for data-bound activities: onCreate inflates the layout through data binding, binds
 * the view model to the layout variable, adds it as a lifecycle observer and subscribes to its
 * UI-change events, then calls initParam, initData and initView in that order. The view model
 * comes lazily from the subclass's generic arguments, and onDestroy unbinds the binding.
 */
package com.cf.scan.common.ui.basebinding

import unnamed.BaseBindingActivityObserver
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.cf.scan.common.ui.BaseActivity
import java.lang.reflect.ParameterizedType

/**
 * 数据与UI绑定的基本activity.
 */
abstract class BaseBindingActivity<V : ViewDataBinding, VM : BaseViewModel> :
    BaseActivity() {

    lateinit var binding: V

    @get:JvmName("getBoundVariableId") @set:JvmName("setBoundVariableId")
    var variableId: Int = 0

    var dialog: Dialog? = null

    /**
     * viewModel的惰性初始化
     */
    val viewModel: VM by lazy {
        val type = javaClass.genericSuperclass
        // Index 1 is VM, so a class declared as ScanActivity : BaseBindingActivity<ScanBinding,
        // ScanViewModel> yields ScanViewModel, while a superclass without type arguments falls
        // back to BaseViewModel.
        val tp = if (type is ParameterizedType) type.actualTypeArguments[1] as Class<out ViewModel> else BaseViewModel::class.java
        ViewModelProviders.of(this).get(tp) as VM
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  DataBindingUtil.setContentView(this, getLayoutId(savedInstanceState))
        variableId = getVariableId()
        //与viewModel绑定
        binding.setVariable(variableId, viewModel)
        //将viewModel加入lifecycle
        lifecycle.addObserver(viewModel)
        // dialog stays null unless a subclass assigns it, and until then show events do nothing.
        viewModel.getUIChangeLiveData().showDialogEvent!!.observe(this, Observer<String> { title ->
            dialog?.setTitle(title)
            dialog?.show()
        })
        viewModel.getUIChangeLiveData().dismissDialogEvent!!.observe(this, BaseBindingActivityObserver<Any>(0, this))
        viewModel.getUIChangeLiveData().mapEvent!!.observe(this, Observer<Map<String, Any>> { })
        viewModel.getUIChangeLiveData().finishEvent!!.observe(this, Observer<Intent> { finish() })
        viewModel.getUIChangeLiveData().showLoadingEvent!!.observe(this, Observer<Void> { dialog?.show() })
        // Subclass hooks run only after the binding and every event observer are in place.
        initParam()
        initData()
        initView()
    }

    /**
     * 加载布局
     * @return layout id
     */
    protected abstract fun getLayoutId(savedInstanceState: Bundle?): Int

    open fun initView() {}

    open fun initData() {}

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }

    /**
     * 与viewModel绑定的BR变量id
     */
    protected abstract fun getVariableId(): Int

    protected open fun initParam() {}
}
