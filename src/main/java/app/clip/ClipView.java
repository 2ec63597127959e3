/*
 * Crop overlay drawn over the whole view. Each draw fills an offscreen layer with a translucent
 * black mask, erases a hole in the chosen shape and adds outline, grid or corner strokes.
 * setmHorizontalPadding sizes the hole from the display width, and setClipType picks the shape.
 * setMoving fades the mask lighter while the user drags and hands over to a delayed runnable on
 * release. maskColor is the state that setMoving, ClipColorUpdater and onDraw share.
 */
package app.clip;

import app.callbacks.DelayedRunnable;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import java.util.Objects;

public final class ClipView extends View {
	/**
	 * Stroke width for the circle and rectangle outline; it is 0 until setClipBorderWidth runs,
	 * and Android draws a 0 width as a one-pixel hairline.
	 */
	public int borderWidth;
	public float padding;

	/**
	 * Half the side of the circle or PALACE square, with clipSize the full side; both stay 0, so
	 * no hole shows, until setmHorizontalPadding runs.
	 */
	public int radius;
	public int clipSize;

	public Paint fillPaint = new Paint();
	public Paint strokePaint = new Paint();

	public ClipShape shape = ClipShape.CIRCLE; // 默认是圆形
	/**
	 * DST_OUT removes destination pixels wherever the source is opaque, so shapes drawn with
	 * fillPaint erase the mask and leave a see-through hole.
	 */
	public final PorterDuffXfermode clearMode;

	/**
	 * Holds the fade started by setMoving(true) so the next press can cancel it.
	 */
	public ValueAnimator animator;

	/**
	 * Main-looper handler; every pending post on it is dropped on each release in setMoving.
	 */
	public Handler handler = new Handler(Looper.getMainLooper());

	public boolean moving = false;

	public final int dimColor = Color.parseColor("#bf000000"); // Alpha 75% 黑色

	public final int dimColorLight = Color.parseColor("#59000000"); // Alpha 35% 黑色

	/**
	 * Painted over the whole layer on each draw; starts at dimColor and is rewritten by the fade
	 * through ClipColorUpdater.
	 */
	public int maskColor = dimColor;

	public final Paint guidePaint;  // 辅助线画笔
	public final Paint borderPaint; // 边线画笔

	public final Paint cornerPaint;  // 四角线画笔

	public final float guideStrokeWidth;  // 边线宽度

	public final float cornerStrokeWidth;  // 四角线宽度

	public final float cornerLength;  // 四角线长度

	public ClipView(Context paramContext) {
		super(paramContext, null, 0);

		this.fillPaint.setAntiAlias(true);;
		this.fillPaint.setStyle(Paint.Style.FILL);
		this.strokePaint.setStyle(Paint.Style.STROKE);
		this.strokePaint.setColor(-1);
		// borderWidth is still 0 at this point, so the outline starts as a hairline.
		this.strokePaint.setStrokeWidth((float)this.borderWidth);
		this.strokePaint.setAntiAlias(true);
		this.clearMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

		// 设置边线画笔
		borderPaint = new Paint();
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(dpToPx(getContext(),1));
		borderPaint.setColor(Color.parseColor("#FFFFFF"));

		// 设置辅助线画笔
		guidePaint = new Paint();
		guidePaint.setStyle(Paint.Style.STROKE);
		guidePaint.setStrokeWidth(dpToPx(getContext(),1));
		guidePaint.setColor(Color.parseColor("#FFFFFF"));

		cornerPaint = new Paint();
		cornerPaint.setStyle(Paint.Style.STROKE);
		cornerPaint.setStrokeWidth(dpToPx(getContext(),3.5F));
		cornerPaint.setColor(-1);

		dpToPx(getContext(),24F);

		cornerLength = dpToPx(getContext(),25F);

		// The rounded pixel widths of the 1 dp border and 3.5 dp corner strokes are kept for the
		// corner offset arithmetic in onDraw.
		guideStrokeWidth = borderPaint.getStrokeWidth();
		cornerStrokeWidth = cornerPaint.getStrokeWidth();
	}

	/**
	 * Rounds to the nearest pixel for positive input: 3.5 dp at density 2.75 is 9.625 + 0.5 =
	 * 10.125, truncated to 10.
	 */
	public static int dpToPx(Context context, float dpValue) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * density + 0.5f);
	}

	/**
	 * 获取裁剪框的矩形
	 */
	public Rect getClipRect() {
		// Square of side 2 × radius, centred horizontally and at one third of the height: width
		// 1080, height 1920 and radius 500 give left 40, right 1040, top 140, bottom 1140.
		Rect rect = new Rect();
		rect.left = getWidth() / 2 - radius;
		rect.right = getWidth() / 2 + radius;
		rect.top = getHeight() / 3 - radius;
		rect.bottom = getHeight() / 3 + radius;
		return rect;
	}

	/**
	 * 设置裁剪框类型
	 */
	public void setClipType(ClipShape shape) {
		// Only stores the shape; nothing is redrawn until the view is next invalidated.
		this.shape = shape;
	}

	/**
	 * 设置裁剪框类型
	 */
	public void setClipType(int type) {
		// 1 maps to CIRCLE and 2 to RECTANGLE; 0, 3 and any other value fall to PALACE.
		switch (type) {
			case 1:
				setClipType(ClipShape.CIRCLE);
				break;
			case 2:
				setClipType(ClipShape.RECTANGLE);
				break;
			default:
				setClipType(ClipShape.PALACE);
				break;
		}
	}

	public void setClipBorderWidth(int width) {
		this.borderWidth = width;
		strokePaint.setStrokeWidth(borderWidth);
		invalidate();
	}

	public void setMoving(boolean moving) {
		// A repeated call with the same state returns here, so a running fade is not restarted.
		if (this.moving == moving) {
			return;
		}

		this.moving = moving;

		int from = maskColor;

		if (moving) {
			// Cancelling first stops an earlier fade from writing maskColor alongside the new one.
			// The new fade starts from whatever colour is showing, so an interrupted fade carries
			// on from there.
			if (animator != null) {
				animator.cancel();
				animator = null;
			}

			animator = ValueAnimator.ofInt(from, dimColorLight);
			animator.setDuration(500);
			animator.addUpdateListener(new ClipColorUpdater(this, 0));
			animator.start();
		} else {
			// Clearing the handler first leaves only the latest release pending. The
			// DelayedRunnable gets the colour showing at release and runs 1000 ms later.
			handler.removeCallbacksAndMessages(null);
			handler.postDelayed(new DelayedRunnable(this, from, 5), 1000);
		}
	}

	@Override
	public final void onDraw(Canvas paramCanvas) {
		super.onDraw(paramCanvas);
		Objects.toString(this.shape);
		// Drawing into an offscreen layer confines DST_OUT to the mask. The hole then shows the
		// content behind this view instead of cutting through the whole window.
		paramCanvas.saveLayer(0.0F, 0.0F, (float)getWidth(), (float)getHeight(), null, Canvas.ALL_SAVE_FLAG);

		paramCanvas.drawColor(this.maskColor);
		this.fillPaint.setXfermode(clearMode);

		if (shape == ClipShape.CIRCLE) {
			// The same circle is filled with the clear mode to cut the hole, then stroked with the
			// white strokePaint to outline it.
			paramCanvas.drawCircle((float)(getWidth() / 2), (float)(getHeight() / 3), (float)radius, this.fillPaint);
			paramCanvas.drawCircle((float)(getWidth() / 2), (float)(getHeight() / 3), (float)radius, this.strokePaint);
		} else if (shape == ClipShape.RECTANGLE) {
			// The rectangle spans the width minus padding on each side and is centred at half the
			// height, while the circle and square sit at one third.
			paramCanvas.drawRect((float)padding, (float)(getHeight() / 2 - clipSize / 2), (float)(getWidth() - padding), (float)(getHeight() / 2 + clipSize / 2), this.fillPaint);
			paramCanvas.drawRect((float)padding, (float)(getHeight() / 2 - clipSize / 2), (float)(getWidth() - padding), (float)(getHeight() / 2 + clipSize / 2), this.strokePaint);
		} else if (shape == ClipShape.PALACE) {
			Rect rect = getClipRect();
			paramCanvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, this.fillPaint);
			paramCanvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, borderPaint);
			// Grid lines fall at one and two thirds of the square: for left 40 and right 1040, the
			// vertical lines are at about 373.3 and 706.7.
			paramCanvas.drawLine(rect.left + ((rect.right - rect.left) / 3.0f), rect.top, rect.left + ((rect.right - rect.left) / 3.0f), rect.bottom, guidePaint);
			paramCanvas.drawLine(rect.right - ((rect.right - rect.left) / 3.0f), rect.top, rect.right - ((rect.right - rect.left) / 3.0f), rect.bottom, guidePaint);
			paramCanvas.drawLine(rect.left, rect.top + ((rect.bottom - rect.top) / 3.0f), rect.right, rect.top + ((rect.bottom - rect.top) / 3.0f), guidePaint);
			paramCanvas.drawLine(rect.left, rect.bottom - ((rect.bottom - rect.top) / 3.0f), rect.right, rect.bottom - ((rect.bottom - rect.top) / 3.0f), guidePaint);

			// 左上角
			paramCanvas.drawLine(rect.left - (cornerStrokeWidth - guideStrokeWidth) / 2,
					rect.top - (cornerStrokeWidth - guideStrokeWidth / 2), rect.left - (cornerStrokeWidth - guideStrokeWidth) / 2, rect.top + cornerLength, cornerPaint);
			// Each corner is two cornerPaint lines reaching cornerLength along the edges. They are
			// shifted outward by half the width difference and run past the corner by
			// cornerStrokeWidth − guideStrokeWidth / 2, so the thick strokes overlap and sit
			// outside the border. With widths of 10 and 3 px, the shift is 3.5 px and the overrun
			// 8.5 px.
			paramCanvas.drawLine(rect.left - (cornerStrokeWidth - guideStrokeWidth / 2), rect.top - (cornerStrokeWidth - guideStrokeWidth) / 2,
					rect.left + cornerLength, rect.top - (cornerStrokeWidth - guideStrokeWidth) / 2, cornerPaint);

			// 右上角
			paramCanvas.drawLine(rect.right + (cornerStrokeWidth - guideStrokeWidth) / 2,
					rect.top - (cornerStrokeWidth - guideStrokeWidth / 2), rect.right + (cornerStrokeWidth - guideStrokeWidth) / 2,
					rect.top + cornerLength, cornerPaint);
			paramCanvas.drawLine(rect.right + (cornerStrokeWidth - guideStrokeWidth / 2),
					rect.top - (cornerStrokeWidth - guideStrokeWidth) / 2, rect.right - cornerLength,
					rect.top - (cornerStrokeWidth - guideStrokeWidth) / 2, cornerPaint);

			// 左下角
			paramCanvas.drawLine(rect.left - (cornerStrokeWidth - guideStrokeWidth) / 2,
					rect.bottom + (cornerStrokeWidth - guideStrokeWidth / 2), rect.left - (cornerStrokeWidth - guideStrokeWidth) / 2,
					rect.bottom - cornerLength, cornerPaint);
			paramCanvas.drawLine(rect.left - (cornerStrokeWidth - guideStrokeWidth / 2),
					rect.bottom + (cornerStrokeWidth - guideStrokeWidth) / 2, rect.left + cornerLength,
					rect.bottom + (cornerStrokeWidth - guideStrokeWidth) / 2, cornerPaint);

			// 右下角
			paramCanvas.drawLine(rect.right + (cornerStrokeWidth - guideStrokeWidth) / 2,
					rect.bottom + (cornerStrokeWidth - guideStrokeWidth / 2), rect.right + (cornerStrokeWidth - guideStrokeWidth) / 2,
					rect.bottom - cornerLength, cornerPaint);
			paramCanvas.drawLine(rect.right + (cornerStrokeWidth - guideStrokeWidth / 2),
					rect.bottom + (cornerStrokeWidth - guideStrokeWidth) / 2, rect.right - cornerLength,
					rect.bottom + (cornerStrokeWidth - guideStrokeWidth) / 2, cornerPaint);
		}

		// Composites the masked layer back onto the view's canvas, balancing the single saveLayer
		// for every shape branch.
		paramCanvas.restore();
	}

	/**
	 * 设置水平方向的内边距，即决定裁剪框的大小
	 *
	 * @param horizontalPadding 水平内边距
	 */
	public void setmHorizontalPadding(float horizontalPadding) {
		// The hole size comes from the display width, but drawing centres it with getWidth(), so
		// the padding holds on both sides only when the view spans the display. A 1080 px display
		// with padding 40 gives radius 500 and clipSize 1000; 1001 px also gives radius 500.
		// Nothing is invalidated here.
		this.padding = horizontalPadding;

		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		int width = (int) (outMetrics.widthPixels - horizontalPadding * 2);
		radius = width / 2;
		clipSize = radius * 2;
	}
}
