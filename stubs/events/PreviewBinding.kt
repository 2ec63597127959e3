// Stand-in for CameraX PreviewView's surface provider that posts a request to the main thread: it holds its view.
package events

import androidx.camera.view.PreviewView

class PreviewBinding(val previewView: PreviewView)
