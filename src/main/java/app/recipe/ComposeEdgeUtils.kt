package app.recipe

import android.annotation.SuppressLint
import android.os.Build
import android.widget.EdgeEffect
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Collections

/**
 * Vertical lazy list layout: remembers the item provider, semantics state and measure policy
 * for [state] and lays out [content].
 */
fun lazyColumnLayout(
  changed: Int,
  changed1: Int,
  composer: O.p_2,
  horizontalAlignment: a0.f_2,
  modifier: a0.p_2,
  flingBehavior: v.m_2,
  verticalArrangement: x.h_2,
  contentPadding: x.b0_2,
  state: y.u_2,
  content: Function1<*, *>,
  userScrollEnabled: Boolean
) {
  composer.S(620764179)
  var dirty: Int
  // Each parameter owns a slot in dirty. When the caller leaves the slot zero, it is filled from a
  // comparison: 4 or 2 here, 32 or 16 for state, and so on.
  if ((changed and 6) == 0) {
    dirty = (if (composer.f(modifier)) 4 else 2) or changed
  } else {
    dirty = changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composer.f(state)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composer.f(contentPadding)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    // The constant false and true still get slots (0xc00, 0x6000) because the measure-policy check
    // below tests those positions.
    dirty = dirty or (if (composer.g(false)) 2048 else 1024)
  }
  if ((changed and 0x6000) == 0) {
    dirty = dirty or (if (composer.g(true)) 16384 else 8192)
  }
  if ((0x30000 and changed) == 0) {
    dirty = dirty or (if (composer.f(flingBehavior)) 131072 else 65536)
  }
  // The slot at 0xc00000 is always preset, whatever changed holds.
  var dirtyFull = (if ((changed and 0x180000) == 0) dirty or (if (composer.g(userScrollEnabled)) 1048576 else 524288) else dirty) or 0xc00000
  if ((changed and 0x6000000) == 0) {
    dirtyFull = dirtyFull or (if (composer.f(horizontalAlignment)) 67108864 else 33554432)
  }
  if ((changed and 0x30000000) == 0) {
    dirtyFull = dirtyFull or (if (composer.f(verticalArrangement)) 536870912 else 268435456)
  }
  // 0x36 presets dirty1's two low slots; only content (0x180) is ever compared.
  val dirty1Base = changed1 or 0x36
  val dirty1 = if ((changed1 and 0x180) == 0) dirty1Base or (if (composer.h(content)) 256 else 128) else dirty1Base
  // Skipped only if every slot matches the 0x12492492 pattern (bit 0 clear), dirty1 gives 146
  // under 0x93, and composer.x() is true; the restart scope below is still set.
  if ((dirtyFull and 0x12492493) == 306783378 && (dirty1 and 0x93) == 146 && composer.x()) {
    composer.L()
  } else {
    // Moves the state slot down: 0x20 becomes 0x4.
    val stateBits = (dirtyFull shr 3) and 0xe
    val providerBits = ((dirty1 shr 3) and 0x70) or stateBits
    val latestContent: O.Z_2 = O.d_2.K(content, composer)
    // Rebuild when (slot xor 6) exceeds 4 (slot 0, for example) and composer.f(state) holds, or
    // when the slot is exactly 4.
    val providerChanged = ((((providerBits and 0xe) xor 6) > 4) && composer.f(state)) || (providerBits and 6) == 4
    var itemProviderValue = composer.G()
    val empty = O.l_2.a
    // Remembered values are read with G and written with a0 in one fixed order. A value is rebuilt
    // when its inputs changed or the slot holds the O.l_2.a sentinel. Reordering these reads pairs
    // values with the wrong checks.
    if (providerChanged || itemProviderValue == empty) {
      val itemScope = y.b_2()
      // Both start at Int.MAX_VALUE.
      itemScope.a = O.d_2.G(Int.MAX_VALUE)
      itemScope.b = O.d_2.G(Int.MAX_VALUE)
      val referentialPolicy = O.T_2.e
      val intervalContentCalculation = D.n_2(latestContent, 2)
      O.K0_2.a
      val stateClass = O.P0_2::class.java
      val intervalContentState = O.D_2(intervalContentCalculation, referentialPolicy)
      val itemProviderCalculation = A.i(intervalContentState, state, itemScope, 8)
      val itemProviderState = O.D_2(itemProviderCalculation, referentialPolicy)
      itemProviderValue = L.E1_2(0, 2, stateClass, itemProviderState, "value", "getValue()Ljava/lang/Object;")
      composer.a0(itemProviderValue)
    }
    val itemProviderLambda = itemProviderValue as F3.g_2
    val semanticsBits = stateBits or ((dirtyFull shr 9) and 0x70)
    val semanticsStateChanged = ((((semanticsBits and 0xe) xor 6) > 4) && composer.f(state)) || (semanticsBits and 6) == 4
    val semanticsChanged = (((((semanticsBits and 0x70) xor 0x30) > 32) && composer.g(true)) || (semanticsBits and 0x30) == 32) or semanticsStateChanged
    var semanticStateValue = composer.G()
    if (semanticsChanged || semanticStateValue == empty) {
      semanticStateValue = y.c_2(state)
      composer.a0(semanticStateValue)
    }
    val semanticState = semanticStateValue as y.c_2
    var scopeHolder = composer.G()
    // Only the empty sentinel triggers creation, so this holder is built once and never replaced.
    if (scopeHolder == empty) {
      val scope = O.d_2.w(composer)
      val holder = O.x_2(scope)
      composer.a0(holder)
      scopeHolder = holder
    }
    val coroutineScope: O3.c_2 = (scopeHolder as O.x_2).b
    val graphicsContext = composer.k(A0.K0_2.e) as h0.B_2
    // Negation of the Boolean read from A0.K0_2.t.
    val localFlag = !(composer.k(A0.K0_2.t) as Boolean)
    val shiftedDirty = dirtyFull shr 6
    val shiftedDirty1 = dirty1 shl 21
    // Repacks both dirty words so each measure-policy input sits where it is tested below. For
    // example, horizontalAlignment's 0x6000000 shifted right by 6 lands at 0x180000.
    val policyBits = (dirtyFull and 0xfff0) or (shiftedDirty and 0x70000) or (shiftedDirty and 0x380000) or
      (shiftedDirty1 and 0x1c00000) or (shiftedDirty1 and 0xe000000) or (dirtyFull and 0x70000000)
    val layoutBits = dirtyFull and 0x1c00
    val policyChanged = (((((policyBits and 0x70) xor 0x30) > 32) && composer.f(state)) || (policyBits and 0x30) == 32) or
      (((((policyBits and 0x380) xor 0x180) > 256) && composer.f(contentPadding)) || (policyBits and 0x180) == 256) or
      (((((policyBits and 0x1c00) xor 0xc00) > 2048) && composer.g(false)) || (policyBits and 0xc00) == 2048) or
      (((((0xe000 and policyBits) xor 0x6000) > 16384) && composer.g(true)) || (policyBits and 0x6000) == 16384) or
      (((((policyBits and 0x380000) xor 0x180000) > 1048576) && composer.f(horizontalAlignment)) || (policyBits and 0x180000) == 1048576) or
      ((((policyBits and 0x1c00000) xor 0xc00000) > 8388608) && composer.f(null)) or
      ((((policyBits and 0xe000000) xor 0x6000000) > 67108864) && composer.f(null)) or
      (((((policyBits and 0x70000000) xor 0x30000000) > 536870912) && composer.f(verticalArrangement)) || (policyBits and 0x30000000) == 536870912) or
      // graphicsContext and localFlag have no slot, so they are compared on every pass.
      composer.f(graphicsContext) or composer.g(localFlag)
    val storedPolicy = composer.G()
    val policyValue: Any?
    if (!policyChanged && storedPolicy != empty) {
      policyValue = storedPolicy
    } else {
      policyValue = y.k_2(state, contentPadding, itemProviderLambda, verticalArrangement, localFlag, coroutineScope, graphicsContext, horizontalAlignment)
      composer.a0(policyValue)
    }
    val measurePolicy = policyValue as y3.e_2
    val orientation = v.V_2.Vertical
    var layoutModifier = androidx.compose.foundation.lazy.layout.c_2.a(modifier.e(state.l).e(state.m), itemProviderLambda, semanticState, orientation, userScrollEnabled)
    val beyondBoundsBits = stateBits or ((dirtyFull shr 18) and 0x70)
    val beyondBoundsStateChanged = ((((beyondBoundsBits and 0xe) xor 6) > 4) && composer.f(state)) || (beyondBoundsBits and 6) == 4
    val beyondBoundsChanged = ((((beyondBoundsBits and 0x70) xor 0x30) > 32) && composer.d(0)) or beyondBoundsStateChanged
    var beyondBoundsValue = composer.G()
    if (beyondBoundsChanged || beyondBoundsValue == empty) {
      beyondBoundsValue = y.e_2(state)
      composer.a0(beyondBoundsValue)
    }
    val beyondBoundsState = beyondBoundsValue as y.e_2
    val layoutDirection = composer.k(A0.K0_2.l) as U0.k_2
    val modifierBits = 0x200 or layoutBits or (dirtyFull and 0x380000)
    // Each branch opens a group with its own key and closes it, keeping the remembered
    // beyond-bounds modifier in its own group. That modifier is added only when scrolling is
    // enabled.
    if (!userScrollEnabled) {
      composer.Q(-1890658823)
      composer.p(false)
    } else {
      composer.Q(-1890632411)
      val beyondBoundsStateDiffers = composer.f(beyondBoundsState)
      val beyondBoundsInfo: t0.h_2 = state.o
      // layoutDirection and orientation have no slot and are compared each time.
      val modifierChanged = beyondBoundsStateDiffers or composer.f(beyondBoundsInfo) or
        (((((modifierBits and 0x1c00) xor 0xc00) > 2048) && composer.g(false)) || (modifierBits and 0xc00) == 2048) or
        composer.f(layoutDirection) or composer.f(orientation)
      var beyondBoundsModifier = composer.G()
      if (modifierChanged || beyondBoundsModifier == empty) {
        beyondBoundsModifier = z.p_2(beyondBoundsState, beyondBoundsInfo, layoutDirection, orientation)
        composer.a0(beyondBoundsModifier)
      }
      layoutModifier = layoutModifier.e(beyondBoundsModifier as z.p_2)
      composer.p(false)
    }
    p3.f_2.a(itemProviderLambda, p3.f_2.q(layoutModifier.e(state.n.i), state, orientation, userScrollEnabled, flingBehavior, state.g, composer), state.p, measurePolicy, composer, 0)
  }
  // Reached on both the skipped and full paths; the restart lambda captures the caller's changed
  // flags, not dirty.
  val restartScope = composer.r()
  if (restartScope != null) {
    restartScope.d = y.a_2(modifier, state, contentPadding, flingBehavior, userScrollEnabled, horizontalAlignment, verticalArrangement, content, changed, changed1)
  }
}

/**
 * Provides a saveable state holder, backed by the current registry, to [content].
 */
fun provideSaveableStateHolder(content: W.a_2, composer: O.p_2, changed: Int) {
  composer.S(674185128)
  // Body is skipped only when changed's low two bits are 2 and composer.x() is true.
  if ((changed and 3) == 2 && composer.x()) {
    composer.L()
  } else {
    val inputs = arrayOfNulls<Any>(1)
    val registryLocal = X.l_2.a
    val registry = composer.k(registryLocal) as X.j_2
    inputs[0] = registry
    val saveLambda = z.K_2.f
    val restoreLambda = z.J(registry, 1)
    X.n_2.a
    val saver = z2.e_2(saveLambda, 7, restoreLambda)
    val registryChanged = composer.h(registry)
    var initializer = composer.G()
    // A different registry rebuilds the initializer; the saver is rebuilt on every pass.
    if (registryChanged || initializer == O.l_2.a) {
      initializer = n0.J(11, registry)
      composer.a0(initializer)
    }
    val holder = i4.d_2.B(inputs, saver, initializer as Function0<*>, composer, 0, 4) as z.L_2
    O.d_2.a(registryLocal.a(holder), W.b_2.b(1863926504, A0.i0_2(holder, 19, content), composer), composer, 56)
  }
  val restartScope = composer.r()
  if (restartScope != null) {
    restartScope.d = L.b_2(content, changed, 9)
  }
}

@Throws(IOException::class)
fun InputStream.copyStream(output: OutputStream): Long {
  // DEFAULT_BUFFER_SIZE is 8192 bytes.
  val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
  var bytesRead: Int = this.read(buffer)
  var totalBytesRead = 0L
  // Stops only when read returns a negative count; a zero-byte read keeps looping. Neither stream
  // is closed or flushed.
  while (bytesRead >= 0) {
    output.write(buffer, 0, bytesRead)
    totalBytesRead += bytesRead
    bytesRead = this.read(buffer)
  }
  return totalBytesRead
}

/**
 * Shrinks both packed components by inset, clamped at zero: components 10 and 4 with inset 6 give
 * 4 and 0.
 */
fun Long.insetSize(
  inset: Float
): Long = r0.c_2.a(
  maxOf(0f, g0.a_2.b(this) - inset),
  maxOf(0f, g0.a_2.c(this) - inset),
)

fun EdgeEffect.onEdgePull(
  deltaDistance: Float,
  displacement: Float
): Float {
  // From API 31 the result comes from q1.f_2.c; below that, deltaDistance is returned unchanged.
  return if (Build.VERSION.SDK_INT >= 31) q1.f_2.c(this, deltaDistance, displacement)
  else {
    q1.e_2.a(this, deltaDistance, displacement)
    deltaDistance
  }
}

val EdgeEffect.edgeDistance: Float
  get() = if (Build.VERSION.SDK_INT >= 31) q1.f_2.b(this) else 0f

/**
 * A null shortcutId becomes the text "null": ("a", null) gives "a__null", ("a", "x") gives "a__x".
 */
fun joinKey(shortcutId: String?, name: String) =
  "${name}__$shortcutId"

@Throws(IOException::class)
fun InputStream.readAllBytes(): ByteArray {
  // Initial capacity is at least 8192, or available() if larger; the stream is not closed.
  val buffer = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, available()))
  this.copyStream(buffer)
  return buffer.toByteArray()
}

val consistencySet: Set<IntArray>
  @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
  @Suppress("UNCHECKED_CAST")
  get() = try {
    // Resolved by reflection on every read; there is no cached value.
    val emojiConsistencyClass: Class<*> = Class.forName("android.text.EmojiConsistency")
    val set = emojiConsistencyClass
      .getMethod("getEmojiConsistencySet")
      .invoke(null) as Set<*>?
    if (set == null || !set.all { element -> element is IntArray }) Collections.emptySet() else set as Set<IntArray>
  } catch (error: Throwable) {
    // Any Throwable, including a missing class or method, yields the empty set.
    Collections.emptySet()
  }

// Last value reached when stepping from this towards offset by step.
fun Int.alignToStep(offset: Int, step: Int): Int {
  // Works in modular arithmetic, never computing offset - this. Example: 2.alignToStep(10, 3)
  // visits 2, 5, 8 and returns 8.
  if (step > 0) {
    if (this < offset) {
      val offsetRemainder = offset % step
      val offsetMod = if (offsetRemainder < 0) offsetRemainder + step else offsetRemainder
      val startRemainder = this % step
      val startMod = if (startRemainder < 0) startRemainder + step else startRemainder
      // Kotlin % keeps the dividend's sign, so negatives are shifted back into 0 until step.
      val difference = (offsetMod - startMod) % step
      return offset - (if (difference < 0) difference + step else difference)
    }
  } else if (step < 0) {
    if (this > offset) {
      // Example: 10.alignToStep(2, -3) visits 10, 7, 4 and returns 4.
      val positiveStep = -step
      val startRemainder = this % positiveStep
      val startMod = if (startRemainder < 0) startRemainder + positiveStep else startRemainder
      val offsetRemainder = offset % positiveStep
      val offsetMod = if (offsetRemainder < 0) offsetRemainder + positiveStep else offsetRemainder
      val difference = (startMod - offsetMod) % positiveStep
      return (if (difference < 0) difference + positiveStep else difference) + offset
    }
  } else {
    // Throws before any comparison, even when this equals offset.
    throw IllegalArgumentException("Step is zero.")
  }
  // Reached when this is already at or past offset in the step's direction.
  return offset
}
