package a0

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** Colour and drawable resources of the current theme. */
object a_2 {
    fun b(context: Context, color: Int): Int = ContextCompat.getColor(context, color)

    object c_2 {
        fun b(context: Context, drawable: Int): Drawable? = ContextCompat.getDrawable(context, drawable)
    }
}
