/*
 * Plays one video in an AndExoPlayerView, taking the source string from the launching intent. It
 * pauses that player whenever the activity goes to the background.
 */
package com.caltevo.aceexam.activity

import android.os.Bundle
import android.widget.MediaController
import androidx.appcompat.app.AppCompatActivity
import com.caltevo.aceexam.R
import com.potyvideo.library.AndExoPlayerView

class FacultyVideoActivity : AppCompatActivity() {
    lateinit var video:String

    lateinit var mediaController: MediaController
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faculty_video)

        // A missing "vidoe" extra becomes the text "null", which is still passed to setSource.
        video = intent.getStringExtra("vidoe").toString()


        val exoPlayerView = findViewById<AndExoPlayerView>(R.id.andExoPlayerView)

        exoPlayerView.setSource(video)

        mediaController = MediaController(applicationContext)

    }
    override fun onPause() {
        super.onPause()
        // The view is looked up again here rather than kept in a field.
        val exoPlayerView = findViewById<AndExoPlayerView>(R.id.andExoPlayerView)
        exoPlayerView.pausePlayer()

    }
}
