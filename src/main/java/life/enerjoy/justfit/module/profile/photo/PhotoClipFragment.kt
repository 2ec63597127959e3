/*
 * Shows a picked image inside a circular clip area for cropping. The toolbar's back icon calls pop
 * on the parent fragment, and the confirm button asks the clip layout to produce the clipped
 * result through clipWithUri.
 */
package life.enerjoy.justfit.module.profile.photo

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.avatar.AvatarViewModel
import app.fragment.BindingFragment
import app.clip.ClipShape
import databinding.ClipLayoutHolder
import insets.setInsetsListener
import life.enerjoy.justfit.R
import life.enerjoy.justfit.module.profile.pop

class PhotoClipFragment :
    BindingFragment<ClipLayoutHolder>(
        contentLayoutId = R.layout.layout_photo_clip
    ) {

    override fun getName2(): String {
        return "PhotoClip"
    }

    override fun createBinding(view: View): ClipLayoutHolder {
        return ClipLayoutHolder.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationIconClickListener {
            val fragment = this as Fragment
            fragment.requireParentFragment().pop()
        }

        binding.confirmButton.setOnClickListener {
            binding.clipViewLayout.clipWithUri()
        }

        binding.clipViewLayout.apply {
            setClipType(ClipShape.CIRCLE)
            // The image URI is read from the "KEY_IMAGE_URL" argument that the caller places in
            // this fragment's arguments.
            setImageSrc(Uri.parse(arguments?.getString("KEY_IMAGE_URL", "")))
        }
        view.setInsetsListener {
            binding.apply {
            }
        }
    }

    /**
     * Declared without "by", so this field holds a Lazy<AvatarViewModel>, and the activity-scoped
     * view model is only obtained through photoViewModel.value.
     */
    val photoViewModel = activityViewModels<AvatarViewModel>()
}
