/*
 * Holds one untyped target and one boolean flag, and reuses them for unrelated roles chosen by the
 * constructor: a window-style latch for an activity, a list of pending futures for camera capture,
 * a SparseBooleanArray builder, a comma marker for a StringBuilder, a character writer over
 * Ca.b_2, a main-thread Handler dispatcher, a billing log transport and a Range. Most methods cast
 * target to the type their role expects, so calling one on an instance built for another role
 * throws ClassCastException. The meaning of flag also changes with the role.
 */
package app.window

import V1.*
import B2.M_2

import B6.f_2
import B6.x_2

import D.C_2
import D.j0_2

import P.k_2

import U5.A_2

import V1.q_2

import android.content.res.Resources
import android.graphics.Color
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Range
import android.util.SparseBooleanArray

import billinglog.zzc
import com.google.android.gms.internal.play_billing.zzji

import h3.m_2

import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.LinkedList
import java.util.Objects

import n0.u0_2

import n9.i_2
import n9.j_2


import z2.e_2

import B1.B
import U8.a
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.FlagSet

open class MultiHolder : j0_2, r1.a_2, j_2 {
    var target: Any? = null
    var flag: Boolean = false

    constructor()

    constructor(target: Any?, flag: Boolean) {
        this.target = target
        this.flag = flag
    }

    constructor(activity: AppCompatActivity) {
        target = activity
    }

    fun applyWindowStyle() {
        // Clears the latch that InsetsPadder.k sets, so insets pass through unchanged until a
        // system-bar value above the threshold is seen again.
        flag = false
        val b = target as AppCompatActivity
        val w = b.window

        r6.i_2.z(w, false)

        w.statusBarColor = Color.TRANSPARENT
        w.navigationBarColor = 0x20FFFFFF

        // Example: a density of 2.75 gives (20 * 2.75).toInt() = 55 px, which InsetsPadder then
        // raises to at least 44 or 72, depending on the API level.
        val originalInset = (20 * Resources.getSystem().displayMetrics.density).toInt()
        M_2.l(w.decorView, InsetsPadder(originalInset, w, this))

    }

    open fun release() {
    }

    fun isFlagSet(): Boolean {
        return flag
    }

    constructor(i: Boolean) {
        // The synchronized list is filled by wrapCaptureCallback and read by cancelAll and
        // combineFutures, which may run on other threads.
        target = Collections.synchronizedList(ArrayList<Any>())
        flag = i
    }

    fun wrapCaptureCallback(
        callback: CameraCaptureSession.CaptureCallback?,
    ): CameraCaptureSession.CaptureCallback? {
        // With flag false, the caller's callback is returned as is and nothing is tracked.
        if (flag) {
            val j = D.j_2(2)
            val completer = j.b as com.google.common.util.concurrent.ListenableFuture<Any?>
            (target as MutableList<Any?>).add(completer)
            // The future is kept in the shared list so that cancelAll can cancel it and
            // combineFutures can include it; the f_2 listener runs on the x_2.r() executor.
            completer.a(f_2(this, j, completer, 5), x_2.r())

            val l =
                Arrays.asList<CameraCaptureSession.CaptureCallback?>(j, callback)
            val callback1: CameraCaptureSession.CaptureCallback = C_2(l)

            return callback1
        }
        return callback
    }

    constructor(i: e_2?, e: Boolean) {
        target = i
        flag = e

    }

    override fun a(p0: TotalCaptureResult) {}

    /**
     * Joins values into the StringBuilder with ", " between them, where a true flag marks that
     * nothing has been written yet. Example: starting with flag true, calls with 3 and then 5
     * append "3" and then ", 5", giving "3, 5".
     */
    override fun b(
        p0: i_2,
        p1: Int,
    ) {
        val a1 = target as StringBuilder
        if (flag) {
            flag = false
        } else {
            a1.append(", ")
        }
        a1.append(p1)
    }

    override fun c(): Float {
        return (target as Range<Float>).upper
    }

    fun add(value: Int) {
        // k3.b_2.k receives !flag, which becomes false once build has run.
        k3.b_2.k(!flag)
        (target as SparseBooleanArray).append(value, true)
    }

    /**
     * Reads the first i characters until one has a strong direction: it returns true for
     * right-to-left, false for left-to-right, and flag when none is found or target is null. i
     * must lie between 0 and the length, or IllegalArgumentException is thrown.
     */
    fun isRtl(charSequence: CharSequence?, i: Int): Boolean {
        if (charSequence == null || i < 0 || charSequence.length - i < 0) {
            throw IllegalArgumentException()
        }
        if ((this.target as e_2?) == null) {
            return this.isFlagSet()
        }
        // 0: right-to-left, 1: left-to-right, 2: not yet decided
        var n = 2
        var n2 = 0
        while (n2 < i && n == 2) {
            val directionality = Character.getDirectionality(charSequence[n2])
            // These are Character.DIRECTIONALITY codes: 0 is LEFT_TO_RIGHT, 1 and 2 are the
            // RIGHT_TO_LEFT kinds, 14 and 15 are left-to-right embedding and override, and 16 and
            // 17 are the right-to-left ones. Any other code leaves n at 2, so the scan goes on;
            // for "abc" it stops after 'a'.
            n = if (directionality.toInt() != 0) {
                if (directionality.toInt() == 1 || directionality.toInt() == 2) {
                    0
                } else {
                    if (directionality.toInt() != 15 && directionality.toInt() != 14) {
                        if (directionality.toInt() == 17 || directionality.toInt() == 16) {
                            0
                        } else {
                            2
                        }
                    } else {
                        1
                    }
                }
            } else {
                1
            }
            ++n2
        }
        return if (n == 0) {
            true
        } else if (n != 1) {
            this.isFlagSet()
        } else {
            false
        }
    }

    override fun i(): Float {
        return (target as Range<Float>).lower
    }

    open fun reset() {
        flag = false
    }

    override fun f(p0: C.a_2) {
        // The zoom ratio is set to 1.0 on every call, while the settings-override entry is added
        // only when flag is set on API 34 or higher.
        p0.d(CaptureRequest.CONTROL_ZOOM_RATIO, 1.0f)
        if (flag) {
            if (Build.VERSION.SDK_INT >= 34) {
                p0.d(
                    CaptureRequest.CONTROL_SETTINGS_OVERRIDE,
                    CameraMetadata.CONTROL_SETTINGS_OVERRIDE_ZOOM
                )
            }
        }
    }

    fun onDetach() {
    }

    override fun m() {
    }

    fun cancelAll() {
        // Cancels from a LinkedList copy, so futures added during the loop are skipped, and the
        // list itself is not cleared.
        val a1 = LinkedList(target as List<*>)
        while (!a1.isEmpty()) {
            val poll = a1.poll() as com.google.common.util.concurrent.ListenableFuture<Any?>
            Objects.requireNonNull(poll)
            poll.cancel(true)
        }
    }

    override fun m0(i: Int, j: Long, timeUs: Long): Long {
        // Returns 0 unless flag is set and u0.a.a() is false; otherwise timeUs passes through
        // u0.g, u0.d, u0.a.e, u0.d again and then u0.h.
        if (this.flag) {
            val u0 = target as u0_2
            if (!u0.a.a()) {
                val position = u0.g(timeUs)
                return u0.h(u0.d(u0.a.e(u0.d(position))))
            } else {
                return 0
            }
        } else {
            return 0
        }
    }

    fun writeByte(value: Byte) {
        val buf = target as Ca.b_2
        // Numbers are written in decimal through Long.toString, so a Byte of -5 writes "-5".
        val str = value.toLong().toString()
        buf.p(str)
    }

    fun writeChar(c: Char) {
        val buf = target as Ca.b_2
        // buf.f receives the write position and the count to be written before every direct array
        // store; here that is one char at buf.b.
        buf.f(buf.b, 1)
        (buf.c as CharArray)[buf.b++] = c
    }

    fun writeInt(value: Int) {
        val buf = target as Ca.b_2
        val str = value.toLong().toString()
        buf.p(str)
    }

    fun writeLong(value: Long) {
        val buf = target as Ca.b_2
        val str = value.toString()
        buf.p(str)
    }


    override suspend fun A0(p: Long, i: Long): q_2 {
        var remaining = 0L
        // remaining stays 0 when flag is false; when l0.i is true, used stays 0 and the result is
        // q_2.d(i, 0).
        if (flag) {
            val l0 = target as u0_2
            var used = 0L
            if (!l0.i) {
                used = l0.a(i).a
            }
            remaining = q_2.d(i, used)
        }
        return q_2(remaining)
    }


    fun writeString(value: String) {
        val buf = target as Ca.b_2
        buf.p(value)
    }

    fun writeShort(value: Short) {
        val buf = target as Ca.b_2
        val str = value.toLong().toString()
        buf.p(str)
    }

    constructor(i: Int) {
        // 9 selects the SparseBooleanArray builder used by add and build, and any other value
        // creates the main-looper Handler used by dispatch.
        when (i) {
            9 -> {
                target = SparseBooleanArray()
            }

            else -> target = Handler(Looper.getMainLooper(), F8.a_2(1))
        }
    }


    /**
     * Copies the whole string between quotes first and then scans it, rewriting from the first
     * character whose marker in rc.m_2.b is nonzero. Example: "ab" with no markers at position 10
     * puts a quote at 10, 'a' at 11, 'b' at 12 and the closing quote at 13, and buf.b becomes 14.
     */
    fun writeQuotedString(str: String) {
        val buf = target as Ca.b_2
        val bytesNeeded = str.length + 2

        buf.f(buf.b, bytesNeeded)

        val b = buf.c as CharArray
        val start = buf.b
        val pos = start + 1

        b[start] = '"'



        val strLen = str.length
        str.toCharArray(b, pos, 0, strLen)

        val end = pos + strLen
        var i = pos
        while (i < end) {
            val charAfter = b[i]
            // A character with an escape marker switches to the slow path from this position on.
            if (charAfter.code < rc.m_2.b.size && rc.m_2.b[charAfter.code].toInt() != 0) {
                // Rewrites in place from the first marked char, where out is its buffer index and
                // j its index in str, so the chars copied before it are kept.
                var out = i
                var j = i - pos
                while (j < strLen) {
                    buf.f(out, 2)
                    val ch = str[j]
                    val markers = rc.m_2.b
                    if (ch.code < markers.size) {
                        val anEscape = markers[ch.code]
                        if (anEscape.toInt() != 0) {
                            // Marker 1 takes a replacement string from rc.m_2.a, and any other
                            // nonzero marker is written as a backslash followed by the marker
                            // value as a char.
                            if (anEscape.toInt() == 1) {
                                val repl: String = rc.m_2.a[ch.code]!!
                                buf.f(out, repl.length)
                                val replBuf = buf.c as CharArray
                                repl.toCharArray(replBuf, out, 0, repl.length)
                                out += repl.length
                                buf.b = out
                            } else {
                                val escBuf = buf.c as CharArray
                                escBuf[out] = '\\'
                                escBuf[out + 1] = anEscape.toInt().toChar()
                                out += 2
                                buf.b = out
                            }
                            j++
                            continue
                        }
                    }
                    (buf.c as CharArray)[out++] = ch
                    j++
                }
                buf.f(out, 1)
                (buf.c as CharArray)[out] = '"'
                buf.b = out + 1
                return
            }
            i++
        }
        b[end] = '"'
        buf.b = end + 1
    }

    @Synchronized
    open fun dispatch(listener: A_2, ready: Boolean) {
        // When no dispatch is running and ready is false, listener.b() runs inline with flag set.
        // A nested dispatch on the same thread can enter because the lock is reentrant, but it
        // sees flag true and is posted to the Handler as message 1, as every call with ready true
        // is.
        if (!flag && !ready) {
            flag = true
            listener.b()
            flag = false
        } else {
            (target as Handler).obtainMessage(1, listener).sendToTarget()
        }
    }

    fun logEvent(zzji: zzji?) {
        // A true flag makes each event be dropped with a log line instead of sent.
        if (flag) {
            zzc.zzn("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        // Any Throwable from sending is caught and logged, so a logging failure never reaches the
        // caller.
        try {
            val buf = target as com.google.android.datatransport.Transport<Any?>
            buf.B(k7.a_2(zzji, com.google.android.datatransport.Priority.DEFAULT, null), com.google.gson.internal.a_2(29));
        } catch (t: Throwable) {
            zzc.zzn("BillingLogger", "logging failed.")
        }
    }

    constructor(writer: Ca.b_2) {
        target = writer
        flag = true
    }

    fun build(): FlagSet {
        // Sets flag after the check, so later add and build calls pass false to k3.b_2.k.
        k3.b_2.k(!flag)
        this.flag = true
        return m_2(this.target as SparseBooleanArray)
    }

    fun combineFutures(): com.google.common.util.concurrent.ListenableFuture<Any?> {
        val input = target as List<*>
        // An empty list returns k_2.c directly; otherwise a copy of the list is combined by P.m_2
        // on the x_2.r() executor, transformed with I5.b_2 and passed to P.i_2.d.
        if (input.isEmpty()) {
            return k_2.c
        }
        val result = ArrayList(input)
        val m = P.m_2(
            ArrayList(result),
            false,
            x_2.r()
        )
        val f = P.i_2.f(
            m,
            I5.b_2(A3.d_2(15), 23),
            x_2.r()
        )
        return P.i_2.d(f)
    }
}
