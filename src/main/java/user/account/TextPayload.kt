package user.account

import json.JsonName

/** Body that carries one text, the e-mail address a code is sent to. */
data class TextPayload(@JsonName("email") val text: String)
