// Stand-in for Glide's Resource (com.bumptech.glide.load.engine.Resource) as compiled code recycles it through
// app.window.MultiHolder's recycler: b = recycle().
package U5

interface A_2 {
    fun b()
}
