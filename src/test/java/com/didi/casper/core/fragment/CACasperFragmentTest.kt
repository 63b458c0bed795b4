/*
 * Robolectric tests that drive CACasperActivity through intent extras: either a URL-encoded tpl
 * query or a card_id fetched from a local HttpServer. They read the rendered text from the
 * CardView's TextView children, render results from Omega's recorded events, and lifecycle names
 * from the events the card collected. tearDown stops any server, restores the default net config
 * and clears events, so no test's state leaks into the next.
 */
package com.didi.casper.core.fragment

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.didi.casper.core.R
import com.didi.casper.core.activity.CACasperActivity
import com.didi.casper.core.business.CACasperCardRepository
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.config.CACasperNetConfig
import com.didi.casper.core.config.showViewTag
import com.didi.casper.render.CardRenderEngine.CardView
import com.didichuxing.omega.sdk.Omega
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.net.URLEncoder
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

@RunWith(RobolectricTestRunner::class)
class CACasperFragmentTest {

    /**
     * Set only by the test that needs a server; other tests leave it null, and tearDown's ?. then
     * skips it.
     */
    private var server: HttpServer? = null

    @After
    fun tearDown() {
        server?.stop(0)
        // netConfig is static state on the repository; resetting it keeps one test's local host
        // from reaching later tests.
        CACasperCardRepository.netConfig = CACasperNetConfig()
        Omega.clearTrackedEvents()
    }

    /**
     * tpl values travel as URL-encoded queries, for example engine_name=hummer&k=v becomes
     * engine_name%3Dhummer%26k%3Dv.
     */
    private fun tpl(query: String) = URLEncoder.encode(query, "UTF-8")

    private fun open(intent: Intent): ActivityController<CACasperActivity> =
        Robolectric.buildActivity(CACasperActivity::class.java, intent).setup()

    private fun open(vararg extras: Pair<String, Any>): ActivityController<CACasperActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), CACasperActivity::class.java)
        // Booleans are put as boolean extras and every other value as its string form, so a flag
        // such as EXTRA_ACTIVITY_NAVIGATION can be read with getBooleanExtra.
        extras.forEach { (k, v) -> if (v is Boolean) intent.putExtra(k, v) else intent.putExtra(k, v.toString()) }
        return open(intent)
    }

    private fun content(page: ActivityController<CACasperActivity>): FrameLayout =
        page.get().findViewById<FrameLayout>(R.id.content_view)!!

    /**
     * Expects the rendered card as the content view's first child; the cast fails if the error
     * view is there instead.
     */
    private fun card(page: ActivityController<CACasperActivity>) = content(page).getChildAt(0) as CardView

    /**
     * One line per TextView child, joined by newlines, so assertions can search the whole card
     * with contains.
     */
    private fun text(card: CardView) = (0 until card.childCount).joinToString("\n") { (card.getChildAt(it) as TextView).text }

    /**
     * Polls for up to 10 seconds, idling the main looper on each pass so that work posted from
     * background threads runs before the condition is checked again.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * The "type" attribute of each render-result event, in order; in these tests a rendered card
     * records 1 and the error view records 0.
     */
    private fun renderResults() = Omega.getTrackedEvents()
        .filter { it.eventId == "tech_casper_monitor_page_render_result" }.map { it.allAttrs["type"] }

    @Test
    fun localCardRendersIntoTheContentView() {
        val page = open("tpl" to tpl("engine_name=hummer&k=v"))
        val card = card(page)
        val text = text(card)
        // With only a tpl, the card is already in place right after setup, and the progress bar is
        // hidden.
        assertTrue(text, text.contains("id: na_debug_remote_scanner") && text.contains("template: debug_remote_scanner"))
        assertTrue(text, text.contains("\"lang\":\"en\"") && text.contains("engine_name: hummer"))
        assertEquals(View.GONE, page.get().findViewById<ProgressBar>(R.id.progress_bar)!!.visibility)
        assertEquals(listOf<Any?>(1), renderResults())
    }

    @Test
    fun cardIdIsFetchedFromTheCardServerAndRetriedFromTheErrorView() {
        // Holds the server's reply until the test has checked the progress bar during loading.
        val answer = CountDownLatch(1)
        // The first reply is a 500, which drives the error view; it is switched to 200 before the
        // retry.
        val fail = AtomicBoolean(true)
        // Synchronized because the server thread appends while the test thread reads.
        val queries = Collections.synchronizedList(mutableListOf<String>())
        // Port 0 takes any free port, which is read back through server.address.port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/agent/card") { exchange ->
                answer.await()
                queries.add(exchange.requestURI.query)
                val body = """{"c1":{"id":"c1","engine_name":"hummer","title":"Hello"}}""".toByteArray()
                exchange.sendResponseHeaders(if (fail.get()) 500 else 200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        CACasperCardRepository.netConfig = CACasperNetConfig(casperHost = "http://127.0.0.1:${server!!.address.port}")

        val page = open("card_id" to "c1")
        val progress = page.get().findViewById<ProgressBar>(R.id.progress_bar)!!
        assertEquals(View.VISIBLE, progress.visibility)
        // While the request is pending, the bar is determinate with max 500 and has already moved
        // past 0.
        assertEquals(500, progress.max)
        assertTrue(progress.progress > 0)
        answer.countDown()
        // After the 500, the error view replaces the content, the bar hides, and one render result
        // of 0 plus a render-fail event are recorded.
        waitFor { content(page).getChildAt(0) is CAPageErrorView }
        assertEquals(View.GONE, progress.visibility)
        assertEquals(listOf<Any?>(0), renderResults())
        assertTrue(Omega.getTrackedEvents().any { it.eventId == "tech_casper_monitor_page_render_fail" })

        fail.set(false)
        // Clicking the error view fetches again; queries[1] is the retry's query, because index 0
        // belongs to the failed request.
        content(page).getChildAt(0).performClick()
        waitFor { content(page).getChildAt(0) is CardView }
        assertTrue(queries[1].contains("card_id=c1"))
        assertTrue(text(card(page)).contains("title: Hello"))
        // After the retried render, the card has received exactly one appear event.
        assertEquals(listOf("onViewDidAppear"), card(page).events)
    }

    @Test
    fun lifecycleEventsReachTheCard() {
        val page = open("tpl" to tpl("engine_name=hummer"))
        val card = card(page)
        val fragment = page.get().supportFragmentManager.fragments[0]
        // commitNow applies each hide and show at once. The expected order is appear at setup,
        // disappear on hide, appear on show, then background and disappear on pause and stop, then
        // foreground and appear on start.
        page.get().supportFragmentManager.beginTransaction().hide(fragment).commitNow()
        page.get().supportFragmentManager.beginTransaction().show(fragment).commitNow()
        page.pause().stop()
        page.start()
        assertEquals(
            listOf("onViewDidAppear", "onViewDidDisappear", "onViewDidAppear", "onDidEnterBackground",
                "onViewDidDisappear", "onDidEnterForeground", "onViewDidAppear"), card.events
        )
    }

    @Test
    fun lifecycleQueueHoldsTenEventsUntilTheCardHasData() {
        val delivered = mutableListOf<String>()
        val lifeCycle = CACasperLifeCycle().apply { setDelegate(object : CACasperLifeCycleDelegate {
            override fun didCallLifeCycle(eventName: String) { delivered.add(eventName) }
        }) }
        // Queues 12 events, six appear and background pairs. A model with null data keeps them all
        // back; once the data is non-null, a flush delivers 10 of them.
        repeat(6) { lifeCycle.onViewDidAppear(); lifeCycle.onDidEnterBackground() }
        lifeCycle.setupCardModel(CACasperCardModel("c", "hummer", null, null))
        lifeCycle.flushEvents()
        assertTrue(delivered.isEmpty())
        lifeCycle.setupCardModel(CACasperCardModel("c", "hummer", null, "data"))
        lifeCycle.flushEvents()
        assertEquals(10, delivered.size)
        assertEquals(listOf("onViewDidAppear", "onDidEnterBackground"), delivered.take(2))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun bridgesNavigateAndChangeTheNavigationBar() {
        val first = open("tpl" to tpl("engine_name=hummer"))
        val results = mutableListOf<Map<String, Any>>()
        // push starts a new activity, carrying the encoded tpl and the from extra; its callback
        // collects whatever the pushed page later sets as result data.
        card(first).callBridge("push", mapOf("tpl" to tpl("engine_name=hummer&page=2"), "from" to "first")) { results.add(it) }
        val intent = shadowOf(first.get()).nextStartedActivity
        assertEquals("first", intent.getStringExtra("from"))
        val second = open(intent)
        // setResultData on the pushed page delivers its map to the first page's push callback.
        card(second).callBridge("setResultData", mapOf("ok" to true), null)
        assertEquals(listOf(mapOf<String, Any>("ok" to true)), results)

        val nav = second.get().findViewById<CANavigationView>(R.id.navigation_view)!!
        card(second).callBridge("setTitle", mapOf("title" to "Page 2"), null)
        assertEquals("Page 2", nav.findViewById<TextView>(R.id.ca_nav_title)!!.text.toString())
        card(second).callBridge("setNavigationBarBackgroundColor", mapOf("backgroundColor" to "#FF0000"), null)
        // "#FF0000" becomes opaque red, ARGB 0xFFFF0000.
        assertEquals(0xFFFF0000.toInt(), (nav.background as ColorDrawable).color)
        card(second).callBridge("setSeparatorSingleLineHidden", mapOf("hidden" to true), null)
        assertEquals(View.GONE, nav.findViewById<View>(R.id.ca_nav_separator)!!.visibility)
        card(second).callBridge("setNavigationBarHidden", mapOf("hidden" to true), null)
        assertEquals(View.GONE, nav.visibility)

        var info: Map<String, Any>? = null
        card(second).callBridge("fetchRootPageInfo", null) { info = it }
        val statusBar = (info!!["statusBar"] as Map<*, *>)["height"] as Int
        // The navigation bar height is the status bar height plus 44, so a status bar of 24 gives
        // 68.
        assertEquals(statusBar + 44, (info!!["navigationBar"] as Map<*, *>)["height"])
        assertEquals(360, (info!!["container"] as Map<*, *>)["width"])

        card(second).callBridge("pop", null, null)
        // pop finishes only the pushed page; the first page finishes only when its own back button
        // is clicked.
        assertTrue(second.get().isFinishing)
        assertFalse(first.get().isFinishing)
        first.get().findViewById<View>(R.id.ca_nav_back)!!.performClick()
        assertTrue(first.get().isFinishing)
    }

    @Test
    fun activityVersionNavigatesThroughThePageContextRegistry() {
        // With EXTRA_ACTIVITY_NAVIGATION true, each page hosts CACasperActivityFragment, and the
        // pushed page's result still reaches the first page's callback.
        val first = open("tpl" to tpl("engine_name=hummer"), CACasperActivity.EXTRA_ACTIVITY_NAVIGATION to true)
        assertTrue(first.get().supportFragmentManager.fragments[0] is CACasperActivityFragment)
        val results = mutableListOf<Map<String, Any>>()
        card(first).callBridge("push", mapOf("tpl" to tpl("engine_name=hummer")), { results.add(it) })
        val second = open(shadowOf(first.get()).nextStartedActivity)
        assertTrue(second.get().supportFragmentManager.fragments[0] is CACasperActivityFragment)
        card(second).callBridge("setResultData", mapOf("v" to 1), null)
        assertEquals(listOf(mapOf<String, Any>("v" to 1)), results)
        second.get().findViewById<View>(R.id.ca_nav_back)!!.performClick()
        assertTrue(second.get().isFinishing)
    }

    @Test
    fun withoutACardOrWithAnUnknownEngineTheErrorViewShows() {
        // No extras and an unknown engine each give the error view and each record a render result
        // of 0.
        val empty = open()
        assertTrue(content(empty).getChildAt(0) is CAPageErrorView)
        val unknown = open("tpl" to tpl("engine_name=other"))
        assertTrue(content(unknown).getChildAt(0) is CAPageErrorView)
        assertEquals(listOf<Any?>(0, 0), renderResults())
    }

    @Test
    fun debugSettingsPersistAndNetConfigDefaults() {
        // showViewTag starts false; setting it writes ca_debug_show_view_tag into the "casper"
        // SharedPreferences.
        assertFalse(showViewTag)
        showViewTag = true
        assertTrue(showViewTag)
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("casper", 0)
        assertTrue(prefs.getBoolean("ca_debug_show_view_tag", false))
        val config = CACasperNetConfig()
        assertEquals(30000L, config.previewInterval)
        // The default host joined with the agent card path forms the card endpoint URL.
        assertEquals("https://ct.service.example/agent/card", config.casperHost + config.agentCardPath)
    }
}
