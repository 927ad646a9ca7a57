/*
 * Deletes each entry of the cache folder recursively, then always emits true. A missing folder
 * lists as null and still emits true, and entries that fail to delete are not reported.
 */
package app.lib.scan.modules.setting.rx

import com.cf.scan.config.PathConfig
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File

/**
 * Cleans the cache: deletes everything under PathConfig.cacheDir (the folder itself stays), then
 * emits true.
 */
object SettingTaskSource : ObservableOnSubscribe<Boolean> {
    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        File(PathConfig.cacheDir).listFiles()?.forEach { it.deleteRecursively() }
        emitter.onNext(true)
        emitter.onComplete()
    }
}
