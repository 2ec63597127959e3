package app.tasks

import android.graphics.Typeface
import androidx.emoji2.text.MetadataRepo
import app.ui.utils.ComposeUtils
import java.nio.ByteBuffer

/** EmojiCompat's metadata repo over the downloaded font (kind 3's font load); MetadataRepo.create reads the metadata buffer. */
internal fun s(typeface: Typeface, metadata: ByteBuffer): MetadataRepo = MetadataRepo.create(typeface, metadata)

/** The font's metadata as MetadataRepo.create takes it: the mapped font buffer, which it reads from. */
internal fun ComposeUtils.readMetadata(buffer: ByteBuffer): ByteBuffer = buffer
