package app.util2

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.cf.scan.modules.web.JsSupportWebActivity
import com.cmcm.notemaster.R

/**
 * Makes the user agreement and privacy policy names inside a text clickable; a click opens the
 * document's page (same pages as the About screen).
 */
object PrivacyTextUtil {

    private const val USER_AGREEMENT_URL =
        "https://www.company.example/zh-CN/policies/851c5eb0b4a311ebad361bd97d460ea4"
    private const val PRIVACY_POLICY_URL = "https://www.company.example/zh-CN/policies/privacy-cn"

    /**
     * The caller must set a LinkMovementMethod on the TextView for the spans to take taps.
     */
    @JvmStatic
    fun buildPrivacyText(context: Context, text: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
        addLink(builder, context, context.getString(R.string.user_agreement), USER_AGREEMENT_URL)
        addLink(builder, context, context.getString(R.string.privacy_agreement), PRIVACY_POLICY_URL)
        return builder
    }

    private fun addLink(builder: SpannableStringBuilder, context: Context, name: String, url: String) {
        if (name.isEmpty()) {
            return
        }
        val text = builder.toString()
        var start = text.indexOf(name, 0, true)
        while (start >= 0) {
            builder.setSpan(
                LinkSpan(context.applicationContext, url, name),
                start,
                start + name.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            start = text.indexOf(name, start + name.length, true)
        }
    }

    private class LinkSpan(
        private val context: Context,
        private val url: String,
        private val title: String
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            JsSupportWebActivity.start(widget.context ?: context, url, title)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Shown in the link colour, without the underline.
            ds.isUnderlineText = false
        }
    }
}
