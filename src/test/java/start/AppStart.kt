/*
 * Follows the app from its launcher entry through up to eight screens under Robolectric, at 960 by
 * 540 in landscape at mdpi. Each step resolves the intent to an activity, builds it through setup,
 * lets the main looper run for three seconds, prints its name and saves a PNG of its window. The
 * next intent is whatever that activity started, and the walk stops when it started none.
 */
package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.time.Duration

/**
 * Starts the app as the launcher would and follows the screens it opens: prints each one's name
 * and writes its picture to target/screens. Run only by the README's start commands; the system
 * property start.activity picks a launcher entry other than the first (MainActivity: the media
 * player).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class AppStart {

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Only the package is set, so the first step resolves the intent through the launcher
        // entries.
        var intent: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val dir = File("target/screens").apply { mkdirs() }
        var step = 1
        while (intent != null && step <= 8) {
            // Read on every step; an empty value takes the first matching entry.
            val wanted = System.getProperty("start.activity").orEmpty()
            // An intent that has a component is used as it is; otherwise the first resolved
            // activity whose name ends with the property's value is taken, and no match throws
            // NoSuchElementException.
            val component = intent.component
                ?: context.packageManager.queryIntentActivities(intent, 0)
                    .map { it.activityInfo }
                    .first { wanted.isEmpty() || it.name.endsWith(".$wanted") }
                    .let { android.content.ComponentName(it.packageName, it.name) }
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(component.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(type, intent.setComponent(component)).setup().get()
            // Runs the main-thread work posted for up to three seconds, so the screen can load and
            // may start the next one.
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
            println("Screen $step: ${type.simpleName}")
            val file = File(dir, "$step-${type.simpleName}.png")
            snapshot(activity.window.decorView, file)
            println("  picture: ${file.path}")
            // Null when the screen started nothing, which ends the loop.
            intent = shadowOf(activity).nextStartedActivity
            step++
        }
    }

    private fun snapshot(view: View, file: File) {
        // 960 by 540 pixels match the configured 960dp by 540dp, since one dp is one pixel at
        // mdpi.
        val width = 960
        val height = 540
        // Measured and laid out by hand at exactly that size, because the window is not on a real
        // display.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
