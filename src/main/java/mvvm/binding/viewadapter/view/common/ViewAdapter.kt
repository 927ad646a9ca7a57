/*
 * Attaches click commands, visibility and rounded images to views for data binding. The extra
 * named functions only forward to onClickCommand or setVisible, so a change to those two reaches
 * every alias. The click listener looks up the command's handler when the click happens, so a
 * handler set after binding still receives it.
 */
package mvvm.binding.viewadapter.view.common

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.cf.scan.common.ui.bindingadapter.command.ClickCommand

/**
 * View binding adapters of the conversion / PDF screens: click commands, visibility and images.
 * The generated bindings call them under several names (onClickCommand, setInfocClickCommand, ...);
 * all click variants hand the clicked view to the command's handler, and a null command clears
 * the listener.
 */
object ViewAdapter {

    @JvmStatic
    @BindingAdapter(value = ["onClickCommand", "isThrottleFirst"], requireAll = false)
    fun onClickCommand(view: View, command: ClickCommand<View>?, isThrottleFirst: Boolean) {
        if (command == null) {
            view.setOnClickListener(null)
            return
        }
        // The safe call means a command without a handler leaves a listener that does nothing on
        // click, unlike a null command, which removes the listener.
        view.setOnClickListener { command.handler?.onClick(it) }
    }

    @JvmStatic
    fun setInfocClickCommand(view: View, command: ClickCommand<View>?, isThrottleFirst: Boolean) =
        onClickCommand(view, command, isThrottleFirst)

    @JvmStatic
    fun bindClickCommand(view: View, command: ClickCommand<View>?, isThrottleFirst: Boolean) =
        onClickCommand(view, command, isThrottleFirst)

    @JvmStatic
    fun setClickCommand(view: View, command: ClickCommand<View>?, isThrottleFirst: Boolean) =
        onClickCommand(view, command, isThrottleFirst)

    @JvmStatic
    fun setOnClickCommand(view: View, command: ClickCommand<View>?, isThrottleFirst: Boolean) =
        onClickCommand(view, command, isThrottleFirst)

    /** VISIBLE when [visible], otherwise GONE. */
    @JvmStatic
    @BindingAdapter("visible")
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setShown(view: View, visible: Boolean) = setVisible(view, visible)

    @JvmStatic
    fun setVisibleBinding(view: View, visible: Boolean) = setVisible(view, visible)

    /** VISIBLE when [visible], otherwise INVISIBLE (the view keeps its space). */
    @JvmStatic
    fun setInvisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /** Sets the drawable resource; 0 leaves the image unchanged. */
    @JvmStatic
    fun setImageResId(view: ImageView, resId: Int) {
        if (resId != 0) view.setImageResource(resId)
    }

    /** Loads the local image at [path] and clips the view to corners of [radius] px. */
    @JvmStatic
    fun setRoundImageViewFromPath(view: ImageView, path: String?, radius: Float) {
        // The outline is computed from the view's current size each time it is asked for, so the
        // corners follow later resizes; a 200 by 100 view with radius 16 clips to a 200 by 100
        // rectangle with 16 px corners.
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                outline.setRoundRect(0, 0, v.width, v.height, radius)
            }
        }
        // Without this the outline only shapes the shadow, and the image itself would not be
        // clipped.
        view.clipToOutline = true
        if (path.isNullOrEmpty()) {
            // Clearing the drawable keeps a reused view from showing an earlier image when the
            // path is null or empty.
            view.setImageDrawable(null)
        } else {
            Glide.with(view.context).load(path).into(view)
        }
    }
}
