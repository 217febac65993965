/*
 * Keeps at most one modal progress dialog that the user cannot cancel. Showing a new one dismisses
 * the previous one first, and dismissing clears the reference so a later dismiss does nothing.
 */
package com.caltevo.aceexam.util

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** A bare loading spinner shown while a request runs. */
object DialogUtils {
    private var dialog: Dialog? = null

    @JvmStatic
    fun showProgressLoadingBar(context: Context?) {
        dismissProgressLoadingBar()
        // With a null context, the previous dialog is still dismissed and no new one is shown.
        if (context == null) return
        dialog = Dialog(context).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
            show()
        }
    }

    @JvmStatic
    fun dismissProgressLoadingBar() {
        dialog?.let { if (it.isShowing) it.dismiss() }
        dialog = null
    }
}
