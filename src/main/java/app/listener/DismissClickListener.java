/*
 * Dialog button listener that dismisses the dialog for kinds 0 to 4.
 */
package app.listener;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
	public final int kind;

	public DismissClickListener(int kind) {
		this.kind = kind;
	}

	private final void ignoreClick(DialogInterface dialog, int which) {
	}

	public void onClick(DialogInterface dialog, int which) {
		// Each listed kind dismisses; any other kind leaves the dialog open, and the button index
		// is not consulted.
		switch (kind) {
			case 0:
				dialog.dismiss();
				break;
			case 1:
				dialog.dismiss();
				break;
			case 2:
				dialog.dismiss();
				break;
			case 3:
				dialog.dismiss();
				break;
			case 4:
				dialog.dismiss();
				break;
			default:
		}

	}
}
