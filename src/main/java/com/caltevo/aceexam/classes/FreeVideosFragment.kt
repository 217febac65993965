/*
 * Reuses AllNewFragment's request and guards, changing only the requested type to "free" and the
 * adapter that binds the rows.
 */
package com.caltevo.aceexam.classes

import com.caltevo.aceexam.adapter.FreeNewVideoodAdapter
import com.example.aceexam.activity.modal.VodResponse

/**
 * The Classes tab of the free videos.
 */
class FreeVideosFragment : AllNewFragment() {
    override val type = "free"

    override fun adapter(videos: List<VodResponse.Data.Video>) = FreeNewVideoodAdapter(requireContext(), videos)
}
