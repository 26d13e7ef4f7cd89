/*
 * Data-binding adapters that turn layout attributes into view state. They set visibility from
 * nulls and booleans, draw a rounded coloured background, load an icon from a drawable resource or
 * a URL, and show barcode images built from strings. The barcode adapters pass the string to
 * BarcodeHelper and show the bitmap it returns. Each adapter writes only the view properties it
 * names, so bold type or a tint set earlier stays when the bound value changes back.
 */
package cz.seltevex.teetime.cgf.util

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter

import com.squareup.picasso.Picasso

import cz.seltevex.teetime.cgf.R
import cz.seltevex.teetime.cgf.user.ImageData

@BindingAdapter("hideForNull")
fun hideForNull(view: View, value: Any?) {
    view.visibility = if (value == null) View.GONE else View.VISIBLE
}

/**
 * A null value or 0 leaves the current background untouched. Any other value is read as a colour
 * resource id and drawn as a fill with a 20-pixel corner radius.
 */
@BindingAdapter("roundBackground")
fun roundBackground(view: View, value: Int?) {
    value?.let {
        if (it == 0) return

        val shape = GradientDrawable()
        shape.cornerRadius = 20f
        shape.setColor(ContextCompat.getColor(view.context, it))

        view.background = shape
    }
}

/**
 * A null ImageData, or one with neither resourceId nor url, hides the view. Otherwise the resource
 * wins over the url. The url is loaded through Picasso only when it is non-empty, so an empty url
 * leaves the view visible with its previous image.
 */
@BindingAdapter("imageData")
fun imageData(view: ImageView, value: ImageData?) {
    value?.let {
        if (it.resourceId != null || it.url != null) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
            return
        }

        if (it.resourceId != null) {
            view.setImageResource(it.resourceId)
            // colorTextSecondary is applied only when tint is set, and a tint from an earlier
            // binding is not cleared here.
            if (it.tint) {
                ImageViewCompat.setImageTintList(
                    view,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            view.context,
                            R.color.colorTextSecondary
                        )
                    )
                )
            }
        } else if (!TextUtils.isEmpty(it.url)) {
            Picasso.with(view.context).load(it.url).into(view)
        }

    } ?: run {
        view.visibility = View.GONE
    }
}

@BindingAdapter("isVisible")
fun isVisible(view: View, value: Boolean) {
    view.visibility = if (value) View.VISIBLE else View.GONE
}

/**
 * A true value dims the view to a third of its opacity but leaves it clickable.
 */
@BindingAdapter("isVisuallyDisabled")
fun isVisuallyDisabled(tv: View, value: Boolean) {
    tv.alpha = if (value) 0.33f else 1f
}

@BindingAdapter("isBold")
fun isBold(tv: TextView, value: Boolean) {
    if (value) {
        tv.setTypeface(null, Typeface.BOLD)
    }
}

/**
 * Expects view to contain a TextView with id noDataText.
 */
@BindingAdapter("message")
fun message(view: View, value: String) {
    view.findViewById<TextView>(R.id.noDataText).setText(value)
}

/**
 * A null value keeps the previous image, and encoding runs on the calling thread each time the
 * binding updates.
 */
@BindingAdapter("qrValue")
fun qrValue(view: ImageView, value: String?) {
    value?.also {
        view.setImageBitmap(BarcodeHelper.generateQRCode(it))
    }
}

@BindingAdapter("eanValue")
fun eanValue(view: ImageView, value: String?) {
    value?.also {
        view.setImageBitmap(BarcodeHelper.generateEAN(it))
    }
}

@BindingAdapter("onClick")
fun onClick(view: View, onClick: () -> Unit) {
    view.setOnClickListener { onClick() }
}
