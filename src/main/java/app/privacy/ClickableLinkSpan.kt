/*
 * Clickable text span whose behavior is fixed by type. Types 0 and 1 come with a
 * BrazilPrivacyFragment owner, open ProfileWebActivity with their own pair of AppStrings values,
 * and draw in one fixed color without underline. The FrameRect constructor always sets type 2,
 * which ignores clicks and keeps the default link drawing.
 */
package app.privacy

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import app.dispatch.FrameRect
import resources.AppStrings
import life.enerjoy.justfit.module.profile.web.ProfileWebActivity

class ClickableLinkSpan private constructor(private val type: Int, private val owner: Any) : ClickableSpan() {
    constructor(fragment: BrazilPrivacyFragment, type: Int) : this(type, fragment)

    constructor(owner: FrameRect) : this(2, owner)

    override fun onClick(widget: View) {

        when (type) {
            0 -> {
                // The owner is cast only for types 0 and 1, which come from the fragment
                // constructor, so a FrameRect owner never reaches these casts.
                val fragment = owner as BrazilPrivacyFragment
                ProfileWebActivity.start(fragment.requireActivity(), AppStrings.get(2131953166), AppStrings.get(2131953003))
            }
            1 -> {
                val fragment = owner as BrazilPrivacyFragment
                ProfileWebActivity.start(fragment.requireActivity(), AppStrings.get(2131953171), AppStrings.get(2131953004))
            }
            else -> {
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        when (type) {
            0 -> {
                ds.apply {
                    color = 0xFFF0003A.toInt()
                    isUnderlineText = false
                }
            }
            1 -> {
                ds.apply {
                    color = 0xFFF0003A.toInt()
                    isUnderlineText = false
                }
            }
            else -> super.updateDrawState(ds)
        }
    }
}
