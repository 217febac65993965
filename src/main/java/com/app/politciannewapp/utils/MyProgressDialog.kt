/*
 * Keeps at most one blocking progress dialog open through this object: each show first dismisses
 * the previous one, then shows a new non-cancelable dialog with a fixed message.
 */
package com.app.politciannewapp.utils

import android.app.ProgressDialog
import android.content.Context

/** The one progress dialog shown while a request runs. */
object MyProgressDialog {
    private var dialog: ProgressDialog? = null

    @JvmStatic
    fun showProgress(context: Context) = show(context, "Please wait...")

    @JvmStatic
    fun showProgress_pdf(context: Context) = show(context, "Loading PDF...")

    private fun show(context: Context, message: String) {
        dismissProgress()
        dialog = ProgressDialog(context).apply {
            setMessage(message)
            setCancelable(false)
            show()
        }
    }

    @JvmStatic
    fun dismissProgress() {
        // Dismisses only a dialog still on screen; the reference is cleared either way, so a
        // repeated call does nothing.
        dialog?.let { if (it.isShowing) it.dismiss() }
        dialog = null
    }
}
