/*
 * Builds the email activity under Robolectric on a 360 by 640 dp xhdpi screen with native
 * graphics. It then uses the window's decor view twice: it walks the view tree to print the text,
 * and it draws the view into an ARGB bitmap that is saved as a lossless PNG.
 */
package com.caltevo.aceexam

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.caltevo.aceexam.user.EmailActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: the stub server, then the launcher under Robolectric; prints what the
 * screen shows and saves a screenshot to target/screenshot.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp : AppTest() {
    @Test
    fun start() {
        println("Stub server: " + server.url())
        val activity = Robolectric.buildActivity(EmailActivity::class.java).setup().get()
        val root = activity.window.decorView
        print(root)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/screenshot.png")
    }

    private fun print(view: View) {
        // Returning here skips an invisible or gone view together with all of its children.
        if (view.visibility != View.VISIBLE) return
        // An empty text falls back to the hint, and with neither only the bracketed class name
        // prints.
        if (view is TextView) println("[${view.javaClass.simpleName}] ${view.text.ifEmpty { view.hint ?: "" }}")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i))
    }
}
