// Stand-in for the AndExoPlayer video view (not served by any registry): the platform's VideoView
// plays the source.
package com.potyvideo.library

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.VideoView

class AndExoPlayerView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val videoView = VideoView(context)

    init {
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }

    fun setSource(source: String) {
        videoView.setVideoURI(Uri.parse(source))
        videoView.start()
    }

    fun pausePlayer() {
        videoView.pause()
    }
}
