/*
 * Copies each frame's Y plane row by row into a tight array, closes the frame, and lets decode
 * look for one QR code. The listener gets the result list, which is empty when nothing decodes,
 * followed by the height and then the width.
 */
package com.selletec.alvalix.ui.scan

import android.graphics.Rect
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

/**
 * Decodes the QR code in each camera frame from its luminance plane and hands the codes found,
 * with the frame's size, to the listener.
 */
class QRCodeAnalyser(private val listener: (results: List<Barcode>, imageHeight: Int, imageWidth: Int) -> Unit) :
    ImageAnalysis.Analyzer {

    class Barcode(val boundingBox: Rect?, val rawValue: String?)

    override fun analyze(image: ImageProxy) {
        val buffer = image.planes[0].buffer
        val rowStride = image.planes[0].rowStride
        val width = image.width
        val height = image.height
        val luminance = ByteArray(width * height)
        /**
         * Rows can be padded: with width 640 and rowStride 704, row 2 is read from buffer offset
         * 1408 and stored at offset 1280, which drops the padding.
         */
        for (row in 0 until height) {
            buffer.position(row * rowStride)
            buffer.get(luminance, row * width, width)
        }
        /**
         * Closing returns the frame to the camera; the copied bytes stay valid afterwards.
         */
        image.close()
        listener(decode(luminance, width, height), height, width)
    }

    fun decode(luminance: ByteArray, width: Int, height: Int): List<Barcode> {
        val source = PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false)
        return try {
            val result = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)))
            val xs = result.resultPoints.map { it.x.toInt() }
            val ys = result.resultPoints.map { it.y.toInt() }
            // The box spans the minimum and maximum of the result points in frame pixels, so it
            // covers those points rather than exactly the code's outer edges.
            listOf(Barcode(Rect(xs.min(), ys.min(), xs.max(), ys.max()), result.text))
        } catch (e: ReaderException) {
            emptyList()
        }
    }
}
