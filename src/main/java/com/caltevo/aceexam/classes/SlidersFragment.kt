/*
 * Builds a PDF URL from the base URL, the document kind and the chosen video's id, then hands it
 * to the PDF loader when the view is created. NotesFragment changes only the kind, so both tabs
 * share this flow and the videoId rules.
 */
package com.caltevo.aceexam.classes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.caltevo.aceexam.R
import com.caltevo.aceexam.activity.PdfReaderActivity
import com.github.barteksc.pdfviewer.PDFView
import com.talkingtb.talkingtb.remote.ApiClient

/**
 * The Sliders tab: the chosen video's slides as a PDF.
 */
open class SlidersFragment : Fragment() {
    /** Which of the video's documents this tab shows. */
    open val document = "slides"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pdf, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With document "notes" and video id "42", this gives baseUrl followed by
        // "files/notes/42.pdf". videoId requires the host activity to be ClassesVideoActivity.
        val url = ApiClient.baseUrl() + "files/$document/" + VideoClassesFragment.videoId(this) + ".pdf"
        // Loading is handed to PdfReaderActivity.RetrivePDFfromUrl, bound to this tab's PDF view.
        PdfReaderActivity.RetrivePDFfromUrl(view.findViewById<PDFView>(R.id.fragment_pdf_view)).execute(url)
    }
}
