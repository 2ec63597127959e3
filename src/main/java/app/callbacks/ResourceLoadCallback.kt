/*
 * Serves two roles over one `slaves` list. As a FileLoadListener, it reads a packed float32 weight
 * file into named tensors and builds a Vocabulary from them. It then loads or downloads one rule
 * file per RuleSpec in `slaves`, passing each to a Callback2 that holds the vocabulary. As an
 * AsyncFunction, it checks a list of opened surfaces and turns an empty list, or a null entry,
 * into a failed future. The null check uses `slaves` as the matching DeferrableSurface list, so
 * the same list must hold RuleSpec items or surfaces depending on which role is used.
 */
package app.callbacks

import androidx.camera.core.impl.DeferrableSurface.SurfaceClosedException
import app.crash2.CrashReporter
import app.ui.utils.FileDownloadTask
import app.ui.utils.FileLoadListener
import app.ui.utils.Logs
import app.window.Callback2
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.utils.futures.AsyncFunction
import futures.FailedFuture
import futures.FutureFactory
import com.google.common.util.concurrent.ListenableFuture
import ml.RuleSpec
import E6.Tensor
import E6.TextTokenizer
import ml.Vocabulary
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.Objects
import org.json.JSONObject

class ResourceLoadCallback(
    @JvmField val slaves: ArrayList<*>
) : AsyncFunction<Any?, Any?>, FileLoadListener {

    /**
     * The session argument is not kept; only `slaves` is stored.
     */
    constructor(session: CaptureSession, slaves: ArrayList<*>) : this(slaves)

    // Layout: 4-byte little-endian header length, a JSON header mapping tensor names to shapes,
    // then the float32 data of each tensor in sorted name order.
    private fun readModelFile(modelFile: File): HashMap<String, Tensor>? {
        // Once a crash from TextTokenizer has been recorded, model loading is skipped entirely
        // rather than retried.
        if (CrashReporter.isCrashed(TextTokenizer::class.java)) {
            return null
        }
        try {
            try {
                val inp = FileInputStream(modelFile)
                val din = DataInputStream(inp)
                val buffer = din.use {
                    // `available()` on a file stream is taken as the full file size, and
                    // `readFully` fills exactly that many bytes.
                    ByteArray(inp.available()).also { din.readFully(it) }
                }
                val fileSize = buffer.size
                if (fileSize < 4) {
                    return null
                }

                val headerInt = ByteBuffer.wrap(buffer, 0, 4)
                headerInt.order(ByteOrder.LITTLE_ENDIAN)
                // Example layout: a header length of 20 puts the JSON at bytes 4–23, and the first
                // tensor at offset 24.
                val headerSize = headerInt.int
                // Files too short to hold the declared header are rejected rather than read past
                // their end.
                if (fileSize < 4 + headerSize) {
                    return null
                }

                val headerJson = String(buffer, 4, headerSize, Charsets.UTF_8)
                val metaJson = JSONObject(headerJson)
                val namesArray = metaJson.names()
                val namesSize = namesArray.length()
                val names = arrayOfNulls<String>(namesSize)
                for (i in 0 until namesSize) {
                    names[i] = namesArray.getString(i)
                }
                // JSON key order is not defined, so names are sorted to match the order in which
                // tensor data was written.
                if (namesSize > 1) {
                    Arrays.sort(names)
                }

                val model = HashMap<String, Tensor>()
                var offset = 4 + headerSize
                for (name in names) {
                    if (name == null) {
                        continue
                    }
                    val dimsArray = metaJson.getJSONArray(name)
                    val dimsSize = dimsArray.length()
                    val dims = IntArray(dimsSize)
                    var weightSize = 1
                    for (i in 0 until dimsSize) {
                        dims[i] = dimsArray.getInt(i)
                        // The element count is the product of the dimensions. A shape of [2,3]
                        // gives 6 floats, or 24 bytes.
                        weightSize *= dims[i]
                    }
                    val byteCount = weightSize * 4
                    // A tensor running past the end of the file rejects the whole model, not just
                    // that tensor.
                    if (offset + byteCount > fileSize) {
                        return null
                    }

                    val weightBuffer = ByteBuffer.wrap(buffer, offset, byteCount)
                    weightBuffer.order(ByteOrder.LITTLE_ENDIAN)
                    val tensor = Tensor(dims)
                    weightBuffer.asFloatBuffer().get(tensor.data, 0, weightSize)

                    model[name] = tensor
                    offset += byteCount
                }

                return model
            } catch (e: Exception) {
                return null
            }
        } catch (e: Throwable) {
            CrashReporter.recordThrowable(e, TextTokenizer::class.java)
            return null
        }

    }

    // Renames tensors through the vocabulary's name table; a mapping to null drops the whole model.
    private fun translateModel(rawModel: HashMap<String, Tensor>?): HashMap<String, Tensor>? {
        if (rawModel == null) {
            return null
        }
        val translated = HashMap<String, Tensor>()
        var renames: Map<*, *>? = null
        if (!CrashReporter.isCrashed(Vocabulary::class.java)) {
            try {
                // If reading the name table throws, the failure is recorded and loading continues
                // with the original tensor names.
                renames = Vocabulary.weightNames
            } catch (e: Throwable) {
                CrashReporter.recordThrowable(e, Vocabulary::class.java)
                renames = null
            }
        }
        for ((name, tensor) in rawModel) {
            var key: String? = name
            // Names absent from the table are kept as they are. If two names map to the same key,
            // the one iterated later overwrites the other.
            if (renames != null && renames.containsKey(name)) {
                key = renames[name] as String?
                if (key == null) {
                    return null
                }
            }
            translated[key!!] = tensor
        }
        return translated
    }

    override fun onFileLoaded(modelFile: File) {
        val rawModel = readModelFile(modelFile)
        val translatedModel = translateModel(rawModel)
        // Any failure to read, rename or construct the vocabulary ends the load silently, and no
        // rule files are requested.
        val vocabulary = if (translatedModel == null) null else try {
            Vocabulary(translatedModel)
        } catch (e: Exception) {
            null
        }
        if (vocabulary == null) {
            return
        }
        for (item in slaves) {
            val rs = item as RuleSpec
            // The rule file name combines prefix and name. For example, prefix "en" and name
            // "intent" give "en_intent_rule" in the model directory.
            val s = rs.prefix + '_' + rs.name + "_rule"
            val url = rs.url
            val callback = Callback2(3, rs, vocabulary)
            val file = File(TextTokenizer.modelDir(), s)
            // A local copy is used when it exists or when no URL is given. Otherwise the file is
            // downloaded first, and the same callback receives it after the download.
            if (url == null || file.exists()) {
                callback.onFileLoaded(file)
            } else {
                val task = FileDownloadTask(url, file, callback)
                task.execute()
            }
        }
        return
    }

    override fun apply(input: Any?): ListenableFuture<Any?> {
        val list = input as List<*>
        Objects.toString(list)
        Logs.isLoggable(3, "SyncCaptureSessionBase")
        // A session cannot open without surfaces, so an empty list fails immediately.
        if (list.isEmpty()) {
            val e = IllegalArgumentException("Unable to open capture session without surfaces")
            return FailedFuture(e, 1)
        }
        if (list.contains(null)) {
            // A null at index i is reported against the surface at index i in `slaves`, which must
            // therefore line up with the input list.
            val indexOf = list.indexOf(null)
            val surface = slaves[indexOf] as DeferrableSurface
            val e = SurfaceClosedException("Surface closed", surface)
            return FailedFuture(e, 1)
        }
        // With every surface present, the list passes through unchanged as an already-completed
        // future.
        return FutureFactory.completed(list)
    }
}
