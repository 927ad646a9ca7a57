/*
 * Base for the picker's adapters: subclasses inherit the Context they were built with and a
 * LayoutInflater created once from it at construction.
 */
package com.cf.scan.modules.imagepicker.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter base that keeps the context and a LayoutInflater for it.
 */
abstract class BaseRecyclerViewAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val inflater: LayoutInflater = LayoutInflater.from(context)
}
