// Stands in for Compose UI's platform text-input session (MultiStateSuspendLambda kind 12): the service it belongs to
// and the started platform input.
package textinput

import platform.InputPlatform
import platform.InputService

class InputSession(@JvmField val service: InputService, @JvmField val platform: InputPlatform)
