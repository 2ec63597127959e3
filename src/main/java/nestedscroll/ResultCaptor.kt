/*
 * Writes a node it is given into the shared result ref, with mode picking the node type it casts
 * to and when it overwrites. It returns false only in mode 0, after capturing an attached node.
 */
package nestedscroll

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import modifier.ModifierNode
import node.TraversableNode
import render.RenderTarget
import target.TargetNode

/**
 * Stores a matching node in [result]; [mode] selects which kind of node is expected.
 */
class ResultCaptor(result: Ref.ObjectRef<Any?>, mode: Int) : Lambda<Boolean>(1), (Any?) -> Boolean {
    val mode: Int = mode
    val result: Ref.ObjectRef<Any?> = result

    override fun invoke(value: Any?): Boolean = when (mode) {
        0 -> {
            val node = value as TraversableNode
            // stop at the first attached node
            if ((node as ModifierNode).node.isAttached) {
                result.element = node
                false
            } else {
                true
            }
        }
        1 -> {
            val target = value as TargetNode
            // The null check keeps only the first active target; later active targets are skipped,
            // yet true is still returned.
            if (result.element == null && target.isActive) {
                result.element = target
            }
            true
        }
        else -> {
            // Each call overwrites the ref, so the last render target passed in is the one that
            // stays.
            result.element = value as RenderTarget
            true
        }
    }
}
