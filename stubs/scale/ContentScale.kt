// Library name: Compose's ContentScale (crop = ContentScale.Crop, as app.ui.selection.ContentRenderer names it; `import scale.crop`).
package scale

val androidx.compose.ui.layout.ContentScale.Companion.crop: androidx.compose.ui.layout.ContentScale
    get() = androidx.compose.ui.layout.ContentScale.Crop
