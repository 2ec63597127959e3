/*
 * Lets the user drag and pinch-zoom a picture under a fixed clip frame: an ImageView drawn through
 * matrix sits under a ClipView overlay, both filling the layout. setImageSrc defers to a
 * global-layout listener, and loadImage reads the ImageView's size and the clip rectangle, so it
 * depends on layout having run. loadImage resolves a file path, shrinks and EXIF-rotates the
 * bitmap and sets minScale and the first matrix; touch events then rebuild matrix from
 * savedMatrix, and constrainImage shifts the image back against the clip bounds after drags and
 * zoom-outs.
 */
package life.enerjoy.justfit.module.profile.photo;

import app.resources.ResourceIds;

import app.clip.ClipShape;
import app.clip.ClipView;
import app.clip.ClipLayoutListener;

import app.ui.helpers.UiHelpers;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import androidx.fragment.app.FragmentManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.IOException;

public class ClipViewLayout extends RelativeLayout {

    public final int clipWidth;
    /**
     * Horizontal inset in pixels, handed to the ClipView and used by constrainImage as the left
     * and right limit for the image edges.
     */
    public final float clipPadding;
    public final ImageView imageView;
    public final ClipView clipView;
    /**
     * Zoom-in is applied only while the current scale is at most this, so one move event can still
     * carry the scale past 4.
     */
    public final float maxScale;
    /**
     * Zero until loadImage sets it so the image's shorter side exactly spans the clip rectangle
     * along that axis; zoom-out is pushed back up to it.
     */
    public float minScale;
    /**
     * Clip rectangle top, refreshed on each move before constrainImage uses it as the upper limit.
     */
    public float clipTop;
    public final Matrix matrix = new Matrix();
    /**
     * Matrix at the start of the current drag or pinch; each move rebuilds matrix from it, so
     * offsets and factors are measured from the gesture start rather than summed.
     */
    public final Matrix savedMatrix = new Matrix();
    // 0: idle, 1: dragging, 2: pinch zooming
    public int touchMode = 0;
    public final PointF startPoint = new PointF();
    public final PointF midPoint = new PointF();
    /**
     * Finger spacing when the pinch began; the zoom factor is the current spacing divided by it.
     */
    public float oldDistance = 1f;
    /**
     * Reused buffer for getScale, so no array is allocated per touch event.
     */
    public final float[] matrixValues = new float[9];

    public ClipViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.maxScale = 4.0f;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.cardAttrs);
        // Attribute index 2 is the padding, defaulting to 50dp in pixels, which is 150px at
        // density 3.
        this.clipPadding = typedArray.getDimensionPixelSize(2, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
        // Index 0 is the border width, default 1dp; index 1 below is the clip type, default 2.
        int clipBorderWidth = typedArray.getDimensionPixelSize(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        int clipType = typedArray.getInt(1, 2);
        // Recycled only after the last read, since the TypedArray cannot be used once it goes back
        // to the pool.
        typedArray.recycle();
        this.clipView = new ClipView(context);
        this.clipView.setClipType(clipType);
        this.clipView.setClipBorderWidth(clipBorderWidth);
        this.clipView.setmHorizontalPadding(this.clipPadding);
        this.imageView = new ImageView(context);
        // -1 is MATCH_PARENT on both sides; adding the image first puts the ClipView overlay on
        // top of it.
        LayoutParams params = new LayoutParams(-1, -1);
        addView(this.imageView, params);
        addView(this.clipView, params);
        // Screen width minus padding on each side: a 1080px screen with 150px padding gives 780.
        this.clipWidth = (int) (getResources().getDisplayMetrics().widthPixels - (this.clipPadding * 2.0f));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Masking with 255 drops the pointer index bits; the cases are DOWN 0, UP 1, MOVE 2,
        // POINTER_DOWN 5 and POINTER_UP 6.
        switch (motionEvent.getAction() & 255) {
            case 0:
                this.savedMatrix.set(this.matrix);
                this.startPoint.set(motionEvent.getX(), motionEvent.getY());
                this.touchMode = 1;
                this.clipView.setMoving(true);
                break;
            case 1:
            // Lifting any finger ends the gesture, so after a pinch the finger still down does
            // nothing until a new DOWN.
            case 6:
                this.clipView.setMoving(false);
                this.touchMode = 0;
                break;
            case 2:
                int mode = this.touchMode;
                if (mode == 1) {
                    // Starting again from the saved matrix applies the total offset since DOWN
                    // instead of adding each move's delta.
                    this.matrix.set(this.savedMatrix);
                    float x = motionEvent.getX() - this.startPoint.x;
                    float y = motionEvent.getY() - this.startPoint.y;
                    this.clipTop = this.clipView.getClipRect().top;
                    this.matrix.postTranslate(x, y);
                    constrainImage();
                } else if (mode == 2) {
                    float pointerSpacing = getPointerSpacing(motionEvent);
                    // Moves with the fingers 10px apart or closer are ignored, which keeps tiny
                    // spacings from yielding extreme factors.
                    if (pointerSpacing > 10.0f) {
                        // Fingers that began 200px apart and are now 150px apart give 0.75, a
                        // zoom-out.
                        float scaleFactor = pointerSpacing / this.oldDistance;
                        if (scaleFactor < 1.0f) {
                            // Zoom-out is applied only while the scale is still above minScale.
                            if (getScale() > this.minScale) {
                                this.matrix.set(this.savedMatrix);
                                this.clipTop = this.clipView.getClipRect().top;
                                this.matrix.postScale(scaleFactor, scaleFactor, this.midPoint.x, this.midPoint.y);
                                // A step that lands below minScale is pushed back in 1% steps:
                                // 0.45 against a minScale of 0.5 takes 11 steps and ends near
                                // 0.502.
                                while (getScale() < this.minScale) {
                                    this.matrix.postScale(1.01f, 1.01f, this.midPoint.x, this.midPoint.y);
                                }
                            }
                            // Runs on every zoom-out move, even one that left the matrix untouched
                            // at minScale, pulling the edges back over the clip.
                            constrainImage();
                        } else if (getScale() <= this.maxScale) {
                            this.matrix.set(this.savedMatrix);
                            this.clipTop = this.clipView.getClipRect().top;
                            this.matrix.postScale(scaleFactor, scaleFactor, this.midPoint.x, this.midPoint.y);
                        }
                    }
                }
                // Pushed on every move, including ones ignored above, so the view always shows the
                // current matrix.
                this.imageView.setImageMatrix(this.matrix);
                break;
            case 5:
                this.oldDistance = getPointerSpacing(motionEvent);
                // A second finger landing within 10px leaves touchMode as it was, so the gesture
                // keeps dragging.
                if (this.oldDistance > 10.0f) {
                    this.savedMatrix.set(this.matrix);
                    // Only pointers 0 and 1 count; their midpoint stays the zoom center for the
                    // whole pinch.
                    this.midPoint.set((motionEvent.getX(0) + motionEvent.getX(1)) / 2.0f, (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0f);
                    this.touchMode = 2;
                    break;
                }
                break;
        }
        // Consuming every event, DOWN included, keeps the rest of the gesture coming to this view.
        return true;
    }

    public static float getPointerSpacing(MotionEvent motionEvent) {
        // Needs at least two pointers; for example (100,100) and (160,180) give sqrt(3600 + 6400)
        // = 100.
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt((x * x) + (y * y));
    }

    // Shifts the image back so that it keeps covering the clip area.
    public final void constrainImage() {
        RectF rectF = new RectF();
        Drawable drawable = this.imageView.getDrawable();
        if (drawable != null) {
            rectF.set(0.0f, 0.0f, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // mapRect turns the drawable's own bounds into its on-screen rectangle under the
            // current matrix.
            this.matrix.mapRect(rectF);
        }
        int width = this.imageView.getWidth();
        this.imageView.getHeight();
        float left = rectF.left;
        float padding = this.clipPadding;
        // The left edge may not sit right of clipPadding: with padding 150 and left 200, dx is
        // -50.
        float dx = left > padding ? 0.0f - left + padding : 0.0f;
        float viewWidth = width;
        // Checked second, so when the image is narrower than the span between the paddings the
        // right edge wins.
        if (rectF.right < viewWidth - padding) {
            dx = (viewWidth - padding) - rectF.right;
        }
        float top = rectF.top;
        float clipTop = this.clipTop;
        // Vertically the limits are clipTop and the clip rectangle's bottom, and the bottom check
        // wins the same way.
        float dy = top > clipTop ? 0.0f - top + clipTop : 0.0f;
        if (rectF.bottom < this.clipView.getClipRect().bottom) {
            dy = this.clipView.getClipRect().bottom - rectF.bottom;
        }
        // One translation applies both corrections on top of the drag or zoom already in matrix.
        this.matrix.postTranslate(dx, dy);
    }

    public final void loadImage(Uri uri) throws IOException {
        // A null uri leaves the view unchanged.
        if (uri == null) {
            return;
        }
        // Resolve a file path for the uri
        String path = null;
        String scheme = uri.getScheme();
        // A uri with no scheme is taken as a plain file path.
        if (scheme == null || "file".equalsIgnoreCase(scheme)) {
            path = uri.getPath();
        } else if ("content".equalsIgnoreCase(scheme)) {
            // Content uris are turned into a path through the MediaStore _data column; if the row
            // or column is missing, path stays null.
            Cursor query = getContext().getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            if (query != null) {
                if (query.moveToFirst()) {
                    int columnIndex = query.getColumnIndex("_data");
                    if (columnIndex > -1) {
                        path = query.getString(columnIndex);
                    }
                }
                query.close();
            }
        }
        // Without a path nothing is loaded, since ExifInterface below reads the file by path.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The pixels themselves are read through the content resolver from the uri, not from the
        // path.
        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);
        if (bitmap == null) {
            return;
        }
        // Shrink the bitmap so that it fits the screen
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // Fit factor against the screen: a 3000x4000 bitmap on a 1080x2340 screen gives min(0.585,
        // 0.36) = 0.36, scaling to 1080x1440; at 1 or more the bitmap is kept and never enlarged.
        double screenScale = Math.min((double) displayMetrics.heightPixels / bitmap.getHeight(),
                (double) displayMetrics.widthPixels / bitmap.getWidth());
        Bitmap scaledBitmap = screenScale >= 1.0
                ? bitmap
                : UiHelpers.scaleBitmap(bitmap, (int) (bitmap.getWidth() * screenScale), (int) (bitmap.getHeight() * screenScale));
        // Apply the rotation stored in the EXIF data
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(path);
        } catch (IOException e) {
            // A failed EXIF read is only logged, leaving the rotation at 0.
            e.printStackTrace();
        }
        int rotation = 0;
        if (exifInterface != null) {
            // EXIF orientations 3, 6 and 8 are the 180, 90 and 270 degree rotations; any other
            // value, mirrored ones and a missing tag (-1) included, means no rotation.
            int orientation = exifInterface.getAttributeInt("Orientation", -1);
            if (orientation == 3) {
                rotation = 180;
            } else if (orientation == 6) {
                rotation = 90;
            } else if (orientation == 8) {
                rotation = 270;
            }
        }
        Matrix rotateMatrix = new Matrix();
        rotateMatrix.setRotate(rotation);
        // Rotating the pixels here keeps matrix free of rotation, which getScale relies on; 90 and
        // 270 swap width and height.
        Bitmap rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), rotateMatrix, true);
        float initScale;
        // Wide images start with the width fitting the view, tall ones with the height, while
        // minScale makes the shorter side span the clip along that axis.
        if (rotatedBitmap.getWidth() >= rotatedBitmap.getHeight()) {
            initScale = (float) this.imageView.getWidth() / rotatedBitmap.getWidth();
            this.minScale = (float) this.clipView.getClipRect().height() / rotatedBitmap.getHeight();
        } else {
            // A 1080x1440 result with a 780px wide clip gives minScale 780/1080 = 0.72, and
            // initScale is the view height over 1440.
            initScale = (float) this.imageView.getHeight() / rotatedBitmap.getHeight();
            this.minScale = (float) this.clipView.getClipRect().width() / rotatedBitmap.getWidth();
        }
        // The starting scale is never below minScale, so the image starts no smaller than zoom-out
        // allows.
        if (initScale < this.minScale) {
            initScale = this.minScale;
        }
        this.matrix.postScale(initScale, initScale);
        // Center horizontally, place the image center at a third of the height
        int centerX = this.imageView.getWidth() / 2;
        int centerY = this.imageView.getHeight() / 3;
        // A 1080x2000 view and a 1500x2000 scaled image give centers 540 and 666, so offsets 540 -
        // 750 = -210 and 666 - 1000 = -334.
        this.matrix.postTranslate(centerX - (int) (rotatedBitmap.getWidth() * initScale / 2.0f),
                centerY - (int) (rotatedBitmap.getHeight() * initScale / 2.0f));
        // The MATRIX scale type is what makes the ImageView draw with the matrix set on it.
        this.imageView.setScaleType(ImageView.ScaleType.MATRIX);
        this.imageView.setImageMatrix(this.matrix);
        this.imageView.setImageBitmap(rotatedBitmap);
    }

    public void setClipType(ClipShape shape) {
        ClipView clipView2 = this.clipView;
        if (clipView2 != null) {
            clipView2.setClipType(shape);
        }
    }

    public void setImageSrc(Uri uri) {
        // Only registers a global-layout listener given this layout and the uri; no image is
        // decoded during this call.
        this.imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ClipLayoutListener(this, uri));
    }

    /** The first layout's load of the picked image (ClipLayoutListener): loadImage. */
    public final void loadBitmap(Uri uri) throws IOException {
        loadImage(uri);
    }

    /**
     * The confirm button's crop (PhotoClipFragment): the part of the image inside the clip is saved and becomes the
     * avatar, as the page's ClipConfirmListener does it.
     */
    public void clipWithUri() {
        // findFragment throws IllegalStateException if this view is not inside a fragment, and the
        // host must be a PhotoClipFragment.
        PhotoClipFragment fragment = FragmentManager.findFragment(this);
        new app.clip.ClipConfirmListener(fragment, 1).onClick(this);
    }

    public final float getScale() {
        this.matrix.getValues(this.matrixValues);
        // Index 0 is the x scale; it equals the zoom only because matrix holds scaling and
        // translation, never rotation.
        return this.matrixValues[0];
    }
}
