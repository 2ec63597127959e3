/*
 * Static tables of attribute resource ids, grouped per view in the Android styleable form. An
 * attribute's index in its array is the index used to read it back from a TypedArray obtained with
 * that array. The arrays are public static fields, so every reader shares the same instances.
 */
package app.resources;

public abstract class ResourceIds {
    public static final int[] AppBarLayoutStates = {2130968642, 2130968643, 2130968644, 2130968645, 2130968646, 2130968647};
    /**
     * Empty tables list no attributes, so no index into them is valid.
     */
    public static final int[] AppBarLayout_Layout = {};
    public static final int[] Chip = {2130969593, 2130969594, 2130969595};
    /**
     * Order matters in every table: readers index by position, so inserting an id shifts the
     * meaning of every later one.
     */
    public static final int[] FloatingActionButton = {2130968664, 2130968666, 2130969650, 2130969651, 2130969652, 2130969653, 2130969654};
    public static final int[] RecycleListViewItemRoot = {2130968830, 2130968831, 2130969233};
    public static final int[] Badge = {2130969012};
    public static final int[] Slider = {2130970075, 2130970076, 2130970099, 2130970107};
    public static final int[] SwitchMaterial = {2130969194, 2130969195, 2130969196};
    public static final int[] TextInputEditText = {};
    /**
     * This table holds twelve ids, so valid indexes run from 0 to 11.
     */
    public static final int[] TextInputLayout = {2130969986, 2130969987, 2130969988, 2130969989, 2130969990, 2130969992, 2130969993,
            2130969997, 2130969998, 2130969999, 2130970000, 2130970001};
    public static final int[] ViewSmoothSelector = {};
    public static final int[] MaterialCardView = {2130968713, 2130969657};
    /** WorkoutTopProgressView's colours: 0 the segments to do, 1 the done ones (attrs.xml, ids in that order). */
    public static final int[] iconAttrs = {life.enerjoy.justfit.R.attr.topProgressTodoColor, life.enerjoy.justfit.R.attr.topProgressDoneColor};
    /** ClipViewLayout's crop frame: 0 the border width, 1 the clip type, 2 the padding (attrs.xml, ids in that order). */
    public static final int[] cardAttrs = {life.enerjoy.justfit.R.attr.clipBorderWidth, life.enerjoy.justfit.R.attr.clipType, life.enerjoy.justfit.R.attr.clipPadding};
}
