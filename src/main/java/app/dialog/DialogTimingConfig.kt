package app.dialog

import com.google.gson.annotations.SerializedName

/**
 * @param priority    dialog 优先级
 * @param maxShownCount  允许显示的最大次数
 * @param intervalSecond  dialog 间隔时长
 * @param timing dialog显示的timing
 * @param ifQueue 是否排队展示
 * @param dialogName 具体dialog的名字
 */
data class DialogTimingConfig @JvmOverloads constructor(
  @SerializedName("Priority")
  val priority: Int = Int.MAX_VALUE,
  @SerializedName("IntervalSecond")
  val intervalSecond: Int = 0,
  @SerializedName("MaxShownCount")
  val maxShownCount: Int = -1,
  @SerializedName("IfQueue")
  val ifQueue: Boolean = false,



  val timing: String = "",
  val dialogName: String = ""
)
