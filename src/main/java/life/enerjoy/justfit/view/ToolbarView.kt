/*
 * Builds a toolbar from five children: a zero-height spacer, a navigation icon, a centered title,
 * a title image and a bottom divider, with the first four placed below the spacer. Public
 * properties mirror each child's look, and their setters push changes straight into that child.
 * The constructor fills these properties from XML attributes. Once attached to a window, the
 * toolbar reads the top inset, stretches the spacer to it and adds the same amount to its own
 * height. It also resizes the title, the icon's margin and the title image to match its original
 * height.
 */
package life.enerjoy.justfit.view

import B2.*

import androidx.core.view.WindowInsetsCompat
import B2.N_2
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import ext.getViewColor
import ext.getViewDimensionPixelSize
import insets.InsetsUtils
import life.enerjoy.justfit.R
import s2.k_2
import app.billing.SharedUtils

class ToolbarView : RelativeLayout {
    var fitStatusBar: Boolean = true
    var lineVisible: Boolean = true
        set(value) {
            field = value
            lineView.visibility = if (value) View.VISIBLE else View.GONE
        }
    var lineColor = getViewColor(2131100495)
        set(value) {
            field = value
            lineView.setBackgroundColor(value)
        }
    var icon = 2131230941
        set(value) {
            field = value
            iconView.setImageResource(value)
        }
    /**
     * -1 equals Color.WHITE, so both the default and an explicit white leave the icon's current
     * tint untouched; any other color becomes a single-state tint list.
     */
    var iconColor: Int = -1
        set(value) {
            field = value
            if (value != Color.WHITE) {
                ColorStateList.valueOf(value).also {
                    iconView.imageTintList = it
                }
            }
        }
    /**
     * Rebuilds the icon's params from scratch, so a margin set earlier by attachWindowInsets is
     * replaced by one based on titleHeight; titleHeight 56 and iconSize 24 give a topMargin of 16.
     */
    var iconGravity: Int = Gravity.START
        set(value) {
            field = value

            val lp = LayoutParams(iconSize, iconSize)
            lp.addRule(BELOW, 2131362825)
            lp.topMargin = (titleHeight - iconSize) / 2
            lp.leftMargin = getViewDimensionPixelSize(2131166039)
            lp.rightMargin = getViewDimensionPixelSize(2131166040)
            // CENTER centers the icon in the parent, END aligns its end with the spacer's end, and
            // any other value, START included, aligns the start edges.
            when {
                value == Gravity.CENTER -> lp.addRule(CENTER_IN_PARENT)
                value == Gravity.END -> lp.addRule(ALIGN_END, 2131362825)
                else -> lp.addRule(ALIGN_START, 2131362825)
            }
            iconView.layoutParams = lp
        }
    /**
     * Changes only width and height; the top margin stays based on the old size until iconGravity
     * or attachWindowInsets recomputes it.
     */
    var iconSize = getViewDimensionPixelSize(2131166041)
        set(value) {
            field = value
            iconView.layoutParams.width = value
            iconView.layoutParams.height = value
        }
    var iconPadding = getViewDimensionPixelSize(2131166040)
        set(value) {
            field = value
            iconView.setPadding(value, value, value, value)
        }
    var titleText: String? = "Title"
        set(value) {
            field = value
            titleView.text = value
        }
    var titleTextColor = getViewColor(2131100493)
        set(value) {
            field = value
            titleView.setTextColor(value)
        }
    var titleTextSize = resources.getDimension(2131166042)
        set(value) {
            field = value
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
        }
    var titleIcon = 2131231294
        set(value) {
            field = value
            titleIconView.setImageResource(value)
        }
    var titleIconWidth = getViewDimensionPixelSize(2131166043)
        set(value) {
            field = value
            titleIconView.layoutParams.width = value
        }

    /**
     * Declared before the child views because their create functions read it while the views are
     * built. Initial values of the properties above skip their setters and are read the same way.
     */
    private val titleHeight: Int = getViewDimensionPixelSize(2131166038)

    // Height of the toolbar before any top inset is added to it
    private var baseHeight: Int? = null

    // Children are laid out below this spacer, which takes the status bar height
    private val topSpacingView: View = createTransparentView()
    val iconView: AppCompatImageView = createIconView()
    val titleView: AppCompatTextView = createTitleView()
    private val titleIconView: AppCompatImageView = createTitleIconView()
    private val lineView: View = createLineView()

    /**
     * Without attributes, the properties keep their initial values. The finally block recycles the
     * typed array even when applying an attribute throws.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        attrs?.let { it ->
            context.obtainStyledAttributes(
                it,
                R.styleable.ToolbarView
            ).let { ta ->
                try {
                    applyStyledAttributes(ta)
                } finally {
                    ta.recycle()
                }
            }
        }
    }

    /**
     * Each assignment runs a property setter, so the child views that already exist update at
     * once. Missing attributes fall back to the initial defaults, with three exceptions: iconColor
     * takes a different color than -1, titleIcon takes NONE, and titleText becomes null.
     */
    fun applyStyledAttributes(ta: TypedArray) {
        fitStatusBar = ta.getBoolean(0, true)
        lineVisible = ta.getBoolean(6, true)
        lineColor = ta.getColor(5, getViewColor(2131100495))
        icon = ta.getResourceId(1, 2131230941)
        iconColor = ta.getColor(2, getViewColor(2131099681))
        iconSize = ta.getDimensionPixelSize(4, getViewDimensionPixelSize(2131166041))
        iconPadding = ta.getDimensionPixelSize(3, getViewDimensionPixelSize(2131166040))
        titleIcon = ta.getResourceId(8, NONE)
        titleIconWidth = ta.getDimensionPixelSize(9, getViewDimensionPixelSize(2131166043))
        titleText = ta.getString(10)
        titleTextColor = ta.getColor(7, getViewColor(2131100493))
        titleTextSize = ta.getDimension(11, resources.getDimension(2131166042))
    }

    private fun createTransparentView() = View(context).apply {
        // Its height starts at 0, so the other children sit at the top until insets are applied.
        id = 2131362825
        layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
    }.also { addView(it) }

    private fun createIconView() =
        AppCompatImageView(context, null).apply {
            id = 2131362823
            val lp = RelativeLayout.LayoutParams(iconSize, iconSize)
            lp.addRule(RelativeLayout.BELOW, 2131362825)
            lp.topMargin = (titleHeight - iconSize) / 2
            lp.leftMargin = getViewDimensionPixelSize(2131166039)
            layoutParams = lp
            setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
            setImageResource(icon)
        }.also { addView(it) }

    private fun createTitleView() =
        AppCompatTextView(context, null).apply {
            id = 2131362826
            val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleHeight)
            lp.addRule(RelativeLayout.BELOW, 2131362825)
            layoutParams = lp
            gravity = Gravity.CENTER
            typeface = k_2.a(context, 2131296266)
            text = titleText
            setTextColor(titleTextColor)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
        }.also { addView(it) }

    private fun createTitleIconView() =
        AppCompatImageView(context, null).apply {
            id = 2131362827
            val lp = RelativeLayout.LayoutParams(titleIconWidth, titleHeight)
            lp.addRule(RelativeLayout.BELOW, 2131362825)
            lp.addRule(RelativeLayout.CENTER_IN_PARENT)
            layoutParams = lp
            setImageResource(titleIcon)
        }.also { addView(it) }

    private fun createLineView() = View(context).apply {
        id = 2131362824
        // 0.8 dp is truncated to whole pixels, so at density 3 the line is 2 px and at density 1
        // it is 0 px.
        val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SharedUtils.dpToPx(0.8f).toInt())
        // Reads titleView.id, so titleView must be created before this view.
        lp.addRule(RelativeLayout.ALIGN_BOTTOM, titleView.id)
        layoutParams = lp
        visibility = if (lineVisible) View.VISIBLE else View.GONE
        setBackgroundColor(lineColor)
    }.also { addView(it) }

    fun attachWindowInsets(insets: WindowInsetsCompat) {
        // Top inset of the system bar types that the toolbar fits under
        val typeMask = 519
        val statusRect = insets.a.g(typeMask)
        if (fitStatusBar) {
            // Assigning the params back, rather than only changing height, makes the view request
            // a new layout.
            topSpacingView.layoutParams.let { spacingParams ->
                spacingParams.height = statusRect.b
                topSpacingView.layoutParams = spacingParams
            }
        }
        // The first call caches the toolbar's height, so later calls start from the original
        // value. With a 56 px toolbar and a 24 px inset, the height becomes 80 and stays 80 on
        // repeat calls instead of growing to 104.
        val childHeight = baseHeight ?: layoutParams.height.also { baseHeight = it }
        // WRAP_CONTENT and MATCH_PARENT are negative, so for them only the spacer is resized and
        // the children keep their sizes.
        if (childHeight > 0) {
            titleView.layoutParams.let { titleParams ->
                titleParams.height = childHeight
                titleView.layoutParams = titleParams
            }
            (iconView.layoutParams as LayoutParams).let { iconParams ->
                iconParams.topMargin = (childHeight - iconView.layoutParams.height) / 2
                iconView.layoutParams = iconParams
            }
            (titleIconView.layoutParams as LayoutParams).let { iconParams ->
                iconParams.height = childHeight
                titleIconView.layoutParams = iconParams
            }
            // Without fitStatusBar, the spacer stays at zero and the toolbar keeps its height.
            if (fitStatusBar) {
                layoutParams.let { params ->
                    params.height = childHeight + statusRect.b
                    layoutParams = params
                }
            }
        }
    }

    /**
     * Insets that can be read at once are applied now. Otherwise InsetsUtils registers a listener
     * that applies them when they arrive.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val insets = N_2.a(this)
        if (insets == null) {
            InsetsUtils.setInsetsListenerIfNeed(this) { rootInsets -> attachWindowInsets(rootInsets) }
            return
        }
        attachWindowInsets(insets)
    }

    fun setNavigationIconClickListener(listener: OnClickListener) {
        iconView.setOnClickListener(listener)
    }

    companion object {
        const val NONE = 0
    }
}
