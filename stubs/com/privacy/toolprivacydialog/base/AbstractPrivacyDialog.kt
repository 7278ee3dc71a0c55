// Stands in for the privacy dialog library com.privacy.toolprivacydialog (not served here): a plain agree/refuse dialog.
package com.privacy.toolprivacydialog.base

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import unnamed.PrivacyDialogHelper

abstract class AbstractPrivacyDialog<T : AbstractPrivacyDialog<T>> : DialogFragment() {

    private var callback: PrivacyDialogHelper.PrivacyCallback? = null

    @Suppress("UNCHECKED_CAST")
    fun setCallback(callback: PrivacyDialogHelper.PrivacyCallback?): T {
        this.callback = callback
        return this as T
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(arguments?.getString(PrivacyDialogHelper.appNameKey))
            .setPositiveButton("同意") { _, _ -> callback?.onAgreed() }
            .setNegativeButton("拒绝") { _, _ -> callback?.onRefused() }
            .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onDismissed()
    }
}
