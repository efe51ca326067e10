/*
 * Runs one of many zero-argument actions on a stored payload, chosen by kind; kind 2 decodes an
 * image from a BitmapFactoryDecoder into a DecodeResult. The decode reads one buffered stream in
 * stages. A bounds-only pass on a peek learns size, MIME type and source config, and EXIF
 * orientation comes from another peek. Those results then set inSampleSize, density scaling and
 * the bitmap config before the final decode consumes the stream. A flipped or rotated image is
 * redrawn onto a new bitmap, and read failures caught by the wrapping source are rethrown after
 * each stage.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.functions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.exifinterface.media.ExifInterface
import coil.compose.AsyncImagePainter
import coil.decode.BitmapFactoryDecoder
import coil.decode.DecodeResult
import coil.decode.ExifData
import coil.decode.ExifInterfaceInputStream
import coil.decode.ExifUtils
import coil.decode.RESPECT_PERFORMANCE_MIME_TYPES
import coil.decode.ResourceMetadata
import coil.size.Size
import coil.util.isHardware
import coil.util.toPx
import kotlin.math.roundToInt
import okio.buffer
import yads.ak5
import yads.b91
import yads.cb
import yads.e74
import yads.f93
import yads.g32
import yads.gg3
import yads.gm2
import yads.hf4
import yads.hm2
import yads.ih
import yads.ih2
import yads.im
import yads.im2
import yads.k50
import yads.kh0
import yads.l13
import yads.lc1
import yads.n51
import yads.q05
import yads.qb0
import yads.ro0
import yads.sf0
import yads.t30
import yads.th2
import yads.uf4
import yads.z2_2

internal class DispatchSupplier(
    val kind: Int,
    val payload: Any?,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> payload
        1 -> (payload as AsyncImagePainter).request
        2 -> {
            // One Options object serves the bounds pass and the final decode. Fields filled by the
            // first pass (outWidth, outHeight, outMimeType, outConfig) drive the choices made
            // before the second.
            val options = BitmapFactory.Options()
            val pendingRequest = payload as BitmapFactoryDecoder
            val fetchResult = pendingRequest.source
            // The wrapper stores an exception thrown while reading instead of propagating it
            // through BitmapFactory. The checks after each stage rethrow it.
            val source = BitmapFactoryDecoder.ExceptionCatchingSource(fetchResult.source())
            val stream = source.buffer()
            // inJustDecodeBounds fills the out fields without allocating pixels. Reading from a
            // peek leaves the buffered bytes in place for the later reads.
            options.inJustDecodeBounds = true
            val peeked = stream.peek()
            BitmapFactory.decodeStream(peeked.inputStream(), null, options)
            // source.exception holds a failure caught while reading. It is rethrown after each pass so a
            // read error is not reported as bad image data.
            if (source.exception != null) {
                throw source.exception!!
            }
            options.inJustDecodeBounds = false
            val mimeType = options.outMimeType
            // Policy ordinal 0 ignores EXIF. Ordinal 1 reads it only for MIME types in
            // RESPECT_PERFORMANCE_MIME_TYPES.
            // Ordinal 2 always reads it.
            val exifOrientation =
                when (val policy = pendingRequest.exifOrientationPolicy.ordinal) {
                    0 -> ExifData.NONE
                    1, 2 ->
                        if (policy == 1 && (mimeType == null || !RESPECT_PERFORMANCE_MIME_TYPES.contains(mimeType))) {
                            ExifData.NONE
                        } else {
                            // Another peek lets ExifInterface read the header without consuming
                            // the bytes the final decode needs.
                            val exifStream = stream.peek().inputStream()
                            val exif = ExifInterface(ExifInterfaceInputStream(exifStream))
                            val flipAttribute = exif.getExifAttribute("Orientation")
                            val flipValue =
                                if (flipAttribute != null) {
                                    try {
                                        // A non-numeric Orientation tag, like a missing one,
                                        // counts as 1, which means no flip and no rotation.
                                        flipAttribute.getIntValue(exif.mExifByteOrder)
                                    } catch (e: NumberFormatException) {
                                        1
                                    }
                                } else {
                                    1
                                }
                            // Orientations 2, 4, 5 and 7 are mirrored.
                            val isFlipped =
                                flipValue == 2 || flipValue == 7 || flipValue == 4 || flipValue == 5
                            val rotationAttribute = exif.getExifAttribute("Orientation")
                            val rotationValue =
                                if (rotationAttribute != null) {
                                    try {
                                        rotationAttribute.getIntValue(exif.mExifByteOrder)
                                    } catch (e: NumberFormatException) {
                                        1
                                    }
                                } else {
                                    1
                                }
                            // Examples: 6 gives 90 unflipped, 7 gives 90 flipped, 3 gives 180 and
                            // 8 gives 270. A value of 1, or any value not listed, gives 0.
                            val rotation =
                                when (rotationValue) {
                                    3, 4 -> 180
                                    5, 8 -> 270
                                    6, 7 -> 90
                                    else -> 0
                                }
                            ExifData(isFlipped, rotation)
                        }
                    else -> throw NoWhenBranchMatchedException()
                }
            if (source.exception != null) {
                throw source.exception!!
            }
            options.inMutable = false
            val requestOptions = pendingRequest.options
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val colorSpace = requestOptions.colorSpace
                if (colorSpace != null) {
                    options.inPreferredColorSpace = colorSpace
                }
            }
            options.inPremultiplied = requestOptions.premultipliedAlpha
            val configToUse = requestOptions.config
            // A flipped or rotated image is later redrawn through a software Canvas. For that
            // case, a missing or hardware config becomes ARGB_8888.
            val outConfig =
                if ((exifOrientation.isFlipped || exifOrientation.rotationDegrees > 0) && (configToUse == null || configToUse.isHardware)) {
                    Bitmap.Config.ARGB_8888
                } else {
                    configToUse
                }
            // JPEG has no alpha, so when requestOptions.allowRgb565 allows it, RGB_565 halves the bytes per
            // pixel.
            val finalConfig =
                if (requestOptions.allowRgb565 &&
                    outConfig == Bitmap.Config.ARGB_8888 &&
                    options.outMimeType == "image/jpeg"
                ) {
                    Bitmap.Config.RGB_565
                } else {
                    outConfig
                }
            // On API 26 and up, a source that the bounds pass reported as RGBA_F16 keeps that
            // config unless a hardware bitmap was chosen.
            options.inPreferredConfig =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    options.outConfig == Bitmap.Config.RGBA_F16 &&
                    finalConfig != Bitmap.Config.HARDWARE
                ) {
                    Bitmap.Config.RGBA_F16
                } else {
                    finalConfig
                }
            val sizeResolver = fetchResult.metadata
            // A resource at original size is scaled by BitmapFactory from the resource's density
            // to the display density, with no sampling.
            if (sizeResolver is ResourceMetadata && requestOptions.size == Size.ORIGINAL) {
                options.inSampleSize = 1
                options.inScaled = true
                options.inDensity = sizeResolver.density
                options.inTargetDensity = requestOptions.context.resources.displayMetrics.densityDpi
            } else if (options.outWidth > 0 && options.outHeight > 0) {
                // A 90 or 270 degree rotation swaps the sides, so the target is compared with the
                // image as it will be shown. For example, 4000x3000 rotated 90 degrees is measured
                // as 3000 wide and 4000 high.
                val swapSides = exifOrientation.rotationDegrees == 90 || exifOrientation.rotationDegrees == 270
                val swapSides2 = exifOrientation.rotationDegrees == 90 || exifOrientation.rotationDegrees == 270
                val requestedWidth = if (swapSides) options.outHeight else options.outWidth
                val requestedHeight = if (swapSides2) options.outWidth else options.outHeight
                val outputSize =
                    if (requestOptions.size == Size.ORIGINAL) requestedWidth else requestOptions.size.width.toPx(requestOptions.scale)
                val outputSize2 =
                    if (requestOptions.size == Size.ORIGINAL) requestedHeight else requestOptions.size.height.toPx(requestOptions.scale)
                // Integer division followed by highestOneBit rounds each ratio down to a power of
                // two. A source smaller than the target gives 0, which the clamp raises to 1.
                val sampleSizeX = Integer.highestOneBit(requestedWidth / outputSize)
                val sampleSizeY = Integer.highestOneBit(requestedHeight / outputSize2)
                // Example: source 4000x3000 and target 1000x1000. The X ratio 4 stays 4 and the Y
                // ratio 3 becomes 2. Ordinal 0 takes the smaller, 2, so the sampled image still
                // covers the target, while ordinal 1 takes the larger, 4.
                val rawSampleSize =
                    when (requestOptions.scale.ordinal) {
                        0 -> kotlin.math.min(sampleSizeX, sampleSizeY)
                        1 -> kotlin.math.max(sampleSizeX, sampleSizeY)
                        else -> throw NoWhenBranchMatchedException()
                    }
                val clampedSampleSize = if (rawSampleSize < 1) 1 else rawSampleSize
                options.inSampleSize = clampedSampleSize
                val inSampleSize = clampedSampleSize.toDouble()
                // This is the factor each axis still needs after sampling has shrunk the source by
                // inSampleSize.
                val scaledWidth = outputSize / (requestedWidth / inSampleSize)
                val scaledHeight = outputSize2 / (requestedHeight / inSampleSize)
                // In the example, sample 2 gives 1000/2000 = 0.5 and 1000/1500 ≈ 0.667; ordinal 0
                // keeps 0.667, about 1333x1000. Under ordinal 1, sample 4 gives 1.0 and 1.333; the
                // smaller, 1.0, leaves 1000x750 unscaled.
                var requestedPscale =
                    when (requestOptions.scale.ordinal) {
                        0 -> kotlin.math.max(scaledWidth, scaledHeight)
                        1 -> kotlin.math.min(scaledWidth, scaledHeight)
                        else -> throw NoWhenBranchMatchedException()
                    }
                // When requestOptions.allowInexactSize is set, the image is never enlarged.
                if (requestOptions.allowInexactSize && requestedPscale > 1.0) {
                    requestedPscale = 1.0
                }
                // A factor of exactly 1.0 turns density scaling off.
                options.inScaled = requestedPscale != 1.0
                if (options.inScaled) {
                    // The density ratio makes BitmapFactory apply the remaining scale.
                    if (requestedPscale > 1.0) {
                        // With Int.MAX_VALUE on one side, the integer ratio stays close to
                        // requestedPscale. For example, 0.667 sets inTargetDensity to about two
                        // thirds of Int.MAX_VALUE, and a factor above 1 divides instead so neither
                        // value exceeds Int.MAX_VALUE.
                        options.inDensity = (Int.MAX_VALUE / requestedPscale).roundToInt()
                        options.inTargetDensity = Int.MAX_VALUE
                    } else {
                        options.inDensity = Int.MAX_VALUE
                        options.inTargetDensity = (Int.MAX_VALUE * requestedPscale).roundToInt()
                    }
                }
            } else {
                // Without known bounds no target ratio can be computed, so the image is decoded at
                // full size.
                options.inSampleSize = 1
                options.inScaled = false
            }
            // use closes the stream after this last read, whether or not decoding succeeds.
            val decodedBitmap = stream.use { BitmapFactory.decodeStream(it.inputStream(), null, options) }
            if (source.exception != null) {
                throw source.exception!!
            }
            // A null bitmap with no stored read error means the bytes arrived but could not be
            // decoded.
            if (decodedBitmap == null) {
                throw IllegalStateException(
                    "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.",
                )
            }
            // Matching the bitmap density to the display density, which the BitmapDrawable below
            // also uses, keeps the drawable at the bitmap's pixel size.
            decodedBitmap.density = requestOptions.context.resources.displayMetrics.densityDpi
            var resultBitmap = decodedBitmap
            if (exifOrientation.isFlipped || exifOrientation.rotationDegrees > 0) {
                // The matrix mirrors first, then rotates, both about the centre; mapRect shows
                // where the bounds moved, and a translation brings them back to the origin.
                // Example: 400x300 rotated 90 degrees about (200,150) lands at left 50, top -50,
                // so it shifts by (-50, 50) into a 300x400 output.
                val matrix = Matrix()
                val rect =
                    RectF(
                        0f,
                        0f,
                        decodedBitmap.width.toFloat(),
                        decodedBitmap.height.toFloat(),
                    )
                val centerX = decodedBitmap.width / 2.0f
                val centerY = decodedBitmap.height / 2.0f
                if (exifOrientation.isFlipped) {
                    matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                }
                if (exifOrientation.rotationDegrees > 0) {
                    matrix.postRotate(exifOrientation.rotationDegrees.toFloat(), centerX, centerY)
                }
                matrix.mapRect(rect)
                if (rect.left != 0.0f || rect.top != 0.0f) {
                    matrix.postTranslate(-rect.left, -rect.top)
                }
                val outBitmap =
                    if (exifOrientation.rotationDegrees == 90 || exifOrientation.rotationDegrees == 270) {
                        Bitmap.createBitmap(
                            decodedBitmap.height,
                            decodedBitmap.width,
                            decodedBitmap.config ?: Bitmap.Config.ARGB_8888,
                        )
                    } else {
                        Bitmap.createBitmap(
                            decodedBitmap.width,
                            decodedBitmap.height,
                            decodedBitmap.config ?: Bitmap.Config.ARGB_8888,
                        )
                    }
                Canvas(outBitmap).drawBitmap(decodedBitmap, matrix, ExifUtils.PAINT)
                // The decoded bitmap is recycled once drawn, so only outBitmap reaches the result.
                decodedBitmap.recycle()
                resultBitmap = outBitmap
            }
            // The second argument is true when the image was subsampled or density-scaled rather
            // than kept at full resolution.
            DecodeResult(
                BitmapDrawable(requestOptions.context.resources, resultBitmap),
                options.inSampleSize > 1 || options.inScaled,
            )
        }
        // This array iterator is the same form that DispatchIterable reads from a DispatchSupplier
        // payload.
        3 -> (payload as Array<*>).iterator()
        // The remaining kinds hand the payload, cast where a type is named, to other functions.
        // Kind 22 also passes null first, and kinds 11 and 12 call the same function with
        // different payload types.
        4 -> ak5.a(payload as ak5)
        5 -> b91.a(payload as b91)
        6 -> cb.a(payload as cb)
        7 -> f93.a(payload as f93)
        8 -> g32.a(payload as g32)
        9 -> gg3.a(payload as gg3)
        10 -> gm2.a(payload as gm2)
        11 -> hf4.a(payload as z2_2)
        12 -> hf4.a(payload as e74)
        13 -> hm2.a(payload as hm2)
        14 -> ih.a(payload as ih)
        15 -> ih2.a(payload)
        16 -> im.a(payload as im)
        17 -> im2.a(payload)
        18 -> k50.a(payload as k50)
        19 -> kh0.a(payload as kh0)
        20 -> l13.a(payload as l13)
        21 -> lc1.a(payload as lc1)
        22 -> n51.a(null, payload as n51)
        23 -> q05.a(payload as q05)
        24 -> qb0.a(payload as qb0)
        25 -> ro0.a(payload as ro0)
        26 -> sf0.a(payload as sf0)
        27 -> t30.a(payload as t30)
        28 -> th2.a(payload as th2)
        else -> uf4.a(payload as uf4)
    }
}
