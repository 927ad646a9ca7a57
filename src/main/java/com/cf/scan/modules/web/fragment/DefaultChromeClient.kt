package com.cf.scan.modules.web.fragment

import android.webkit.WebChromeClient

/**
 * Default WebChromeClient
 */
class DefaultChromeClient : WebChromeClient()
