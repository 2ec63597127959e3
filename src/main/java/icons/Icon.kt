package icons

import model2.Descriptor

/**
 * A merged class: [kind] selects what it is. Kind 3 is an issue's arguments (TsConfigParser,
 * CategorizedTitle.icon): their [edition] and each named argument's Descriptor (key, index).
 */
class Icon(
    @JvmField val edition: Int,
    @JvmField val args: Map<String, Descriptor?>,
    @JvmField val kind: Int,
)
