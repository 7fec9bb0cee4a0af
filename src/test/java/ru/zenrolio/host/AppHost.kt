/*
 * Runs the whole app inside Robolectric against StandIn.server and drives it with a text script,
 * so its screens can be looked at rather than asserted. StandIn starts the server and publishes
 * its addresses as system properties. AppHost.run then starts the launcher activity and, for each
 * step, finds the front activity through ActivityTracker, acts on it and idles. idle moves the
 * main looper on in real time and, through followStarts, builds every activity the app asked to
 * start, which Robolectric otherwise only records. AppLauncher.main runs AppHost through JUnitCore
 * and turns the result into an exit code.
 */
package ru.zenrolio.host

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import ru.zenrolio.app.ShadowWebSettingsCompat
import ru.zenrolio.stub.StubServer
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

/** Starts the stand-in server and points the app's server settings at it (see README, "Start the app"). */
object StandIn {
    /**
     * The first reader of server starts it, and the properties are set during that same access, so
     * anything that reads them later sees the live addresses.
     */
    val server: StubServer by lazy {
        StubServer().start(0).also {
            System.setProperty("app.server.url", it.url())
            System.setProperty("app.socket.url", it.socketUrl())
            System.setProperty("app.upload.url", it.httpsUrl() + "files/")
            System.setProperty("app.push.url", it.pushUrl())
            System.setProperty("app.tts.url", it.url() + "speech/")
            // The JVM reads javax.net.ssl.trustStore when its default SSL context is first
            // created, so these lines must run before the first TLS connection for HTTPS to the
            // server to be verified.
            System.setProperty("javax.net.ssl.trustStore", it.trustStore().toString())
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
            System.setProperty("app.stt.host", "127.0.0.1")
            System.setProperty("app.stt.port", it.sttPort().toString())
        }
    }
}

/**
 * Starts the app (not as a test): the launcher activity from the manifest's MAIN/LAUNCHER intent
 * filter, under Robolectric's sandbox, against the stand-in server, then drives it with the steps of
 * the system property app.script, e.g. "wait:2000;dump;type:phone_input=9990000001;click:next;otp:phone_input;
 * screenshot:target/app.png". Run by AppLauncher.main (JUnitCore), not by surefire (no *Test name). The host is
 * the tests' host: web screens open with the WebSettingsCompat stand-in, as in the tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWebSettingsCompat::class], instrumentedPackages = ["androidx.webkit"])
class AppHost {
    @Test
    fun run() {
        val server = StandIn.server
        val app = RuntimeEnvironment.getApplication()
        // getLaunchIntentForPackage resolves the MAIN/LAUNCHER activity from the manifest; null
        // means there is none.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest of ${app.packageName}")
        // Registered before the first activity is built, so its lifecycle callbacks reach the
        // tracker.
        ActivityTracker.register()
        // the process starts with the providers of the app's manifest (Robolectric creates none of them): androidx.startup's
        @Suppress("DEPRECATION")
        app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS).providers.orEmpty()
            .filter { it.name == androidx.startup.InitializationProvider::class.java.name }
            .forEach { Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, it.authority) }
        println("[app] server ${server.url()}; launching ${launch.component!!.className}")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launch.component!!.className) as Class<out Activity>
        // setup() creates, starts and resumes the activity, which also makes the tracker point at
        // it.
        Robolectric.buildActivity(cls, launch).setup()
        // Without app.script, the default waits two seconds, prints the view tree and saves a
        // screenshot.
        val script = System.getProperty("app.script", "wait:2000;dump;screenshot:target/app.png")
        for (step in script.split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            // A step is written as cmd:arg; for a step without a colon, such as dump, the whole
            // step is the command.
            val cmd = step.substringBefore(':')
            val arg = step.substringAfter(':', "")
            // Looked up again for every step, because the step before may have brought another
            // activity to the front.
            val activity = current()
            // type and otp split their argument at '=' into a view id name and a value. For
            // example, type:phone_input=9990000001 puts 9990000001 into phone_input, and otp types
            // the last code the server issued for the phone given after '='.
            when (cmd) {
                "click" -> view(activity, arg).performClick()
                "type" -> (view(activity, arg.substringBefore('=')) as EditText).setText(arg.substringAfter('='))
                "otp" -> (view(activity, arg.substringBefore('=')) as EditText).setText(server.lastOtp(arg.substringAfter('=')))
                "text" -> println("[app] $arg = ${(view(activity, arg) as TextView).text}")
                "wait" -> idle(arg.toLong())
                "dump" -> dump(activity.window.decorView, 0)
                "screenshot" -> screenshot(activity, File(arg))
                else -> error("unknown step $step")
            }
            // Each step is followed by 200 ms of idling, so its effects, including any activities
            // it started, settle before the next step.
            idle(200)
            println("[app] did $step")
        }
        server.shutdown()
    }

    /** The activity in front: the last one started and not finished. */
    private fun current(): Activity = ActivityTracker.resumed ?: error("no activity in front")

    /**
     * Runs at least once. Each round runs main-looper tasks due within 50 ms, starts requested
     * activities and sleeps 20 ms so that other threads can deliver, until ms of real time have
     * passed.
     */
    private fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        do {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            followStarts()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /** Starts the activities the app asked for (Robolectric only records startActivity), e.g. Splash → Main. */
    private fun followStarts() {
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            // nextStartedActivity removes recorded intents one at a time, and null ends the loop.
            val next = shadowOf(app).nextStartedActivity ?: return
            val name = next.component?.className
            // An intent without a component, such as one meant for another app, is only printed
            // and then skipped.
            if (name == null) { println("[app] outside intent $next"); continue }
            println("[app] starting $name")
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(name) as Class<out Activity>
            // The activity is built with the recorded intent, so it receives that intent's extras.
            Robolectric.buildActivity(cls, next).setup()
        }
    }

    private fun view(a: Activity, idName: String): View {
        // The id is looked up by its resource name in the app's package, so scripts use the layout
        // names, such as next.
        val id = a.resources.getIdentifier(idName, "id", a.packageName)
        // a view of the screen, else of the dialog shown over it (a sheet such as the biometrics offer)
        return a.findViewById(id) ?: ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(id)
            ?: error("no view with id $idName")
    }

    /**
     * Prints only visible views, two spaces deeper per level, as the class name, #id when there is
     * one, and the quoted text for TextViews; a subtree that is not visible is skipped entirely.
     */
    private fun dump(v: View, depth: Int) {
        if (v.visibility != View.VISIBLE) return
        // runCatching covers ids that have no resource entry, which are printed as "?".
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("?") else ""
        val text = (v as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("[app] " + "  ".repeat(depth) + v.javaClass.simpleName + (if (id.isNotEmpty()) " #$id" else "") + text)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }

    private fun screenshot(a: Activity, f: File) {
        val decor = a.window.decorView
        // The bitmap takes the decor view's laid-out size, and drawing the decor view renders the
        // whole window into it.
        val bmp = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bmp))
        // Creates any missing parent folders, for example target for target/app.png.
        f.absoluteFile.parentFile.mkdirs()
        FileOutputStream(f).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[app] screenshot ${f.path}")
    }
}

/** Follows the activity that is resumed, so that the script acts on the screen in front. */
object ActivityTracker : android.app.Application.ActivityLifecycleCallbacks {
    @Volatile var resumed: Activity? = null
    /**
     * Makes register safe to call more than once, so repeated runs in one process add only one
     * callback.
     */
    private var registered = false

    fun register() {
        if (!registered) RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(this).also { registered = true }
    }

    override fun onActivityResumed(activity: Activity) { resumed = activity }
    /**
     * Also set on create, so an activity counts as in front as soon as it exists.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: android.os.Bundle?) { resumed = activity }
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: android.os.Bundle) {}
    /**
     * Cleared only if the destroyed activity is the tracked one; until another activity is created
     * or resumed, current() fails.
     */
    override fun onActivityDestroyed(activity: Activity) { if (resumed === activity) resumed = null }
}

/** main(): runs AppHost in Robolectric's sandbox through JUnit (the public way into the sandbox). */
object AppLauncher {
    @JvmStatic
    fun main(args: Array<String>) {
        // JUnitCore runs AppHost's run test under RobolectricTestRunner, which sets up the sandbox
        // the app needs.
        val result = JUnitCore().run(AppHost::class.java)
        result.failures.forEach { println("[app] FAILED: ${it.trace}") }
        // Exits with 0 on success and 1 on any failure, whose traces have already been printed.
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
