/*
 * Turns a drop event into a content-receive call on a view. It asks the activity for drop
 * permissions, wraps the clip data in a builder suited to the SDK level and passes the built
 * content to ViewContentHelper. The text variant first moves the cursor to the drop point.
 */
package app.widget;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.animation.ContentBuilder;
import app.animation.LegacyContentBuilder;
import app.animation.ViewContentHelper;
import app.compat.TaggedHolder;

public abstract class DragAndDropHelper {

    public static boolean handleTextDrop(@NonNull DragEvent dragEvent, @NonNull TextView textView, @NonNull Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);
        // Maps the drop coordinates to a character offset, so inserted content lands where the
        // drag was released.
        int dragOffset = textView.getOffsetForPosition(dragEvent.getX(), dragEvent.getY());
        textView.beginBatchEdit();

        try {
            // The cast requires the view's text to be Spannable; otherwise it throws
            // ClassCastException before any content is received.
            Spannable textSpannable = (Spannable)textView.getText();
            Selection.setSelection(textSpannable, dragOffset);
            ClipData clipData = dragEvent.getClipData();
            ContentBuilder builder;
            // API 31 and up uses TaggedHolder; older levels fill the LegacyContentBuilder fields.
            // Both branches use source 3.
            if (Build.VERSION.SDK_INT >= 31) {
                builder = new TaggedHolder(clipData, 3);
            } else {
                LegacyContentBuilder legacyBuilder = new LegacyContentBuilder();
                builder = legacyBuilder;
                legacyBuilder.clip = clipData;
                legacyBuilder.source = 3;
            }
            ViewContentHelper.performReceiveContent(textView, builder.build());
        } finally {
            textView.endBatchEdit();
        }

        // Returns true whatever the content was, marking the drop as handled.
        return true;
    }

    public static boolean handleDrop(@NonNull DragEvent dragEvent, @NonNull View view, @NonNull Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);
        ClipData clipData = dragEvent.getClipData();
        ContentBuilder builder;
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new TaggedHolder(clipData, 3);
        } else {
            LegacyContentBuilder legacyBuilder = new LegacyContentBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 3;
        }
        ViewContentHelper.performReceiveContent(view, builder.build());
        return true;
    }
}
