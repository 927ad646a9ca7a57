/*
 * Shows a two-pane translation screen whose languages, texts and language lists live in an
 * activity-scoped TranslateViewModel and reach the views through observers registered in
 * onActivityCreated. onCreateView must run first, since it inflates the binding and builds both
 * option adapters that the observers and animateOptions rely on. Pressing submit copies the
 * trimmed input into the view model, builds a TranslateReqBean from the selected languages and
 * sends it on the cloud executor, turning status codes into toasts on the main thread. Both
 * language pickers share one options list: animateOptions swaps its adapter, slides it in or out
 * and locks the other picker meanwhile.
 */
package com.cf.scan.modules.translate.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.cf.scan.repo.cloud.CloudAPIBuilder
import app.translate.listener.TranslateErrorConsumer
import app.translate.listener.TranslateResultConsumer
import app.translate.model.TranslateSource
import app.translate.model.TranslateTarget
import app.translate.observer.DestAdapterObserver
import app.translate.observer.DestLanguageObserver
import app.translate.observer.SrcAdapterObserver
import app.translate.observer.SrcLanguageObserver
import app.share.export.ShareActionBase
import app.stats.ScanDocumentEvent
import app.util2.AppLog
import app.main.base.util.CoverHideListener
import app.main.base.util.CoverShowListener
import app.main.base.util.OptionsHideListener
import app.main.base.util.OptionsShowListener
import app.util2.ToastUtils
import com.cf.scan.databinding.TranslateFragmentBinding
import com.cf.scan.modules.translate.TranslateViewModel
import com.cf.scan.modules.translate.adapter.TranslateOptionsAdapter
import com.cf.scan.modules.translate.model.TranslateStatus
import com.cf.scan.repo.cloud.CloudExecutor
import com.cf.scan.repo.cloud.bean.translate.request.TranslateReqBean
import com.cmcm.notemaster.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.TranslateCheckedListener
import unnamed.TranslateCopyClickListener
import unnamed.TranslateTextObserver
import unnamed.TrueLongClickListener

class TranslateFragment : Fragment() {
    companion object {
        /**
         * Values for the type argument of animateOptions; on hide, any other value unchecks both
         * language toggles.
         */
        private const val SRC_OPTIONS = 1
        private const val DEST_OPTIONS = 2

        /**
         * Static entry points, also callable from Java, that let code outside the class reach the
         * binding and the options animation.
         */
        @JvmStatic
        fun getBinding(fragment: TranslateFragment): TranslateFragmentBinding = fragment.binding

        @JvmStatic
        fun animateOptions(fragment: TranslateFragment, show: Boolean, type: Int) = fragment.animateOptions(show, type)
    }

    lateinit var binding: TranslateFragmentBinding
    /**
     * Obtained from the host activity, so every fragment of that activity shares the same
     * selection and text state.
     */
    private lateinit var viewModel: TranslateViewModel

    lateinit var srcAdapter: TranslateOptionsAdapter<TranslateSource>
    lateinit var destAdapter: TranslateOptionsAdapter<TranslateTarget>

    /**
     * Used only for its showLoading and dismissLoading calls around a request, so perform does
     * nothing.
     */
    private val uiHelper by lazy {
        object : ShareActionBase<Boolean>() {
            override fun perform(context: Context, data: Boolean) {
                // Only the loading state is needed here
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The double bang throws if the fragment is not attached to an activity when this runs.
        viewModel = activity?.run {
            ViewModelProviders.of(this).get(TranslateViewModel::class.java)
        }!!

        // Observers are tied to viewLifecycleOwner, so they are dropped when the view is destroyed
        // and re-added with a new view.
        viewModel.selectedLanguage.observe(viewLifecycleOwner, SrcLanguageObserver(this))
        viewModel.selectedTarget.observe(viewLifecycleOwner, DestLanguageObserver(this))

        // The same observer type is reused with 0 for the source text and 1 for the translated
        // text.
        viewModel.sourceText.observe(
            viewLifecycleOwner,
            TranslateTextObserver<String>(0, this)
        )

        viewModel.translatedText.observe(
            viewLifecycleOwner,
            TranslateTextObserver<String>(1, this)
        )

        viewModel.languageList.observe(viewLifecycleOwner, SrcAdapterObserver(this))
        viewModel.targetList.observe(viewLifecycleOwner, DestAdapterObserver(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TranslateFragmentBinding.inflate(inflater, container, false)
        binding.translateSubmit.setOnClickListener {
            ScanDocumentEvent.reportDocument(5, 3)
            val input = binding.translateSrcContent.text?.toString()
            if (input.isNullOrBlank()) {
                ToastUtils.showToast(R.string.translate_empty_src)
                return@setOnClickListener
            }

            // setValue is synchronous on the main thread, so the sourceText read further down
            // already sees this trimmed input.
            viewModel.sourceText.setValue(input.trim())

            uiHelper.showLoading(requireContext())
            val model = viewModel
            // Every outcome path goes through this callback, so the loading indicator is dismissed
            // once a status arrives; ordinals not listed, such as 7, fall back to the retry toast.
            val onStatus: (TranslateStatus) -> Unit = {
                uiHelper.dismissLoading()
                // Ordinals 0 and 6 need no message, anything unlisted asks for a retry
                when (it.ordinal) {
                    0, 6 -> {
                    }
                    1 -> ToastUtils.showToast(R.string.translate_retry)
                    2 -> ToastUtils.showToast(R.string.translate_length_overflow)
                    3 -> ToastUtils.showToast(R.string.translate_unknown_dest)
                    4 -> ToastUtils.showToast(R.string.translate_unknown_src)
                    5 -> ToastUtils.showToast(R.string.translate_vip_times_limit)
                    8 -> ToastUtils.showToast(R.string.translate_empty_src)
                    else -> ToastUtils.showToast(R.string.translate_retry)
                }
            }

            // With no selected source or target language the request is dropped silently after
            // hiding the loader.
            val srcType = model.selectedLanguage.value?.src ?: run {
                uiHelper.dismissLoading()
                return@setOnClickListener
            }
            val destType = model.selectedTarget.value?.target ?: run {
                uiHelper.dismissLoading()
                return@setOnClickListener
            }
            val req = TranslateReqBean()
            req.srcType = srcType
            req.destType = destType
            val content = model.sourceText.value?.trim()
            req.srcContent = content
            if (content.isNullOrBlank()) {
                onStatus(TranslateStatus.EMPTY_SRC)
            } else {
                // Network work runs on the shared cloud executor and results come back on the main
                // thread; both consumers receive onStatus.
                CloudAPIBuilder.build(req).submitTranslate(req)
                    .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(TranslateResultConsumer(model, onStatus), TranslateErrorConsumer(onStatus))
            }
        }

        binding.titleText.setOnClickListener(TranslateCopyClickListener(
            0, this))
        binding.translateSrcLanguage.setOnCheckedChangeListener(TranslateCheckedListener(
            0, this
        ))
        binding.translateDestLanguage.setOnCheckedChangeListener(TranslateCheckedListener(
            1, this
        ))
        binding.translateOptionsCover.setOnClickListener(TranslateCopyClickListener(
            1, this))

        binding.translateSrcContent.movementMethod = ScrollingMovementMethod.getInstance()
        binding.translateDestContent.movementMethod = ScrollingMovementMethod.getInstance()

        binding.translateSrcContent.setOnLongClickListener(
            TrueLongClickListener(
                0
            )
        )

        binding.translateDestContent.setOnLongClickListener(
            TrueLongClickListener(
                1
            )
        )

        // Picking a source language also replaces targetList with that language's targets; an
        // out-of-range position is only logged, and the toggle is unchecked either way.
        srcAdapter = TranslateOptionsAdapter { position, _ ->
            val list = viewModel.languageList.value
            if (list != null) {
                if (position >= 0 && position < list.size) {
                    // postValue delivers on a later main-thread pass, so the selection is not
                    // visible in the LiveData right after this line.
                    viewModel.selectedLanguage.postValue(list[position])
                    viewModel.targetList.postValue(list[position].targets)
                } else {
                    AppLog.d("TranslateViewModel", "invalid src index: $position")
                }
            }
            binding.translateSrcLanguage.isChecked = false
        }

        destAdapter = TranslateOptionsAdapter { position, _ ->
            val list = viewModel.targetList.value
            if (list != null) {
                if (position >= 0 && position < list.size) {
                    viewModel.selectedTarget.postValue(list[position])
                } else {
                    AppLog.d("TranslateViewModel", "invalid dest index: $position")
                }
            }
            binding.translateDestLanguage.isChecked = false
        }

        // The options list starts on the source adapter until animateOptions switches it.
        binding.translateOptions.adapter = srcAdapter

        ScanDocumentEvent.reportDocument(5, 1)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun animateOptions(show: Boolean, type: Int) {
        // While one picker's list is open, the opposite toggle is disabled so only one list shows
        // at a time.
        if (show) {
            if (type == SRC_OPTIONS) {
                binding.translateOptions.adapter = srcAdapter
                binding.translateDestLanguage.isEnabled = false
            } else if (type == DEST_OPTIONS) {
                binding.translateOptions.adapter = destAdapter
                binding.translateSrcLanguage.isEnabled = false

                // Requires selectedTarget, and below targetList, to already hold values when the
                // destination list opens.
                val targetName: CharSequence? = viewModel.selectedTarget.value!!.target
                // With no target name the first entry is preselected; otherwise the first
                // targetList index whose target matches is used, provided the adapter has that
                // many items.
                if (targetName == null || targetName.isEmpty()) {
                    if (destAdapter.itemCount > 0) {
                        destAdapter.selectedPosition = 0
                    }
                } else {
                    val list = viewModel.targetList.value!!
                    for (i in list.indices) {
                        if (list[i].target == targetName) {
                            if (i >= 0 && i < destAdapter.itemCount) {
                                destAdapter.selectedPosition = i
                            }
                            break
                        }
                    }
                }
            }

            // The list slides down from 35% of its height above its rest position while fading in;
            // a 400 px list starts at -140 px and reaches 0 in 200 ms.
            val animator1 = ObjectAnimator.ofFloat(
                binding.translateOptions, View.TRANSLATION_Y,
                -binding.translateOptions.height * 0.35f, 0f
            )
            val animator2 = ObjectAnimator.ofFloat(
                binding.translateOptions, View.ALPHA,
                0f, 1f
            )

            val set = AnimatorSet()
            set.duration = 200
            set.addListener(OptionsShowListener(binding.translateOptions))
            set.playTogether(animator1, animator2)
            set.start()

            // The cover behind the list fades in over the same 200 ms.
            val animator3 = ObjectAnimator.ofFloat(
                binding.translateOptionsCover, View.ALPHA,
                0f, 1f
            )

            animator3.duration = 200
            animator3.addListener(CoverShowListener(200, binding.translateOptionsCover))
            animator3.start()

            // Lowering the submit button's elevation keeps it drawn beneath the opened list and
            // cover; it is restored to 0 on hide.
            binding.translateSubmit.translationZ = -10f
        } else {
            // Hiding mirrors the show sequence, with the cover fading out and the list sliding
            // back up to -35% of its height.
            val animator3 = ObjectAnimator.ofFloat(
                binding.translateOptionsCover, View.ALPHA,
                1f, 0f
            )

            animator3.duration = 200
            animator3.addListener(CoverHideListener(200, binding.translateOptionsCover))
            animator3.start()

            val animator1 = ObjectAnimator.ofFloat(
                binding.translateOptions, View.TRANSLATION_Y,
                0f, -binding.translateOptions.height * 0.35f
            )
            val animator2 = ObjectAnimator.ofFloat(
                binding.translateOptions, View.ALPHA,
                1f, 0f
            )

            val set = AnimatorSet()
            set.duration = 200
            set.addListener(OptionsHideListener(binding.translateOptions))
            set.playTogether(animator1, animator2)
            set.start()

            binding.translateSubmit.translationZ = 0f

            // Re-enables the toggle that was locked when this list opened.
            when (type) {
                SRC_OPTIONS -> binding.translateDestLanguage.isEnabled = true
                DEST_OPTIONS -> binding.translateSrcLanguage.isEnabled = true
                else -> {
                    binding.translateSrcLanguage.isChecked = false
                    binding.translateDestLanguage.isChecked = false
                }
            }
        }
    }
}
