/*
 * Builds a bottom-sheet dialog offering up to two tappable actions, each an icon with a label. The
 * layout is inflated once in the constructor and its icon and text views are cached. Each action
 * row also gets a DialogActionClickListener carrying its index and this object. show then fills or
 * hides each row from a PdfBottomData and wraps the same inflated view in a new sheet from
 * BottomSheetBuilder, so construction always precedes any show.
 */
package app.pdf.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cf.scan.common.ui.widget.bottomsheet.BottomSheetBuilder
import com.cmcm.notemaster.R
import unnamed.DialogActionClickListener

class PdfBottomDialog(
    val context: Context,
    val listener: ActionListener,
) {
    /**
     * Input for show. A null or empty action text hides that whole row, and that row's icon
     * resource is then ignored.
     */
    data class PdfBottomData(
        var title: String,
        var ivAction1Res: Int,
        var txtAction1Text: String?,
        var ivAction2Res: Int,
        var txtAction2Text: String?,
    )

    lateinit var view: View
    lateinit var ivAction1: ImageView
    lateinit var txtAction1: TextView

    lateinit var ivAction2: ImageView
    lateinit var txtAction2: TextView

    /**
     * Last dialog built by show. It is null until the first call and replaced by each later call.
     */
    var dialog: Dialog? = null

    init {
        view = LayoutInflater.from(context)
            .inflate(R.layout.pdf_bottom_dialog_action, null, false)

        ivAction1 = view.findViewById(R.id.pdf_iv_action1)
        ivAction2 = view.findViewById(R.id.pdf_iv_action2)

        txtAction1 = view.findViewById(R.id.pdf_txt_action1)
        txtAction2 = view.findViewById(R.id.pdf_txt_action2)
        // Indices 0 and 1 tell the shared listener class which row was tapped.
        view.findViewById<View>(R.id.pdf_item1).setOnClickListener(DialogActionClickListener(0,this))
        view.findViewById<View>(R.id.pdf_item2).setOnClickListener(DialogActionClickListener(1,this))
    }

    fun show(pdfBottomData: PdfBottomData): Dialog {
        // Hiding sets GONE on both the divider and the row. Nothing here sets them visible again,
        // so a row hidden once stays hidden on later show calls with the same instance.
        if (pdfBottomData.txtAction1Text.isNullOrEmpty()) {
            view.findViewById<View>(R.id.pdf_line1).visibility = View.GONE
            view.findViewById<View>(R.id.pdf_item1).visibility = View.GONE
        } else {
            ivAction1.setImageResource(pdfBottomData.ivAction1Res)
            txtAction1.text = pdfBottomData.txtAction1Text
        }
        if (pdfBottomData.txtAction2Text.isNullOrEmpty()) {
            view.findViewById<View>(R.id.pdf_line2).visibility = View.GONE
            view.findViewById<View>(R.id.pdf_item2).visibility = View.GONE
        } else {
            ivAction2.setImageResource(pdfBottomData.ivAction2Res)
            txtAction2.text = pdfBottomData.txtAction2Text
        }

        dialog = BottomSheetBuilder(context).apply {
            setTitle(pdfBottomData.title)
            customView = view
        }.build()
        return dialog!!
    }

}
