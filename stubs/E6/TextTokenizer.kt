// Library name: Facebook's model utilities (com.facebook.appevents.ml.Utils) as compiled code
// reaches them: tokenize = vectorize(text, 128), modelDir = getMlDir(), elementCount = the
// product of a shape's dimensions.
package E6

import com.facebook.appevents.ml.Utils
import java.io.File

class TextTokenizer private constructor() {
    fun tokenize(text: String): IntArray = Utils.vectorize(text, 128)

    companion object {
        @JvmField
        val instance = TextTokenizer()

        @JvmStatic
        fun elementCount(shape: IntArray): Int {
            var count = 1
            for (dim in shape) count *= dim
            return count
        }

        @JvmStatic
        fun modelDir(): File? = Utils.getMlDir()
    }
}
