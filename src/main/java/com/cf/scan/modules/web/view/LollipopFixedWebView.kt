/*
 * Provides a WebView whose constructors each run the incoming context through createCompatContext
 * before passing it to the WebView superclass. On API level 22 and below, it builds a context from
 * an empty Configuration. On newer levels, the given context is used unchanged. Every superclass
 * constructor variant is mirrored, so the view can be inflated from XML or created in code.
 */
package com.cf.scan.modules.web.view

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

class LollipopFixedWebView : WebView {
    companion object {
        /**
         * SDK 21 or 22 gets a new context from createConfigurationContext(Configuration()), while
         * SDK 23 and above gets the original context.
         */
        fun createCompatContext(context: Context): Context =
            if (Build.VERSION.SDK_INT > 22) context else context.createConfigurationContext(
                Configuration()
            )
    }
    constructor(context: Context) : super(createCompatContext(context))

    constructor(context: Context, attrs: AttributeSet?) : super(createCompatContext(context), attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        createCompatContext(context),
        attrs,
        defStyle
    )

    /**
     * The superclass constructor that takes defStyleRes exists only from Lollipop onward.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(
        createCompatContext(context),
        attrs,
        defStyle,
        defStyleRes
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
        privateBrowsing: Boolean
    ) : super(createCompatContext(context), attrs, defStyle, privateBrowsing)
}
