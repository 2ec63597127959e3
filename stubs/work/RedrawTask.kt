// Library name: the Runnable that Media3's surface sync runs to redraw the view.
package work

typealias RedrawTask = Runnable
