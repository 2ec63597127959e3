/*
 * Shows a full-screen, nearly opaque black overlay built in Compose, with an image above two lines
 * of white text. For as long as its view lives it blocks back presses and taps, so nothing
 * underneath can be reached. Its DiscountViewModel comes from the activity's store through
 * SubscribeLambda, so it is the same instance the activity gets.
 */
package app.subscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.fragment.TrackedFragment
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.request.ImageRequest
import coil.size.Size
import app.style.AppTextStyles
import ui.createComposeView

class SubLoadingEmojiFragment : TrackedFragment() {

    /**
     * SubscribeLambda returns Any?, hence the unchecked casts; variant 0 is the store, 2 the
     * factory and 1 the extras. The ViewModel is created on first access, which must happen only
     * while the fragment is attached.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModel: DiscountViewModel by ViewModelLazy(
        DiscountViewModel::class,
        SubscribeLambda(this, 0) as () -> ViewModelStore,
        SubscribeLambda(this, 2) as () -> ViewModelProvider.Factory,
        SubscribeLambda(this, 1) as () -> CreationExtras
    )

    override fun getName2(): String = "SubLoadingEmoji"

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        state: Bundle?
    ): View {
        return createComposeView(requireContext()) {
            LoadingContent()
        }

    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        // An empty callback tied to the view lifecycle swallows back presses while this view
        // exists and is removed when the view is destroyed.
        requireActivity()
            .onBackPressedDispatcher.addCallback(viewLifecycleOwner) { }
        // Setting a listener makes the root clickable, so it consumes taps instead of letting them
        // reach the views below.
        view.setOnClickListener { }
    }

    @Composable
    fun LoadingContent() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF000000).copy(alpha = 0.9f)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Box and the closing Spacer each take weight 1f and split the leftover height
            // evenly: with 400dp to spare each gets 200dp, so the texts sit in the middle and the
            // image rests just above them.
            Box(
                modifier = Modifier.fillMaxWidth().weight(1f),
                contentAlignment = Alignment.BottomCenter
            ) {
                // The GifDecoder component lets this loader decode GIF data, which the default
                // loader setup does not.
                val imageLoader = ImageLoader.Builder(requireContext())
                    .components { add(GifDecoder.Factory()) }
                    .build()
                // Size.ORIGINAL decodes at the source's own pixel size; the 113dp modifier below
                // sets the size it is drawn at.
                val request = ImageRequest.Builder(requireContext())
                    .data(2131230872)
                    .size(Size.ORIGINAL)
                    .build()
                // A null contentDescription keeps accessibility services from announcing the
                // image.
                Image(
                    painter = rememberAsyncImagePainter(model = request, imageLoader = imageLoader),
                    contentDescription = null,
                    modifier = Modifier.size(113.dp)
                )
            }
            Text(
                text = stringResource(2131953116),
                style = AppTextStyles.titleStyle.copy(
                    color = Color.White,
                    fontSize = 22.sp,
                    lineHeight = 24.sp
                )
            )
            Text(
                text = stringResource(2131953112),
                style = AppTextStyles.bodyStyle.copy(
                    color = Color.White,
                    fontSize = 15.sp,
                    lineHeight = 24.sp
                )
            )
            Spacer(modifier = Modifier.weight(1f))
        }
    }

}
