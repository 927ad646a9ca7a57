/*
 * Hosts a DocumentFragment for one archive. The archive, a source code and an optional picture
 * mode travel from the intent into the fragment's arguments under the same keys.
 * startDocumentActivity writes those extras. onCreate reads them back and builds the fragment only
 * when the archive extra is present.
 */
package com.cf.scan.modules.docedit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import com.cf.scan.common.Mode
import com.cf.scan.common.ui.BaseActivity
import com.cf.scan.databinding.DocumentActivityBinding
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.file.data.ArchiveResponse
import com.cmcm.notemaster.R

class DocumentActivity : BaseActivity() {

    lateinit var binding: DocumentActivityBinding
    lateinit var documentFragment: DocumentFragment

    companion object{
        fun startDocumentActivity(activity: Activity, fileArchive: ArchiveResponse,srcCode:Int=0,picCode:Mode.PictureMode?=null){
            val intent = Intent(activity, DocumentActivity::class.java)
            intent.putExtra("extra_archive_target_bean", fileArchive)
            intent.putExtra("extra_src_code",srcCode)
            // When a picture mode is given, the shared export helper is switched to the
            // document-edit source and to that mode before the screen opens.
            if (null != picCode) {
                intent.putExtra("extra_pic_code",picCode)
                GCoreWrapper.Ins.exportHelper.changePictureFrom(Mode.PictureFrom.DOC_EDIT)
                GCoreWrapper.Ins.exportHelper.changePictureMode(picCode)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Back is handed to the fragment without calling super, so the activity does not finish on its
     * own here.
     */
    override fun onBackPressed() {
        documentFragment.isCleanupEnabled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DocumentActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        val picMode = intent.getSerializableExtra("extra_pic_code") as Mode.PictureMode?
        val docTarget = intent.getParcelableExtra<ArchiveResponse?>("extra_archive_target_bean")
        if (null != docTarget) {
            val srcCode=intent.getIntExtra("extra_src_code",0)
            documentFragment = DocumentFragment()
            var bundle = Bundle().also {
                it.putParcelable("extra_archive_target_bean", docTarget)
                it.putInt("extra_src_code", srcCode)
                if (null != picMode) {
                    it.putSerializable("extra_pic_code",picMode)
                }
            }
            documentFragment.arguments = bundle
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.document_container, documentFragment)
            // commitAllowingStateLoss lets the transaction go through even after the activity's
            // state has been saved.
            transaction.commitAllowingStateLoss()
        }
    }
}
