/*
 * Provides static helpers for separate jobs: parsing a length-prefixed Parcel format, encrypting
 * and signing requests and decrypting responses, loading themed drawables and styling
 * TextInputLayout icon buttons, converting numbers, and Compose UI for a workout page, a selection
 * screen and a countdown timer. Parcel parsing follows a fixed order: readObjectHeader returns an
 * end offset, each field reader sizes its field through readFieldSize and stops at the field's
 * end, and validateParcelEnd checks the final position. Both cipher helpers run their key strings
 * through decodeKey before any cipher work. WorkoutDetailScreen builds list rows and overlays a
 * fading bar and WorkoutStartButton. getDrawable may clear the shared useThemeResources flag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bumptech.glide

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.BaseBundle
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.AppContext
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.google.common.base.Preconditions
import download.DownloadStatus
import events.TrackedEvent
import format.formatCalories
import format.formatDuration
import image.NetworkImage
import items.ActionItem
import items.SectionItem
import items.WorkoutListItem
import java.math.BigDecimal
import java.math.BigInteger
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import lifecycleflow.LifecycleBoundFlow
import measure.MeasuredContainerPolicy
import options.SelectionOption
import org.json.JSONException
import org.json.JSONObject
import primitives.DigitTable
import primitives.IntList
import route.DownloadViewModel
import route.WorkoutRouteModel
import screen.ScreenConfig
import screen.ScreenType
import selection.SelectionBody
import selection.SelectionViewModel
import state.UiState
import store.StateStore
import styles.WorkoutColors
import styles.WorkoutTypography
import support.SupportContract
import theme.AppColors
import theme.TimerTextStyles
import ui.HighlightedText
import ui.ScreenSetup
import app.workout.ActionType
import app.workout.Workout
import workout.WorkoutAction
import workout.WorkoutSection

abstract class ComposeParcelUtils : SupportContract {

    abstract fun findViewById(id: Int): View;

    abstract fun isViewReady(): Boolean;

    companion object {
        @Volatile
        @JvmField
        var useThemeResources = true

        @JvmField
        var cachedBoolean: kotlin.Boolean? = null

        @JvmStatic
        fun checkedLongToInt(value: Long): Int {
            // Narrowing and then widening back detects lost bits: 3_000_000_000L becomes
            // -1_294_967_296 as an Int, which widens to a different Long, so checkArgument throws
            // IllegalArgumentException with the value in its message; in-range values come back
            // unchanged.
            val intValue = value.toInt()
            Preconditions.checkArgument(intValue.toLong() == value, "Out of range: %s", value)
            return intValue
        }

        @JvmStatic
        fun Flow<*>.launchWithLifecycle(lifecycleOwner: LifecycleOwner, action: (LifecycleBoundFlow) -> Unit) {
            val lifecycleState = Lifecycle.State.STARTED
            // The receiver flow and the owner are wrapped in a LifecycleBoundFlow and handed to
            // action at once, on the calling thread; this function itself collects nothing.
            action(LifecycleBoundFlow(this, lifecycleOwner))
        }

        @JvmStatic
        fun scaleTypeFromInt(value: Int): ImageView.ScaleType {
            // The integer 4, negative numbers and anything above 6 have no branch and fall to
            // CENTER, so CENTER has no code of its own here.
            return when (value) {
                0 -> ImageView.ScaleType.FIT_XY
                1 -> ImageView.ScaleType.FIT_START
                2 -> ImageView.ScaleType.FIT_CENTER
                3 -> ImageView.ScaleType.FIT_END
                5 -> ImageView.ScaleType.CENTER_CROP
                6 -> ImageView.ScaleType.CENTER_INSIDE
                else -> ImageView.ScaleType.CENTER
            }
        }

        /**
         * Reads a BigDecimal field from the parcel at the current dataPosition().
         */
        @JvmStatic
        @Throws(ParseException::class)
        fun readBigDecimal(header: Int, parcel: Parcel): BigDecimal? {
            // The size comes first because an extended header keeps it in a following int; start
            // is taken only after that int, so start + readSize is the exact end of the field's
            // payload.
            val readSize = readFieldSize(header, parcel)
            val start = parcel.dataPosition()
            // A zero size marks an absent field: null comes back and the position already sits
            // past the header, so the caller can go on with the next field.
            if (readSize == 0) {
                return null
            }
            // The payload is a length-prefixed byte array holding the unscaled value in big-endian
            // two's complement, followed by an int scale; bytes 0x04 0xD2 with scale 2 give 1234 ×
            // 10^-2 = 12.34. The !! throws if the parcel holds a null array marker there.
            val ba = parcel.createByteArray()!!
            val scale = parcel.readInt()
            // Seeking to start + readSize instead of trusting where the reads stopped skips any
            // padding or trailing data in the field, so the next header is read from the right
            // offset.
            parcel.setDataPosition(start + readSize)
            return BigDecimal(BigInteger(ba), scale)
        }

        /**
         * Reads a Bundle field from the parcel at the current dataPosition().
         */
        @JvmStatic
        @Throws(ParseException::class)
        fun readBundle(header: Int, parcel: Parcel): Bundle? {
            val readSize = readFieldSize(header, parcel)
            val start = parcel.dataPosition()
            if (readSize == 0) {
                return null
            }
            // The platform reads the Bundle with its own framing; the position is then set from
            // the field size, the same way as in readBigDecimal.
            val bundle = parcel.readBundle()
            parcel.setDataPosition(start + readSize)
            return bundle
        }

        /**
         * Reads a byte[] field from the parcel.
         *
         * Returns `null` if the field is empty.
         */
        @JvmStatic
        @Throws(ParseException::class)
        fun readByteArray(header: Int, parcel: Parcel): ByteArray? {
            val readSize = readFieldSize(header, parcel)
            val start = parcel.dataPosition()
            if (readSize == 0) {
                return null
            }
            // There is no !! here, so a null array marker inside a non-empty field also comes back
            // as null; null therefore does not always mean a size of 0.
            val bytes = parcel.createByteArray()
            parcel.setDataPosition(start + readSize)
            return bytes
        }

        /**
         * Encrypts [parameters] with AES and signs the result with HMAC-SHA256.
         * Both keys are decoded with [decodeKey] first; returns `null` if a key can't be decoded
         * or the encryption fails.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun encryptRequest(
            parameters: String,
            signatureVersion: String,
            signatureKey: String,
            encryptionKey: String,
            encryptionKeyVersion: String
        ): JSONObject? {
            // The raw key must be a 32-character string for decodeKey; any other length makes the
            // whole result null before anything is encrypted.
            val decodedEncryptionKey = decodeKey(encryptionKey) ?: return null
            val encryptedData: String
            try {
                val charset = Charsets.UTF_8
                // The decoded key has 32 characters, each in the printable range 33..126, so its
                // UTF-8 form is 32 bytes and the cipher runs as AES-256.
                val keyBytes = decodedEncryptionKey.toByteArray(charset)
                // PKCS5 padding always extends the plaintext's UTF-8 bytes to the next multiple of
                // 16, so a 20-byte parameter string gives 32 bytes of ciphertext and a 16-byte one
                // also gives 32.
                val cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING")
                cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keyBytes, "AES"))
                val encryptedBytes = cipher.doFinal(parameters.toByteArray(charset))
                // Base64.DEFAULT puts a line break after every 76 output characters and a newline
                // at the end; that exact text, breaks included, is what is signed below and sent
                // under st.
                encryptedData = Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
            } catch (e: Exception) {
                // Any exception from cipher lookup, init or doFinal ends the call with null
                // instead of a partial request.
                return null
            }
            val request = JSONObject()
            // A signature key that decodeKey rejects also makes the whole result null, even though
            // the encryption step already succeeded.
            val decodedSignatureKey = decodeKey(signatureKey) ?: return null
            var signature = ""
            try {
                val charset = Charset.forName("utf-8")
                val mac = Mac.getInstance("HmacSHA256")
                mac.init(SecretKeySpec(decodedSignatureKey.toByteArray(charset), "HmacSHA256"))
                // The HMAC covers the Base64 text rather than the raw ciphertext, and toHexString2
                // renders its 32 bytes as 64 lowercase hex characters.
                signature = toHexString2(mac.doFinal(encryptedData.toByteArray(charset)))
            } catch (e: Exception) {
            }
            // If the MAC step threw, signature keeps its initial empty value and is sent under sg
            // as is.
            request.put("sg", signature)
            request.put("st", encryptedData)
            request.put("sgka", signatureVersion)
            // stc is fixed to v2, the value decryptResponse looks for before decrypting; sgka and
            // stcka carry the caller's version strings unchanged.
            request.put("stc", "v2")
            request.put("stcka", encryptionKeyVersion)
            return request
        }

        /**
         * Reads an int[] field from the parcel.
         *
         * Returns `null` if the field is empty.
         */
        @JvmStatic
        @Throws(ParseException::class)
        fun readIntArray(header: Int, parcel: Parcel): IntArray? {
            val readSize = readFieldSize(header, parcel)
            val start = parcel.dataPosition()
            if (readSize == 0) {
                return null
            }
            // createIntArray reads its own length prefix; the seek to start + readSize afterwards
            // keeps the parcel aligned even if that length and the field size disagree.
            val pa = parcel.createIntArray()
            parcel.setDataPosition(start + readSize)
            return pa
        }

        /**
         * Creates a Parcelable from the parcel with the given creator.
         *
         * @param parcel The parcel.
         * @param creator The creator.
         * @return The nullable parcelable.
         */
        @JvmStatic
        @Throws(ParseException::class)
        fun readParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<*>): Parcelable? {
            // Argument order here is (parcel, header, creator), unlike the (header, parcel)
            // readers; readTypedArray and readTypedArrayList follow the same order as this one.
            val readSize = readFieldSize(header, parcel)
            val start = parcel.dataPosition()
            if (readSize == 0) {
                return null
            }
            // The creator reads from the current position and its result is cast to Parcelable, so
            // a creator that returns another type fails with ClassCastException.
            val parcelable: Parcelable = creator.createFromParcel(parcel) as Parcelable
            parcel.setDataPosition(start + readSize)
            return parcelable
        }

        /**
         * Reads a String field from the parcel.
         *
         * Returns `null` if the field is empty.
         *
         * @param parcel - The source.
         */
        @JvmStatic
        @Throws(ParseException::class)
        fun readString(header: Int, parcel: Parcel): String? {
            val readSize = readFieldSize(header, parcel)
            val start = parcel.dataPosition()
            if (readSize == 0) {
                return null
            }
            // Parcel.readString can itself return null for a stored null marker, so a non-empty
            // field does not guarantee a non-null result.
            val string = parcel.readString()
            parcel.setDataPosition(start + readSize)
            return string
        }

        /**
         * Reads an ArrayList&lt;String&gt; field from the parcel.
         */
        @JvmStatic
        @Throws(ParseException::class)
        fun readStringArrayList(header: Int, parcel: Parcel): ArrayList<String>? {
            val readSize = readFieldSize(header, parcel)
            val start = parcel.dataPosition()
            if (readSize == 0) {
                return null
            }
            // createStringArrayList reads a count and then each string; a negative count gives
            // null, so null can come from inside a non-empty field too.
            val list = parcel.createStringArrayList()
            parcel.setDataPosition(start + readSize)
            return list
        }

        /**
         * Reads a typed array field from the parcel with the given creator.
         */
        @JvmStatic
        @Throws(ParseException::class)
        fun <T> readTypedArray(
            parcel: Parcel, header: Int, creator: Parcelable.Creator<T>
        ): Array<T>? {
            val readSize = readFieldSize(header, parcel)
            val start = parcel.dataPosition()
            if (readSize == 0) {
                return null
            }
            // Each element is built by creator in turn; the parcel's per-element null markers let
            // entries come back null, which the Array<T> type does not show.
            val list = parcel.createTypedArray(creator)
            parcel.setDataPosition(start + readSize)
            return list
        }

        /**
         * Reads a typed list field from the parcel with the given creator.
         *
         * Returns `null` if the field is empty.
         *
         * @param parcel - The source.
         * @param creator - The creator.
         */
        @JvmStatic
        @Throws(ParseException::class)
        fun <T> readTypedArrayList(
            parcel: Parcel, header: Int, creator: Parcelable.Creator<T>
        ): ArrayList<T>? {
            val readSize = readFieldSize(header, parcel)
            val start = parcel.dataPosition()
            if (readSize == 0) {
                return null
            }
            // Same framing and null rules as readTypedArray, with the elements collected into an
            // ArrayList.
            val list = parcel.createTypedArrayList(creator)
            parcel.setDataPosition(start + readSize)
            return list
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun decryptResponse(
            encryptionKey: String,
            jsonResponse: JSONObject
        ): JSONObject? {
            // Round-tripping through toString gives an independent copy, so the removals below
            // never touch jsonResponse, which is still read for stc and st afterwards.
            val updatedResponse = JSONObject(jsonResponse.toString())
            // sg and sgka are not removed, so any signature fields in the response pass through to
            // the result.
            updatedResponse.remove("stc") // Remove "stc" key if it exists
            updatedResponse.remove("st") // Remove "st" key if it exists
            updatedResponse.remove("stcka") // Remove "stcka" key if it exists

            // Check the value of "stc"
            val stcValue = jsonResponse.getString("stc")
            // stcValue comes from the original object, and getString has already thrown
            // JSONException if stc was absent. Any value other than v2 skips decryption and
            // returns the stripped copy with no data key.
            if (stcValue == "v2") { // Perform decryption if "stc" value is "v2"
                // st must hold Base64 text such as encryptRequest produces; the decoder accepts
                // its line breaks, and malformed text makes the method return null.
                val stcData = jsonResponse.getString("st")
                val encryptedData = try {
                    Base64.decode(stcData, Base64.DEFAULT)
                } catch (e: Exception) {
                    return null
                }
                // The key is decoded only after the payload decoded; a key string that is not
                // exactly 32 characters long gives null.
                val decryptionKey = decodeKey(encryptionKey) ?: return null

                // Decrypt data
                val decryptedData = try {
                    val cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING")
                    // Decryption mirrors encryptRequest with the same transformation and the same
                    // UTF-8 key bytes; a wrong key or damaged data can make doFinal throw, and the
                    // catch turns that into null.
                    cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(decryptionKey.toByteArray(Charsets.UTF_8), "AES"))
                    cipher.doFinal(encryptedData)
                } catch (e: Exception) {
                    return null
                }
                val decryptedDataString = String(decryptedData, Charsets.UTF_8)
                // Attempt parsing decryptedDataString as JSON, if it fails, treat it as a string
                val jsonObject = try {
                    // Only a JSON object parses here; a top-level JSON array or plain text fails
                    // this step and is stored under data as a string instead.
                    JSONObject(decryptedDataString)
                } catch (e: Exception) {
                    null
                }
                if (jsonObject == null) {
                    // If JSON parsing failed, save decrypted data as a string
                    updatedResponse.put("data", String(decryptedData, Charsets.UTF_8))
                } else {
                    // If JSON parsing succeeded, save decrypted data as JSON
                    updatedResponse.put("data", jsonObject)
                }
                return updatedResponse
            }

            // Both return points hand back the same stripped copy; only the v2 path adds data, and
            // it keeps every other key apart from stc, st and stcka.
            return updatedResponse
        }

        @JvmStatic
        @Throws(ParseException::class)
        fun validateParcelEnd(end: Int, parcel: Parcel) {
            // Any mismatch fails, not just an overread: stopping short of end, with a field left
            // unread, throws the same ParseException. Pass the value readObjectHeader returned and
            // call this after the last field.
            if (parcel.dataPosition() != end) {
                throw ParseException("Overread allowed size end=$end", parcel)
            }
        }

        @JvmStatic
        fun ViewModel.createStateStore(initialState: UiState): StateStore {
            // viewModelScope is cancelled when the ViewModel is cleared, so anything the store
            // runs in that scope stops with it.
            return StateStore(initialState, viewModelScope)
        }

        @JvmStatic
        fun flipBits(by1: Byte, by2: Byte, by3: Byte, by4: Byte): Int {
            // Packs four bytes big-endian with by1 highest: 0x12, 0x34, 0x56, 0x78 give
            // 0x12345678. The lower three are masked with 0xFF because Byte.toUInt sign-extends,
            // so -1 would otherwise set every higher bit; by1 needs no mask since its extension
            // bits are shifted out past bit 31.
            return (by1.toUInt() shl 24).toInt() or
                    (by2.toUInt().and(0xFFu) shl 16).toInt() or
                    (by3.toUInt().and(0xFFu) shl 8).toInt() or
                    by4.toUInt().and(0xFFu).toInt()
        }

        /**
         * Loads a drawable from [targetContext], falling back to plain resources when the
         * themed loading is unavailable or fails.
         */
        @JvmStatic
        fun getDrawable(context: Context, targetContext: Context, id: Int, theme: Resources.Theme?): Drawable? {
            try {
                // While the flag is set, the themed AppCompat path is tried first and its result,
                // null included, is returned directly.
                if (useThemeResources) {
                    return loadDrawable(targetContext, id, theme)
                }
            } catch (e: NoClassDefFoundError) {
                // A class missing on this device turns the themed path off for every later call,
                // then falls through to the plain lookup below.
                useThemeResources = false
            } catch (e: IllegalStateException) {
                // An IllegalStateException is rethrown when both contexts belong to the same
                // package; for another package the drawable is fetched through ContextCompat,
                // without the passed theme.
                if (context.packageName == targetContext.packageName) {
                    throw e
                }
                return ContextCompat.getDrawable(targetContext, id)
            } catch (e: Resources.NotFoundException) {
            }
            // Reached after NoClassDefFoundError, after Resources.NotFoundException, or when the
            // flag is off. A null theme falls back to the target context's own theme, and this
            // lookup throws NotFoundException itself if the id still cannot be found.
            val drawableTheme = theme ?: targetContext.theme
            return targetContext.resources.getDrawable(id, drawableTheme)
        }

        @JvmStatic
        fun isTallScreen(): Boolean {
            // && binds tighter than ||, so long screens always count, medium screens count only
            // when ScreenConfig.isExpanded is true, and every other type is not tall.
            return ScreenConfig.screenType == ScreenType.LongType ||
                    ScreenConfig.screenType == ScreenType.MediumType && ScreenConfig.isExpanded
        }

        @JvmStatic
        fun loadDrawable(context: Context, id: Int, theme: Resources.Theme?): Drawable? {
            var drawableContext = context
            // With a theme, the context is wrapped so theme attributes resolve through that theme;
            // without one, the drawable uses the passed context and its own theme.
            if (theme != null) {
                val wrapper = ContextThemeWrapper(context, theme)
                // The override must be applied before the wrapper's resources are first used,
                // which holds for this new wrapper; it makes resource qualifiers follow the
                // theme's Resources configuration instead of the context's.
                wrapper.applyOverrideConfiguration(theme.resources.configuration)
                drawableContext = wrapper
            }
            return AppCompatResources.getDrawable(drawableContext, id)
        }

        @JvmStatic
        @Throws(ParseException::class)
        fun readBoolean(header: Int, parcel: Parcel): Boolean {
            // The field must be exactly 4 bytes, so an empty field throws here instead of giving
            // false or null; any non-zero int reads as true.
            enforceParcelFieldSize(parcel, header, 4)
            val value = parcel.readInt()
            return value != 0
        }

        @JvmStatic
        @Throws(ParseException::class)
        fun readNullableBoolean(header: Int, parcel: Parcel): Boolean? {
            val readSize = readFieldSize(header, parcel)
            if (readSize == 0) {
                return null
            }
            // Unlike readBoolean, size 0 gives null, but a present field must still be exactly 4
            // bytes. No seek follows, because the fixed-size read ends exactly at the field's end.
            enforceFixedSize(parcel, readSize, 4)
            val value = parcel.readInt()
            return value != 0
        }

        @JvmStatic
        @Throws(ParseException::class)
        fun readNullableDouble(header: Int, parcel: Parcel): Double? {
            val readSize = readFieldSize(header, parcel)
            if (readSize == 0) {
                return null
            }
            // A present double must be exactly 8 bytes; a 4-byte field throws ParseException
            // rather than being read as half a value.
            enforceFixedSize(parcel, readSize, 8)
            return parcel.readDouble()
        }

        /**
         * Reads an IBinder field from the parcel.
         *
         * Returns `null` if the field is empty.
         *
         * @param parcel - The source.
         */
        @JvmStatic
        @Throws(ParseException::class)
        fun readStrongBinder(header: Int, parcel: Parcel): IBinder? {
            val readSize = readFieldSize(header, parcel)
            val start = parcel.dataPosition()
            if (readSize == 0) {
                return null
            }
            // Parcel.readStrongBinder may itself return null for a null binder entry, so null does
            // not only mean an empty field.
            val binder = parcel.readStrongBinder()
            parcel.setDataPosition(start + readSize)
            return binder
        }

        @JvmStatic
        @Throws(ParseException::class)
        fun readInt(header: Int, parcel: Parcel): Int {
            // Fixed 4-byte field with no null form: an empty field or any other size throws.
            enforceParcelFieldSize(parcel, header, 4)
            return parcel.readInt()
        }

        @JvmStatic
        @Throws(ParseException::class)
        fun readNullableInt(header: Int, parcel: Parcel): Int? {
            val readSize = readFieldSize(header, parcel)
            if (readSize == 0) {
                return null
            }
            // Same rule as readNullableBoolean: size 0 gives null, otherwise exactly 4 bytes are
            // required.
            enforceFixedSize(parcel, readSize, 4)
            return parcel.readInt()
        }

        @JvmStatic
        @Composable
        fun MeasuredContainer(
            modifier: Modifier,
            expanded: Boolean,
            onMeasured: (Int) -> Unit,
            content: @Composable () -> Unit
        ) {
            // The policy is remembered per expanded value only, so a new onMeasured lambda passed
            // on a later recomposition is ignored until expanded changes; callers need to pass a
            // callback that stays valid.
            val measurePolicy = remember(expanded) { MeasuredContainerPolicy(onMeasured, expanded) }
            // Wrapping content in a Box gives the measure policy a single child however many nodes
            // content emits, and clipToBounds keeps anything the policy lets overflow from drawing
            // outside the container.
            Layout(
                content = {
                    Box {
                        content()
                    }
                },
                modifier = modifier.clipToBounds(),
                measurePolicy = measurePolicy
            )
        }

        @JvmStatic
        @Throws(ParseException::class)
        fun readLong(header: Int, parcel: Parcel): Long {
            // Fixed 8-byte field; any other size, 0 included, throws.
            enforceParcelFieldSize(parcel, header, 8)
            return parcel.readLong()
        }

        @JvmStatic
        @Composable
        fun DrawSpacer(modifier: Modifier, onDraw: DrawScope.() -> Unit) {
            // The Spacer draws nothing of its own, so onDraw is the only visible output, painted
            // behind it within the area that modifier gives it.
            Spacer(modifier.drawBehind(onDraw))
        }

        @JvmStatic
        @Throws(ParseException::class)
        fun readNullableLong(header: Int, parcel: Parcel): Long? {
            val readSize = readFieldSize(header, parcel)
            if (readSize == 0) {
                return null
            }
            // A present long must be exactly 8 bytes; size 0 gives null without reading anything.
            enforceFixedSize(parcel, readSize, 8)
            return parcel.readLong()
        }

        @JvmStatic
        @Composable
        fun TimerSeparator(modifier: Modifier) {
            // The 16 sp size overrides whatever size the shared separator style holds, and the
            // colour is fixed black whatever the theme.
            Text(
                text = ":",
                modifier = modifier,
                color = Color.Black,
                style = TimerTextStyles.separator.copy(fontSize = 16.sp)
            )
        }

        /**
         * Reads the size of a field: either packed in the upper half of the header,
         * or, when that half is 0xffff, stored as a separate int.
         */
        @JvmStatic
        fun readFieldSize(header: Int, parcel: Parcel): Int {
            // header and 0xFFFF0000 keeps the upper half; unless that half is all ones, the size
            // is the upper 16 bits, so header 0x00080003 gives 8 without touching the parcel. For
            // 0xFFFF0003 the real size is the next int, consumed here, which is why callers take
            // their start position only after this call.
            if ((header and 0xffff.inv()) != -65536) {
                return (header shr 16) and 0xffff
            }
            return parcel.readInt()
        }

        @JvmStatic
        @Composable
        fun CountdownTimer(
            modifier: Modifier,
            durationMs: Int,
            isRunning: Boolean,
            onFinish: () -> Unit = {}
        ) {
            // Everything is remembered without keys, so durationMs and onFinish are captured on
            // first composition; changing either later has no effect on the timer.
            val remainingMs = remember { mutableStateOf(durationMs) }
            // Each unit derives from the same millisecond count: 90_061_000 ms gives 1 day, 1
            // hour, 1 minute and 1 second. Days are not reduced, so 100 days show as 100.
            val days = remember { derivedStateOf { remainingMs.value / 86_400_000 } }
            val hours = remember { derivedStateOf { remainingMs.value / 3_600_000 % 24 } }
            val minutes = remember { derivedStateOf { remainingMs.value / 60_000 % 60 } }
            val seconds = remember { derivedStateOf { remainingMs.value / 1000 % 60 } }
            val animator = remember {
                // The animator runs from the starting count down to 0 over durationMs milliseconds
                // with a linear interpolator, so at the default animator duration scale its value
                // tracks the time left.
                ValueAnimator.ofInt(remainingMs.value, 0).apply {
                    duration = durationMs.toLong()
                    interpolator = LinearInterpolator()
                    // Every animation frame writes the current value into state, which updates the
                    // four derived units and recomposes the digit boxes.
                    addUpdateListener { remainingMs.value = it.animatedValue as Int }
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            onFinish()
                        }
                    })
                }
            }
            DisposableEffect(Unit) {
                // Listeners are removed before cancel because cancel reports onAnimationEnd to its
                // listeners; without this, leaving the composition would call onFinish as if the
                // countdown had run out.
                onDispose {
                    animator.removeAllListeners()
                    animator.removeAllUpdateListeners()
                    animator.cancel()
                }
            }
            // Keyed on isRunning: true resumes a paused animator or starts it otherwise, false
            // pauses it. pause does nothing before the first start, so a timer first shown stopped
            // just waits; after the countdown has ended, a switch to true calls start again and
            // replays the full duration.
            LaunchedEffect(isRunning) {
                if (isRunning) {
                    if (animator.isPaused) {
                        animator.resume()
                    } else {
                        animator.start()
                    }
                } else {
                    animator.pause()
                }
            }
            Row(modifier) {
                // Separator top padding is 4 dp on compact screens and 6 dp otherwise.
                val separatorTop = if (ScreenConfig.isCompact()) 4.dp else 6.dp
                // %02d pads to at least two digits, so 5 hours shows as 05 while 123 days shows as
                // 123.
                TimeUnitBox(Modifier, String.format("%02d", days.value), stringResource(2131952115))
                TimerSeparator(Modifier.padding(start = 6.dp, top = separatorTop, end = 6.dp))
                TimeUnitBox(Modifier, String.format("%02d", hours.value), stringResource(2131952160))
                TimerSeparator(Modifier.padding(start = 6.dp, top = separatorTop, end = 6.dp))
                TimeUnitBox(Modifier, String.format("%02d", minutes.value), stringResource(2131952250))
                TimerSeparator(Modifier.padding(start = 6.dp, top = separatorTop, end = 6.dp))
                TimeUnitBox(Modifier, String.format("%02d", seconds.value), stringResource(2131951770))
            }
        }

        @JvmStatic
        fun refreshIconDrawableState(
            textInputLayout: TextInputLayout,
            checkableImageButton: CheckableImageButton,
            colorStateList: ColorStateList?
        ) {
            val drawable = checkableImageButton.drawable
            // Only a stateful colour list with a drawable to tint changes anything; otherwise the
            // button is left as it is.
            if (drawable != null && colorStateList != null && colorStateList.isStateful) {
                val containerState = textInputLayout.drawableState
                val checkable = checkableImageButton.drawableState
                // The layout's state comes first and the button's own state is appended, so colour
                // selectors match against flags from both views at once, such as the layout's
                // focus together with the button's checked state.
                val totalState = Arrays.copyOf(containerState, containerState.size + checkable.size)
                System.arraycopy(checkable, 0, totalState, containerState.size, checkable.size)
                // The colour for that merged state is frozen into a single-colour list, so later
                // state changes need another call before the tint follows them.
                val intColor = colorStateList.getColorForState(totalState, colorStateList.defaultColor)
                // mutate keeps the tint on this drawable instead of reaching other drawables that
                // share its constant state.
                val mutated = drawable.mutate()
                mutated.setTintList(ColorStateList.valueOf(intColor))
                checkableImageButton.setImageDrawable(mutated)
            }
        }

        /** Padding that never goes below zero. */
        @JvmStatic
        fun Modifier.safePadding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): Modifier {
            // Modifier.padding throws on negative values, so computed paddings are clamped first:
            // a horizontal of -4.dp becomes 0.dp while vertical stays as given.
            return padding(
                horizontal = horizontal.coerceAtLeast(0.dp),
                vertical = vertical.coerceAtLeast(0.dp)
            )
        }

        @JvmStatic
        fun resourceFont(
            resId: Int,
            weight: FontWeight = FontWeight.Normal,
            style: FontStyle = FontStyle.Normal
        ): Font {
            // Both style arguments default to normal, so resourceFont(id) gives the regular
            // upright face of that resource.
            return Font(resId, weight, style)
        }

        @JvmStatic
        fun Modifier.safePadding(
            start: Dp = 0.dp,
            top: Dp = 0.dp,
            end: Dp = 0.dp,
            bottom: Dp = 0.dp
        ): Modifier {
            // Each side is clamped on its own: start = -2.dp with end = 8.dp gives 0.dp and 8.dp.
            return padding(
                start.coerceAtLeast(0.dp),
                top.coerceAtLeast(0.dp),
                end.coerceAtLeast(0.dp),
                bottom.coerceAtLeast(0.dp)
            )
        }

        @JvmStatic
        fun Modifier.safePadding(all: Dp): Modifier {
            // The same clamp applied once and used for all four sides.
            return padding(all.coerceAtLeast(0.dp))
        }

        @JvmStatic
        fun saturatedCast(value: Long): Int {
            // Out-of-range values clamp instead of wrapping: 3_000_000_000L gives Int.MAX_VALUE,
            // 2_147_483_647, where a plain toInt would give -1_294_967_296.
            if (value > Int.MAX_VALUE) {
                return Int.MAX_VALUE
            }
            if (value < Int.MIN_VALUE) {
                return Int.MIN_VALUE
            }
            return value.toInt()
        }

        @JvmStatic
        @Composable
        fun SelectionScreen(
            modifier: Modifier = Modifier,
            showHeader: Boolean = true,
            viewModel: SelectionViewModel,
            onContinue: () -> Unit
        ) {
            ScreenSetup(null) {}
            // items is read through a delegate, so a new list recomposes the screen;
            // selectedOption is kept as a State object so the continue lambda below reads it when
            // clicked, not when composed.
            val items by viewModel.items.collectAsState()
            val selectedOption = viewModel.selectedOption.collectAsState()
            SelectionContent(
                modifier,
                showHeader,
                items,
                selectedOption.value,
                { viewModel.select(it) },
                {
                    // Continue is ignored until an option is selected, judged by the value current
                    // at click time.
                    if (selectedOption.value != null) {
                        onContinue()
                    }
                }
            )
        }

        @JvmStatic
        fun setIconClickable(checkableImageButton: CheckableImageButton, onLongClickListener: View.OnLongClickListener?) {
            // hasOnClickListeners reflects listeners set before this call, so the click listener
            // must already be attached for the icon to become clickable.
            val iconClickable = checkableImageButton.hasOnClickListeners()
            val iconLongClickable = onLongClickListener != null
            // Focus follows either kind of click and accessibility importance follows focus, so an
            // icon with neither listener is skipped by keyboard focus and by accessibility
            // services.
            val iconFocusable = iconClickable || iconLongClickable
            checkableImageButton.isFocusable = iconFocusable
            checkableImageButton.isClickable = iconClickable
            checkableImageButton.setPressable(iconClickable)
            checkableImageButton.isLongClickable = iconLongClickable
            checkableImageButton.importantForAccessibility =
                if (iconFocusable) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        @JvmStatic
        @Composable
        fun SelectionContent(
            modifier: Modifier,
            showHeader: Boolean,
            items: List<SelectionOption>,
            selectedOption: SelectionOption?,
            onSelect: (SelectionOption) -> Unit,
            onContinue: () -> Unit
        ) {
            // The background is applied before the status-bar padding, so its colour also fills
            // the area behind the status bar while SelectionBody starts below it.
            BoxWithConstraints(
                modifier
                    .fillMaxSize()
                    .background(AppColors.screenBackground, RectangleShape)
                    .statusBarsPadding()
            ) {
                SelectionBody(selectedOption, showHeader, onContinue, items, onSelect)
            }
        }

        @JvmStatic
        @Throws(ParseException::class)
        fun skipParcelField(header: Int, parcel: Parcel) {
            // For a packed header this just moves the position forward by the size; for an
            // extended header readFieldSize first consumes the size int, so the skip counts from
            // after it.
            val fieldOffset = readFieldSize(header, parcel)
            parcel.setDataPosition(parcel.dataPosition() + fieldOffset)
        }

        @JvmStatic
        @Composable
        fun WorkoutStartButton(
            modifier: Modifier,
            workout: Workout,
            downloadViewModel: DownloadViewModel,
            workoutRouteModel: WorkoutRouteModel
        ) {
            // The caller's modifier comes before the full width, 56 dp height and 8 dp corner
            // clip, so any padding it carries lies outside the rounded button.
            Box(
                modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .clip(RoundedCornerShape(8.dp))
            ) {
                // showDownload is remembered without a key, so it resets to false whenever this
                // button leaves composition; it becomes true once a start request returns through
                // onDownloadStarted.
                val showDownload = remember { mutableStateOf(false) }
                val onDownloadStarted: () -> Unit = { showDownload.value = true }
                if (showDownload.value) {
                    // Download state is collected only while showDownload is true, and
                    // collectAsStateWithLifecycle pauses collection while the lifecycle is below
                    // STARTED.
                    val downloadState by downloadViewModel.downloader.state.collectAsStateWithLifecycle()
                    when (downloadState?.status) {
                        // Pending and downloading both show the bar; a null progress is drawn as
                        // 1.0, a full bar reading 100%.
                        DownloadStatus.PENDING, DownloadStatus.DOWNLOADING -> {
                            DownloadProgress(
                                downloadState?.progress ?: 1.0f,
                                Modifier.align(Alignment.Center)
                            )
                        }
                        DownloadStatus.COMPLETED -> {
                            DownloadProgress(1.0f, Modifier.align(Alignment.Center))
                            // On completion a full bar shows once and the effect clears
                            // showDownload, so the next recomposition shows the start button
                            // again.
                            LaunchedEffect(Unit) {
                                showDownload.value = false
                            }
                        }
                        else -> {
                            // Any other status, or no state at all, shows the start button.
                            StartWorkoutButton(
                                Modifier.align(Alignment.Center),
                                workoutRouteModel,
                                workout,
                                onDownloadStarted
                            )
                        }
                    }
                } else {
                    StartWorkoutButton(
                        Modifier.align(Alignment.Center),
                        workoutRouteModel,
                        workout,
                        onDownloadStarted
                    )
                }
            }
        }

        @JvmStatic
        fun <T> preferenceKey(name: String): Preferences.Key<T> {
            // T is not checked against anything; Preferences.Key compares by name only, so two
            // keys with the same name but different T refer to the same stored entry.
            return Preferences.Key(name)
        }

        @JvmStatic
        @Composable
        fun StartWorkoutButton(
            modifier: Modifier,
            workoutRouteModel: WorkoutRouteModel,
            workout: Workout,
            onDownloadStarted: () -> Unit
        ) {
            // The scope belongs to this composition, so a startWorkout still running when the
            // button leaves composition is cancelled and onDownloadStarted is not called.
            val scope = rememberCoroutineScope()
            // The coloured Box fills the parent and handles taps without a ripple; the label is a
            // separate sibling placed by the caller's modifier, which WorkoutStartButton centres.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color(0xFFF0003A), RectangleShape)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        scope.launch {
                            workoutRouteModel.startWorkout(workout)
                            // onDownloadStarted runs only after startWorkout returns normally; if
                            // it throws, the callback is skipped and the button stays as it was.
                            onDownloadStarted()
                        }
                    }
            )
            Text(
                text = stringResource(2131953284),
                modifier = modifier,
                style = WorkoutTypography.bodyBold.copy(color = Color.White)
            )
        }

        @JvmStatic
        fun toIntArray(collection: Collection<*>): IntArray {
            // An IntList copies just its start..end slice of the backing array, so the result is a
            // new array independent of that list.
            if (collection is IntList) {
                return Arrays.copyOfRange(collection.array, collection.start, collection.end)
            }
            val values = collection.toTypedArray()
            val length = values.size
            val result = IntArray(length)
            for (index in 0 until length) {
                // Other collections are unboxed through Number.toInt, which truncates: [1L, 2.9]
                // gives [1, 2]. A null or non-Number element throws.
                result[index] = (values[index] as Number).toInt()
            }
            return result
        }

        @JvmStatic
        @Composable
        fun DownloadProgress(progress: Float, modifier: Modifier) {
            // The bar fills the parent whatever modifier is passed; modifier only places the
            // percentage label.
            LinearProgressIndicator(
                progress = progress,
                modifier = Modifier.fillMaxSize(),
                color = Color(0xFFF0003A),
                trackColor = Color(0xFFDEDEDE)
            )
            // The label rounds to whole percent: 0.456 shows 46%, and the null-progress fallback
            // of 1.0 shows 100%.
            Text(
                text = "${(100 * progress).roundToInt()}%",
                modifier = modifier,
                style = WorkoutTypography.bodyBold.copy(color = Color.White)
            )
        }

        @JvmStatic
        fun tryParseInt(string: String): Int? {
            // Digits are accumulated as a negative number because Long.MIN_VALUE has no positive
            // counterpart; this lets the loop cover the full negative range without overflowing.
            val parsed: Long? = run parse@{
                if (string.isEmpty()) {
                    return@parse null
                }
                // Only a leading minus sign is handled; an empty string or a lone minus gives
                // null.
                val start = if (string[0] == '-') 1 else 0
                if (start == string.length) {
                    return@parse null
                }
                var index = start + 1
                val first = string[start]
                // Characters at U+0080 and above are rejected without a table lookup; the rest
                // must map to a value 0..9 in DigitTable.digits, and any other value counts as not
                // a digit.
                val firstDigit = if (first < '\u0080') DigitTable.digits[first.code].toInt() else -1
                if (firstDigit < 0 || firstDigit >= 10) {
                    return@parse null
                }
                // Trace for -42: start is 1, the 4 gives -4, then the 2 gives -4 × 10 - 2 = -42,
                // and the leading minus keeps -42; for 42 the same -42 is negated to 42 at the
                // end.
                var accumulator = -firstDigit.toLong()
                val radix = 10L
                // cap is Long.MIN_VALUE / 10; an accumulator below it would overflow when
                // multiplied by 10, so that case returns null before multiplying.
                val cap = Long.MIN_VALUE / radix
                while (index < string.length) {
                    val current = string[index]
                    index++
                    val digit = if (current < '\u0080') DigitTable.digits[current.code].toInt() else -1
                    if (digit < 0 || digit >= 10 || accumulator < cap) {
                        return@parse null
                    }
                    accumulator *= radix
                    // After multiplying, subtracting digit must not pass Long.MIN_VALUE; the check
                    // compares before the subtraction, so the overflow never happens.
                    if (accumulator < digit + Long.MIN_VALUE) {
                        return@parse null
                    }
                    accumulator -= digit
                }
                // A negative input keeps the accumulator as is; a positive one is negated, except
                // that Long.MIN_VALUE cannot be negated, so 9223372036854775808 without a sign
                // gives null.
                if (start != 0) {
                    accumulator
                } else if (accumulator == Long.MIN_VALUE) {
                    null
                } else {
                    -accumulator
                }
            }
            // The long is returned only if it fits an Int: 2147483648 parses as a long but fails
            // the round trip and gives null, while -2147483648 passes.
            if (parsed != null && parsed == parsed.toInt().toLong()) {
                return parsed.toInt()
            }
            return null
        }

        @JvmStatic
        @Composable
        fun TimeUnitBox(modifier: Modifier, value: String, label: String) {
            Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
                // Compact screens use a 27.3 by 31 dp digit box, others 30 by 34 dp.
                val boxWidth = if (ScreenConfig.isCompact()) 27.3f.dp else 30.dp
                val boxHeight = if (ScreenConfig.isCompact()) 31.dp else 34.dp
                Box(
                    Modifier
                        .size(boxWidth, boxHeight)
                        .background(Color.Black, RoundedCornerShape(8.dp))
                ) {
                    // On compact screens the digit size is divided by the system font scale so
                    // digits keep one physical size inside the fixed box: at scale 1.2 the size
                    // becomes 12 sp, which renders like 14.4 sp at scale 1.0. Other screens use 16
                    // sp, which does grow with the user's setting.
                    Text(
                        text = value,
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        style = TimerTextStyles.digit.copy(
                            fontSize = if (ScreenConfig.isCompact()) {
                                (14.4 / AppContext.get().resources.configuration.fontScale).sp
                            } else {
                                16.sp
                            }
                        )
                    )
                }
                // The label sits 1 dp under the box in 40 percent black, at 10 sp on compact
                // screens and 11 sp otherwise.
                Text(
                    text = label,
                    modifier = Modifier.padding(top = 1.dp),
                    color = Color.Black.copy(alpha = 0.4f),
                    style = TimerTextStyles.label.copy(fontSize = (if (ScreenConfig.isCompact()) 10 else 11).sp)
                )
            }
        }

        /**
         * Decodes an obfuscated 32-character key: a character substitution, a rail-fence
         * reordering over four rails, and a final substitution. Returns `null` for other lengths.
         */
        @JvmStatic
        fun decodeKey(string: String): String? {
            // Only exact 32-character input is handled; every later array is sized 32 and indexed
            // by position.
            if (string.length != 32) {
                return null
            }
            val codes = IntArray(32)
            for (index in string.indices) {
                // First substitution: each character code c becomes ((c - 46) × 19 mod 94) + 33.
                // Kotlin's % keeps the sign of the dividend, so a negative remainder is raised by
                // 94 first, and every result lands in 33..126.
                var code = (string[index].code - 46) * 19 % 94
                if (code < 0) {
                    code += 94
                }
                codes[index] = code + 33
            }
            val padding = ArrayList<Byte>()
            padding.addAll(listOf<Byte>(0, 0))
            padding.addAll(listOf(0.toByte(), 128.toByte()))
            for (index in 0 until 32) {
                // Second substitution maps each value v to ((v + 14) mod 94) + 33, again in
                // 33..126.
                var code = (codes[index] + 14) % 94
                if (code < 0) {
                    code += 94
                }
                codes[index] = code + 33
            }
            val reordered = IntArray(32)
            val positions = IntArray(32)
            for (index in 0 until string.length) {
                positions[index] = index
            }
            val timeParity = System.currentTimeMillis() % 2
            // Four rails, each as long as the whole key, start filled with -1 so empty slots can
            // be told apart from position 0.
            val rails = Array(4) { IntArray(32) { -1 } }
            val railPattern = IntArray(6)
            // railPattern becomes 0, 1, 2, 3, 2, 1: positions walk down the four rails and back
            // up, one full zigzag every six positions.
            for (index in 0 until 3) {
                railPattern[index] = index
            }
            for (index in 0 until 3) {
                railPattern[index + 3] = 3 - index
            }
            for (index in 0 until 32) {
                // Position i goes onto rail railPattern[i mod 6]: rail 0 gets 0, 6, 12, 18, 24 and
                // 30, rail 1 gets 11 positions, rail 2 gets 10 and rail 3 gets 5, 32 in total.
                rails[railPattern[index % 6]][index] = positions[index]
            }
            val railOrder = IntArray(32) { -1 }
            var next = 0
            // Reading the rails in order while skipping the -1 slots gives railOrder, starting 0,
            // 6, 12, 18, 24, 30, 1, 5, 7, with each of the 32 positions exactly once.
            for (rail in 0 until 4) {
                for (position in rails[rail]) {
                    if (position >= 0) {
                        railOrder[next] = position
                        next++
                    }
                }
            }
            // For each target position the loop finds the index k where railOrder[k] equals target
            // and copies codes[k] there, which undoes the rail layout: codes[0] lands at 0,
            // codes[1] at 6 and codes[6] at 1. Because railOrder holds every position once, each
            // search stops inside the array.
            for (target in 0 until string.length) {
                var source = 0
                while (true) {
                    if (source >= 32) {
                        source = -1
                        break
                    }
                    if (railOrder[source] == target) {
                        break
                    }
                    source++
                }
                reordered[target] = codes[source]
            }
            for (index in 0 until 32) {
                // Third substitution maps each value v to ((v - 30) mod 94) + 33, keeping it in
                // 33..126.
                var code = (reordered[index] - 30) % 94
                if (code < 0) {
                    code += 94
                }
                reordered[index] = code + 33
            }
            val chars = CharArray(32) { ' ' }
            for (index in 0 until 32) {
                // Each value v then becomes the character 159 - v, which mirrors 33..126 onto
                // itself, so the output is 32 printable ASCII characters.
                chars[index] = (159 - reordered[index]).toChar()
            }
            return String(chars)
        }

        @JvmStatic
        @Composable
        fun WorkoutHeader(workout: Workout) {
            // Three stacked parts: the title with duration and calories, a 1 dp divider, then a
            // column of labels beside a column of values.
            Column {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(20.dp, 20.dp, 20.dp, 8.dp)
                ) {
                    HighlightedText(workout.name, workout.subtitle, style = WorkoutTypography.headerTitle)
                    Row(
                        Modifier
                            .padding(top = 20.dp)
                            .fillMaxWidth()
                    ) {
                        Image(painterResource(2131231575), contentDescription = null)
                        Text(
                            text = formatDuration(workout.duration),
                            modifier = Modifier
                                .padding(start = 6.dp)
                                .paddingFromBaseline(top = 14.dp),
                            style = WorkoutTypography.body
                        )
                        // A 2 dp dot between the two stats, 16 dp from each and nudged 9 dp down.
                        Box(
                            Modifier
                                .padding(horizontal = 16.dp)
                                .padding(top = 9.dp)
                                .size(2.dp)
                                .background(Color(0xFF97989C), CircleShape)
                        )
                        Image(painterResource(2131231576), contentDescription = null)
                        Text(
                            text = formatCalories(workout.calories),
                            modifier = Modifier
                                .padding(start = 6.dp)
                                .paddingFromBaseline(top = 14.dp),
                            style = WorkoutTypography.body
                        )
                    }
                    Spacer(Modifier.height(8.dp))
                }
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(Color(0x1A000000), RectangleShape)
                )
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(20.dp, 20.dp, 20.dp, 10.dp)
                ) {
                    Column {
                        Text(stringResource(2131953216), style = WorkoutTypography.body)
                        Text(
                            stringResource(2131953217),
                            Modifier.padding(top = 12.dp),
                            style = WorkoutTypography.body
                        )
                    }
                    Column(Modifier.padding(start = 20.dp)) {
                        // Only the first entry of workout.levels is shown; an empty list or a
                        // value outside 1..5 uses the same string as level 1.
                        val levelRes = when (workout.levels.firstOrNull()) {
                            1 -> 2131952493
                            2 -> 2131952489
                            3 -> 2131952492
                            4 -> 2131952490
                            5 -> 2131952491
                            else -> 2131952493
                        }
                        Text(
                            stringResource(levelRes),
                            style = WorkoutTypography.body.copy(color = Color(0xFF83868E))
                        )
                        // Likewise only the first category counts; with no categories, or a value
                        // outside 1..9, a separate default string is used.
                        val categoryRes = when (workout.categories.firstOrNull()) {
                            1 -> 2131952494
                            2 -> 2131952497
                            3 -> 2131952500
                            4 -> 2131952496
                            5 -> 2131952495
                            6 -> 2131952498
                            7 -> 2131952502
                            8 -> 2131952503
                            9 -> 2131952501
                            else -> 2131952499
                        }
                        Text(
                            stringResource(categoryRes),
                            Modifier.padding(top = 12.dp),
                            style = WorkoutTypography.body.copy(color = Color(0xFF83868E))
                        )
                    }
                }
            }
        }

        /**
         * Reads and checks the object header and returns the end position of the object.
         *
         * @param parcel The parcel to parse.
         * @return The end position, to be checked with [validateParcelEnd].
         */
        @JvmStatic
        @Throws(ParseException::class)
        fun readObjectHeader(parcel: Parcel): Int {
            // The header int carries an id in its low 16 bits and, as for a field header, the size
            // either in its upper half or in the following int.
            val headerSize = parcel.readInt()
            // The size is read before the id is checked, so with an extended header the size int
            // is already consumed when the id check fails.
            val validatedHeaderSize = readFieldSize(headerSize, parcel)
            val start = parcel.dataPosition()
            // toChar keeps only the low 16 bits, so the size bits in the upper half do not affect
            // this comparison with the fixed id.
            if (headerSize.toChar() != '\u4f45') {
                val hexString = Integer.toHexString(headerSize)
                throw ParseException("Expected object header. Got 0x$hexString", parcel)
            }
            val finish = start + validatedHeaderSize
            // finish < start catches int overflow from a huge or negative extended size; finish >
            // dataSize rejects an object that would run past the end of the parcel's data.
            if (finish < start || finish > parcel.dataSize()) {
                throw ParseException(
                    "Size read is invalid start=$start end=$finish",
                    parcel
                )
            }
            return finish
        }

        @JvmStatic
        @Composable
        fun WorkoutListRow(item: WorkoutListItem, onItemClick: (WorkoutListItem) -> Unit) {
            // Rows dispatch on the item's type; any other WorkoutListItem subtype renders as an
            // empty 1 dp box instead of failing.
            if (item is SectionItem) {
                SectionHeader(item.section, item.round)
            } else if (item is ActionItem) {
                ActionRow(action = item.action, onClick = { onItemClick(item) })
            } else {
                Box(Modifier.height(1.dp))
            }
        }

        /**
         * Enforces the size stored in a field header.
         *
         * @param parcel The parcel to validate against.
         * @param header The field header consisting of both the field type and field size.
         * @param expectedSize The expected size of the field.
         */
        @JvmStatic
        @Throws(ParseException::class)
        fun enforceParcelFieldSize(parcel: Parcel, header: Int, expectedSize: Int) {
            // The size goes through readFieldSize, so an extended header has its size int consumed
            // here even when the check then throws.
            val actualSize = readFieldSize(header, parcel)
            if (actualSize != expectedSize) {
                val hexString = Integer.toHexString(actualSize)
                throw ParseException(
                    "Expected size $expectedSize got $actualSize (0x$hexString)",
                    parcel
                )
            }
        }

        @JvmStatic
        @Composable
        fun ActionRow(modifier: Modifier = Modifier, action: WorkoutAction, onClick: () -> Unit) {
            // Each row is 96 dp tall with 12 dp below it, and a tap calls onClick without a
            // ripple.
            Row(
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp, bottom = 12.dp)
                    .fillMaxWidth()
                    .height(96.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClick
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                NetworkImage(
                    Modifier
                        .size(96.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    action.imageUrl,
                    WorkoutColors.placeholder
                )
                // weight(1f) gives the text column all width left after the 96 dp image, so long
                // titles cannot widen the row.
                Column(
                    Modifier
                        .padding(horizontal = 14.dp)
                        .weight(1.0f)
                ) {
                    HighlightedText(action.name, action.subtitle, style = WorkoutTypography.itemTitle)
                    Spacer(Modifier.height(2.dp))
                    val durationSeconds = action.durationSeconds
                    // Under a minute the duration is shown in seconds; from 60 s up it is shown in
                    // minutes rounded to nearest, so 90 s shows 2 and 149 s also shows 2.
                    val durationText = if (durationSeconds < 60) {
                        stringResource(2131953280, durationSeconds)
                    } else {
                        stringResource(2131953230, (durationSeconds / 60.0f).roundToInt())
                    }
                    Text(
                        text = durationText,
                        style = WorkoutTypography.bodySmall.copy(color = Color(0xFF8C92B1))
                    )
                }
            }
        }

        /**
         * Enforces that a size read from the parcel matches the expected size.
         *
         * @param parcel The parcel we're reading from.
         * @param actualSize The size of the object read.
         * @param expectedSize The expected size of the object provided by the caller.
         */
        @JvmStatic
        @Throws(ParseException::class)
        fun enforceFixedSize(parcel: Parcel, actualSize: Int, expectedSize: Int) {
            // This never reads from the parcel; it compares a size the caller already read, which
            // lets the nullable readers check a size without reading an extended size int twice.
            if (actualSize != expectedSize) {
                val hexString = Integer.toHexString(actualSize)
                throw ParseException(
                    "Expected size $expectedSize got $actualSize (0x$hexString)",
                    parcel
                )
            }
        }

        @JvmStatic
        @Composable
        fun SectionHeader(section: WorkoutSection, round: Int) {
            Column {
                Box(
                    Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(Color(0x1A000000), RectangleShape)
                )
                Row(
                    Modifier
                        .fillMaxWidth()
                        .height(60.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The title is picked by the enum's ordinal, so reordering the section type
                    // constants changes which string each section gets; ordinal 1 inserts the
                    // round number, and ordinal 2 shares its string with any later ordinal.
                    val title = when (section.type.ordinal) {
                        0 -> stringResource(2131953283)
                        1 -> stringResource(2131953282, round)
                        2 -> stringResource(2131953281)
                        else -> stringResource(2131953281)
                    }
                    Text(
                        text = title,
                        modifier = Modifier.padding(start = 20.dp),
                        style = WorkoutTypography.bodyBold
                    )
                }
            }
        }

        @JvmStatic
        @Composable
        fun WorkoutDetailScreen(
            workout: Workout,
            onBack: () -> Unit,
            workoutRouteModel: WorkoutRouteModel,
            downloadViewModel: DownloadViewModel,
            onItemClick: (WorkoutListItem) -> Unit
        ) {
            val sections = workout.sections
            // Rows are rebuilt only when sections stops being equal to the previous key; changing
            // the same list in place does not trigger a rebuild.
            val listItems = remember(sections) {
                val list = ArrayList<WorkoutListItem>()
                // Only rounds that contain a non-rest action get a number
                var round = 0
                for (section in sections) {
                    when (section.type.ordinal) {
                        // Sections of ordinal 0 and 2 are always listed, with 0 as the round in
                        // their header item.
                        0 -> {
                            list.add(SectionItem(section, 0))
                            for (action in section.actions) {
                                list.add(ActionItem(action))
                            }
                        }
                        1 -> {
                            // A round section whose actions are all rest, or that has no actions,
                            // is dropped entirely, header and actions alike, and uses no number:
                            // round sections of [rest only, work, work] are numbered 1 and 2.
                            if (section.actions.firstOrNull { it.type != ActionType.rest } != null) {
                                round++
                                list.add(SectionItem(section, round))
                                for (action in section.actions) {
                                    list.add(ActionItem(action))
                                }
                            }
                        }
                        2 -> {
                            list.add(SectionItem(section, 0))
                            for (action in section.actions) {
                                list.add(ActionItem(action))
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                list.toList()
            }
            Box(Modifier.fillMaxSize()) {
                val listState = rememberLazyListState()
                // 100 dp of bottom padding lets the last rows scroll clear of the start button
                // overlay, which is 56 dp tall plus 20 dp padding above and below, 96 dp in all.
                LazyColumn(
                    state = listState,
                    contentPadding = PaddingValues(bottom = 100.dp)
                ) {
                    // The header is one lazy item ahead of the rows and scrolls away with them.
                    item { WorkoutHeader(workout) }
                    items(listItems) { item -> WorkoutListRow(item, onItemClick) }
                }
                // This Column is drawn over the list: a strip as tall as the status bar, a 60 dp
                // top bar, a flexible gap, then the start button at the bottom.
                Column {
                    // collapseFraction is clamped to 0..1 before use because it feeds alpha values
                    // and the back button's offset.
                    var collapse = collapseFraction(listState, 300)
                    if (collapse < 0.0f) {
                        collapse = 0.0f
                    }
                    if (collapse > 1.0f) {
                        collapse = 1.0f
                    }
                    // The back button slides left as the bar collapses: at collapse 0.5 it moves
                    // -6 dp, at 1 it moves -12 dp.
                    val backOffset = -12 * collapse
                    // This strip takes its height only from the status-bar inset, and its
                    // background fades in with collapse.
                    Box(
                        Modifier
                            .alpha(collapse)
                            .background(WorkoutColors.background, RectangleShape)
                            .fillMaxWidth()
                            .windowInsetsPadding(WindowInsets.statusBars)
                    )
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(60.dp)
                    ) {
                        Box(
                            Modifier
                                .fillMaxSize()
                                .alpha(collapse)
                                .background(WorkoutColors.background, RectangleShape)
                        )
                        Box(
                            Modifier
                                .padding(start = 20.dp, top = 16.dp)
                                .offset(x = backOffset.dp, y = 0.dp)
                                .size(40.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = onBack
                                )
                        ) {
                            // The first icon fades out as collapse grows, while the black-tinted
                            // second icon switches on fully past 0.5 instead of fading, so from
                            // 0.5 to 1 both are drawn.
                            Image(
                                painter = painterResource(2131230954),
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .alpha(1 - collapse)
                            )
                            Image(
                                painter = painterResource(2131231299),
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .alpha(if (collapse > 0.5f) 1.0f else 0.0f),
                                colorFilter = ColorFilter.tint(Color.Black)
                            )
                        }
                        // The title fades in with collapse and is centred in the 60 dp bar, 16 dp
                        // below its top.
                        HighlightedText(
                            workout.name,
                            workout.subtitle,
                            Modifier
                                .padding(top = 16.dp)
                                .align(Alignment.Center)
                                .alpha(collapse),
                            style = WorkoutTypography.bodySmall
                        )
                    }
                    // The weighted empty Box takes all remaining height, pushing
                    // WorkoutStartButton to the bottom of the screen.
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .weight(1.0f)
                    )
                    WorkoutStartButton(
                        Modifier.padding(20.dp),
                        workout,
                        downloadViewModel,
                        workoutRouteModel
                    )
                }
            }
        }

        @JvmStatic
        fun toEventBundles(events: ArrayList<*>): ArrayList<BaseBundle> {
            val bundles = ArrayList<BaseBundle>()
            // Each element is cast to TrackedEvent, so any other element type throws
            // ClassCastException partway through and no list is returned.
            events.forEach { event ->
                event as TrackedEvent
                // Each event becomes its own Bundle holding event_type and event_timestamp, kept
                // in input order.
                val temp = Bundle()
                temp.putInt("event_type", event.eventType)
                temp.putLong("event_timestamp", event.timestamp)
                bundles.add(temp)
            }
            return bundles
        }

        @JvmStatic
        fun applyTintWithMode(
            textInputLayout: TextInputLayout,
            checkableImageButton: CheckableImageButton,
            colorStateList: ColorStateList?,
            mode: PorterDuff.Mode?
        ) {
            var drawable = checkableImageButton.drawable
            if (drawable != null) {
                // mutate keeps the tint on this drawable instead of spreading it through shared
                // constant state; it may return the same object or a new one.
                drawable = drawable.mutate()
                var colorStateListStyled = colorStateList
                // A stateful colour list is collapsed to the single colour matching the merged
                // layout and button states; a non-stateful or null list is applied as given, and
                // null clears the tint.
                if (colorStateList != null && colorStateList.isStateful) {
                    val containerState = textInputLayout.drawableState
                    val checkable =
                        checkableImageButton.drawableState
                    val totalState = Arrays.copyOf(containerState, containerState.size + checkable.size)
                    System.arraycopy(
                        checkable,
                        0,
                        totalState,
                        containerState.size,
                        checkable.size
                    )
                    val intColor = colorStateListStyled!!.getColorForState(totalState, colorStateListStyled.defaultColor)
                    colorStateListStyled = ColorStateList.valueOf(intColor)
                }
                drawable.setTintList(colorStateListStyled)
                // A null mode leaves the drawable's current tint mode in place.
                if (mode != null) {
                    drawable.setTintMode(mode)
                }
            }
            // The image is reset only when mutate returned a different object; with no drawable
            // both sides are null and nothing is set.
            if (checkableImageButton.drawable !== drawable) {
                checkableImageButton.setImageDrawable(drawable)
            }
        }

        @JvmStatic
        fun asList(vararg values: Int): List<Int> {
            // Empty input gives the shared immutable empty list; otherwise the array is wrapped as
            // an IntList over 0..size, the type toIntArray copies directly.
            if (values.isEmpty()) {
                return Collections.emptyList()
            }
            return IntList(0, values.size, values)
        }

        /**
         * Builds a descriptor of the given kind; StructureKind.CLASS is rejected.
         */
        @JvmStatic
        fun buildSerialDescriptor(
            serialName: String,
            kind: SerialKind,
            typeParameters: Array<SerialDescriptor>,
            builder: ClassSerialDescriptorBuilder.() -> Unit
        ): SerialDescriptor {
            // A name made only of whitespace counts as blank and is rejected too.
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            if (kind == StructureKind.CLASS) {
                throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
            }
            // The builder lambda runs on a fresh builder first, and the element count passed on is
            // the number of element names it registered.
            val sdBuilder = ClassSerialDescriptorBuilder(serialName)
            sdBuilder.builder()
            return SerialDescriptorImpl(
                serialName,
                kind,
                sdBuilder.elementNames.size,
                typeParameters.toList(),
                sdBuilder
            )
        }

        @JvmStatic
        fun toHexString2(data: ByteArray?): String {
            val sb = StringBuilder()
            var index = 0
            // A null array gives an empty string. Each byte is masked to 0..255 and padded to two
            // digits, so -1 gives ff and 10 gives 0a, and the output is always twice the input
            // length.
            while (data != null && index < data.size) {
                var tmp = data[index].toInt() and 255
                val hex = Integer.toHexString(tmp)
                if (hex.length == 1) {
                    sb.append('0')
                }
                sb.append(hex)
                index++
            }
            val answer = sb.toString().lowercase(Locale.ROOT)
            return answer
        }
    }
}
