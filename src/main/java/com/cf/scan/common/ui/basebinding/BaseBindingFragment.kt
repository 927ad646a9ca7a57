/*
 * Fragment counterpart of the data-bound activity base: onCreateView only inflates the layout
 * through data binding and returns its root. onViewCreated then binds the view model to the layout
 * variable, adds it as a lifecycle observer, subscribes to its UI-change events and calls
 * initParam, initView and initViewObservable in that order. The view model is created lazily from
 * the second generic argument, and onDestroyView unbinds the binding.
 */
package com.cf.scan.common.ui.basebinding

import unnamed.BaseBindingFragmentObserver
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.cf.scan.common.ui.BaseFragment
import java.lang.reflect.ParameterizedType

/**
 * 数据与UI绑定的基本fragment.
 */
abstract class BaseBindingFragment<V : ViewDataBinding, VM : BaseViewModel> : BaseFragment() {

    lateinit var binding: V

    @get:JvmName("getBoundVariableId") @set:JvmName("setBoundVariableId")
    var variableId: Int = 0

    var dialog: Dialog? = null

    /**
     * viewModel的惰性初始化
     */
    val viewModel: VM by lazy {

        val type = javaClass.genericSuperclass
        // Same lookup as the activity: index 1 is VM, and a superclass without type arguments
        // yields BaseViewModel; ViewModelProviders.of(this) scopes the instance to this fragment.
        val tp = if (type is ParameterizedType) type.actualTypeArguments[1] as Class<out ViewModel> else BaseViewModel::class.java
        ViewModelProviders.of(this).get(tp) as VM
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding =  DataBindingUtil.inflate(inflater, getLayoutId(inflater, container, savedInstanceState), container, false)
        return binding.root
    }

    /**
     * 加载布局
     * @return layout id
     */
    protected abstract fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int

    /**
     * Left empty; the binding is released in onDestroyView instead.
     */
    override fun onFragmentViewDestroyed() {
    }

    override fun onDestroyView() {
        // Unbound before super runs onFragmentViewDestroyed; the next onCreateView assigns a fresh
        // binding.
        binding.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding was assigned in onCreateView, which runs before this method.
        variableId = getVariableId()
        //与viewModel绑定
        binding.setVariable(variableId, viewModel)
        //将viewModel加入lifecycle
        lifecycle.addObserver(viewModel)
        viewModel.getUIChangeLiveData().showDialogEvent!!.observe(this, Observer<String> { title ->
            dialog?.setTitle(title)
            dialog?.show()
        })
        viewModel.getUIChangeLiveData().dismissDialogEvent!!.observe(this, BaseBindingFragmentObserver<Any>(0, this))
        viewModel.getUIChangeLiveData().mapEvent!!.observe(this, Observer<Map<String, Any>> { })
        // activity is null once the fragment is detached, and the finish request is then ignored.
        viewModel.getUIChangeLiveData().finishEvent!!.observe(this, Observer<Intent> { activity?.finish() })

        // Loading events show dialog with whatever title it already has.
        viewModel.getUIChangeLiveData().showLoadingEvent!!.observe(this, Observer<Void> { dialog?.show() })
        initParam()
        initView()
        initViewObservable()
    }

    open fun initView() {}

    /** Registers the view model's observers, after [initView]. */
    open fun initViewObservable() {}

    /**
     * 与viewModel绑定的BR变量id
     */
    protected abstract fun getVariableId(): Int

    protected open fun initParam() {}
}
