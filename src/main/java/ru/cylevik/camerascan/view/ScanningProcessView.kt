/*
 * Draws the recognition overlay from two insertion-ordered sets of line-segment arrays, each drawn
 * with its own paint in every onDraw. ScanResultDispatcher fills these sets and reads scale,
 * offsetX and offsetY to map detector coordinates onto the view. The capacities limit how many
 * arrays each set keeps when the dispatcher trims them.
 */
package ru.cylevik.camerascan.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

class ScanningProcessView @JvmOverloads constructor(context: Context, offsetXTODELETE: Int = defaultFlags) :
	View(context, null, 0, 0) {

	val recognizedFieldsPaint: Paint = Paint()
	val recognizedScopesPaint: Paint = Paint()
	val recognizedFields: MutableSet<FloatArray> = LinkedHashSet()
	val recognizedScopes: MutableSet<FloatArray> = LinkedHashSet()

	var scale = 1f
	var offsetX = 0f
	var offsetY = 0f
	var fieldsCapacity = 5
	var scopesCapacity = 1

	/**
	 * The setter rejects zero or negative sizes with an IllegalArgumentException; writing
	 * fieldsCapacity directly skips that check.
	 */
	var recognizedFieldsCapacity: Int
		get() = fieldsCapacity
		set(value) {
			require(value > 0) { "Размер буфера должен быть больше 0" }
			fieldsCapacity = value
		}

	var recognizedScopesCapacity: Int
		get() = scopesCapacity
		set(value) {
			require(value> 0) { "Размер буфера должен быть больше 0" }
			scopesCapacity = value
		}

	init {
		recognizedFieldsPaint.color = Color.GREEN
		recognizedFieldsPaint.strokeWidth = 1f
		recognizedFieldsPaint.isAntiAlias = true
		recognizedScopesPaint.color = Color.WHITE
		recognizedScopesPaint.strokeWidth = 12f
		recognizedScopesPaint.isAntiAlias = true
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)

		canvas.translate(0f, 0f)

		// drawLines reads each array in groups of four values, x0 y0 x1 y1, and draws one segment
		// per group.
		recognizedFields.forEach { field ->
			canvas.drawLines(field, recognizedFieldsPaint)
		}

		recognizedScopes.forEach { scope ->
			canvas.drawLines(scope, recognizedScopesPaint)
		}
	}

	fun setupRecognizedFieldsPaint(setup: Paint.() -> Unit) {
		recognizedFieldsPaint.apply(setup)
	}

	fun setupRecognizedScopesPaint(setup: Paint.() -> Unit) {
		recognizedScopesPaint.apply(setup)
	}

	companion object {

		const val defaultFlags = 0

		// scales every coordinate; even indices (x) are shifted left by x, odd ones (y) down by y
		fun transformPoints(points: FloatArray, scale: Float, x: Float, y: Float) {
			// With scale 2, x 5 and y 3, the pair 10, 20 becomes 15, 43.
			points.forEachIndexed { i, p ->
				points[i] = when {
					i % 2 == 0 -> p * scale - x
					else -> p * scale + y
				}
			}
		}
	}
}
