package user.account

import com.google.gson.annotations.SerializedName

/** Body that carries one text, the e-mail address a code is sent to. */
data class TextPayload(@SerializedName("email") val text: String)
