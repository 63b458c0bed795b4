/*
 * Hosts one card page in a fragment. Each view creation builds a fresh manager, reads navigation
 * params and an optional debug template, registers bridge handlers, starts a progress animation,
 * then loads and renders the card. Card JSON comes from the repository by card_id, or from the
 * decoded tpl argument. The rendered view fills the content area; if loading fails, an error view
 * is shown that retries when tapped. Fragment callbacks and app background or foreground changes
 * go to a lifecycle object, which calls didCallLifeCycle to fire events on the card.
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
import com.didi.casper.core.CACasperManager
import com.didi.casper.core.R
import com.didi.casper.core.activity.CACasperActivityNavigationManager
import com.didi.casper.core.activity.CACasperPageContextRegistry
import com.didi.casper.core.base.protocol.CACasperAppStateManager
import com.didi.casper.core.base.protocol.CACasperTracker
import com.didi.casper.core.base.util.CACasperUtils
import com.didi.casper.core.business.CACasperCardRepository
import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.config.CACasperConfig
import com.didi.casper.core.util.CARenderErrorView
import com.peltelin.driver.util.SystemServiceUtil
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class CACasperActivityFragment : Fragment(), CACasperLifeCycleDelegate {

    companion object {
        /**
         * Key read from the query parsed out of the debug template; the debug JSON is built only
         * when it is present.
         */
        const val ENGINE_NAME = "engine_name"
        /**
         * Fragment argument key holding the URL-encoded debug template string.
         */
        const val CARD_TPL = "tpl"
    }

    private val navigatorHandler = CACasperActivityNavigationManager.get()

    /**
     * Runs on the main thread and is cancelled in onDestroy, which stops both the progress
     * animation and any pending card load.
     */
    private val mainScope = MainScope()

    /** 生命周期 */
    private val lifeCycle = CACasperLifeCycle().apply {
        // The delegate is this fragment, so every lifecycle event comes back through
        // didCallLifeCycle.
        setDelegate(this@CACasperActivityFragment)
    }

    /*核心管理类*/
    private var casperManager: CACasperManager? = null

    /*Base RootView*/
    private var contentView: FrameLayout? = null
    private var navigationView: CANavigationView? = null
    private var progressView: ProgressBar? = null
    /*mock 调试数据*/
    private var cardJSONData: JSONObject? = null

    /**
     * Replaced in initData whenever the navigation handler returns params. Supplies card_id, the
     * page context key, and the query attached to the card JSON.
     */
    private var urlQuery: Map<String, Any?> = mapOf()          /*Url 中 query 参数*/

    private var cardModel: CACasperCardModel? = null           /*渲染数据*/

    /**
     * Looked up in the registry in initData and removed from it in onDestroy.
     */
    private var pageContextKey: String ?= null /*page Context key*/
    private var pageContext: CAPageContext? = null

    private var progressJob: Job? = null
    private var pageErrorView: CAPageErrorView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifeCycle.onFragmentCreate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.ca_fragment_casper, container, false)
        /* 拦截点击事件 */
        view.setOnClickListener { }
        progressView = view.findViewById(R.id.progress_bar)
        navigationView = view.findViewById(R.id.navigation_view)
        this.contentView = view.findViewById(R.id.content_view)
        context?.let {
            // Built once per view creation. Tapping it restarts the progress bar and repeats the
            // whole card request.
            this.pageErrorView = CAPageErrorView(it).apply {
                this.orientation = LinearLayout.VERTICAL
                this.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    this.gravity = Gravity.CENTER
                }
                this.gravity = Gravity.CENTER_HORIZONTAL
                /* 点击错误视图重新加载 */
                this.setOnClickListener {
                    beginProgress()
                    requestCardInfoAndRender()
                }
            }
        }
        navigationView?.setBackClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                // The back button pops through the navigation handler with no params.
                navigatorHandler?.pop(activity, null)
            }
        })
        // The same block instance is removed in onDestroy.
        CACasperAppStateManager.get()?.addAppStateChangedBlock(appStateChangedBlock)
        // Order matters: initData creates the manager that registerBridge adds handlers to. It
        // also fills urlQuery and cardJSONData, which requestCardInfoAndRender reads.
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
        lifeCycle.onViewDidAppear()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding and showing the fragment map to the same disappear and appear events as stop and
        // start.
        if (hidden) {
            lifeCycle.onViewDidDisappear()
        }else {
            lifeCycle.onViewDidAppear()
        }
    }

    override fun onStop() {
        super.onStop()
        // Closes the keyboard using the focused view's window token before reporting
        // disappearance.
        val focusView = activity?.currentFocus
        if (focusView != null) {
            val imm = activity?.let { SystemServiceUtil.getSystemService(it, Context.INPUT_METHOD_SERVICE) } as? InputMethodManager
            imm?.hideSoftInputFromWindow(focusView.windowToken, 0)
        }
        lifeCycle.onViewDidDisappear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters shared state first, then ends the lifecycle, cancels coroutines and finally
        // destroys the manager.
        CACasperPageContextRegistry.remove(pageContextKey)
        CACasperAppStateManager.get()?.removeAppStateChangedBlock(appStateChangedBlock)
        lifeCycle.onDestroy()
        mainScope.cancel()
        casperManager?.destroy()
    }

    /**
     * Receives true on entering the foreground. Calls are ignored while the fragment is detached
     * or hidden, so a hidden page gets no background or foreground events.
     */
    private val appStateChangedBlock = block@ { enter: Boolean ->
        if (isDetached || isHidden) return@block
        if (!enter) {
            lifeCycle.onDidEnterBackground()
        } else {
            lifeCycle.onDidEnterForeground()
        }
    }

    /** 初始化数据 */
    private fun initData() {
        // A view recreated from the back stack runs this again: the earlier manager is destroyed first.
        casperManager?.destroy()
        casperManager = context?.let { context ->
            CACasperManager(context, CACasperConfig())
        }
        // Keeps the previous map when the handler is missing or returns null.
        urlQuery = navigatorHandler?.getNavigationParams(activity) ?: urlQuery
        pageContextKey = urlQuery[CAPageContextKey] as? String
        // The context is shared through the registry by key; with no key or no entry,
        // setResultData does nothing.
        pageContext = CACasperPageContextRegistry.get(pageContextKey)
        // Debug path: the tpl argument is URL-decoded, and a decode failure yields an empty
        // string. The result is then parsed as a query. JSON is produced only when parsing
        // succeeds and engine_name is present; otherwise cardJSONData is null.
        cardJSONData = arguments?.getString(CARD_TPL)?.let { tpl ->
            val decodeTpl = try {
                URLDecoder.decode(tpl, "utf-8")
            } catch (ex: Throwable) {
                ""
            }
            val query = CACasperUtils.parseQuery(decodeTpl)
            val engineName = query?.get(ENGINE_NAME)
            if (query != null && engineName != null) {
                JSONObject().apply {
                    try {
                        put("id", "na_debug_remote_scanner")
                        put("engine_name", engineName)
                        put("tpl", decodeTpl)
                        put("template", "debug_remote_scanner")
                        put("query", JSONObject(query))
                    } catch (ex: Throwable) {

                    }
                }
            } else {
                null
            }
        }
    }

    /** 注册 bridge 处理 */
    private fun registerBridge() {
        // Navigation bridges pass the page's params and callback straight to the navigation
        // handler for this activity.
        casperManager?.addBridge("push") { params, callback ->
            navigatorHandler?.push(activity, params, callback)
        }
        casperManager?.addBridge("pop") { params, callback ->
            navigatorHandler?.pop(activity, params, callback)
        }
        casperManager?.addBridge("popToRoot") { params, callback ->
            navigatorHandler?.popToRoot(activity, params, callback)
        }
        casperManager?.addBridge("setResultData") { params, _ ->
            pageContext?.resultCallback?.invoke(params)
        }
        casperManager?.addBridge("setNavigationBarHidden") { params, _ ->
            val hidden: Boolean = params?.get("hidden") as? Boolean ?: false
            navigationView?.visibility = if (hidden) View.GONE else View.VISIBLE
        }
        casperManager?.addBridge("setTitle") { params, _ ->
            navigationView?.setTitleOptions(params)
        }

        casperManager?.addBridge("setNavigationBarBackgroundColor") { params, _ ->
            val value: String? = params?.get("backgroundColor") as? String
            navigationView?.setNavigationBarBackgroundColor(value)
        }
        casperManager?.addBridge("setSeparatorSingleLineHidden") { params, _ ->
            val value: Boolean = params?.get("hidden") as? Boolean ?: false
            navigationView?.setSeparatorSingleLineHidden(value)
        }
        // Reports no result if there is no activity or it is already destroyed.
        casperManager?.addBridge("fetchRootPageInfo") { _, callback ->
            activity?.let { activity ->
                if (activity.isDestroyed) return@let
                // Screen metrics are converted from pixels to wx units. The navigation bar height
                // adds 44 to the top safe height: for example, 20 wx becomes 64.
                val statusBarHeight = CACasperUtils.px2wx(CACasperUtils.getStatusBarHeight(activity))
                val overFlow = CACasperUtils.hasNotch(activity)
                val navigationBarHeight = CACasperUtils.px2wx(CACasperUtils.getTopSafeHeight(activity))
                val containerWidth = CACasperUtils.px2wx(CACasperUtils.getScreenWidth(activity))
                val containerHeight = CACasperUtils.px2wx(CACasperUtils.getScreenHeight(activity))
                // Safe area insets are sent as raw pixel values from the display cutout, without
                // wx conversion.
                val safeArea = getSafeArea()
                val result = mapOf(
                        "statusBar" to mapOf("unit" to "wx", "height" to statusBarHeight, "overflow" to overFlow),/*状态栏*/
                        "container" to mapOf("unit" to "wx", "width" to containerWidth, "height" to containerHeight),/*内容区域*/
                        "navigationBar" to mapOf("unit" to "wx", "height" to navigationBarHeight + 44),/*导航栏*/
                        "safeArea" to mapOf("left" to safeArea.left, "top" to safeArea.top, "right" to safeArea.right, "bottom" to safeArea.bottom)  /*安全区域*/
                )
                callback?.onResult(result)
            }
        }
        casperManager?.addBridge("setStatusBarStyle") { params, _ ->
            val style = params?.get("style") as? String
            navigatorHandler?.setStatusBarStyle(activity, style)
        }
    }

    /** 进度动画 */
    private fun beginProgress() {
        // Cancelling the earlier job keeps retries from running two animations on the same bar.
        progressJob?.cancel()
        progressView?.progress = 0
        progressView?.visibility = View.VISIBLE
        progressJob = mainScope.launch(Dispatchers.Main) {
            // Fifty steps of +10 every 200 ms. The bar clamps progress to its max, so with a max
            // of 100 it is full after ten steps, about two seconds. It then stays full until
            // hidden.
            repeat(50) {
                progressView?.let { progressView ->
                    progressView.progress = progressView.progress + 10
                }
                delay(200)
            }
        }
    }

    /** 请求 card 信息，并且渲染 Card Model */
    private fun requestCardInfoAndRender() {
        // With neither a card id nor debug data there is nothing to load, so the error view is
        // shown without launching.
        val cardId = urlQuery["card_id"] as? String
        if (cardId.isNullOrEmpty() && cardJSONData == null) {
            showErrorView()
            return
        }
        mainScope.launch {
            // A non-empty card_id takes priority over debug data when both are present.
            val cardJSON = if (!CACasperUtils.isNotEmpty(cardId)) {
                cardJSONData
            } else {
                // A failed fetch becomes null through getOrNull, which leads to the logged error
                // and the error view.
                val cardInfoMap = CACasperCardRepository.fetchCardInfo(listOf(cardId!!), urlQuery).getOrNull()
                cardInfoMap?.get(cardId)
            }
            if (cardJSON == null) {
                CACasperTracker.logError("CACasperFragment card 信息请求数据为空 cardId: $cardId")
                showErrorView()
                return@launch
            }
            // The card's query becomes a copy of the URL params plus the current language. This
            // overwrites any query set in the debug JSON.
            val param = urlQuery.toMutableMap()
            param["lang"] = CACasperTracker.getConfig().getLanguage()
            try {
                cardJSON.put("query", JSONObject(param))
            } catch (ex: Throwable) {

            }
            // The lifecycle gets the model and its create event before the view is attached.
            // Events queued before that point are flushed only on successful render, after the old
            // content is cleared.
            cardModel = casperManager?.createCardModel(cardJSON)
            progressView?.visibility = View.GONE
            lifeCycle.setupCardModel(cardModel)
            lifeCycle.onCreate()
            // A null view or a render error view both fall back to the error view.
            if (cardModel?.view != null) {
                if (cardModel?.view !is CARenderErrorView) {
                    contentView?.removeAllViews()
                    lifeCycle.flushEvents()
                    cardModel?.view?.let {
                        contentView?.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    }
                } else {
                    showErrorView()
                }
            } else {
                showErrorView()
            }
        }
    }

    /** 显示错误视图 */
    private fun showErrorView() {
        // Hides the progress bar and replaces whatever content is shown with the error view.
        progressView?.visibility = View.GONE
        contentView?.removeAllViews()
        contentView?.addView(pageErrorView)
    }

    /** 获取安全区域 */
    private fun getSafeArea(): Insets {
        // Display cutout insets are only read on API 28 and later. Older devices, or windows
        // without a cutout, get zero insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val rect = activity?.window?.decorView?.rootWindowInsets?.displayCutout?.let {
                Insets.of(it.safeInsetLeft, it.safeInsetTop, it.safeInsetRight, it.safeInsetBottom)
            }
            if (rect != null) {
                return rect
            }
        }
        return Insets.of(0, 0, 0, 0)
    }

    /** 通知生命周期事件, 自定义生命周期事件 */
    override fun didCallLifeCycle(eventName: String) {
        // Fires on the current card model, which is null until a card load has created one.
        casperManager?.fireEvent(cardModel, eventName, null)
    }
}
