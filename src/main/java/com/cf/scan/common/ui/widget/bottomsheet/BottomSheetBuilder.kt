/*
 * Collects a title, a content view and action buttons through chaining setters. build() then lays
 * them out top to bottom in a padded white LinearLayout inside a new BottomSheetDialog: optional
 * drag handle, title, content, a row of actions and an optional full-width cancel button.
 * Subclasses can supply the content in onCreateContent, hear every action type through onAction,
 * and run code when the sheet shows through processOnShow.
 */
package com.cf.scan.common.ui.widget.bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.cf.scan.common.ui.widget.ActionType
import com.cf.scan.common.ui.widget.bottomsheet.model.BottomSheetItem
import com.cmcm.notemaster.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Builds a material BottomSheetDialog: title, content (customView unless a subclass makes its
 * own), action buttons and an optional cancel row. Subclasses react to a button through
 * onAction and to showing through processOnShow.
 */
open class BottomSheetBuilder(val context: Context) {

    /**
     * One action button: its label, its kind, which sets order and colour, and an optional
     * listener that receives the dialog.
     */
    class Action(val text: CharSequence, val type: ActionType, val listener: ((BottomSheetDialog) -> Unit)?)

    @set:JvmSynthetic var title: CharSequence? = null // Java callers use the chaining setTitle below
    var customView: View? = null
    var showCancel: Boolean = false
    var showClose: Boolean = false
    /**
     * Null uses the platform's cancel string.
     */
    var cancelText: String? = null
    var listener: BottomSheetItemListener? = null
    val items: MutableList<BottomSheetItem> = mutableListOf()
    /**
     * Set by each build to the dialog it just made.
     */
    var dialog: BottomSheetDialog? = null
    /** Shows a small grab bar above the title. */
    var dragHandleVisible: Boolean = false
    /**
     * Kept in insertion order; build sorts a copy by type.
     */
    protected val actions = ArrayList<Action>()

    open fun setTitle(@StringRes resId: Int): BottomSheetBuilder {
        title = context.getString(resId)
        return this
    }

    open fun setTitle(text: CharSequence?): BottomSheetBuilder {
        title = text
        return this
    }

    open fun setContentView(view: View?): BottomSheetBuilder {
        customView = view
        return this
    }

    open fun setDragHandleVisible(visible: Boolean): BottomSheetBuilder {
        dragHandleVisible = visible
        return this
    }

    open fun addButton(text: CharSequence, type: ActionType, clickListenerBlock: ((BottomSheetDialog) -> Unit)?): BottomSheetBuilder {
        actions.add(Action(text, type, clickListenerBlock))
        return this
    }

    open fun addAction(text: CharSequence, type: ActionType, onClickListener: ((BottomSheetDialog) -> Unit)?): BottomSheetBuilder =
        addButton(text, type, onClickListener)

    /** Puts the title into a sheet layout that has a title view. */
    fun bindView(contentView: View) {
        // A layout without the title view is left unchanged.
        contentView.findViewById<TextView?>(R.id.awesome_bs_title)?.let {
            it.text = title
            // A null or empty title hides the view, so no blank line remains.
            it.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    open fun onAction(actionType: ActionType) {
    }

    open fun processOnShow(dialogInterface: DialogInterface) {
    }

    /**
     * Subclasses override this to supply content; returning null leaves the sheet without a
     * content area.
     */
    open fun onCreateContent(dialog: BottomSheetDialog, context: Context): View? = customView

    /**
     * Converts dp to whole pixels by truncation: 3 dp at density 2.75 is 8.25, which gives 8 px.
     */
    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()

    open fun build(): BottomSheetDialog {
        val dialog = BottomSheetDialog(context)
        this.dialog = dialog
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(0xFFFFFFFF.toInt())
        val padding = dp(16f)
        root.setPadding(padding, padding, padding, padding)
        // A 32 x 4 dp rounded bar, centred above everything else.
        if (dragHandleVisible) {
            val handle = View(context)
            handle.background = android.graphics.drawable.GradientDrawable().apply {
                cornerRadius = dp(2f).toFloat()
                setColor(0xFFCCCCCC.toInt())
            }
            val lp = LinearLayout.LayoutParams(dp(32f), dp(4f))
            lp.gravity = Gravity.CENTER_HORIZONTAL
            lp.bottomMargin = dp(12f)
            root.addView(handle, lp)
        }
        // Only a null title skips the view; an empty string still adds an empty TextView.
        title?.let {
            val titleView = TextView(context)
            titleView.text = it
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            titleView.setTypeface(titleView.typeface, Typeface.BOLD)
            titleView.setTextColor(0xFF222222.toInt())
            titleView.gravity = Gravity.CENTER
            root.addView(titleView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        // A view still attached to an earlier parent, such as customView from a previous build, is
        // detached first, because addView rejects a view that already has a parent.
        onCreateContent(dialog, context)?.let { content ->
            (content.parent as? ViewGroup)?.removeView(content)
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.topMargin = dp(12f)
            root.addView(content, lp)
        }
        if (actions.isNotEmpty()) {
            val row = LinearLayout(context)
            row.orientation = LinearLayout.HORIZONTAL
            // sortedBy is stable, so actions of the same kind keep their order: POSITIVE OK,
            // NEGATIVE No, POSITIVE Save shows No, OK, Save.
            actions.sortedBy {
                when (it.type) {
                    ActionType.NEGATIVE -> 0
                    ActionType.NEUTRAL -> 1
                    ActionType.POSITIVE -> 2
                }
            }.forEach { action ->
                val button = Button(context, null, android.R.attr.borderlessButtonStyle)
                button.text = action.text
                button.setTextColor(if (action.type == ActionType.NEGATIVE) 0xFF888888.toInt() else 0xFF1E7BF6.toInt())
                // onAction runs before the action's own listener. Nothing here dismisses the
                // sheet, so the listener or onAction has to close it.
                button.setOnClickListener {
                    onAction(action.type)
                    action.listener?.invoke(dialog)
                }
                // Zero width with weight 1 gives every button an equal share of the row.
                row.addView(button, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.topMargin = dp(12f)
            root.addView(row, lp)
        }
        if (showCancel) {
            val cancel = Button(context, null, android.R.attr.borderlessButtonStyle)
            cancel.text = cancelText ?: context.getString(android.R.string.cancel)
            // Dismisses directly; onAction is not called for the cancel row.
            cancel.setOnClickListener { dialog.dismiss() }
            root.addView(cancel, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        dialog.setContentView(root)
        dialog.setOnShowListener { processOnShow(it) }
        return dialog
    }

    /**
     * Builds a fresh dialog on every call.
     */
    fun show(): BottomSheetDialog = build().also { it.show() }
}
