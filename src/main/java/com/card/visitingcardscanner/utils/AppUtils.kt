/*
 * Static wrapper that shows a message as a short toast and can be called from Java.
 */
package com.card.visitingcardscanner.utils

import android.content.Context
import android.widget.Toast

object AppUtils {
    @JvmStatic
    fun showToast(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
