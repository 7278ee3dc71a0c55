package com.wk.wallpaper.realpage.dialog

import android.app.Activity
import android.app.AlertDialog
import unnamed.AdConfirmListener
import unnamed.EventTracker

/**
 * A confirm dialog: the negative button calls onCancel, the positive one onConfirm, and back (or an
 * outside tap, when allowed) calls onClose. Showing it tracks its name as a page view.
 */
class NormalDialog(private val activity: Activity, private val name: String) {

    private var title = ""
    private var negativeText = ""
    private var positiveText = ""
    private var outsideCancelable = true
    private var listener: AdConfirmListener? = null

    fun setTitle(title: String) {
        this.title = title
    }

    fun setNegativeText(text: String) {
        negativeText = text
    }

    fun setPositiveText(text: String) {
        positiveText = text
    }

    fun setOutsideCancelable(cancelable: Boolean) {
        outsideCancelable = cancelable
    }

    fun setOnDialogListener(listener: AdConfirmListener) {
        this.listener = listener
    }

    fun show() {
        val dialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setNegativeButton(negativeText) { _, _ -> listener?.onCancel() }
            .setPositiveButton(positiveText) { _, _ -> listener?.onConfirm() }
            .setOnCancelListener { listener?.onClose() }
            .create()
        dialog.setCanceledOnTouchOutside(outsideCancelable)
        dialog.show()
        EventTracker.trackPageView(name)
    }
}
