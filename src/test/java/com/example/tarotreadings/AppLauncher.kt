package com.example.tarotreadings

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start: `mvn -B test -Dtest=AppLauncher` launches MainActivity under Robolectric and writes
 * what its screen shows to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    /**
     * The NATIVE graphics mode on the class is what makes draw() below produce real pixels.
     */
    @Test
    fun start() {
        val view = Robolectric.setupActivity(MainActivity::class.java).window.decorView
        // createBitmap throws on a zero width or height, so this relies on setupActivity having
        // laid out the decor view.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Resolved against the working directory; absoluteFile makes the printed path complete.
        val png = File("target/main-screen.png").absoluteFile
        // PNG is lossless, so the quality argument has no effect.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to $png")
    }
}
