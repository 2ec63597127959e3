// Stands in for Compose runtime's internal change list (changelist.Operations, private fields) as
// app.helpers.AppUtils' copies of its object-argument setters write it: the pushed ops (each with its count of
// object arguments) and the object argument stack.
package changelist

class Operation(@JvmField val objectsCount: Int)

class Operations {
    @JvmField var opCodes: Array<Operation> = emptyArray()
    @JvmField var opCodesSize: Int = 0
    @JvmField var objectArgs: Array<Any?> = emptyArray()
    @JvmField var objectArgsSize: Int = 0

    /** Pushes an op and room for its object arguments. */
    fun push(op: Operation) {
        opCodes = opCodes.copyOfRange(0, opCodesSize) + op
        opCodesSize++
        objectArgs = objectArgs.copyOf(objectArgsSize + op.objectsCount)
        objectArgsSize += op.objectsCount
    }
}
