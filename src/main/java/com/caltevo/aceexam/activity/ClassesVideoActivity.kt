/*
 * Shows a class as three tabs (video, sliders and notes) that share one fragment container, plus a
 * back button. onCreate reads the launch extras into fields and sends every tab click to onClick.
 * It then either loads the video part or, after a recreation, reselects the tab of the part the
 * container kept. onClick swaps the part through loadFragment and restyles all three tabs, so one
 * tab has the filled look with black text and the others the outlined look with white text.
 */
package com.caltevo.aceexam.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.caltevo.aceexam.R
import com.caltevo.aceexam.classes.NotesFragment
import com.caltevo.aceexam.classes.SlidersFragment
import com.caltevo.aceexam.classes.VideoClassesFragment

class ClassesVideoActivity : AppCompatActivity(),View.OnClickListener {
    lateinit var linearLayout: LinearLayout
/**
 * Each of these fields holds the intent extra of the matching key; toString on a missing extra
 * gives the text "null", not an empty string.
 */
private var bookmark_data=""
    var videoid=""
    var type=""
    var teachername=""
    var department=""
    var description=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation=ActivityInfo.SCREEN_ORIENTATION_SENSOR
        setContentView(R.layout.activity_classes_video)
        linearLayout=findViewById(R.id.hearder)
        bookmark_data = intent.getStringExtra("bookmark").toString()
        videoid = intent.getStringExtra("videoid").toString()
        type = intent.getStringExtra("type").toString()
        teachername = intent.getStringExtra("teachername").toString()
        department= intent.getStringExtra("department").toString()
        description= intent.getStringExtra("description").toString()
        findViewById<TextView>(R.id.videoclass).setOnClickListener(this)
        findViewById<TextView>(R.id.sliders).setOnClickListener(this)
        findViewById<TextView>(R.id.notes).setOnClickListener(this)
        findViewById<ImageView>(R.id.backvideo).setOnClickListener(this)
     // A recreation after a rotation (SENSOR orientation allows it) keeps the part that the
     // container holds, and its tab is chosen again below.
     if (savedInstanceState == null) loadFragment(VideoClassesFragment())

        // The video tab is styled as selected before the check below, so it stays selected unless
        // a restored part belongs to another tab.
        findViewById<TextView>(R.id.videoclass).background=resources.getDrawable(R.drawable.whitefill)
        findViewById<TextView>(R.id.videoclass).setTextColor(resources.getColor(R.color.black))
        // On a first launch the commit above has not run yet, so this finds nothing. After
        // recreation, onClick restyles the tabs and also replaces the restored part with a fresh
        // instance.
        when (supportFragmentManager.findFragmentById(R.id.containeri)) {
            is NotesFragment -> onClick(findViewById(R.id.notes))
            is SlidersFragment -> onClick(findViewById(R.id.sliders))
        }
    }
    /**
     * replace removes whatever part containeri holds before adding the new one; commit only
     * schedules the change, so it runs after the current call returns.
     */
    private fun loadFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.containeri, fragment)
        // Tab switches stay off the back stack, so the back button leaves the screen instead of
        // stepping through earlier tabs.
        transaction.disallowAddToBackStack()
        transaction.commit()
    }
    override fun onClick(v: View?) {
        // The view is asserted non-null, and its id selects the branch; an unknown id does
        // nothing.
        when(v!!.id){
            R.id.videoclass->{
                loadFragment(VideoClassesFragment())
                findViewById<TextView>(R.id.videoclass).background=resources.getDrawable(R.drawable.whitefill)
                findViewById<TextView>(R.id.videoclass).setTextColor(resources.getColor(R.color.black))
                findViewById<TextView>(R.id.sliders).background=resources.getDrawable(R.drawable.whitelayout)
                findViewById<TextView>(R.id.sliders).setTextColor(resources.getColor(R.color.white))
                findViewById<TextView>(R.id.notes).background=resources.getDrawable(R.drawable.whitelayout)
                findViewById<TextView>(R.id.notes).setTextColor(resources.getColor(R.color.white))
            }
            R.id.sliders->{
                loadFragment(SlidersFragment())
                findViewById<TextView>(R.id.videoclass).background=resources.getDrawable(R.drawable.whitelayout)
                findViewById<TextView>(R.id.videoclass).setTextColor(resources.getColor(R.color.white))
                findViewById<TextView>(R.id.sliders).background=resources.getDrawable(R.drawable.whitefill)
                findViewById<TextView>(R.id.sliders).setTextColor(resources.getColor(R.color.black))
                findViewById<TextView>(R.id.notes).background=resources.getDrawable(R.drawable.whitelayout)
                findViewById<TextView>(R.id.notes).setTextColor(resources.getColor(R.color.white))
            }
            R.id.notes->{
                findViewById<TextView>(R.id.videoclass).background=resources.getDrawable(R.drawable.whitelayout)
                findViewById<TextView>(R.id.videoclass).setTextColor(resources.getColor(R.color.white))
                findViewById<TextView>(R.id.sliders).background=resources.getDrawable(R.drawable.whitelayout)
                findViewById<TextView>(R.id.sliders).setTextColor(resources.getColor(R.color.white))
                findViewById<TextView>(R.id.notes).background=resources.getDrawable(R.drawable.whitefill)
                findViewById<TextView>(R.id.notes).setTextColor(resources.getColor(R.color.black))
                loadFragment(NotesFragment())
            }
            R.id.backvideo->{
                // With no back stack entries from the tabs, this goes straight back out of the
                // activity.
                onBackPressed()
            }
        }
    }
    /**
     * The extras fields are not written to the bundle; onCreate reads them again from the same
     * intent when the activity is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }
}
