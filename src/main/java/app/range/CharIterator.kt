package app.range

import java.util.NoSuchElementException

/** The chars from [first] to [last] by [step] (CharProgression's iterator, as IntRangeIterator is the ints'). */
class CharIterator(first: Char, last: Char, private val step: Int) : kotlin.collections.CharIterator() {
    private val finalElement = last.code
    private var hasNext = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first.code else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
