/*
 * Sets up the settings screen. The back button and the about, update-check and cache-clean rows
 * get click listeners. It then asks SettingViewModel to load the cache size and observes cacheSize
 * and booleanState with observers tied to this activity's lifecycle.
 */
package com.cf.scan.modules.setting

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProviders
import app.setting.ui.ByteCommandClickListener
import app.setting.ui.CacheSizeObserver
import app.setting.ui.CleanSuccessObserver
import com.cf.scan.common.ui.BaseActivity
import com.cf.scan.databinding.MineActivitySettingBinding
import com.cf.scan.modules.setting.viewmodel.SettingViewModel
import com.cmcm.notemaster.R
import unnamed.SettingClickListener

class SettingActivity : BaseActivity() {

	companion object {}

	lateinit var binding: MineActivitySettingBinding
	/**
	 * Creation is deferred until the first read in onCreate, when the activity is attached and
	 * ViewModelProviders can resolve it.
	 */
	private val viewModelLazy = lazy { ViewModelProviders.of(this).get(SettingViewModel::class.java) }
	val viewModel by viewModelLazy

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = MineActivitySettingBinding.inflate(LayoutInflater.from(this))
		setContentView(binding.root)

		binding.titleBar.setTitle(R.string.use_setting)
		binding.titleBar.setBackButton(SettingClickListener(0, this))
		binding.aboutLayout.setOnClickListener(SettingClickListener(1, this))
		// This listener is passed as an existing instance rather than built with this activity,
		// unlike the other listeners.
		binding.checkUpdateLayout.setOnClickListener( ByteCommandClickListener )
		binding.cleanCacheLayout.setOnClickListener(SettingClickListener(2, this))

		viewModel.loadCacheSize()
		// Observers are registered with this activity as lifecycle owner, so their updates follow
		// its lifecycle.
		viewModel.cacheSize.observe(this, CacheSizeObserver(this))
		viewModel.booleanState.observe(this, CleanSuccessObserver(this))

	}

}
