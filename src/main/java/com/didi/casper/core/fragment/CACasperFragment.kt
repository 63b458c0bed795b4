/*
 * Hosts a card-rendered page inside a Fragment. On view creation it builds a CACasperManager,
 * reads navigation extras and an optional tpl argument, registers named bridge handlers, starts a
 * timed progress animation and fetches card JSON to render. Fragment lifecycle callbacks and app
 * foreground/background changes go into CACasperLifeCycle, which has this fragment as its
 * delegate; didCallLifeCycle turns each reported event name into an event on the current card
 * model. A missing card id, an empty fetch, a null view or a CARenderErrorView all swap in a
 * tappable error view that resets the lifecycle and retries.
 */
package com.didi.casper.core.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.graphics.Insets
import androidx.fragment.app.Fragment
import com.didi.casper.core.R
import com.didi.casper.core.base.protocol.CACasperProtocol
import com.didi.casper.core.base.protocol.CACasperTracker
import com.didi.casper.core.base.protocol.CAResponseCallback
import com.didi.casper.core.base.util.CACasperUtils
import com.didi.casper.core.business.CACasperCardRepository
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.config.CACasperConfig
import com.didi.casper.core.CACasperManager
import com.didi.casper.core.util.CARenderErrorView
import com.peltelin.driver.util.SystemServiceUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.net.URLDecoder

class CACasperFragment : Fragment(), CACasperLifeCycleDelegate {

    companion object {
        /**
         * Argument key read in initData; its decoded value is parsed as a query string that must
         * contain ENGINE_NAME to build a local card.
         */
        const val CARD_TPL = "tpl"
        const val ENGINE_NAME = "engine_name"
    }

    private var casperManager: CACasperManager? = null
    private var cardModel: CACasperCardModel? = null
    private var cardJSONData: JSONObject? = null
    /**
     * Navigation extras for this page; supplies card_id and the page context, and is copied into
     * the card's "query" before the model is built.
     */
    private var urlQuery: Map<String, Any?> = mapOf()
    private var pageContext: CAPageContext? = null
    private var progressJob: Job? = null
    private var contentView: FrameLayout? = null
    private var navigationView: CANavigationView? = null
    private var progressView: ProgressBar? = null

    //页面渲染失败展示的view
    private var pageErrorView: CAPageErrorView? = null

    private val navigatorHandler = CACasperNavigation.getCasperNavigation()
    private val mainScope = MainScope()
    private val lifeCycle = CACasperLifeCycle().apply { setDelegate(this@CACasperFragment) }
    /**
     * Kept as a field so the same lambda instance that is added in onCreateView can be removed in
     * onDestroy; events are dropped while the fragment is detached or hidden.
     */
    private val appStateChangedBlock: (active: Boolean) -> Unit = { active ->
        if (!isDetached && !isHidden) {
            if (!active) {
                lifeCycle.onDidEnterBackground()
            } else {
                lifeCycle.onDidEnterForeground()
            }
        }
    }

    /**
     * Display cutout insets in raw pixels on API 28+, otherwise zero; also zero when the decor
     * view has no root insets yet.
     */
    private val safeArea: Insets
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val cutout = activity?.window?.decorView?.rootWindowInsets?.displayCutout
            cutout?.let { Insets.of(it.safeInsetLeft, it.safeInsetTop, it.safeInsetRight, it.safeInsetBottom) } ?: Insets.of(0, 0, 0, 0)
        } else {
            Insets.of(0, 0, 0, 0)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifeCycle.onFragmentCreate()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.ca_fragment_casper, container, false)
        //防止点击
        view.setOnClickListener { }
        progressView = view.findViewById(R.id.progress_bar)
        navigationView = view.findViewById(R.id.navigation_view)
        contentView = view.findViewById(R.id.content_view)
        val autoPageErrorView = CAPageErrorView(context!!)
        autoPageErrorView.orientation = LinearLayout.VERTICAL
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER
        autoPageErrorView.layoutParams = params
        autoPageErrorView.gravity = Gravity.CENTER_HORIZONTAL
        // Retry path: the lifecycle is cleared before appearing again so the next card model
        // starts from a fresh state, then progress restarts and the card is fetched again.
        autoPageErrorView.setOnClickListener {
            lifeCycle.clear()
            lifeCycle.onViewDidAppear()
            beginProgress()
            requestCardInfoAndRender()
        }
        pageErrorView = autoPageErrorView
        navigationView?.setBackClickListener {
            navigatorHandler?.pop(null, null)
        }
        CACasperProtocol.getAppStateHandler()?.addAppStateChangedBlock(appStateChangedBlock)
        // Order matters: initData creates casperManager and fills urlQuery and cardJSONData, which
        // registerBridge and requestCardInfoAndRender both read.
        initData()
        registerBridge()
        beginProgress()
        requestCardInfoAndRender()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop and onHiddenChanged, so appear/disappear events follow both
        // start/stop and show/hide transitions.
        lifeCycle.onViewDidAppear()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            lifeCycle.onViewDidDisappear()
        } else {
            lifeCycle.onViewDidAppear()
        }
    }

    override fun onStop() {
        super.onStop()
        // Hides the soft keyboard of whatever view has focus before the page reports it has
        // disappeared.
        val currentFocusView = activity?.currentFocus
        if (currentFocusView != null) {
            val imm: InputMethodManager? =
                activity?.let {
                    SystemServiceUtil.getSystemService(
                        it,
                        Context.INPUT_METHOD_SERVICE
                    )
                } as? InputMethodManager
            imm?.hideSoftInputFromWindow(currentFocusView.windowToken, 0)
        }
        lifeCycle.onViewDidDisappear()
    }

    override fun onDestroy() {
        super.onDestroy()
        CACasperProtocol.getAppStateHandler()?.removeAppStateChangedBlock(appStateChangedBlock)
        lifeCycle.onDestroy()
        // Cancelling the scope stops the progress animation and any pending fetch, so no view is
        // touched after destruction.
        mainScope.cancel()
        casperManager?.destroy()
    }

    /**
     * Runs once per view creation; cardJSONData is reset to null first so only a tpl argument from
     * the current arguments can produce a local card.
     */
    private fun initData() {
        context?.let { casperManager = CACasperManager(it, CACasperConfig()) }
        navigatorHandler?.getExtraParams(this)?.let {
            urlQuery = it
        }
        pageContext = urlQuery[CAPageContextKey] as? CAPageContext
        // 处理 na_debug_remote_scanner
        cardJSONData = null
        arguments?.getString(CARD_TPL)?.let {
            // A decode failure is swallowed rather than aborting initData.
            val tplStr = try {
                URLDecoder.decode(it, Charsets.UTF_8.name())
            } catch (e: Throwable) {
                ""
            }
            val tplParams = CACasperUtils.parseQuery(tplStr)
            val engineName = tplParams?.get(ENGINE_NAME)
            // A local card is built only when the tpl parses and names an engine; otherwise
            // cardJSONData stays null and, without a card_id, the page shows the error view.
            if (tplParams != null && engineName != null) {
                val cardJson = JSONObject()
                cardJSONData = cardJson
                // cardJSONData is assigned before filling, so if a put throws, the partly filled
                // object is still rendered.
                try {
                    cardJson.put("id", "na_debug_remote_scanner")
                    cardJson.put("engine_name", engineName)
                    cardJson.put("tpl", tplStr)
                    cardJson.put("template", "debug_remote_scanner")
                    cardJson.put("query", JSONObject(tplParams))
                } catch (e: Throwable) {
                }
            }
        }
    }

    /**
     * Each name maps to a handler invoked by the manager; only push, pop, popToRoot and
     * fetchRootPageInfo use the callback, the rest ignore it.
     */
    private fun registerBridge() {
        casperManager?.apply {
            addBridge("push") { param: Map<String, Any?>?, callback: CAResponseCallback? ->
                navigatorHandler?.push(param, callback)
            }
            addBridge("pop") { param: Map<String, Any?>?, callback: CAResponseCallback? ->
                navigatorHandler?.pop(param, callback)
            }
            addBridge("popToRoot") { param: Map<String, Any?>?, callback: CAResponseCallback? ->
                navigatorHandler?.popToRoot(param, callback)
            }
            addBridge("setResultData") { param: Map<String, Any?>?, _: CAResponseCallback? ->
                pageContext?.resultCallback?.invoke(param)
            }
            addBridge("setNavigationBarHidden") { param: Map<String, Any?>?, _: CAResponseCallback? ->
                val hidden = (param?.get("hidden") as? Boolean) ?: false
                navigationView?.visibility = if (hidden) View.GONE else View.VISIBLE
            }
            addBridge("setTitle") { param: Map<String, Any?>?, _: CAResponseCallback? ->
                navigationView?.setTitleOptions(param)
            }
            addBridge("setNavigationBarBackgroundColor") { param: Map<String, Any?>?, _: CAResponseCallback? ->
                navigationView?.setNavigationBarBackgroundColor(param?.get("backgroundColor") as? String)
            }
            addBridge("setSeparatorSingleLineHidden") { param: Map<String, Any?>?, _: CAResponseCallback? ->
                val hidden = (param?.get("hidden") as? Boolean) ?: false
                navigationView?.setSeparatorSingleLineHidden(hidden)
            }
            addBridge("fetchRootPageInfo") { _: Map<String, Any?>?, callback: CAResponseCallback? ->
                activity?.takeIf { !it.isDestroyed }?.let {
                    val hasNotch = CACasperUtils.hasNotch(it)
                    // Navigation bar height is the top safe height in wx plus 44; for a top safe
                    // height of 20 wx it reports 64. safeArea values below stay in raw pixels
                    // without a unit.
                    val navigationBarHeight = CACasperUtils.px2wx(CACasperUtils.getTopSafeHeight(it))
                    val insets = safeArea
                    val data = mapOf(
                        "statusBar" to mapOf(
                            "unit" to "wx",
                            "height" to CACasperUtils.px2wx(CACasperUtils.getStatusBarHeight(it)),
                            "overflow" to hasNotch
                        ),
                        "container" to mapOf(
                            "unit" to "wx",
                            "width" to CACasperUtils.px2wx(CACasperUtils.getScreenWidth(it)),
                            "height" to CACasperUtils.px2wx(CACasperUtils.getScreenHeight(it))
                        ),
                        "navigationBar" to mapOf(
                            "unit" to "wx",
                            "height" to navigationBarHeight + 44
                        ),
                        "safeArea" to mapOf(
                            "left" to insets.left,
                            "top" to insets.top,
                            "right" to insets.right,
                            "bottom" to insets.bottom
                        )
                    )
                    callback?.onResult(data)
                }
            }
            addBridge("setStatusBarStyle") { param: Map<String, Any?>?, _: CAResponseCallback? ->
                navigatorHandler?.setStatusBarStyle(param?.get("style") as? String)
            }
        }
    }

    /**
     * The previous job is cancelled first so retries do not stack animations; 50 steps of +10
     * every 200 ms add 500 over about 10 seconds.
     */
    private fun beginProgress() {
        progressJob?.cancel()
        progressView?.progress = 0
        progressView?.visibility = View.VISIBLE
        progressJob = mainScope.launch(Dispatchers.Main) {
            repeat(50) {
                progressView?.let {
                    it.progress += 10
                }
                delay(200)
            }
        }
    }

    /**
     * A non-empty card_id takes precedence over the local debug card; with neither, the error view
     * is shown without launching anything.
     */
    private fun requestCardInfoAndRender() {
        val cardId = urlQuery["card_id"] as? String
        if (cardId.isNullOrEmpty() && cardJSONData == null) {
            showErrorView()
            return
        }
        mainScope.launch {
            val jsonData: JSONObject? = if (!CACasperUtils.isNotEmpty(cardId)) {
                cardJSONData
            } else {
                // A failed fetch becomes null through getOrNull and falls into the error branch;
                // the card JSON is the entry keyed by cardId.
                CACasperCardRepository.fetchCardInfo(listOf(cardId!!), urlQuery).getOrNull()?.get(cardId) as JSONObject?
            }
            if (jsonData == null) {
                CACasperTracker.logError("CACasperFragment card 信息请求数据为空 cardId: $cardId")
                showErrorView()
                return@launch
            }

            // Works on a copy so adding "lang" does not change urlQuery; the resulting "query"
            // replaces any query already in the JSON, including the one built in initData.
            val query = urlQuery.toMutableMap()
            query["lang"] = CACasperTracker.getConfig().getLanguage()
            try {
                jsonData.put("query", JSONObject(query))
            } catch (e: Throwable) {
            }
            cardModel = casperManager?.createCardModel(jsonData)
            progressView?.visibility = View.GONE
            // The model is handed to the lifecycle before onCreate so events raised from then on
            // reach this card.
            lifeCycle.setupCardModel(cardModel)
            lifeCycle.onCreate()
            cardModel?.view?.apply {
                if (this is CARenderErrorView) {
                    showErrorView()
                } else {
                    contentView?.removeAllViews()
                    // Queued lifecycle events are flushed after the old views are removed and
                    // before the new card view is attached.
                    lifeCycle.flushEvents()
                    contentView?.addView(this, FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    CACasperTracker.trackEvent("tech_casper_monitor_page_render_result", getTrackParams(true))
                }
            } ?: showErrorView()
        }
    }

    private fun showErrorView() {
        progressView?.visibility = View.GONE
        contentView?.removeAllViews()
        // The same pageErrorView instance is reused on every failure; removeAllViews detaches it
        // from a previous add so it can be added again.
        contentView?.addView(pageErrorView)
        CACasperTracker.trackEvent("tech_casper_monitor_page_render_result", getTrackParams(false))
        CACasperTracker.onCAEvent("tech_casper_monitor_page_render_fail", getTrackParams(false))
    }

    /**
     * Before a card is rendered cardModel is null and the event goes to the manager with a null
     * model.
     */
    override fun didCallLifeCycle(eventName: String) {
        casperManager?.fireEvent(cardModel, eventName, null)
    }

    /**
     * Model track params are added after card_id, so a "card_id" key from the model overrides the
     * one from urlQuery; "type" is 1 for success, 0 for failure.
     */
    private fun getTrackParams(isSuccess: Boolean): MutableMap<String, Any?> {
        val params = mutableMapOf<String, Any?>()
        params["card_id"] = urlQuery["card_id"] as? String
        cardModel?.getTrackParams()?.let {
            params.putAll(it)
        }
        params["type"] = if (isSuccess) 1 else 0
        return params
    }

}
