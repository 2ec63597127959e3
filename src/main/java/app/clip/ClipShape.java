/*
 * Crop frame shapes ClipView can draw; PALACE is the square with a thirds grid and corner marks.
 */
package app.clip;

public enum ClipShape {
	CIRCLE,
	RECTANGLE,
	PALACE
}
