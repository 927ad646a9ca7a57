/*
 * Shows an image-puzzle screen by placing an ImgPuzzleFragment into the img_flayout_root
 * container. The picture list and archive id from the launching Intent are passed on as fragment
 * arguments. The activity keeps the fragment so it can pass back presses and activity results to
 * it.
 */
package com.cf.scan.modules.garririo.preview

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.cf.scan.common.ui.BaseActivity
import com.cf.scan.databinding.ImgPreviewActivityBinding
import com.cf.scan.modules.photograph.PictureBean
import com.cmcm.notemaster.R

/**
 * 类描述：拼版入口
 */
class PuzzlePreviewActivity : BaseActivity() {

    companion object

    private var fragment: ImgPuzzleFragment? = null

    private val binding by lazy {
        ImgPreviewActivityBinding.inflate(LayoutInflater.from(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The "extra_pictures" extra is required, and the non-null assertion throws if it is
        // absent; the archive id may be null and is passed on as is.
        val pictureBeanArrayList: ArrayList<PictureBean> = intent.getParcelableArrayListExtra<PictureBean>("extra_pictures")!!
        val archiveId = intent.getStringExtra("extra_archiveId")
        val transaction = supportFragmentManager.beginTransaction()
        fragment = ImgPuzzleFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("arguments_data", pictureBeanArrayList)
                putString("extra_archiveId", archiveId)
            }
        }
        transaction.replace(R.id.img_flayout_root, fragment!!)
        transaction.commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        // Super is not called, so pressing back does nothing here beyond this fragment call.
        fragment?.isCleanupEnabled()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results reach the fragment only through this call, after the activity's own handling.
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

}
