package subscribe;

/**
 * Lookup table from DiscountStyle ordinals to switch case numbers.
 */
public abstract class DiscountTypeMap {
    /**
     * Maps an ordinal to a case number. Constants that are never assigned stay 0 and match no
     * case.
     */
    public static final int[] $SwitchMap$subscribe$DiscountType;

    static {
        int[] map = new int[DiscountStyle.values().length];
        try {
            map[DiscountStyle.TwoPrice_MonthCompare_Discount.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$subscribe$DiscountType = map;
    }
}
