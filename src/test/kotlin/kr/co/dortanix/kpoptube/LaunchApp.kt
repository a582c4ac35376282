/*
 * Drives the app under Robolectric as a host would, then replays scripted steps and reports each
 * screen. The test starts the launcher activity from the manifest and plays each step of the
 * `steps` property. After every step, settle runs the main looper and turns newly started
 * activities into controllers on a stack whose last entry is the top screen. Requests sent to
 * other packages for a result are parked in pending until a `result:` step answers them. report
 * reads the same stack and the showing dialogs to print texts, new notifications and the latest
 * toast, and to save a PNG.
 */
package kr.co.dortanix.kpoptube

import android.app.Activity
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.Collections
import java.util.IdentityHashMap

/**
 * Starts the program under Robolectric the way the host would: the Application from the manifest, then the
 * launcher activity, then the steps of -Dsteps (separated by ';'):
 *   tap:<id>[:n] (an app id, else an android one such as button1)  long:<id>[:n]  seek:<id>[:n]:<progress>  menu:<id>
 *   back (to the dialog on top, else the activity)  result:<file path>  start:<activity class>  drawer (opens the drawer)
 *   push:<key>=<value>&<key>=<value>...  wait
 * After each step it prints the top activity, the texts on screen, the notifications posted and the toast shown since
 * the step before, and saves target/screenshots/launch-NN.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    /**
     * Controllers in start order; the last is the top screen, and settle pops finished ones but
     * never the first.
     */
    private val stack = ArrayList<ActivityController<out Activity>>()
    /**
     * A for-result intent aimed at another package, held until a `result:` step answers it; only
     * one is kept at a time.
     */
    private var pending: Intent? = null
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Throws on an empty stack, so it is only read after the first start.
     */
    private val top get() = stack.last().get()
    /**
     * Identity set: add returns false for a notification object already reported, so report prints
     * each one once.
     */
    private val notified = Collections.newSetFromMap(IdentityHashMap<Notification, Boolean>())
    /**
     * Toast count at the previous report, so a toast is printed only in the step that raised it.
     */
    private var toasts = 0

    @Test
    fun launch() {
        // The host has no camera app: one is declared so that ACTION_IMAGE_CAPTURE resolves and `result:` answers it.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "camera.Capture" } })
        // The `!!` fails the run if the manifest declares no launcher activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        start(intent)
        report(0, "start")
        // Blank entries and spaces around steps are dropped, so with no property only step 0 is
        // reported; played steps are numbered from 1.
        System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }
            .forEachIndexed { i, step -> play(step); report(i + 1, step) }
    }

    /**
     * Loads the activity class by name from the intent's explicit component; an intent without one
     * fails at the `!!`.
     */
    private fun start(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // The screen below is paused before the new one is set up, as on a device; the first start
        // has none.
        stack.lastOrNull()?.pause()
        stack.add(Robolectric.buildActivity(cls, intent).setup())
        // Lets the new screen's background work and any activities it starts at once run before
        // returning.
        settle()
    }

    private fun play(step: String) {
        // `result` and `push` take everything after the first colon, so paths or values may hold
        // colons. For seek, "seek:bar:70" has three parts, giving view 1 and progress 70, while
        // "seek:bar:2:70" picks the second shown bar.
        val parts = step.split(':')
        when (parts[0]) {
            "tap" -> find(parts[1], parts.getOrNull(2)?.toInt() ?: 1).performClick()
            "long" -> find(parts[1], parts.getOrNull(2)?.toInt() ?: 1).performLongClick()
            "menu" -> shadowOf(top).clickMenuItem(id(parts[1]))
            "seek" -> seek(find(parts[1], if (parts.size > 3) parts[2].toInt() else 1) as SeekBar, parts.last().toInt())
            "back" -> (ShadowDialog.getShownDialogs().lastOrNull { it.isShowing } ?: top).let { w: Window.Callback ->
                for (action in intArrayOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) w.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
            }
            "result" -> answer(File(step.substringAfter(':')))
            "start" -> start(Intent().setClassName(app, parts[1]))
            "drawer" -> roots().forEach { r -> collect(r) { v -> if (v is DrawerLayout) v.openDrawer(GravityCompat.START) } }
            "push" -> push(step.substringAfter(':'))
            "wait" -> Unit
            else -> println("UNKNOWN STEP $step")
        }
        // Runs after every step, unknown ones included, so the report sees the settled screen.
        settle()
    }

    private fun answer(file: File) {
        // Cleared before answering, so a second `result:` without a new request prints the message
        // instead.
        val request = pending ?: return println("NO PENDING REQUEST")
        pending = null
        val data = Intent()
        val output = request.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
        // When the requester gave an output Uri, the file's bytes are copied into it and the reply
        // carries no data. Otherwise the reply's data is the file's own Uri.
        if (output != null) {
            app.contentResolver.openOutputStream(output)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
        } else {
            data.data = Uri.fromFile(file)
        }
        // Delivered to the current top screen, matched to the request by its intent.
        shadowOf(top).receiveResult(request, Activity.RESULT_OK, data)
    }

    /** A user's drag that ends at the progress: the bar's listener is told the change is from the user. */
    private fun seek(bar: SeekBar, progress: Int) {
        // Maps the progress linearly onto the track between the paddings. For width 200, paddings
        // 10 and 10, min 0, max 100 and progress 25: 10 + 180 × 25 / 100 = 55.
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * (progress - bar.min).toFloat() / (bar.max - bar.min)
        val y = bar.height / 2f
        val time = SystemClock.uptimeMillis()
        // Down, move and up at one point and one timestamp, dispatched as touch events rather than
        // set with setProgress.
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            bar.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
    }

    /** As the messaging host delivers a push: the app's messaging service from the manifest gets the message. */
    private fun push(data: String) {
        // single() throws unless exactly one service in the app's package handles the messaging
        // action.
        val info = app.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0).single().serviceInfo
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildService(Class.forName(info.name) as Class<Service>).create()
        val message = RemoteMessage.Builder(app.packageName + "@fcm.googleapis.com")
        // Each pair is split at its first '='. "title=Hi&body=a=b" gives title → Hi and body →
        // a=b. A pair with no '=' gets its whole text as both key and value.
        data.split('&').forEach { message.addData(it.substringBefore('='), it.substringAfter('=')) }
        (controller.get() as FirebaseMessagingService).onMessageReceived(message.build())
        controller.destroy()
    }

    /**
     * Runs the main looper (and the clock) while background work (Room, Retrofit, ads) comes back. The host draws no
     * frames, so each turn also does a frame's computeScroll, which moves slides such as the drawer's to their end.
     */
    private fun settle() {
        // Each outer round advances 15 × 200 ms = 3 s of looper time, 9 s in all. The 20 ms real
        // sleeps let background threads post their results.
        repeat(3) {
            repeat(15) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                roots().forEach { r -> collect(r) { v -> v.computeScroll() } }
                Thread.sleep(20)
            }
            // Drains the app's queue of started activities; each read removes one.
            var next = shadowOf(app).nextStartedActivity
            while (next != null) {
                val forResult = shadowOf(top).peekNextStartedActivityForResult()
                // filterEquals ignores extras. The matching for-result entry is popped too, so the
                // two queues stay in step.
                if (forResult != null && forResult.intent.filterEquals(next)) {
                    shadowOf(top).nextStartedActivityForResult
                }
                println("INTENT $next ${next.extras?.keySet() ?: ""}")
                // The app's own screens are started on the stack. Outside for-result requests wait
                // in pending, and other outside intents are only printed.
                if (next.component?.packageName == app.packageName) start(next)
                else if (forResult != null) pending = next
                next = shadowOf(app).nextStartedActivity
            }
            // Finished screens are torn down and the one below is resumed; the loop stops at one
            // entry, so the first screen is never removed.
            while (stack.size > 1 && top.isFinishing) {
                stack.removeAt(stack.size - 1).pause().stop().destroy()
                stack.last().resume()
            }
        }
    }

    /**
     * getIdentifier returns 0 when a name is absent, so the app's ids win and platform ids such as
     * button1 are the fallback.
     */
    private fun id(name: String) = app.resources.getIdentifier(name, "id", app.packageName)
        .takeIf { it != 0 } ?: app.resources.getIdentifier(name, "id", "android")

    /**
     * The activity's decor comes first, then each showing dialog in the order Robolectric recorded
     * it.
     */
    private fun roots(): List<View> =
        listOf(top.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    /**
     * n is 1-based and counts only shown views with that id, in depth-first order across the
     * roots; a missing match fails with the top screen's name.
     */
    private fun find(name: String, n: Int): View {
        val found = ArrayList<View>()
        roots().forEach { collect(it) { v -> if (v.id == id(name) && v.isShown) found.add(v) } }
        return found.getOrNull(n - 1) ?: error("no view $name:$n on ${top.javaClass.name}")
    }

    /**
     * Pre-order walk: a parent is visited before its children, in child index order.
     */
    private fun collect(v: View, each: (View) -> Unit) {
        each(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), each)
    }

    private fun report(n: Int, step: String) {
        println("STEP $n $step -> ${top.javaClass.name}")
        roots().forEach { root -> collect(root) { v -> if (v is TextView && v.isShown && v.text.isNotBlank()) println("  TEXT ${v.text}") } }
        // Only notifications not seen in earlier reports are printed.
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.filter { notified.add(it) }.forEach {
            // The saved intent of the content PendingIntent gives the screen the notification
            // opens: its class name, else its data string, else null.
            val opens = it.contentIntent?.let { pi -> shadowOf(pi).savedIntent }?.let { i -> i.component?.className ?: i.dataString }
            println("  NOTIFICATION ${it.extras.getCharSequence(Notification.EXTRA_TITLE)} | ${it.extras.getCharSequence(Notification.EXTRA_TEXT)} -> $opens")
        }
        // Several toasts in one step print once, with the latest text only.
        if (ShadowToast.shownToastCount() > toasts) println("  TOAST ${ShadowToast.getTextOfLatestToast()}")
        toasts = ShadowToast.shownToastCount()
        val root = top.window.decorView
        // Sized to the activity's decor; at w411dp and xhdpi that is 822 px wide.
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        root.draw(canvas)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { d: Dialog ->
            val v = d.window!!.decorView
            canvas.save()
            // Dialogs are centred over the activity. A 600 px wide dialog on the 822 px screen is
            // shifted right by (822 − 600) / 2 = 111.
            canvas.translate((root.width - v.width) / 2f, (root.height - v.height) / 2f)
            v.draw(canvas)
            canvas.restore()
        }
        // Two-digit numbers, launch-00 for the start; steps past 99 widen to three digits.
        val file = File("target/screenshots/launch-%02d.png".format(n))
        file.parentFile.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SCREEN ${file.absolutePath}")
    }
}
