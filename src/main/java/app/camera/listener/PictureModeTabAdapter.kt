/*
 * Backs the camera scan mode tab strip with a BaseAdapter. The list starts with seven fixed tabs.
 * The mode passed to the constructor is looked up in pictureModeNames and, when it has a label,
 * added as one extra tab, so the list is built during construction. getView shows each tab's
 * label, and callers get the TabItem from getItem to learn its PictureMode.
 */
package app.camera.listener

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.cf.scan.common.Mode
import com.cmcm.notemaster.R
import com.cf.scan.databinding.CameraScanTabItemBinding

internal class PictureModeTabAdapter(
    var context: Context,
    pictureMode: Mode.PictureMode,
) : BaseAdapter() {

    /**
     * Labels for modes that get a tab only when passed in as the constructor's mode; modes missing
     * here, such as OCR, add no extra tab.
     */
    val pictureModeNames: Map<Mode.PictureMode, String> = mapOf(
        Mode.PictureMode.DRIVER_LICENSE to context.getString(R.string.common_driver_license),
        Mode.PictureMode.PHOTO_MOVIE_TICKET to context.getString(R.string.common_photo),
        Mode.PictureMode.SMALL_TICKET to context.getString(R.string.common_receipt),
        Mode.PictureMode.BUSINESS_CARD to context.getString(R.string.common_business_card),

        Mode.PictureMode.STAFF_INFO to context.getString(R.string.common_materials),
        Mode.PictureMode.CONTRACT to context.getString(R.string.common_contract_only),
        Mode.PictureMode.DESIGN to context.getString(R.string.common_manuscripts),
        Mode.PictureMode.BRAINSTORMING to context.getString(R.string.common_white_board),

        Mode.PictureMode.TEACHING to context.getString(R.string.common_text_book),
        Mode.PictureMode.NOTES to context.getString(R.string.common_note),
        Mode.PictureMode.BLACKBOARD to context.getString(R.string.common_black_board),
        Mode.PictureMode.CERTIFICATE to context.getString(R.string.common_award_paper),

        Mode.PictureMode.ART_PAINTING to context.getString(R.string.common_fine_arts),
        Mode.PictureMode.DIARY_DRAFT to context.getString(R.string.common_daily_note),
        Mode.PictureMode.TRANSLATE to context.getString(R.string.common_translate),
    )

    var tabs = mutableListOf<TabItem>(
        TabItem(Mode.PictureMode.EXCEL_OCR, context.getString(R.string.common_table)),
        TabItem(Mode.PictureMode.FILE_SCAN, context.getString(R.string.common_file_scan)),
        TabItem(Mode.PictureMode.OCR, context.getString(R.string.common_ocr)),

        TabItem(Mode.PictureMode.ID_CARD, context.getString(R.string.common_id_card)),
        TabItem(Mode.PictureMode.BANK_CARD, context.getString(R.string.common_bank_card)),
        TabItem(
            Mode.PictureMode.BUSINESS_LICENSE,
            context.getString(R.string.common_business_license)
        ),
        TabItem(Mode.PictureMode.ACCOUNT_BOOK, context.getString(R.string.common_account_book))
    )

    /**
     * The extra tab goes at index 1, after the table tab. With NOTES the order becomes EXCEL_OCR,
     * NOTES, FILE_SCAN, OCR and so on, eight tabs in all.
     */
    init {
        pictureModeNames[pictureMode]?.let {
            if (it.isNotEmpty()) {
                tabs.add(1, TabItem(pictureMode, it))
            }
        }
    }

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getItem(position: Int): Any {
        return tabs[position]
    }

    /**
     * There are no stable ids: every position returns -1.
     */
    override fun getItemId(position: Int): Long {
        return -1L
    }

    /**
     * Inflates a new binding on each call and sets only the label text.
     */
    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup?): View {
        val viewBinding = CameraScanTabItemBinding.inflate(LayoutInflater.from(context))
        viewBinding.cameraScanTabItemText.text = tabs[position].tabText
        return viewBinding.root
    }

    /**
     * Pairs a mode with its display label.
     */
    class TabItem(var picMode: Mode.PictureMode, var tabText: String)
}
