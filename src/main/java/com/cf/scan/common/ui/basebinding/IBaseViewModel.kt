/*
 * Lets base screens register view models as lifecycle observers.
 */
package com.cf.scan.common.ui.basebinding

import androidx.lifecycle.LifecycleObserver

interface IBaseViewModel : LifecycleObserver
