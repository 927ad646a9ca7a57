/*
 * Shows a document-conversion screen with two three-column card grids, one for conversions from
 * PDF and one for conversions to PDF, where each card carries its ConvertType in its view tag.
 * Tapping a card for PIC_2_PDF opens an image picker; the chosen images pass a gate check and then
 * go to the result page. Tapping any other card opens file selection for that type. On creation
 * the screen also starts a file scan. If the launching intent carries files and a convert type, it
 * starts that conversion at once through TalroTorHelper.
 */
package com.cf.scan.modules.talrotor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.scan.convert.ui.CloseClickListener
import app.scan.convert.ui.ConvertParams
import app.scan.vip.gate.TalroTorGate
import com.cf.scan.common.ConvertType
import com.cf.scan.common.ui.BaseActivity
import com.cf.scan.databinding.TalroTorActivityBinding
import com.cf.scan.databinding.TalroTorCardItemBinding
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.talrotor.resultpage.ResultPageActivity
import com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean
import com.cf.scan.modules.talrotor.selectdoc.SelectFileActivity
import com.cf.scan.modules.imagepicker.ImagePickerWithResult
import com.cf.scan.modules.imagepicker.bean.Image
import com.cf.scan.permission.PermissionEntrance
import com.cmcm.notemaster.R

class TalroTorActivity: BaseActivity() {
    companion object {
        /**
         * The activity is started only inside the write-storage permission callback, so it opens
         * only once that callback runs.
         */
        fun startActivity(activity: Activity) {
            PermissionEntrance.requestWriteStoragePermission(activity) {
                val uiActivity = Intent(
                    activity,
                    TalroTorActivity::class.java
                )
                activity.startActivity(uiActivity)
            }
        }

        private fun openSelectFile(activity: TalroTorActivity, type: ConvertType) {
            SelectFileActivity.start(activity, type)
        }
    }

    lateinit var viewBinding: TalroTorActivityBinding

    /**
     * Both grids use this adapter, each with its own list. One shared click listener finds the
     * tapped type from the view tag instead of from an adapter position.
     */
    inner class CardDataAdapter(var itemList: List<ConvertParams>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return itemList.count()
        }

        val clickListener = View.OnClickListener { view ->
            val type = view!!.tag as ConvertType
            when (type) {
                ConvertType.PIC_2_PDF -> {
                    // The callback gets the picked images, runs the gate check, and passes the
                    // gate's message along with a copy of the list to the result page.
                    var picker = ImagePickerWithResult.prepareLaunch(this@TalroTorActivity) { list ->
                        TalroTorGate().checkPermission(this@TalroTorActivity) { _, message ->
                            ResultPageActivity.startFromImages(this@TalroTorActivity, ArrayList<Image>(list), message)
                        }
                    }
                    // The config is changed before start() so that these settings apply to this
                    // launch of the picker.
                    var config = picker.config
                    config.showCamera = false
                    config.showGif = false
                    config.multiSelect = true
                    picker.setLimit(1, 20)
                    picker.start()

                }
                else -> {
                    openSelectFile(this@TalroTorActivity, type)
                }
            }

        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val holder = holder as CardViewHolder
            val item = itemList.get(position)
            // pageCount holds the drawable id given as the second ConvertParams argument, for
            // example R.drawable.doc_convert_pdf_to_word, so it works as the icon resource.
            holder.itemViewBinding.itemIcon.setImageResource(item.pageCount)
            holder.itemViewBinding.itemText.text = item.textStr
            // The listener and tag are reset on every bind, so a recycled card view takes the type
            // of its new position.
            holder.itemViewBinding.root.setOnClickListener(clickListener)
            holder.itemViewBinding.root.tag = item.convertType
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val viewBindingResult = TalroTorCardItemBinding.inflate(LayoutInflater.from(baseContext))
            return CardViewHolder(viewBindingResult)
        }
    }

    inner class CardViewHolder(itemBinding: TalroTorCardItemBinding): RecyclerView.ViewHolder(itemBinding.root) {
        var itemViewBinding: TalroTorCardItemBinding = itemBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewBinding is lateinit and gets its value here, so the views it holds can only be
        // reached after this line.
        viewBinding = TalroTorActivityBinding.inflate(LayoutInflater.from(this))
        this.setContentView(viewBinding.root)

        viewBinding.titleBar.setTitle(R.string.common_doc_convert)
        viewBinding.titleBar.setBackButton(CloseClickListener(this), R.drawable.common_icon_back)
        //init pdfToOtherRecyclerview

        var dataList = arrayListOf(
            ConvertParams(ConvertType.PDF_2_WORD, R.drawable.doc_convert_pdf_to_word, resources.getString(R.string.doc_convert_pdf_to_word)),
            ConvertParams(ConvertType.PDF_2_EXCEL, R.drawable.doc_convert_pdf_to_excel, resources.getString(R.string.doc_convert_pdf_to_excel)),
            ConvertParams(ConvertType.PDF_2_PPT, R.drawable.doc_convert_pdf_to_ppt, resources.getString(R.string.doc_convert_pdf_to_ppt)),
            ConvertParams(ConvertType.PDF_2_PIC, R.drawable.doc_convert_pdf_to_pic, resources.getString(R.string.doc_convert_pdf_to_pic))
        )

        viewBinding.pdfToOtherRecyclerview.adapter = CardDataAdapter(dataList)
        // Three columns with four cards make two rows: three cards, then one.
        viewBinding.pdfToOtherRecyclerview.layoutManager = GridLayoutManager(baseContext, 3)

        //init otherToPdfRecyclerview
         dataList = arrayListOf(
            ConvertParams(ConvertType.WORD_2_PDF, R.drawable.doc_convert_word_to_pdf, resources.getString(R.string.doc_convert_word_to_pdf)),
            ConvertParams(ConvertType.EXCEL_2_PDF, R.drawable.doc_convert_excel_to_pdf, resources.getString(R.string.doc_convert_excel_to_pdf)),
            ConvertParams(ConvertType.PPT_2_PDF, R.drawable.doc_convert_ppt_to_pdf, resources.getString(R.string.doc_convert_ppt_to_pdf)),
            ConvertParams(ConvertType.PIC_2_PDF, R.drawable.doc_convert_pic_to_pdf, resources.getString(R.string.doc_convert_pic_to_pdf))
        )
        viewBinding.otherToPdfRecyclerview.adapter = CardDataAdapter(dataList)
        viewBinding.otherToPdfRecyclerview.layoutManager = GridLayoutManager(baseContext, 3)


        //初始化fileHelper
        GCoreWrapper.getInstance().fileHelper.startScan()

        // When the intent carries a non-empty "extra_file_item" list, the conversion skips card
        // selection entirely.
        var filesToConvert = intent.getParcelableArrayListExtra<FileItemBean>("extra_file_item")
        if (filesToConvert != null && filesToConvert.count() > 0) {

            // The cast expects "extra_convert_type" to be present whenever files are supplied.
            val convertToWhich = intent.getSerializableExtra("extra_convert_type") as ConvertType

            // "file_from" defaults to 1 when it is missing. It is narrowed to Byte for the helper,
            // so a value such as 300 would become 44.
            val from = intent.getIntExtra("file_from", 1)
            TalroTorHelper.convertWithVipCheck(this, convertToWhich, filesToConvert, from.toByte())
        }
    }
}
