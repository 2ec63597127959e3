// Stand-in: androidx.core's PathParser.PathDataNode (a path command and its numbers), whose constructors are not public.
package vector

class PathNode(@JvmField var type: Char, @JvmField val params: FloatArray) {
    /** A copy of [node]. */
    constructor(node: PathNode) : this(node.type, node.params.copyOf())
}
