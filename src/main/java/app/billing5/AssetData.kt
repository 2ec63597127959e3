/*
 * Read-only record of one purchased asset, filled by Gson from the keys in its @SerializedName
 * tags. Every field starts from an empty or zero default, which stays when the key is absent.
 * expiresAt and isActive both read the two expiry strings through
 * DateUtils.parseAnalyticsTimestamp, treat a failed parse as 0 and keep the later value. isActive
 * adds the validSeconds gate and compares the result against Clock instead of returning a number.
 * Equality, hashing and toString cover all 21 fields.
 */
package app.billing5

import app.common.Clock
import app.common.DateUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.math.max

/**
 * Serializable lets an instance go through Java object serialization, which every field here
 * supports since each is a primitive or a String.
 */
class AssetData: Serializable {
    @SerializedName("name")
    val name: String = ""

    @SerializedName("type")
    val type: String = ""

    @SerializedName("quantity")
    private val quantity: Int = 0

    @SerializedName("total_quantity")
    private val totalQuantity: Int = 0

    @SerializedName("is_limited")
    private val isLimited: Boolean = false

    /**
     * isActive uses this only as a switch between positive and non-positive; its magnitude never
     * enters the expiry calculation.
     */
    @SerializedName("valid_seconds")
    val validSeconds: Long = 0

    /**
     * Parsed into milliseconds by DateUtils.parseAnalyticsTimestamp; a string that fails to parse
     * counts as 0 and raises no error.
     */
    @SerializedName("expire_time")
    private val expireTime: String = ""

    /**
     * Competes with expireTime, and whichever parses to the later instant wins, so it can extend
     * but never shorten the expiry.
     */
    @SerializedName("custom_expire_time")
    private val customExpireTime: String = ""

    @SerializedName("is_auto_renewable")
    val isAutoRenewable: Boolean = false

    @SerializedName("is_trial_period")
    private val isTrialPeriod: Boolean = false

    @SerializedName("platform")
    val platform: String = ""

    @SerializedName("is_consumable")
    private val isConsumable: Boolean = false

    @SerializedName("product_id")
    val productId: String = ""

    @SerializedName("sub_canceled")
    private val subCanceled: Boolean = false

    @SerializedName("sub_canceled_time")
    private val subCanceledTime: String = ""

    @SerializedName("sub_canceled_ts")
    val subCanceledTs: Long = 0

    @SerializedName("bp_product_id")
    private val bpProductId: String = ""

    @SerializedName("origin")
    private val origin: String = ""

    @SerializedName("receipt_id")
    val receiptId: String = ""

    @SerializedName("is_refund")
    private val isRefund: Boolean = false

    @SerializedName("refund_time")
    private val refundTime: String = ""

    fun isSubCanceled() = subCanceled

    /**
     * The expiry time in milliseconds: the later of expireTime and customExpireTime, 0 when
     * neither parses (SettingsResultHandler: an active auto-renewing asset blocks account deletion).
     */
    val expiresAt: Long
        get() = max(
            runCatching { DateUtils.parseAnalyticsTimestamp(expireTime) }.getOrDefault(0L),
            runCatching { DateUtils.parseAnalyticsTimestamp(customExpireTime) }.getOrDefault(0L),
        )

    /**
     * True only when validSeconds is positive and the later of the two parsed expiry times is
     * strictly after Clock.currentTimeMillis(). Example: with validSeconds 3600, an unparseable
     * expireTime (0) and a customExpireTime parsing to one hour ahead, the result is true; with
     * validSeconds 0 it is false whatever the dates say.
     */
    fun isActive(): Boolean {
        if (validSeconds > 0) {
            var timestamp1 = 0L
            var timestamp2 = 0L

            // Each parse is guarded on its own, so a bad expireTime still lets customExpireTime
            // count.
            try {
                timestamp1 = DateUtils.parseAnalyticsTimestamp(expireTime)
            } catch (_: Exception) {
            }

            try {
                timestamp2 = DateUtils.parseAnalyticsTimestamp(customExpireTime)
            } catch (_: Exception) {
            }

            // If both parses failed this is 0, so the comparison below fails for any positive
            // current time and the asset reads as inactive.
            val expire = max(timestamp1, timestamp2)
            if (expire > Clock.currentTimeMillis()) {
                return true
            }
        }
        return false
    }

    /**
     * Compares all 21 fields, private ones included, so two assets that differ only in refundTime
     * are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssetData) return false

        if (name != other.name) return false
        if (type != other.type) return false
        if (quantity != other.quantity) return false
        if (totalQuantity != other.totalQuantity) return false
        if (isLimited != other.isLimited) return false
        if (validSeconds != other.validSeconds) return false
        if (expireTime != other.expireTime) return false
        if (customExpireTime != other.customExpireTime) return false
        if (isAutoRenewable != other.isAutoRenewable) return false
        if (isTrialPeriod != other.isTrialPeriod) return false
        if (platform != other.platform) return false
        if (isConsumable != other.isConsumable) return false
        if (productId != other.productId) return false
        if (subCanceled != other.subCanceled) return false
        if (subCanceledTime != other.subCanceledTime) return false
        if (subCanceledTs != other.subCanceledTs) return false
        if (bpProductId != other.bpProductId) return false
        if (origin != other.origin) return false
        if (receiptId != other.receiptId) return false
        if (isRefund != other.isRefund) return false
        if (refundTime != other.refundTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + type.hashCode()
        // Int fields are added as they are, and the others contribute their own hashCode(). All of
        // them fold as 31 × total + next, with Int wraparound.
        result = 31 * result + quantity
        result = 31 * result + totalQuantity
        result = 31 * result + isLimited.hashCode()
        result = 31 * result + validSeconds.hashCode()
        result = 31 * result + expireTime.hashCode()
        result = 31 * result + customExpireTime.hashCode()
        result = 31 * result + isAutoRenewable.hashCode()
        result = 31 * result + isTrialPeriod.hashCode()
        result = 31 * result + platform.hashCode()
        result = 31 * result + isConsumable.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + subCanceled.hashCode()
        result = 31 * result + subCanceledTime.hashCode()
        result = 31 * result + subCanceledTs.hashCode()
        result = 31 * result + bpProductId.hashCode()
        result = 31 * result + origin.hashCode()
        result = 31 * result + receiptId.hashCode()
        result = 31 * result + isRefund.hashCode()
        result = 31 * result + refundTime.hashCode()
        return result
    }

    override fun toString(): String =
            "AssetData(name=$name, type=$type, quantity=$quantity, totalQuantity=$totalQuantity, isLimited=$isLimited, validSeconds=$validSeconds, expireTime=$expireTime, customExpireTime=$customExpireTime, isAutoRenewable=$isAutoRenewable, isTrialPeriod=$isTrialPeriod, platform=$platform, isConsumable=$isConsumable, productId=$productId, subCanceled=$subCanceled, subCanceledTime=$subCanceledTime, subCanceledTs=$subCanceledTs, bpProductId=$bpProductId, origin=$origin, receiptId=$receiptId, isRefund=$isRefund, refundTime=$refundTime)"
}
