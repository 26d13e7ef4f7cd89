/*
 * Renders text into black-and-white Android bitmaps with ZXing: a 300×300 QR code and a 400×200
 * CODE_128 barcode. Each method asks MultiFormatWriter for a bit matrix of exactly the bitmap's
 * size and copies it pixel by pixel. Set bits become black and clear bits white.
 */
package cz.seltevex.teetime.cgf.util

import android.graphics.Bitmap
import android.graphics.Color

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

object BarcodeHelper {

    fun generateQRCode(text: String): Bitmap {
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        val writer = MultiFormatWriter()

        // If encoding throws, the error is only printed, and the still blank, fully transparent
        // bitmap is returned.
        try {
            val matrix = writer.encode(text, BarcodeFormat.QR_CODE, 300, 300)
            for (x in 0..299) {
                for (y in 0..299) {
                    val pixel = matrix.get(x, y)
                    bitmap.setPixel(x, y, if (pixel) Color.BLACK else Color.WHITE)
                }
            }
        } catch (e: Exception) {
            print("generateQRCode: " + e.message)
        }

        return bitmap
    }

    fun generateEAN(text: String): Bitmap {
        val bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)
        val writer = MultiFormatWriter()

        try {
            // Encodes as CODE_128 and stretches the bars over the whole 400 by 200 matrix;
            // failures fall back to the blank bitmap as above.
            val matrix = writer.encode(text, BarcodeFormat.CODE_128, 400, 200)
            for (x in 0..399) {
                for (y in 0..199) {
                    val pixel = matrix.get(x, y)
                    bitmap.setPixel(x, y, if (pixel) Color.BLACK else Color.WHITE)
                }
            }
        } catch (e: Exception) {
            print("generateQRCode: " + e.message)
        }

        return bitmap
    }

}
