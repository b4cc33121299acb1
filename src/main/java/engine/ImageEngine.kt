/*
 * Loads an image Uri into an ImageView with Glide, tied to the given context.
 */
package engine

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide

class ImageEngine {
    fun loadImage(context: Context, imageView: ImageView, uri: Uri) {
        Glide.with(context).load(uri).into(imageView)
    }
}
