package app.item

import activity.template.StickerData

// Sticker-Item (Badges/Erfolge)
data class StickerItem(val stickerData: StickerData): Item()
