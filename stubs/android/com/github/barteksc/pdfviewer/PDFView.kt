// Stand-in for the android-pdf-viewer view (not served by any registry): no renderer; it reads the
// document and shows how many pages it holds.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import java.io.InputStream

/**
 * A TextView here; the library's PDFView is a RelativeLayout.
 */
class PDFView(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    var pageCount = 0
        private set

    init {
        gravity = Gravity.CENTER
    }

    fun fromStream(stream: InputStream?) = Configurator(stream)

    inner class Configurator(private val stream: InputStream?) {
        fun load() {
            if (stream == null) {
                text = "The document could not be loaded"
                return
            }
            val document = stream.use { String(it.readBytes(), Charsets.ISO_8859_1) }
            pageCount = Regex("/Type\\s*/Page(?![a-zA-Z])").findAll(document).count()
            text = "PDF: $pageCount pages"
        }
    }
}
