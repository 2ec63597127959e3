// Stand-in for Compose foundation's compound edit command of a handwriting gesture (internal): the commands applied in order.
package editing

import androidx.compose.ui.text.input.EditCommand

class BatchEditCommand(val commands: Array<EditCommand>)
