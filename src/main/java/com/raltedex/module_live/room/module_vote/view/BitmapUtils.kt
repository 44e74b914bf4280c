/*
 * Draws a 240×26 ARGB_8888 bitmap of a slanted progress bar for a position within a duration.
 * Every shape goes through drawPath as a four-corner outline whose top edge sits halfR further
 * right than its bottom edge. A background shape is drawn first, then a gradient-filled progress
 * shape, then a thin white stripe at the progress edge, all on one Canvas.
 */
package com.raltedex.module_live.room.module_vote.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import com.raltedex.live.R

object BitmapUtils {
    /**
     * 创建进度条Bitmap
     */
    fun createProgressBitmap(
        context: Context,
        curPosition: Long,
        duration: Long
    ): Bitmap {
        val bitmapWidth = 240f
        val bitmapHeight = 26
        // Rounds 0.02 × 240 = 4.8 to 5, which is the horizontal lean of every slanted edge.
        val halfR =
            Math.round(0.02f * bitmapWidth).toFloat() // 半径
        val bitmap = Bitmap.createBitmap(
            bitmapWidth.toInt(),
            bitmapHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // 绘制最底部背景色
        val bottomPaint = Paint()
        bottomPaint.setColor(getColor(context, R.color.vote_progress_start_background))
        // The background spans the full width, with a top edge from 5 to 240 and a bottom edge
        // from 0 to 235.
        drawPath(halfR, bitmapWidth, bitmapHeight, bitmapWidth - halfR, 0f, canvas, bottomPaint)
        // 绘制进度条颜色
        if (duration == 0L) {
            return bitmap
        }

        // 进度条背景宽度
        val paddingPair = bitmapWidth - halfR
        // The position is capped at duration and scaled onto 235 px; for example, 30 of 60 gives
        // 235 × 30 / 60 = 117.5.
        val progressWidth =
            paddingPair * (if (curPosition > duration) duration else curPosition) / duration
        // A zero or negative position leaves nothing to fill.
        if (progressWidth <= 0) {
            return bitmap
        }
        val progressPaint = Paint()
        progressPaint.setShader(
            LinearGradient(
                0f, 0f,
                progressWidth, bitmapHeight.toFloat(),
                intArrayOf(
                    getColor(context, R.color.vote_progress_start),
                    getColor(context, R.color.vote_progress_end)
                ),
                null, Shader.TileMode.CLAMP
            )
        )
        // 进度条路径绘制
        drawPath(halfR, progressWidth + halfR, bitmapHeight, progressWidth, 0f, canvas, progressPaint)
        // 绘制进度条movingDot
        val dotPaint = Paint()
        dotPaint.setColor(getColor(context, R.color.white))
        // The stripe is 3 px wide and leans like the bar; at 117.5 its top runs from 122.5 to
        // 125.5 and its bottom from 117.5 to 120.5.
        val dotLeft = progressWidth + halfR // 半径差
        val dotWidth = 3 // 移动点的宽度
        drawPath(
            dotLeft,
            dotLeft + dotWidth, bitmapHeight, progressWidth + dotWidth,
            progressWidth,
            canvas,
            dotPaint
        )
        return bitmap
    }

    /**
     * Closes a quadrilateral whose top edge runs from tlWidth to trWidth at y = 0 and whose bottom
     * edge runs from brWidth back to blWidth at y = height.
     */
    private fun drawPath(
        tlWidth: Float,
        trWidth: Float,
        height: Int,
        brWidth: Float,
        blWidth: Float,
        canvas: Canvas,
        paint: Paint
    ) {
        val path = Path()
        path.moveTo(tlWidth, 0f)
        path.lineTo(trWidth, 0f)
        path.lineTo(brWidth, height.toFloat())
        path.lineTo(blWidth, height.toFloat())
        path.close()
        // 将路径绘制到画布上
        canvas.drawPath(path, paint)
    }

    private fun getColor(context: Context, colorId: Int): Int {
        return context.getResources().getColor(colorId)
    }
}
