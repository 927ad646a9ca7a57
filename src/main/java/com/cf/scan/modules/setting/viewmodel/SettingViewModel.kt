/*
 * Computes the size of the cache directory off the main thread and publishes it as text through
 * LiveData. DirSizeSource walks the directory tree with a stack, sums the file lengths and emits
 * one string. loadCacheSize runs that walk on the IO scheduler and sets cacheSize on the main
 * thread.
 */
package com.cf.scan.modules.setting.viewmodel

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cf.scan.config.PathConfig

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Stack

class SettingViewModel : ViewModel() {

    val cacheSize = MutableLiveData<String>()

    val booleanState = MutableLiveData<Boolean>()

    /**
     * Emits the total size of the cache directory in megabytes, e.g. "12M".
     */
    class DirSizeSource : ObservableOnSubscribe<String> {
        override fun subscribe(emitter: ObservableEmitter<String>) {
            val dirSize = StringBuilder()
            val cacheDirFile = File(PathConfig.cacheDir)
            val fileStack = Stack<File>()
            fileStack.push(cacheDirFile)
            var cacheDirSize: Long = 0
            // A depth-first walk with an explicit stack avoids recursion; listFiles returns null
            // for unreadable entries, and the safe call skips them.
            while (!fileStack.isEmpty()) {
                val currentFile = fileStack.pop()
                val currentFileList = currentFile.listFiles()
                currentFileList?.forEach {
                    if (it.isDirectory) {
                        fileStack.push(it)
                    } else {
                        cacheDirSize += it.length()
                    }
                }
            }
            // Integer division truncates: 5,767,168 bytes gives 5,767,168/1024/1024 = 5, so "5M",
            // and anything under 1 MiB shows "0M".
            emitter.onNext(dirSize.append(cacheDirSize / 1024 / 1024).append('M').toString())
        }
    }

    @SuppressLint("CheckResult")
    fun loadCacheSize() {
        Observable.create(DirSizeSource())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { cacheSize.value = it }
    }
}
