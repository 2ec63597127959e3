/*
 * Pairs a map of values with an int slot. equals and hashCode read only slot, so two SlotKeys with
 * the same slot but different maps are equal and hash alike; for example, slot 3 hashes to 3.
 */
package app.form2;

import java.util.Map;

public final class SlotKey {
    public final Object values;
    public final int slot;

    public SlotKey(Map map, int i) {
        this.values = map;
        this.slot = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SlotKey) {
            SlotKey slotKey = (SlotKey) obj;
            return this.slot == slotKey.slot;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.slot;
    }
}
