/*
 * Keeps one untyped list that serves several roles, and each method casts its elements to the type
 * it needs. As a time-sorted list of CuesWithTiming, addEntry keeps the start-time order that
 * indexOfTimeAfter, getSegmentAt, getSyncTime, nextStartAfter and trimBefore rely on. As a list of
 * ConfigHolder, processFrame averages the colour of each camera frame's centre, tracks
 * frame-to-frame hue changes while a finger covers the lens, and turns spacing between hue minima
 * into a heart rate. The same list can instead hold keyframes for createSampler, TrimPathContent
 * for applyClipPath, or Quirk objects for the class lookups.
 */
package app.heart.detect

import android.graphics.Path
import android.view.View
import app.adapter2.Type
import app.callbacks.DispatchTask
import app.checks.Preconditions
import com.google.common.collect.ImmutableList
import app.collect.Lists
import app.collect.RegularConversions
import databinding.DetectViewBinding
import app.defaults.Defaults
import app.graphics.ClipPathUtil
import androidx.media3.common.text.Cue
import app.keyframes.isComplete
import app.listener.CameraController
import app.listener.ConfigHolder
import app.listener.HeartPointsData
import app.playback.Renderer
import app.preference.CompleteSampler
import app.preference.MultiSampler
import com.airbnb.lottie.value.Keyframe
import app.segments.SegmentIndex
import androidx.media3.extractor.text.CuesWithTiming
import app.timing.endTime
import app.timing.item
import app.timing.startTime
import androidx.camera.core.impl.Quirk
import androidx.camera.core.SettableImageProxy
import app.ui.util.frame
import app.camera.planes
import app.camera.buffer
import app.ui.util.ProgressModifierLambda
import app.user.UserPrefs
import life.enerjoy.justfit.feature.heart.HeartDetectFragment
import kotlin.math.abs
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation
import com.airbnb.lottie.animation.content.TrimPathContent

/**
 * The backing list is shared by every member; a method called on a list holding another element
 * type fails at its cast.
 */
class TrackList(@JvmField val list: ArrayList<Any?>) : SegmentIndex, Renderer, ProgressModifierLambda {
	/**
	 * Both branches give an empty list; a value of 6 only makes the initial capacity zero.
	 */
	constructor(parts: Int) : this(
		if (parts == 6)
			ArrayList(0)
		else
			ArrayList()
	)
	constructor(cards: List<Any?>) : this(ArrayList(cards))
	/**
	 * Starts the list with the single holder, the shape processFrame walks.
	 */
	constructor(part: ConfigHolder) : this(ArrayList<Any?>().apply {
		kotlin.collections.r_2<Any?>(5)
		add(part)
	})

	/**
	 * Inserts the entry in start-time order and returns true only if it covers time type and no
	 * entry starting after it has started by type. Example: starts [0, 10], new entry 5..20, type
	 * 12: the entry at 10 has started, so the result is false and the entry goes at index 1.
	 */
	override fun addEntry(entry: CuesWithTiming, type: Long): Boolean {
		val mediaStartTime = entry.startTime
		Preconditions.check(mediaStartTime != -9223372036854775807L)
		var isAdvanceAfterPlayback = mediaStartTime <= type
		val i2 = entry.endTime
		// An end time of -9223372036854775807 is treated as open-ended, so no end check is made.
		if (i2 != -9223372036854775807L && isAdvanceAfterPlayback) {
			isAdvanceAfterPlayback = type < i2
		}

		// Scanning from the back places an entry after any existing ones with the same start,
		// keeping equal starts in arrival order.
		for (i in list.indices.reversed()) {
			val start = (list[i] as CuesWithTiming).startTime
			if (mediaStartTime >= start) {
				list.add(i + 1, entry)
				return isAdvanceAfterPlayback
			}

			if (start <= type) {
				isAdvanceAfterPlayback = false
			}
		}

		list.add(0, entry)
		return isAdvanceAfterPlayback
	}

	/**
	 * Returns the next time after l at which the active entries change: the next start, or the
	 * previous entry's end when it falls strictly between l and that start. With [0..4] and
	 * [10..]: l=2 gives 4, l=5 gives 10. Returns Long.MIN_VALUE when nothing follows.
	 */
	override fun nextStartAfter(l: Long): Long {
		if (list.isEmpty()) return Long.MIN_VALUE
		if (l < (list[0] as CuesWithTiming).startTime) {
			return (list[0] as CuesWithTiming).startTime
		}

		for (i in 1..<list.size) {
			val b = (list[i] as CuesWithTiming).startTime
			val program = (list[i] as CuesWithTiming).startTime
			if (l < b) {
				val a = (list[i - 1] as CuesWithTiming).endTime
				if (a == -9223372036854775807L || a <= l || a >= program) {
					return program
				} else {
					return a
				}
			}
		}

		// Past the last start, only the last entry's end can still follow l.
		val end = (Lists.last(list) as CuesWithTiming).endTime
		if (end == -9223372036854775807L || l >= end) {
			return Long.MIN_VALUE
		}

		return end
	}

	/**
	 * Runs the detection for each holder that has a detectResultView, then closes the image on
	 * both the empty and normal paths.
	 */
	override fun processFrame(image: SettableImageProxy) {
		val width = image.width
		val centerYFromBottom = image.height
		val context = image.frame

		if (list.isEmpty()) {
			image.close()

			return
		}

		val size = list.size
		for (index in 0 until size) {
			val any = list[index] as ConfigHolder
			val detectResultView = any.controller.detectResultView
			if (detectResultView != null) {
				val callback = detectResultView.callback
				val localList = detectResultView.points
				val tscNow: Long = System.currentTimeMillis()
				val t: Long = System.currentTimeMillis() - detectResultView.timestamp
				// Frames arriving within 100 ms of this holder's last processed frame are skipped;
				// the timestamp moves only when a frame is processed.
				if (t < 100) {
					continue
				}
				detectResultView.timestamp = tscNow
				// Only the central half of the frame in each direction is sampled
				val camera_area: Double =
					(centerYFromBottom * 3 / 4 - centerYFromBottom / 4).toDouble() * (width * 3 / 4 - width / 4)

				val Ybuffer2 = context.planes()[0].buffer()
				val Ydata2 = ByteArray(Ybuffer2.remaining())
				Ybuffer2.get(Ydata2)

				val Ubuffer2 = context.planes()[1].buffer()
				val Udata2 = ByteArray(Ubuffer2.remaining())
				Ubuffer2.get(Udata2)

				val Vbuffer2 = context.planes()[2].buffer()
				val Vdata2 = ByteArray(Vbuffer2.remaining())
				Vbuffer2.get(Vdata2)

				val finalWhiteToPurplePixelsBuffer2 = IntArray(width * centerYFromBottom)
				var R = 0
				var G = 0
				var B = 0

				// Declared outside the loops so odd columns reuse the last even column's U and V,
				// and a failed read leaves the previous values in place.
				var y2 = 0
				var u2 = 0
				var v2 = 0
				var rr: Int
				var gg: Int
				var bb: Int

				// Rows run from height/4 to 3*height/4 and columns from width/4 to 3*width/4, both
				// exclusive at the top.
				var j2 = centerYFromBottom / 4
				while (j2 < centerYFromBottom * 3 / 4) {
					var i2 = width / 4
					while (i2 < width * 3 / 4) {
						// A read past a plane's array is caught and printed, and the pixel is
						// computed from the previous Y, U and V values.
						try {
							y2 = Ydata2[j2 * width + i2].toInt() and 0xff
							// U and V are shared by pairs of pixels
							if ((i2 and 1) == 0) {
								// Chroma rows are read at half the luma row with the full width as
								// stride.
								u2 = Udata2[j2 / 2 * width + i2].toInt() and 0xff
								v2 = Vdata2[j2 / 2 * width + i2].toInt() and 0xff
							}
						} catch (e: IndexOutOfBoundsException) {
							e.printStackTrace()
						}

						// YUV to RGB
						rr = (y2 + 1.4022 * (v2 - 128)).toInt()
						gg = (y2 - 0.3456 * (u2 - 128) - 0.7145 * (v2 - 128)).toInt()
						bb = (y2 + 1.7710 * (u2 - 128)).toInt()

						// Each channel is clamped to 0..255 before summing. Example: y2=200,
						// v2=200 gives rr=300, stored as 255.
						rr = if (rr < 0) 0 else Math.min(rr, 255)
						gg = if (gg < 0) 0 else Math.min(gg, 255)
						bb = if (bb < 0) 0 else Math.min(bb, 255)

						R += rr
						G += gg
						B += bb

						// Write this pixel rotated 90° clockwise
						val pos = i2 * centerYFromBottom + centerYFromBottom - 1 - j2

						try {
							finalWhiteToPurplePixelsBuffer2[pos] =
								(0xff000000.toInt() or ((rr shl 16) and 0xff0000) or ((gg shl 8) and 0xff00) or (bb and 0xff))
						} catch (e: IndexOutOfBoundsException) {
							e.printStackTrace()
						}
						i2++
					}
					j2++
				}

				val rgb = doubleArrayOf(R / camera_area, G / camera_area, B / camera_area)

				// A finger is assumed only when mean red is at least 140 and green and blue are at
				// most 70. (180, 40, 30) passes; a mean red of 120 stops detection and clears the
				// processing flag.
				if (rgb[0] < 140.0 || rgb[1] > 70 || rgb[2] > 70) {
					// not a finger on the camera
					detectResultView.stop()
					detectResultView.processing.set(false)
				} else {
					if (!detectResultView.started) {
						detectResultView.started = true
						callback.startDetection()
					}
					// Runs once per firstDetection. If the fragment had not started and its
					// binding root is visible, its pendingRunnable becomes the result callback.
					if (detectResultView.started && detectResultView.firstDetection) {
						detectResultView.firstDetection = false

						val fragment =
							(callback.target as CameraController).callback.fragment as HeartDetectFragment
						if (!fragment.hasStarted && !fragment.isBindingNull()) {
							if ((fragment.binding!! as DetectViewBinding).root.visibility != View.GONE) {
								fragment.resultCallback = fragment.pendingRunnable
							}
						}
						fragment.hasStarted = true
					}

					// RGB to HSV
					val defaultValue = Defaults.instance
					// Mean channels are converted to HSV. Example (180, 40, 30): max 180, delta
					// 150, hue (40-30)/150*60 = 4 degrees, saturation 0.83.
					var minVal = rgb[0]
					for (i in 1..<3) {
						minVal = Math.min(minVal, rgb[i])
					}
					var maxVal = rgb[0]
					for (i in 1..<3) {
						maxVal = Math.max(maxVal, rgb[i])
					}
					val delta = maxVal - minVal
					// A zero maximum or equal channels give hue -1, which the red-hue test below
					// rejects.
					val hsvResult = if (maxVal == 0.0) {
						Triple(-1.0, 0.0, maxVal)
					} else {
						val sat = delta / maxVal
						if (delta == 0.0) {
							Triple(-1.0, 0.0, maxVal)
						} else {
							var hue = (if (rgb[0] == maxVal) (rgb[1] - rgb[2]) / delta
							else if (rgb[1] == maxVal) 2 + (rgb[2] - rgb[0]) / delta
							else (rgb[0] - rgb[1]) / delta + 4) * 60
							// Negative hues wrap. Example (180, 30, 40) gives -4, stored as 356.
							if (hue < 0.0) {
								hue += 360.0
							}
							Triple(hue, sat, maxVal)
						}
					}

					val hue = (hsvResult.first as Number).toDouble()
					val saturation = (hsvResult.second as Number).toDouble()
					// red hues only
					val hueindex = hue > 300.0 || hue < 30.0
					// With no stored points the previous hue is set to the current one, so the
					// first difference is 0.
					if (localList.isEmpty()) {
						detectResultView.average = hue
					}
					// mDiff is the hue change since the last processed frame; average holds only
					// that previous hue.
					val mDiff = hue - detectResultView.average
					detectResultView.average = hue
					// Low saturation or a non-red hue resets the run: count zeroed, batchSize back
					// to 8, points cleared, detection stopped.
					if (!(saturation < 0.3) && hueindex) {
						// A change is accepted only when -1.0 < mDiff < 1.5; otherwise batchSize
						// serves as a countdown of tolerated out-of-range frames.
						if (!(abs(mDiff) >= 1.5) && !(mDiff <= -1.0)) {
							detectResultView.count++
							if (detectResultView.count >= 20) {
								detectResultView.batchSize = 8
							}
							// Only the 100 most recent accepted differences are kept.
							val buf = detectResultView.samples
							buf.add(mDiff)
							while (buf.size > 100) {
								buf.removeAt(0)
							}
							val completedOnce = detectResultView.completedOnce
							localList.add(HeartPointsData(System.currentTimeMillis(), mDiff))
							// Below 20 points detection is held stopped, from 20 to 29 it restarts
							// with the base rate, and from 30 on the points are analysed whenever
							// their count is a multiple of 10.
							if (localList.size < 20) {
								callback.stopDetection()
							} else if (localList.size < 30) {
								detectResultView.index = detectResultView.baseHeartRate
								callback.startDetection()
							} else {
								val localListSize = localList.size
								if (localList.size % 10 == 0) {
									// lowest sample, then the lowest samples 5 to 14 positions before and after it
									var minIndex = 0
									// minValue starts at 0, so only a negative difference becomes
									// the minimum; with none, minIndex stays 0.
									var minValue = 0.0
									for (k in 0..<localListSize) {
										val value = (localList[k] as HeartPointsData).pointNumber
										if (value < minValue) {
											minIndex = k
											minValue = value
										}
									}
									var leftMin: Double
									var rightMin: Double
									var leftIndex: Int
									var rightIndex: Int
									// Neighbour minima are searched 5 to 10 positions on each
									// side; near either end of the list only the side that has
									// room is searched.
									if (minIndex >= 15) {
										if (minIndex <= localListSize - 15) {
											leftMin = 100.0
											var leftPrev = 0
											leftIndex = 0
											// A value of 100 in leftMin or rightMin means no
											// neighbour was found. The loop covers 14 positions,
											// but the distance check limits matches to 10.
											for (k in minIndex - 5 downTo minIndex - 14) {
												val value = (localList[k] as HeartPointsData).pointNumber
												if (value < leftMin && minIndex - k <= 10) {
													leftPrev = leftIndex
													leftMin = value
													leftIndex = k
												}
											}
											rightMin = 100.0
											rightIndex = 0
											var rightLast = 0
											for (k in minIndex + 5 until minIndex + 15) {
												val value = (localList[k] as HeartPointsData).pointNumber
												if (value < rightMin && k - minIndex <= 10) {
													rightIndex = rightLast
													rightLast = k
													rightMin = value
												}
											}
											// After a first completion, when the second-best
											// candidate is within 0.05 of the best, the one found
											// first (nearer the minimum) is kept; otherwise the
											// best is used. Index 0 means no earlier candidate.
											if (!completedOnce || rightIndex == 0 || !(abs(
													(localList[rightIndex] as HeartPointsData).pointNumber - (localList[rightLast] as HeartPointsData).pointNumber
												) < 0.05)
											) {
												rightIndex = rightLast
											}
											if (completedOnce && leftPrev != 0 && abs(
													(localList[leftPrev] as HeartPointsData).pointNumber - (localList[leftIndex] as HeartPointsData).pointNumber
												) < 0.05
											) {
												leftIndex = leftPrev
											}
										} else if (!(minIndex < localListSize - 5.0)) {
											leftMin = 100.0
											var leftPrev = 0
											leftIndex = 0
											for (k in minIndex - 5 downTo minIndex - 14) {
												val value = (localList[k] as HeartPointsData).pointNumber
												if (value < leftMin && minIndex - k <= 10) {
													leftPrev = leftIndex
													leftMin = value
													leftIndex = k
												}
											}
											if (completedOnce && leftPrev != 0 && abs(
													(localList[leftPrev] as HeartPointsData).pointNumber - (localList[leftIndex] as HeartPointsData).pointNumber
												) < 0.05
											) {
												leftIndex = leftPrev
											}
											rightMin = 100.0
											rightIndex = 0
										} else {
											leftMin = 100.0
											var leftLast = 0
											leftIndex = 0
											for (k in minIndex - 5 downTo minIndex - 14) {
												val value = (localList[k] as HeartPointsData).pointNumber
												if (value < leftMin && minIndex - k <= 10) {
													leftIndex = leftLast
													leftMin = value
													leftLast = k
												}
											}
											rightMin = 100.0
											rightIndex = 0
											var rightLast = 0
											for (k in minIndex + 5 until localListSize) {
												val value = (localList[k] as HeartPointsData).pointNumber
												if (value < rightMin && k - minIndex <= 10) {
													rightIndex = rightLast
													rightLast = k
													rightMin = value
												}
											}
											if (!completedOnce || rightIndex == 0 || !(abs(
													(localList[rightIndex] as HeartPointsData).pointNumber - (localList[rightLast] as HeartPointsData).pointNumber
												) < 0.05)
											) {
												rightIndex = rightLast
											}
											if (!completedOnce || leftIndex == 0 || !(abs(
													(localList[leftIndex] as HeartPointsData).pointNumber - (localList[leftLast] as HeartPointsData).pointNumber
												) < 0.05)
											) {
												leftIndex = leftLast
											}
										}
									} else if (minIndex <= 5) {
										rightMin = 100.0
										rightIndex = 0
										var rightLast = 0
										for (k in minIndex + 5 until minIndex + 15) {
											val value = (localList[k] as HeartPointsData).pointNumber
											if (value < rightMin && k - minIndex <= 10) {
												rightIndex = rightLast
												rightLast = k
												rightMin = value
											}
										}
										if (completedOnce && rightIndex != 0 && abs(
												(localList[rightIndex] as HeartPointsData).pointNumber - (localList[rightLast] as HeartPointsData).pointNumber
											) < 0.05
										) {
											leftMin = 100.0
										} else {
											leftMin = 100.0
											rightIndex = rightLast
										}
										leftIndex = 0
									} else {
										leftMin = 100.0
										var leftLast = 0
										leftIndex = 0
										// For minimum positions 6 to 14 the left scan stops at
										// index 1.
										for (k in minIndex - 5 downTo 1) {
											val value = (localList[k] as HeartPointsData).pointNumber
											if (value < leftMin && minIndex - k <= 10) {
												leftIndex = leftLast
												leftMin = value
												leftLast = k
											}
										}
										rightMin = 100.0
										rightIndex = 0
										var rightLast = 0
										for (k in minIndex + 5 until minIndex + 15) {
											val value = (localList[k] as HeartPointsData).pointNumber
											if (value < rightMin && k - minIndex <= 10) {
												rightIndex = rightLast
												rightLast = k
												rightMin = value
											}
										}
										if (!completedOnce || rightIndex == 0 || !(abs(
												(localList[rightIndex] as HeartPointsData).pointNumber - (localList[rightLast] as HeartPointsData).pointNumber
											) < 0.05)
										) {
											rightIndex = rightLast
										}
										if (!completedOnce || leftIndex == 0 || !(abs(
												(localList[leftIndex] as HeartPointsData).pointNumber - (localList[leftLast] as HeartPointsData).pointNumber
											) < 0.05)
										) {
											leftIndex = leftLast
										}
									}

									var rate = detectResultView.baseHeartRate
									val minTime = detectResultView.interpolatedTime(minIndex)
									// No neighbour minimum on either side discards all points.
									if (leftMin == 100.0 && rightMin == 100.0) {
										localList.clear()
									} else {
										// beats per minute from the time between two minima
										if (leftMin == 100.0) {
											val peakTime = detectResultView.interpolatedTime(rightIndex)
											if (minTime != peakTime) {
												// Example: minima 750 ms apart give 60000/750 = 80
												// beats per minute.
												rate = abs(60000 / (peakTime - minTime)).toInt()
											}
										} else if (rightMin == 100.0) {
											val peakTime = detectResultView.interpolatedTime(leftIndex)
											if (minTime != peakTime) {
												rate = abs(60000 / (minTime - peakTime)).toInt()
											}
										} else if (leftMin - minValue < rightMin - minValue) {
											val peakTime = detectResultView.interpolatedTime(leftIndex)
											if (minTime != peakTime) {
												rate = abs(60000 / (minTime - peakTime)).toInt()
											}
										} else {
											val peakTime = detectResultView.interpolatedTime(rightIndex)
											if (minTime != peakTime) {
												rate = abs(60000 / (peakTime - minTime)).toInt()
											}
										}

										// Rates outside 20..220: the first three in a row drop the
										// 10 oldest points and count up offset; the next one
										// clears everything and stops detection.
										if (!(20 <= rate && rate < 221)) {
											var pending = detectResultView.offset
											if (pending >= 3) {
												detectResultView.batchSize = 8
												localList.clear()
												callback.stopDetection()
											} else {
												pending++
												detectResultView.offset = pending
												for (k in 0 until 10) {
													localList.removeFirst()
												}
											}
										} else {
											var fallbackAge = 25
											// Upper bound is 220 minus age (25 if unset). Above it
											// only the newest point is dropped; at or above 20% of
											// it the rate is accepted. Example: age 40 accepts
											// 36..180.
											if (!(rate <= 220 - (UserPrefs.getAge() ?: 25))) {
												localList.removeLast()
											} else if (rate >= (220 - (UserPrefs.getAge() ?: 25)) * 0.2) {
												detectResultView.baseHeartRate = rate
												for (k in 0 until 10) {
													localList.removeFirst()
												}
												detectResultView.offset = 0
												detectResultView.index = rate
												val host = (callback.target as CameraController).callback
												val fragment = host.fragment as HeartDetectFragment
												// The reported value comes from the display helper's
												// view when present, else from estimateHeartRate,
												// and is posted only if it passes the same age
												// bounds.
												val tracker = fragment.displayHelper?.detectResultView
												val heart: Int = if (tracker != null) {
													tracker.index
												} else {
													HeartDetectFragment.estimateHeartRate(fragment)
												}
												if (heart <= 220 - (UserPrefs.getAge() ?: 25)) {
													val age = UserPrefs.getAge()
													if (age != null) {
														fallbackAge = age
													}
													if (!(heart.toDouble() < (220 - fallbackAge) * 0.2)) {
														fragment.uiHandler.post(DispatchTask(fragment, heart, host, 4))
													}
												}
											} else {
												for (k in 0 until 10) {
													localList.removeFirst()
												}
											}
										}
									}
								}
							}
						} else {
							// Each out-of-range change uses one grace frame; with none left, the
							// run is reset as for a non-finger colour.
							var grace = detectResultView.batchSize
							if (grace > 0) {
								grace--
								detectResultView.batchSize = grace
							} else {
								detectResultView.count = 0
								detectResultView.batchSize = 8
								localList.clear()
								detectResultView.stop()
							}
						}
					} else {
						detectResultView.count = 0
						detectResultView.batchSize = 8
						localList.clear()
						detectResultView.stop()
					}
				}
			}
		}

		image.close()
	}

	override fun clear() {
		list.clear()
	}

	/**
	 * Returns the cues of the latest entry starting at or before type, or empty if that entry has
	 * ended. With [0..5] and [10..]: type 7 gives empty, type 12 gives the second entry's cues.
	 */
	override fun getSegmentAt(type: Long): ImmutableList<Cue> {
		val num = indexOfTimeAfter(type)
		if (num == 0) {
			val b1 = RegularConversions.EMPTY
			return RegularConversions.EMPTY
		}

		val instance = list[num - 1] as CuesWithTiming
		val cloj_endTime = instance.endTime
		if (cloj_endTime != -9223372036854775807L && type >= cloj_endTime) {
			val b1 = RegularConversions.EMPTY
			return RegularConversions.EMPTY
		}

		return instance.item
	}

	/**
	 * Returns the latest start or end time at or before type, or -9223372036854775807 before the
	 * first start. With [0..5] and [10..]: type 7 gives 5, type 3 gives 0.
	 */
	override fun getSyncTime(type: Long): Long {
		if (list.isEmpty() || type < (list[0] as CuesWithTiming).startTime) {
			return -9223372036854775807L
		}

		for (i in 1..<list.size) {
			val num2 = (list[i] as CuesWithTiming).startTime
			if (type == num2) {
				return num2
			}
			if (type < num2) {
				val instance = list[i - 1] as CuesWithTiming
				val cloj_endTime = instance.endTime
				if (cloj_endTime != -9223372036854775807L && cloj_endTime <= type) {
					return cloj_endTime
				}
				return instance.startTime
			}
		}

		val instance2 = Lists.last(list) as CuesWithTiming
		val cloj_endTime2 = instance2.endTime
		if (cloj_endTime2 != -9223372036854775807L && type >= cloj_endTime2) {
			return cloj_endTime2
		}

		return instance2.startTime
	}

	/**
	 * Removes entries starting at or before until, except the last of them when it is open-ended
	 * or ends at or after until. Example: [0..5], [3..8], [10..] with until 6 removes only the
	 * first.
	 */
	override fun trimBefore(until: Long) {
		val num = indexOfTimeAfter(until)
		if (num == 0) {
			return
		}

		val instance = list[num - 1] as CuesWithTiming
		val cloj_endTime = instance.endTime
		var count = num
		if (cloj_endTime == -9223372036854775807L || cloj_endTime >= until) {
			--count
		}

		list.subList(0, count).clear()
	}

	/**
	 * Walks from last to first, skipping null or disabled entries, and passes scale as a fraction
	 * of 100 and rotation as a fraction of 360. Example: scaleX 50 becomes 0.5.
	 */
	fun applyClipPath(path: Path) {
		for (i in list.indices.reversed()) {
			val content = list[i] as TrimPathContent?
			val companion = ClipPathUtil.instance
			if (content != null && !content.disabled) {
				ClipPathUtil.apply(
					path,
					content.scaleX.current() / 100f,
					content.scaleY.current() / 100f,
					content.rotation.current() / 360f
				)
			}
		}
	}

	/**
	 * Needs at least one element. Picks CompleteSampler when the first keyframe is complete,
	 * otherwise MultiSampler, and hands either one the backing list itself.
	 */
	override fun createSampler(): BaseKeyframeAnimation<*, *> {
		if ((list[0] as Keyframe<*>).isComplete) {
			return CompleteSampler(
				1,
				this.list
			)
		}

		return MultiSampler(this.list)
	}

	/**
	 * Returns the backing list itself, so changes through it affect this object.
	 */
	override fun getEntries(): MutableList<*>? {
		return this.list
	}

	fun getTypeAt(index: Int): Type {
		return this.list[index] as Type
	}

	/**
	 * True only for exactly one element, and that element complete.
	 */
	override fun hasSingleCompleteEntry(): Boolean {
		return list.size == 1 && (list[0] as Keyframe<*>).isComplete
	}

	/**
	 * Matches subclasses and implementations too, unlike findItemOfClass, which needs the exact
	 * class; a null class there matches nothing.
	 */
	fun containsItemOfClass(clazz: Class<*>): Boolean {
		for (i in list) {
			val item = i as Quirk

			if (clazz.isAssignableFrom(item.javaClass)) {
				return true
			}
		}

		return false
	}

	fun findItemOfClass(clazz: Class<*>?): Quirk? {
		for (i in list) {
			val item = i as Quirk

			if (item.javaClass == clazz) {
				return item
			}
		}

		return null
	}

	/**
	 * Index of the first entry starting after until, or the size if none does; relies on the order
	 * addEntry keeps. Starts [0, 10]: until 9 gives 1, until 10 gives 2.
	 */
	fun indexOfTimeAfter(until: Long): Int {
		for (i in list.indices) {
			if (until < (list[i] as CuesWithTiming).startTime) {
				return i
			}
		}

		return list.size
	}

	companion object {
		@JvmStatic
		fun describeItems(card: TrackList) {
			val list = ArrayList<String>()

			for (element in card.list) {
				val item = element as Quirk

				list.add(item.javaClass.simpleName)
			}

			java.lang.String.join(" | ", list)
		}
	}
}
