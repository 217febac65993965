package com.caltevo.aceexam.classes

/**
 * The Notes tab: the chosen video's notes as a PDF.
 */
class NotesFragment : SlidersFragment() {
    /**
     * Changes only the URL folder, giving files/notes/<video id>.pdf.
     */
    override val document = "notes"
}
