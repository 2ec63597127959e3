/*
 * Display listener whose kind picks the target type: 0 expects a CameraController, any other kind
 * a PreviewView. Added and removed events for kinds 0 and 1 go to private methods with empty
 * bodies. Only a change event for the display the preview view sits on leads to a call.
 */
package app.listener;

import android.hardware.display.DisplayManager;
import android.view.Display;

import androidx.camera.view.PreviewView;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {
	public final int kind;
	public final Object target;

	public DisplayChangeListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	private final void onControllerDisplayAdded(int displayId) {
	}

	private final void onControllerDisplayRemoved(int displayId) {
	}

	private final void onPreviewDisplayAdded(int displayId) {
	}

	private final void onPreviewDisplayRemoved(int displayId) {
	}

	public void onDisplayAdded(int displayId) {
		// Kinds other than 0 and 1 match no case, so nothing runs.
		switch (kind) {
			case 0:
				this.onControllerDisplayAdded(displayId);
				break;
			case 1:
				this.onPreviewDisplayAdded(displayId);
		}

	}

	public void onDisplayChanged(int displayId) {
		switch (kind) {
			case 0:
				// A target that is not a CameraController throws ClassCastException here.
				PreviewView controllerPreview = ((CameraController) target).previewView;
				break;
			default:
				// A null display, as for a detached view, or a different display id skips the call
				// to a().
				PreviewView previewView = (PreviewView) target;
				Display display = previewView.getDisplay();
				if (display != null && display.getDisplayId() == displayId) {
					previewView.a();
				}
				break;
		}

	}

	public void onDisplayRemoved(int displayId) {
		switch (kind) {
			case 0:
				this.onControllerDisplayRemoved(displayId);
				break;
			case 1:
				this.onPreviewDisplayRemoved(displayId);
		}

	}
}
