package com.blizzard.tool.base.live

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes with no lifecycle owner: every value from now on reaches [onChanged]. */
fun <T> LiveData<T>.observe(onChanged: (T) -> Unit) = observeForever(Observer { onChanged(it) })
