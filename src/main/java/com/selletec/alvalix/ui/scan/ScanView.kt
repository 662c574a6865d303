/*
 * Draws a green 4-pixel line that sweeps from top to bottom every two seconds, plus the rectangles
 * last given to setRectList, all with the same paint. The sweep starts when the view is attached
 * and runs until endAnimator cancels it.
 */
package com.selletec.alvalix.ui.scan

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** The scanner's overlay: a moving scan line, and a box around each code found. */
class ScanView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val rectList = ArrayList<RectF>()
    private var lineY = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GREEN
        strokeWidth = 4f
        style = Paint.Style.STROKE
    }
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 2000
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            // lineY is the animated fraction times the current height: for a height of 1000 and a
            // fraction of 0.25 it is 250.
            lineY = height * (it.animatedValue as Float)
            invalidate()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    /**
     * Copies the list, so the caller may reuse or change its own list afterwards; an empty list
     * clears every box.
     */
    fun setRectList(list: ArrayList<RectF>) {
        rectList.clear()
        rectList.addAll(list)
        invalidate()
    }

    fun endAnimator() {
        animator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawLine(0f, lineY, width.toFloat(), lineY, paint)
        rectList.forEach { canvas.drawRect(it, paint) }
    }
}
