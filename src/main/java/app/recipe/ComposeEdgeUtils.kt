/*
 * Standalone extension helpers with no shared state: stream copying (readAllBytes builds on
 * copyStream), shrinking a packed Size, edge-effect pulls that degrade below API 31, key joining,
 * a reflective lookup of the platform emoji consistency set, and alignment of a value to a step
 * grid.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.recipe

import android.annotation.SuppressLint
import android.os.Build
import android.widget.EdgeEffect
import androidx.compose.ui.geometry.Size
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Collections

/**
 * Loops until read returns a negative count and sums what was written; neither stream is closed
 * here.
 */
@Throws(IOException::class)
fun InputStream.copyStream(output: OutputStream): Long {
  val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
  var bytesRead: Int = this.read(buffer)
  var totalBytesRead = 0L
  while (bytesRead >= 0) {
    output.write(buffer, 0, bytesRead)
    totalBytesRead += bytesRead
    bytesRead = this.read(buffer)
  }
  return totalBytesRead
}

/**
 * Unpacks this as a Size, reduces both sides by inset and floors them at 0, then repacks; 100x40
 * with inset 50 gives 50x0.
 */
fun Long.insetSize(
  inset: Float
): Long = Size(
  maxOf(0f, Size(this).width - inset),
  maxOf(0f, Size(this).height - inset),
).packedValue

fun EdgeEffect.onEdgePull(
  deltaDistance: Float,
  displacement: Float
): Float {
  // From API 31 the result comes from onPullDistance; below that, deltaDistance is returned unchanged.
  return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) this.onPullDistance(deltaDistance, displacement)
  else {
    this.onPull(deltaDistance, displacement)
    deltaDistance
  }
}

/**
 * Below API 31 there is no distance to read, so 0 is reported.
 */
val EdgeEffect.edgeDistance: Float
  get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) this.distance else 0f

/**
 * A null shortcutId becomes the text "null": null.joinKey("a") gives "a__null", "x".joinKey("a") gives "a__x".
 */
fun String?.joinKey(name: String) =
  "${name}__$this"

@Throws(IOException::class)
fun InputStream.readAllBytes(): ByteArray {
  // Presizes to the larger of the default buffer and available(), so a known length avoids
  // regrowth.
  val buffer = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, available()))
  this.copyStream(buffer)
  return buffer.toByteArray()
}

/**
 * Resolved by reflection on every access; a missing class or method, a null result, a non-IntArray
 * element or any thrown error all yield an empty set.
 */
val consistencySet: Set<IntArray>
  @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
  @Suppress("UNCHECKED_CAST")
  get() = try {
    val emojiConsistencyClass: Class<*> = Class.forName("android.text.EmojiConsistency")
    val set = emojiConsistencyClass
      .getMethod("getEmojiConsistencySet")
      .invoke(null) as Set<*>?
    if (set == null || !set.all { element -> element is IntArray }) Collections.emptySet() else set as Set<IntArray>
  } catch (error: Throwable) {
    Collections.emptySet()
  }

// Last value reached when stepping from this towards offset by step.
fun Int.alignToStep(offset: Int, step: Int): Int {
  if (step > 0) {
    // Positive step example: 3.alignToStep(10, 4) gives offsetMod 2 and startMod 3, so the
    // difference -1 wraps to 3 and the result is 7.
    if (this < offset) {
      val offsetRemainder = offset % step
      val offsetMod = if (offsetRemainder < 0) offsetRemainder + step else offsetRemainder
      val startRemainder = this % step
      val startMod = if (startRemainder < 0) startRemainder + step else startRemainder
      val difference = (offsetMod - startMod) % step
      return offset - (if (difference < 0) difference + step else difference)
    }
  } else if (step < 0) {
    // Negative step example: 10.alignToStep(3, -4) gives startMod 2 and offsetMod 3, so the
    // difference -1 wraps to 3 and the result is 6.
    if (this > offset) {
      val positiveStep = -step
      val startRemainder = this % positiveStep
      val startMod = if (startRemainder < 0) startRemainder + positiveStep else startRemainder
      val offsetRemainder = offset % positiveStep
      val offsetMod = if (offsetRemainder < 0) offsetRemainder + positiveStep else offsetRemainder
      val difference = (startMod - offsetMod) % positiveStep
      return (if (difference < 0) difference + positiveStep else difference) + offset
    }
  } else {
    throw IllegalArgumentException("Step is zero.")
  }
  // Reached when this is already at or beyond offset in the step direction, so offset itself is
  // returned.
  return offset
}
