package app.item

/** One row of the activity template's list: a workout cover or a sticker. */
sealed class Item
