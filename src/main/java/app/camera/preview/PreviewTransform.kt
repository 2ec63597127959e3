/*
 * Holds loosely typed fields that each method reads as a different type. The fragment methods
 * treat fragmentManager as a FragmentManager, viewModel as a DiscountViewModel and scaleType as a
 * set, and use sensorRotation as the container id. The transform methods read fragmentManager as
 * the crop Rect, viewModel as the buffer Size, scaleType as a PreviewView.ScaleType and matrix as
 * a base Matrix. Reaching a cast with the wrong type in a field throws ClassCastException.
 */
package app.camera.preview

import androidx.lifecycle.*

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.util.Size
import androidx.lifecycle.LifecycleOwner
import app.checks.Preconditions
import app.compose.FunctionObserver
import app.config3.TagLogger
import app.fragment.TrackedFragment
import app.fragments.BackStackRecord
import androidx.fragment.app.FragmentManager
import app.subscribe.DiscountViewModel
import app.subscribe.LifecycleCleanupObserver
import app.subscribe.SubscribeStateHandler
import app.ui.UiUtils
import app.util.Logger2
import app.util3.TransformUtils
import java.io.Serializable
import kotlin.jvm.functions.Function1
import androidx.camera.view.PreviewView

class PreviewTransform {
    @JvmField var mirrored = false
    @JvmField var flipped = false
    /**
     * Incremented by observeViewModel. When flipped is set, isReady treats -1 as missing, and
     * createSourceMatrix passes this value to UiUtils.surfaceRotationToDegrees.
     */
    @JvmField var version = 0
    @JvmField var viewModel: Any? = null
    @JvmField var fragmentManager: Any? = null
    @JvmField var sensorRotation = 0
    @JvmField var matrix: Any? = null
    @JvmField var scaleType: Serializable? = null

    constructor(subscribeSharedViewModel: DiscountViewModel, childFragmentManager: FragmentManager, viewLifecycleOwner: LifecycleOwner, sensorRotation: Int, matrix: kotlin.Function1<*, *>?) {
        this.viewModel = subscribeSharedViewModel
        this.fragmentManager = childFragmentManager
        this.sensorRotation = sensorRotation
        this.matrix = matrix
        this.scaleType = LinkedHashSet<Any?>()
        observeViewModel(viewLifecycleOwner)
    }

    /**
     * Leaves every field at its default, so isReady stays false until fragmentManager and
     * viewModel are assigned.
     */
    constructor()

    fun addOrShowFragment(fragment: TrackedFragment, tag: String) {
        val fragmentManager = this.fragmentManager as FragmentManager
        val existing = fragmentManager.findFragmentByTag(tag)
        // A fragment already registered under the tag is shown rather than added again. A new
        // fragment is added into the container whose id is sensorRotation.
        if (existing == null) {
            val backStackRecord = BackStackRecord(fragmentManager)
            backStackRecord.doAddOp(sensorRotation, fragment, tag, 1)
            backStackRecord.commit()
        } else {
            val backStackRecord2 = BackStackRecord(fragmentManager)
            backStackRecord2.show(existing)
            backStackRecord2.commit()
        }
    }

    /**
     * Returns null when not ready. The inverse is then scaled so the crop maps to 0..1; a
     * 1000x500 crop sends (500,250) to (0.5,0.5).
     */
    fun computeInverseTransform(size: Size, rotation: Int, cropRect: Rect): Matrix? {
        if (!isReady()) {
            return null
        }
        val matrix = Matrix()
        var matrix2: Matrix? = null
        if (isReady()) {
            val matrix4 = Matrix(this.matrix as Matrix)
            matrix4.postConcat(createTransform(size, rotation))
            matrix2 = matrix4
        }
        // Inverting base-then-buffer maps view coordinates back to crop pixels, and the
        // rect-to-rect step then divides by the crop width and height.
        matrix2!!.invert(matrix)
        val matrix5 = Matrix()
        matrix5.setRectToRect(RectF(0.0f, 0.0f, cropRect.width().toFloat(), cropRect.height().toFloat()), RectF(0.0f, 0.0f, 1.0f, 1.0f), Matrix.ScaleToFit.FILL)
        matrix.postConcat(matrix5)
        return matrix
    }

    /**
     * Crop size after rotation: when TransformUtils.isRotated90 accepts sensorRotation, width and
     * height swap, so a 1920x1080 crop becomes 1080x1920.
     */
    fun getRotatedSize(): Size {
        if (TransformUtils.isRotated90(this.sensorRotation)) {
            return Size((this.fragmentManager as Rect).height(), (this.fragmentManager as Rect).width())
        }
        return Size((this.fragmentManager as Rect).width(), (this.fragmentManager as Rect).height())
    }

    fun createTransform(bufferSize: Size, targetRotation: Int): Matrix {
        val rectF: RectF
        Preconditions.checkState(null, isReady())
        // When the aspects match, the whole buffer is the target. Otherwise the FIT types place
        // the rotated crop inside the buffer. The FILL types map the crop through the inverse of
        // fitting the buffer into it, which grows the crop until it covers the buffer.
        if (TransformUtils.matchesAspect(bufferSize, true, getRotatedSize())) {
            rectF = RectF(0.0f, 0.0f, bufferSize.width.toFloat(), bufferSize.height.toFloat())
        } else {
            val rectF3 = RectF(0.0f, 0.0f, bufferSize.width.toFloat(), bufferSize.height.toFloat())
            val rotatedSize = getRotatedSize()
            var rectF2 = RectF(0.0f, 0.0f, rotatedSize.width.toFloat(), rotatedSize.height.toFloat())
            val matrix = Matrix()
            val value = scaleType as PreviewView.ScaleType
            // 根据缩放类型选择对应的ScaleToFit
            val fit = when (value.ordinal) {
                0 -> Matrix.ScaleToFit.START
                1 -> Matrix.ScaleToFit.CENTER
                2 -> Matrix.ScaleToFit.END
                3 -> Matrix.ScaleToFit.START
                4 -> Matrix.ScaleToFit.CENTER
                5 -> Matrix.ScaleToFit.END
                else -> {
                    value.toString()
                    Preconditions.logError("PreviewTransform")
                    Matrix.ScaleToFit.FILL
                }
            }
            if (value != PreviewView.ScaleType.FIT_CENTER && value != PreviewView.ScaleType.FIT_START && value != PreviewView.ScaleType.FIT_END) {
                matrix.setRectToRect(rectF3, rectF2, fit)
                matrix.invert(matrix)
            } else {
                matrix.setRectToRect(rectF2, rectF3, fit)
            }
            matrix.mapRect(rectF2)
            // When targetRotation is 1, the target is mirrored across the buffer's vertical
            // center. mirroringOffset equals the buffer width, so in a buffer 1000 wide the span
            // 100..400 becomes 600..900.
            if (targetRotation == 1) {
                val mirroringOffset = (bufferSize.width / 2.0f) + (bufferSize.width / 2.0f)
                val rectF4 = RectF()
                val rectLeft = rectF2.right
                rectF4.left = mirroringOffset - rectLeft
                rectF4.top = rectF2.top
                rectF4.right = mirroringOffset - rectF2.left
                rectF4.bottom = rectF2.bottom
                rectF2 = rectF4
            }
            rectF = rectF2
        }
        val surfaceToPreviewViewTransform = TransformUtils.getRectMatrix(RectF(fragmentManager as Rect), rectF, sensorRotation, false)
        // With both flags set, the transform is flipped about the crop center: vertically when the
        // rotation swaps axes, otherwise horizontally.
        if (mirrored && flipped) {
            if (TransformUtils.isRotated90(this.sensorRotation)) {
                surfaceToPreviewViewTransform.preScale(1.0f, -1.0f, (this.fragmentManager as Rect).centerX().toFloat(), (this.fragmentManager as Rect).centerY().toFloat())
            } else {
                surfaceToPreviewViewTransform.preScale(-1.0f, 1.0f, (this.fragmentManager as Rect).centerX().toFloat(), (this.fragmentManager as Rect).centerY().toFloat())
            }
            return surfaceToPreviewViewTransform
        }
        return surfaceToPreviewViewTransform
    }

    fun createSourceMatrix(): Matrix {
        Preconditions.checkState(null, isReady())
        val rectF = RectF(0.0f, 0.0f, (viewModel as Size).width.toFloat(), (viewModel as Size).height.toFloat())
        // Maps the buffer rectangle onto itself with rotation only. When flipped is set, the angle
        // is the negated degrees from version instead of sensorRotation.
        return TransformUtils.getRectMatrix(rectF, rectF, if (!flipped) sensorRotation else -UiUtils.surfaceRotationToDegrees(version), false)
    }

    fun getMappedRect(bufferSize: Size, targetRotation: Int): RectF {
        Preconditions.checkState(null, isReady())
        val transform = createTransform(bufferSize, targetRotation)
        val rectF = RectF(0.0f, 0.0f, (viewModel as Size).width.toFloat(), (viewModel as Size).height.toFloat())
        transform.mapRect(rectF)
        return rectF
    }

    fun isBusy(): Boolean {
        // Busy when the set has entries, when either flag is set, or when a fragment occupies the
        // container whose id is sensorRotation.
        val ready = !(scaleType as LinkedHashSet<*>).isEmpty() || mirrored || flipped || (fragmentManager as FragmentManager).findFragmentById(this.sensorRotation) != null
        if (TagLogger.enabled) {
            Logger2.instance.javaClass
        }
        return ready
    }

    /** Whether the container shows something over the page (WorkoutActivity.isContentContainerActive): isBusy's check. */
    fun isShowing(): Boolean = isBusy()

    /**
     * Requires non-null fragmentManager and viewModel, and, when flipped is set, a version other
     * than -1. createTransform, createSourceMatrix and getMappedRect assert this through
     * Preconditions.checkState.
     */
    fun isReady(): Boolean {
        var result = true
        val hasRotation = !flipped || this.version != -1
        if (this.fragmentManager == null || viewModel == null || !hasRotation) {
            result = false
        }
        return result
    }

    fun removeFragmentByTag(tag: String) {
        val fragmentManager = this.fragmentManager as FragmentManager
        val existing = fragmentManager.findFragmentByTag(tag) ?: return
        val backStackRecord = BackStackRecord(fragmentManager)
        backStackRecord.remove(existing)
        backStackRecord.commit()
    }

    fun observeViewModel(viewLifecycleOwner: LifecycleOwner) {
        // Each call bumps version and hands the new value to a LifecycleCleanupObserver on the
        // owner's lifecycle. Page, offer and close state are then routed to SubscribeStateHandler
        // instances built with 0, 1 and 2.
        val newVersion = ++version
        viewLifecycleOwner.j().l(LifecycleCleanupObserver(newVersion, this))
        val discountViewModel = viewModel as DiscountViewModel
        val handler = SubscribeStateHandler(0, this)
        discountViewModel.pageState.observe(viewLifecycleOwner, FunctionObserver(handler, 17))

        val callback2 = SubscribeStateHandler(1, this)
        discountViewModel.offerState.observe(viewLifecycleOwner, FunctionObserver(callback2, 17))

        val callback3 = SubscribeStateHandler(2, this)
        val functionObserver = FunctionObserver(callback3, 17)
        discountViewModel.closeState.observe(viewLifecycleOwner, functionObserver)
    }
}
