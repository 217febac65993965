/*
 * Shows a PDF from the URL passed as the "pdf" Intent extra. onCreate opens a progress dialog,
 * schedules its dismissal after 10 seconds, and starts RetrivePDFfromUrl. That task opens an HTTPS
 * connection in the background and hands the response stream to the PDFView on the main thread.
 * The dialog closes when the timer fires or when the user leaves the screen, not when loading
 * finishes.
 */
package com.caltevo.aceexam.activity

import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.app.politciannewapp.utils.MyProgressDialog
import com.github.barteksc.pdfviewer.PDFView
import com.caltevo.aceexam.R

import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL

import javax.net.ssl.HttpsURLConnection

class PdfReaderActivity : AppCompatActivity() {
    var pdfview: PDFView? = null
    var pdf: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.caltevo.aceexam.R.layout.activity_pdf_reader)
        pdfview = findViewById(R.id.idPDFView)
        // The extra is required: if it is absent, !! throws and onCreate fails.
        pdf = intent.getStringExtra("pdf")!!
        MyProgressDialog.showProgress_pdf(this)

        // The 10000 ms delay is fixed. The dialog stays up that long even if the file loads
        // sooner, and closes then even if loading is still running.
        Handler().postDelayed({
            MyProgressDialog.dismissProgress()
        },10000)
        RetrivePDFfromUrl(findViewById<PDFView>(R.id.idPDFView)).execute(*arrayOf<String>(pdf))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        }    }

    /**
     * Closes the dialog in case the 10-second timer has not fired yet.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        MyProgressDialog.dismissProgress()
    }

    /**
     * Holds the target view so onPostExecute can load into it. Only the first URL passed to
     * execute() is used.
     */
    class RetrivePDFfromUrl(idPDFView: PDFView) :
        AsyncTask<String?, Void?, InputStream?>() {

        val ivpdf: PDFView
        init {

            ivpdf = idPDFView

        }


        override fun doInBackground(vararg p0: String?): InputStream? {
            var inputStream: InputStream? = null

            try {
                val url = URL(p0[0])
                val conection: HttpsURLConnection = url.openConnection() as HttpsURLConnection
                // Any status other than 200 returns null; a toast then says so before the view is
                // given the null stream.
                if (conection.getResponseCode() == 200) {
                    inputStream = BufferedInputStream(conection.getInputStream());
                }

            } catch (e: IOException) {
                // Connection and read errors also return null, the same as a non-200 status.
                e.printStackTrace();
                return null;
            }
            return inputStream;        }

        override fun onPostExecute(result: InputStream?) {
            if (result == null) Toast.makeText(ivpdf.context, "Something went wrong", Toast.LENGTH_SHORT).show()
            ivpdf.fromStream(result).load()
            super.onPostExecute(result)
        }

    }
}
