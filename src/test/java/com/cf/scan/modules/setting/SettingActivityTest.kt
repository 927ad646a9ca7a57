/*
 * Checks that the settings screen reports the cache size in whole MB and that cleaning the cache
 * empties the cache directory. A 3 MB file is placed in a subfolder, the size label is awaited as
 * "3M", and after the clean click it is awaited as "0M" with nothing left in the folder.
 */
package com.cf.scan.modules.setting

import android.view.View
import android.widget.TextView
import com.cf.scan.config.PathConfig
import com.cmcm.notemaster.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.cloud.CloudTestServer.waitFor
import java.io.File

/** Settings shows the cache size in MB and cleaning empties the cache folder. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    @Test
    fun cleanCacheEmptiesTheCacheFolderAndShowsTheNewSize() {
        val cache = File(PathConfig.cacheDir, "pages").apply { mkdirs() }
        // 3 × 1024 × 1024 = 3,145,728 bytes, which is exactly 3 MB, hence the "3M" expected below.
        File(cache, "old.jpg").writeBytes(ByteArray(3 * 1024 * 1024))
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val size = setting.findViewById<TextView>(R.id.tv_cache_size)
        // The size is filled in after the screen starts, so the test polls for it rather than
        // reading it once.
        waitFor { size.text.toString() == "3M" }
        setting.findViewById<View>(R.id.ll_clean_cache).performClick()
        waitFor { size.text.toString() == "0M" }
        // The cache root itself is listed, so the "pages" subfolder must be gone as well, not only
        // its file.
        assertEquals(0, File(PathConfig.cacheDir).list()!!.size)
    }
}
