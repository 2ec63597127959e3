/*
 * Turns a keyframes config's entry map into a CompiledMap. It walks the map's hash-table storage,
 * records every key in an int list, and pairs each key with a TriggerEntry built from that key's
 * weight and easing. The key list then gets 0 and the root key if the map lacks them, and is
 * sorted. The result holds ascending keys, while entries covers only keys that were in the map,
 * with the root key and value passed through.
 */
package animation

import collection.GrowableIntList
import collection.GrowableIntMap
import errors.CollectionErrors
import androidx.compose.animation.core.KeyframesSpec

class MapConverter(
    val source: KeyframesSpec.KeyframesSpecConfig<Float>
) : HandlerHolder {

    override fun build(options: LoadOptions): CompiledMap {
        val inputMap = source.entryMap

        // The two extra slots leave room for the 0 and root keys added after the walk.
        val mutableIndex = GrowableIntList(inputMap.size + 2)

        val entries = GrowableIntMap<TriggerEntry>(inputMap.size)

        val keys = inputMap.keys
        val itemKeys = inputMap.values
        val itemMeta = inputMap.metadata

        // Walk the occupied slots of the hash table, eight slots per metadata word
        val groupCount = itemMeta.size - 2
        if (groupCount >= 0) {
            var groupIndex = 0
            loop@ while (true) {
                var slot = itemMeta[groupIndex]
                val bitmask = slot.inv() shl 7
                if (((bitmask and slot) and -0x7f7f7f7f7f7f7f80) != -0x7f7f7f7f7f7f7f80L) {
                    // Every word but the last gives 8 slots. Below groupCount the difference is
                    // negative, so its inverse is non-negative and ushr 31 gives 0. At groupIndex
                    // == groupCount the difference is 0, the inverse is -1, and ushr 31 gives 1,
                    // so 7 slots are read and the loop then ends.
                    val slotCount = 8 - (groupIndex - groupCount).inv().ushr(31)
                    for (slotIndex in 0 until slotCount) {
                        // A slot byte below 128 marks an entry, and shifting right by 8 brings the
                        // next slot's byte down. The key index is the word index times 8 plus the
                        // slot, so word 2, slot 3 gives 19.
                        if ((slot and 0xFFL) < 128L) {
                            val keyIndex = (groupIndex shl 3) + slotIndex
                            val stateValue = keys[keyIndex]
                            // Each stored value must be a WeightedEntry, or this cast throws.
                            val weighted = itemKeys[keyIndex] as WeightedEntry

                            mutableIndex.add(stateValue)
                            entries.put(stateValue, TriggerEntry(
                                options.transform.invoke(weighted.weight) as AlertTrigger,
                                weighted.value
                            ))
                        }
                        slot = slot shr 8
                    }
                    if (slotCount != 8) {
                        break@loop
                    }
                }
                if (groupIndex == groupCount) {
                    break@loop
                }
                groupIndex++
            }
        }

        // When the map has no key 0, 0 is put at the front by shifting the used part of the array
        // right by one.
        if (!inputMap.containsKey(0)) {
            val times = mutableIndex.count
            if (0 < 0 || 0 > times) {
                CollectionErrors.throwIndexError("Index must be between 0 and size")
                throw NullPointerException()
            }
            mutableIndex.ensureCapacity(times + 1)
            val resultingArray = mutableIndex.content
            val currentSize = mutableIndex.count - 0
            if (currentSize != 0) {
                resultingArray.copyInto(resultingArray, 1, 0, currentSize)
            }
            resultingArray[0] = 0
            mutableIndex.count++
        }

        // The check is against the input map, not the list, so a root key already added here can
        // appear twice.
        if (!inputMap.containsKey(source.rootKey)) {
            mutableIndex.add(source.rootKey)
        }

        val indexArray = mutableIndex.content
        val indexSize = mutableIndex.count
        // Only the first count entries are sorted, since the backing array may have spare
        // capacity.
        if (indexSize != 0) {
            indexArray.sort(0, indexSize)
        }

        return CompiledMap(
            mutableIndex,
            entries,
            source.rootKey,
            source.rootValue,
            DeepLinkDelivery.DEFAULT
        )
    }
}
