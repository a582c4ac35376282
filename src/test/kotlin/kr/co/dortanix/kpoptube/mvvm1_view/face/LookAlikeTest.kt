/*
 * The tests walk the face look-alike flow from end to end. A synthetic PNG is written to the
 * cache, handed to SelectImageAzActivity as an album pick or a camera capture, and that screen
 * starts ResultAgeAzActivity and finishes. The tests then wait for detection and check the marked
 * photo, one card per detected face, sharing after recreation and both failure paths. The last
 * test binds FaceMsAgeRecycleAdapter directly to check how age, gender, glasses and smile choose
 * the caption's words.
 */
package kr.co.dortanix.kpoptube.mvvm1_view.face

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.microsoft.projectoxford.face.contract.Face
import com.microsoft.projectoxford.face.contract.FaceAttribute
import com.microsoft.projectoxford.face.contract.Glasses
import kr.co.dortanix.kpoptube.R
import kr.co.dortanix.kpoptube.adapter.face.FaceMsAgeRecycleAdapter
import kr.co.dortanix.kpoptube.model.FaceEnty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.util.Calendar
import java.util.Locale

/**
 * Native graphics mode makes bitmap drawing real, so pixels can be counted. The tall h1000dp
 * screen lets the RecyclerView lay out every card, because cards() sees only attached children.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1000dp")
class LookAlikeTest {
    /**
     * Read through a getter so each access returns the running test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A photo: two skin-coloured ovals (the second one darker) on a plain background, or only the background. */
    private fun photo(faces: Boolean): File {
        // A 400x300 ARGB_8888 bitmap saved as PNG keeps the exact colours that were drawn.
        val bmp = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        canvas.drawColor(Color.rgb(200, 220, 240))
        if (faces) {
            canvas.drawOval(RectF(80f, 70f, 180f, 210f), Paint().apply { color = Color.rgb(235, 190, 160) })
            // A second, darker oval to the right; the tests expect the detector to find both
            // ovals.
            canvas.drawOval(RectF(245f, 85f, 335f, 215f), Paint().apply { color = Color.rgb(185, 125, 95) })
        }
        // The file name includes the flag, so the face photo and the blank photo are separate
        // files. Each call overwrites its file.
        return File(app.cacheDir, "photo$faces.png").apply { outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /** Picks a photo in the album from SelectImageAzActivity and opens the result screen it starts. */
    private fun fromAlbum(file: File): ActivityController<ResultAgeAzActivity> {
        val select = Robolectric.buildActivity(SelectImageAzActivity::class.java).setup().get()
        select.requireViewById<View>(R.id.button_select_a_photo_in_album).performClick()
        // The album button must start an ACTION_OPEN_DOCUMENT picker for a result.
        val pick = shadowOf(select).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.action)
        shadowOf(select).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        return result(select)
    }

    private fun result(select: Activity): ActivityController<ResultAgeAzActivity> {
        val next = shadowOf(select).nextStartedActivity
        // After handling the result, the select screen starts the result screen and finishes.
        assertTrue(select.isFinishing)
        // The result screen is built with the very intent the select screen started, so it gets
        // the same data and extras.
        return Robolectric.buildActivity(ResultAgeAzActivity::class.java, next).setup().also { settle(it.get()) }
    }

    /** Lets the detection task finish and the list lay out. */
    private fun settle(activity: Activity) {
        // Each of up to 100 rounds moves the looper 100 ms forward and then sleeps 20 ms of real
        // time, which gives work on other threads time to post back. The loop stops once
        // flProgress is GONE; after 100 rounds it gives up silently and leaves the failure to the
        // asserts.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (activity.requireViewById<View>(R.id.flProgress).visibility == View.GONE) return
            Thread.sleep(20)
        }
    }

    private fun cards(activity: Activity): List<View> {
        val list = activity.requireViewById<RecyclerView>(R.id.list_detected_faces)
        // childCount counts only the children that are laid out, not every item in the adapter.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun albumPhotoShowsFacesMarkedAndOneCardPerFace() {
        val result = fromAlbum(photo(true)).get()
        val shown = (result.requireViewById<ImageView>(R.id.ivResultImg).drawable as BitmapDrawable).bitmap
        // Counts the pixels that exactly match the marking green; more than zero means at least
        // one box was drawn over the photo.
        val boxPixels = IntArray(shown.width * shown.height).also { shown.getPixels(it, 0, shown.width, 0, 0, shown.width, shown.height) }
            .count { it == Color.rgb(0, 230, 118) }
        assertTrue(boxPixels > 0)
        val cards = cards(result)
        // One card for each of the two ovals.
        assertEquals(2, cards.size)
        for (card in cards) {
            assertNotNull(card.requireViewById<ImageView>(R.id.ivFaceThumbnail).drawable)
            assertTrue(card.requireViewById<TextView>(R.id.tvFaceDetail).text.startsWith("As A.I. analyzed, you have a similar mood to "))
        }
        assertEquals(View.GONE, result.requireViewById<View>(R.id.rlNoResult).visibility)
    }

    @Test
    fun cameraPhotoGoesThroughFileProviderToTheResult() {
        // Registers a camera activity so that the ACTION_IMAGE_CAPTURE intent has somewhere to
        // resolve.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "camera.Capture" } })
        val select = Robolectric.buildActivity(SelectImageAzActivity::class.java).setup().get()
        select.requireViewById<View>(R.id.button_take_a_photo).performClick()
        val capture = shadowOf(select).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // The capture intent carries the output location in EXTRA_OUTPUT, and that location must
        // be a FileProvider content URI.
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("kr.co.dortanix.kpoptube.fileprovider", output.authority)
        // The test stands in for the camera: it writes the photo into the app's external Pictures
        // directory under the URI's last path segment.
        photo(true).copyTo(File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.lastPathSegment!!), true)
        // The result data is empty, because a camera delivers its photo through EXTRA_OUTPUT and
        // not in the returned intent.
        shadowOf(select).receiveResult(capture, Activity.RESULT_OK, Intent())
        assertEquals(2, cards(result(select).get()).size)
    }

    @Test
    fun shareStartsTheChooserWithThePhotoAlsoAfterRecreation() {
        val file = photo(true)
        val controller = fromAlbum(file)
        // recreate() destroys and rebuilds the result screen, so it must find its photo and faces
        // again; settle() waits for that to finish.
        controller.recreate()
        settle(controller.get())
        // Shares from the second card.
        cards(controller.get())[1].requireViewById<View>(R.id.btnFaceShare).performClick()
        val chooser = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The chooser wraps an ACTION_SEND whose stream is the original file URI.
        assertEquals(Uri.fromFile(file), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun blankPhotoShowsNoResultAndTheFailureDialog() {
        val result = fromAlbum(photo(false)).get()
        // The blank background yields no faces, so no cards are shown.
        assertEquals(0, cards(result).size)
        assertFailureShown(result)
    }

    @Test
    fun resultWithoutPhotoFailsAtOnce() {
        // A result screen started with no photo in its intent fails without any detection; the
        // idle() shows the dialog it posts.
        val result = Robolectric.buildActivity(ResultAgeAzActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFailureShown(result)
    }

    private fun assertFailureShown(result: Activity) {
        // Both failure paths show the no-result panel and a dialog containing "Recognition
        // failed".
        assertEquals(View.VISIBLE, result.requireViewById<View>(R.id.rlNoResult).visibility)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(hasText(dialog.window!!.decorView, "Recognition failed"))
    }

    /**
     * Searches the whole view tree for a TextView whose text matches exactly.
     */
    private fun hasText(v: View, text: String): Boolean =
        (v is TextView && v.text.toString() == text) ||
            (v is android.view.ViewGroup && (0 until v.childCount).any { hasText(v.getChildAt(it), text) })

    /** Birth year (this year minus the whole age) picks the look-alike; glasses and smile pick the caption's words. */
    @Test
    fun cardCaptionFromAgeGenderGlassesAndSmile() {
        // The year is read at run time, so the ages below always map to the same birth years.
        val year = Calendar.getInstance().get(Calendar.YEAR)
        fun face(age: Double, gender: String, glasses: Glasses, smile: Double) = FaceEnty().apply {
            face = Face().apply { faceAttributes = FaceAttribute().also { it.age = age; it.gender = gender; it.glasses = glasses; it.smile = smile } }
        }
        val faces = arrayListOf<Any>(
            face(year - 1985 + 0.7, "male", Glasses.NoGlasses, 0.8),         // 1985 is no key: steps down to 1982
            face((year - 1980).toDouble(), "female", Glasses.ReadingGlasses, 0.5), // 1980 steps down to 1975
            face(90.0, "male", Glasses.Sunglasses, 0.3),                      // before 1962: the oldest
            face(5.0, "female", Glasses.SwimmingGoggles, 0.29))               // after 1999: the youngest
        val expected = listOf(
            listOf("안경을 안쓰고", "활짝 웃고 있는", "비(RAIN)씨와"),
            listOf("안경을 쓰고", "살짝 웃고 있는", "배우 한고은씨와"),
            listOf("썬글라스를 쓰고", "미소를 머금은", "배우 최민식씨와"),
            listOf("수영 안경을 쓰고", "웃고 있지는 않은", "트와이스 쯔위씨와"))
        // The faces are bound directly to the adapter, without running any detection.
        val adapter = FaceMsAgeRecycleAdapter(app, faces, null)
        val default = Locale.getDefault()
        // The Korean locale chooses the Korean caption. The finally block restores the default so
        // other tests keep their locale.
        Locale.setDefault(Locale.KOREA)
        try {
            expected.forEachIndexed { i, words ->
                val holder = adapter.onCreateViewHolder(FrameLayout(app), 0)
                adapter.onBindViewHolder(holder, i)
                val lines = holder.itemView.requireViewById<TextView>(R.id.tvFaceDetail).text.split("\n")
                assertEquals("당신은 ${words[0]} ", lines[1])
                assertEquals("${words[1]} ", lines[2])
                assertEquals(words[2] + " ", lines[3])
            }
        } finally {
            Locale.setDefault(default)
        }
    }
}
