package su.raltaro.BodaApp

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command's host (not a test): starts the news API stand-in on a free localhost port
 * with the materials of -Dboda.materials and points boda.baseUrl at it. Robolectric creates BodaApp
 * from the manifest and starts MainActivity, with -Dboda.postId as its "postId" extra when given, as a device would. The main
 * looper is let settle, the steps of -Dboda.steps run one by one, then the texts on the screen are
 * printed and a PNG screenshot of the window is saved to -Dboda.screenshot.
 * Steps, separated by ';': tab=N (bottom bar item N), row=N (tap row N of the list), click=X (tap
 * the view with the id name or text X), select=N (pick spinner item N), scroll=N (scroll the list to row N, at most
 * its last),
 * back (the back key).
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class Launcher {

    @Test
    fun start() {
        // Uses the -Dboda.materials file when set, else the default path of startNewsServer.
        val server = System.getProperty("boda.materials")?.let { startNewsServer(File(it)) } ?: startNewsServer()
        val activity = launchMain(System.getProperty("boda.postId"))
        // An unset or empty property gives no steps. Blank pieces, as from a trailing ';', are
        // skipped.
        for (step in System.getProperty("boda.steps").orEmpty().split(';').filter { it.isNotBlank() }) {
            // Appending "" lets a step without '=' parse: "back" gives ("back", ""). limit 2 keeps
            // later '=' in the argument: "click=a=b" gives ("click", "a=b").
            val (name, argument) = (step.trim().split('=', limit = 2) + "").let { it[0] to it[1] }
            println("> $name $argument")
            val root = activity.window.decorView
            // "row" counts the children of the first shown list, so row 0 is the top row on
            // screen, not adapter item 0. "click" takes the first match in tree order and taps the
            // nearest clickable view from it upward. No match throws.
            when (name) {
                "tab" -> activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).let {
                    // N is the menu position, not an item id. Out of range throws.
                    it.selectedItemId = it.menu.getItem(argument.toInt()).itemId
                }
                "row" -> shown<RecyclerView>(root).first().getChildAt(argument.toInt()).performClick()
                "click" -> shown<View>(root)
                    .first { (it.id != View.NO_ID && idName(it) == argument) || (it is TextView && it.text.toString() == argument) }
                    .let { view -> generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick() }
                "select" -> shown<Spinner>(root).first().setSelection(argument.toInt())
                "scroll" -> shown<RecyclerView>(root).first().let {
                    // Clamped to the last row: scroll=99 on 20 rows goes to row 19.
                    it.scrollToPosition(minOf(argument.toInt(), it.adapter!!.itemCount - 1))
                }
                "back" -> activity.onBackPressedDispatcher.onBackPressed()
                else -> error("unknown step $step")
            }
            // Settles after every step, so the next step finds the screen the previous one
            // produced.
            settleMainLooper()
        }
        printScreen(activity)
        saveScreenshot(activity.window.decorView, File(System.getProperty("boda.screenshot", "target/screenshot.png")))
        server.stop()
    }

    /**
     * Prints the destination label, then shown texts and id'd images in tree order, then the
     * activity started from this one, if any.
     */
    private fun printScreen(activity: MainActivity) {
        println("== Screen: ${activity.navController.currentDestination?.label}")
        for (view in shown<View>(activity.window.decorView)) {
            when {
                view is TextView && view.text.isNotBlank() -> println(view.text)
                // An image prints "?" for a drawable not created from a resource, whose
                // createdFromResId is 0.
                view is ImageView && view.id != View.NO_ID && view.drawable != null ->
                    println("[${idName(view)}: ${resourceName(shadowOf(view.drawable).createdFromResId)}]")
            }
        }
        shadowOf(activity).nextStartedActivity?.let { started ->
            val target = started.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: started
            println("== Started: ${started.action} ${target.action} text=${target.getStringExtra(Intent.EXTRA_TEXT)}")
        }
    }

    private fun saveScreenshot(root: View, file: File) {
        // The root must be laid out. A width or height of 0 makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // absoluteFile gives a bare name like "shot.png" a parent directory to create.
        file.absoluteFile.parentFile.mkdirs()
        // PNG is lossless, so the quality 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== Screenshot: ${file.absolutePath}")
    }

    /**
     * isShown holds only when the view and all its ancestors are visible and attached.
     */
    private inline fun <reified T : View> shown(root: View): List<T> = allViews(root).filter { it.isShown && it is T }.map { it as T }

    /**
     * Pre-order: each parent before its children, children in index order.
     */
    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

    private fun idName(view: View) = resourceName(view.id)

    /**
     * Id 0 gives "?". An id absent from the resources makes getResourceEntryName throw.
     */
    private fun resourceName(id: Int) =
        if (id == 0) "?" else RuntimeEnvironment.getApplication().resources.getResourceEntryName(id)
}
