/*
 * TextView whose text is drawn rotated by 90 degrees. Measuring swaps width and height so the text
 * is laid out as if horizontal, and drawing rotates the canvas to match. topDown chooses
 * clockwise, top-to-bottom reading, or counter-clockwise reading when the gravity is BOTTOM.
 */
package cz.seltevex.teetime.cgf.util

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

class VerticalTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {
    var topDown = true

    init {
        val gravity = gravity
        topDown = true
        // BOTTOM gravity is replaced by TOP, keeping the horizontal part, and the reading
        // direction is flipped.
        if (Gravity.isVertical(gravity)
            && gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM
        ) {
            setGravity(gravity and Gravity.HORIZONTAL_GRAVITY_MASK or Gravity.TOP)
            topDown = false
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The superclass measures with the two specs swapped, and its result is then swapped back
        // into width and height.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        if (topDown) {
            canvas.translate(width.toFloat(), 0f)
            canvas.rotate(90f)
        } else {
            canvas.translate(0f, height.toFloat())
            canvas.rotate(-90f)
        }
        // Padding is applied in the rotated frame because layout.draw itself ignores it.
        canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
        layout.draw(canvas)
    }
}
