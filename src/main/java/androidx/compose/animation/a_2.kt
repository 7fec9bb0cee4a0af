// Some composition helpers are internal to the runtime modules.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("a_2")

package androidx.compose.animation

import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ExplicitGroupsComposable
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KMutableProperty1

/**
 * Closes two replaceable groups, then the node, then two more groups; the calls must mirror, in
 * reverse, the starts made earlier in the same composition.
 */
fun A(composer: Composer) {
  composer.endReplaceableGroup()
  composer.endReplaceableGroup()
  composer.endNode()
  composer.endReplaceableGroup()
  composer.endReplaceableGroup()
}

/**
 * For example, f=2, f1=3, f2=10 and f3=0.5 give (10 - 6) * 0.5 = 2.
 */
fun B(f: Float, f1: Float, f2: Float, f3: Float): Float {
  return (f2 - f * f1) * f3
}

/**
 * One step of a hash chain: adds i to the value's hash and multiplies by i1, wrapping on Int
 * overflow, so l=5, i=7 and i1=31 give 372; b to g apply the same step to other types.
 */
fun C(l: Long, i: Int, i1: Int): Int {
  return (l.hashCode() + i) * i1
}

/**
 * A zero f3 yields an infinite or NaN result rather than throwing.
 */
fun D(f: Float, f1: Float, f2: Float, f3: Float): Float {
  return (f2 - f * f1) / f3
}

/**
 * For example, f=2, f1=3, f2=4 and f3=10 give 100.
 */
fun a(f: Float, f1: Float, f2: Float, f3: Float): Float {
  return (f * f1 + f2) * f3
}

fun b(f: Float, i: Int, i1: Int): Int {
  return (f.hashCode() + i) * i1
}

fun c(i: Int, i1: Int, i2: Int): Int {
  return (i.hashCode() + i1) * i2
}

/**
 * The Long is treated as a packed Color value, so the hash is that of the Color.
 */
fun d(l: Long, i: Int, i1: Int): Int {
  return (Color(l.toULong()).hashCode() + i) * i1
}

fun e(s: String, i: Int, i1: Int): Int {
  return (s.hashCode() + i) * i1
}

fun f(list: List<*>, i: Int, i1: Int): Int {
  return (list.hashCode() + i) * i1
}

fun g(z: Boolean, i: Int, i1: Int): Int {
  return (z.hashCode() + i) * i1
}

@JvmName("h")
fun h(offset: IntOffset, i: Int, i1: Int): IntOffset {
  // The original x is discarded: offset (3, 4) with i=2 and i1=10 gives (10, 6).
  return IntOffset(i1, offset.y + i)
}

/**
 * Writes the view configuration into the node through composer, enables reuse on composer1, and
 * returns an updater over composer2.
 */
internal fun i(companion: ComposeUiNode.Companion, composer: Composer, configuration: ViewConfiguration,
  composer1: Composer, composer2: Composer): SkippableUpdater<ComposeUiNode> {
  Updater<ComposeUiNode>(composer).set(configuration, companion.SetViewConfiguration)
  composer1.enableReusing()
  return SkippableUpdater(composer2)
}

@Composable
@ExplicitGroupsComposable
fun j(l: Long): State<Color> {
  // The returned State keeps its identity and takes the new color on each recomposition; the group
  // ended next must have been opened by the caller.
  val state = rememberUpdatedState(Color(l.toULong()))
  currentComposer.endReplaceableGroup()
  return state
}

@Composable
@ExplicitGroupsComposable
fun k(companion: Alignment.Companion, z: Boolean, i1: Int): MeasurePolicy {
  // Only TopStart is read from the companion, and z is passed through as the
  // propagate-min-constraints flag.
  val policy = rememberBoxMeasurePolicy(companion.TopStart, z)
  // Opens a group keyed by i1, which the caller has to close.
  currentComposer.startReplaceableGroup(i1)
  return policy
}

fun l(f: Float, sequence: ValueElementSequence, s: String, info: InspectorInfo): ValueElementSequence {
  // Writes the name and value into the given sequence but returns the properties of info, which
  // may be a different sequence; m does the same with a Boolean.
  sequence.set(s, Dp(f))
  return info.properties
}

fun m(z: Boolean, sequence: ValueElementSequence, s: String, info: InspectorInfo): ValueElementSequence {
  sequence.set(s, z)
  return info.properties
}

fun n(composer: Composer, i: Int, i1: Int): Any? {
  composer.startReplaceableGroup(i)
  composer.startReplaceableGroup(i1)
  // Reads the remembered slot inside the two groups keyed i then i1; both stay open for the caller
  // to close.
  return composer.rememberedValue()
}

fun o(list: ArrayList<*>, i: Int): Any? {
  // Counts from the end: i=1 returns the last element, and an i of 0 or above the size throws
  // IndexOutOfBoundsException.
  return list[list.size - i]
}

/**
 * For example, ("w=", 3, ", h=", 4) gives "w=3, h=4".
 */
fun p(s: String, i: Int, s1: String, i1: Int): String {
  return StringBuilder(s).append(i).append(s1).append(i1).toString()
}

/**
 * q, r, s and t append to the caller's builder, so it keeps the added text, and they return all of
 * its contents.
 */
fun q(builder: StringBuilder, l: Long, c: Char): String {
  builder.append(l)
  builder.append(c)
  return builder.toString()
}

fun r(builder: StringBuilder, l: Long, s: String): String {
  builder.append(l)
  builder.append(s)
  return builder.toString()
}

fun s(builder: StringBuilder, s: String, c: Char): String {
  builder.append(s)
  builder.append(c)
  return builder.toString()
}

fun t(builder: StringBuilder, list: List<*>, c: Char): String {
  builder.append(list)
  builder.append(c)
  return builder.toString()
}

/**
 * u, v and w return the builder rather than a String, so callers can keep appending.
 */
fun u(s: String): StringBuilder {
  return StringBuilder().append(s)
}

fun v(s: String, i: Int, s1: String, i1: Int, s2: String): StringBuilder {
  return StringBuilder(s).append(i).append(s1).append(i1).append(s2)
}

fun w(s: String, s1: String, s2: String, s3: String, s4: String): StringBuilder {
  return StringBuilder(s).append(s1).append(s2).append(s3).append(s4)
}

internal fun x(s: String): KotlinNothingValueException {
  // composeRuntimeError always throws, so this never returns a value.
  composeRuntimeError(s.toString())
}

fun y(c: Class<*>, s: String, s1: String, i: Int, factory: ReflectionFactory): KMutableProperty1<*, *> {
  // Builds a reference to the mutable property named s with signature s1 on class c, and lets the
  // factory wrap it.
  return factory.mutableProperty1(MutablePropertyReference1Impl(c, s, s1, i))
}

fun z(i: Int, function: (Composer, Int) -> Any?, composer: Composer) {
  // Runs the content first, then closes three groups, the node and two more groups, one group more
  // than A.
  function(composer, i)
  composer.endReplaceableGroup()
  composer.endReplaceableGroup()
  composer.endReplaceableGroup()
  composer.endNode()
  composer.endReplaceableGroup()
  composer.endReplaceableGroup()
}
