/*
 * Runs a camera scanning screen: it shows a live preview, feeds preview frames to a background
 * decode thread, and passes any decoded text to a parse call that can finish the screen with a
 * result. onCreate builds the camera interface, then the Preview, then the main-thread handler,
 * which starts the decode thread. Each onResume posts restart_preview, which moves the handler
 * from SUCCESS to PREVIEW and asks the Preview for one frame. A failed decode asks for the next
 * frame, while a successful one stops the loop and hands the Result to handleDecode. A picked
 * gallery image takes the same path through decode_image, and onDestroy releases the camera before
 * posting quit.
 */
package com.didi.sdk.foundation.qrscan

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.renderscript.RenderScript
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.PermissionConstants
import com.didi.sdk.business.api.PermissionManager
import com.didi.sdk.business.core.broadorder.filter.api.OrderFilter
import com.didi.sdk.business.core.broadorder.filter.api.OrderFilteringPolicy
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.foundation.qrscan.camera3.MyApplicationInterface
import com.didi.sdk.foundation.qrscan.camera3.preview.Preview
import com.didi.sdk.foundation.qrscan.extend.DecodeThread
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType
import com.google.zxing.Result

@OrderFilter(policy = OrderFilteringPolicy.DISCARD)
open class CaptureExtendActivity : BaseRawActivity(), DialogInterface.OnDismissListener, View.OnClickListener {

    /**
     * Lazy, so it reads mPreview only on first use; touching it before onCreate assigns the
     * lateinit mPreview throws.
     */
    private val mQrParseUtil: QrParseUtil by lazy {
        QrParseUtil(mPreview)
    }

    private lateinit var mPreview: Preview

    /**
     * Created once in onCreate and never reset; the private setter means other classes can only
     * post messages to it, and while it is null every handler?. send is skipped.
     */
    var handler: Handler? = null
        private set

    private lateinit var mApplicationInterface: MyApplicationInterface

    private var mChargeUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.driver_sdk_activity_scanqr_extend)

        // Built with savedInstanceState so the state written by onSaveInstanceState is handed back
        // when the activity is re-created.
        mApplicationInterface = MyApplicationInterface(this, savedInstanceState)

        this.setWindowFlagsForCamera()

        // Must be assigned before the handler below is built, because MainActivityHandler copies
        // mPreview in its constructor.
        mPreview = Preview(
            mApplicationInterface,
            findViewById<ViewGroup>(R.id.preview)
        )

        if (handler == null) {
            // Only DecodeHintType.TRY_HARDER is set, with a null value; formats and character set
            // are passed as null.
            val hints: MutableMap<DecodeHintType, Any?> = HashMap(2)
            hints[DecodeHintType.TRY_HARDER] = null
            // The handler is created on the main thread, so its messages run there. Constructing
            // it starts the decode thread at once in state SUCCESS, so no frame is requested until
            // restart_preview arrives.
            handler = MainActivityHandler(this, null, hints, null)
        }

        // The optional scan_msg extra replaces the prompt text only when it is non-empty.
        val scanMsg = intent.getStringExtra("scan_msg")
        if (!StringUtils.isEmpty(scanMsg)) {
            findViewById<KfTextView>(R.id.mMsgTextView).text = scanMsg
        }
        mChargeUrl = intent.getStringExtra("scan_charge_url")
        if (StringUtils.isEmpty(mChargeUrl)) {
            mChargeUrl = INPUT_QR_URL
        }

        findViewById<AppCompatImageView>(R.id.mScannerLight).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.mIvQrScanBack).setOnClickListener(this)
    }

    /**
     * Camera resources are released first; quit is only queued, so the handler stops the decode
     * thread after this method returns.
     */
    override fun onDestroy() {
        this.mPreview.release()
        mApplicationInterface.onDestroy()
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // releaseAllContexts exists from API 23 (M), hence the version check.
            RenderScript.releaseAllContexts()
        }

        handler?.sendEmptyMessage(R.id.quit)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        window.decorView.rootView.setBackgroundColor(Color.BLACK)
        mPreview.start()
        // A zero delay still goes through the message queue, so decoding restarts after this
        // method returns, with the handler moving to PREVIEW and requesting one frame.
        this.restartPreviewAfterDelay(0)
        // Syncs the light icon with the torch state the Preview reports after start.
        if (mPreview.isTorchOn) {
            findViewById<AppCompatImageView>(R.id.mScannerLight).setImageResource(R.drawable.ic_light_on)
        } else {
            findViewById<AppCompatImageView>(R.id.mScannerLight).setImageResource(R.drawable.ic_light_off)
        }
    }

    override fun onPause() {
        super.onPause()
        // Only the camera stops; the handler state is left as is, and the next onResume restarts
        // decoding.
        this.mPreview.stop()
    }

    private fun selectQRImage() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = IMAGE_UNSPECIFIED
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // If no app handles ACTION_GET_CONTENT for images, nothing is started; otherwise the
        // picked image comes back in onActivityResult under REQ_SELECT_PICTURE.
        if (intent.resolveActivity(this.packageManager) != null)
            startActivityForResult(intent, REQ_SELECT_PICTURE)
    }

    override fun onDismiss(dialog: DialogInterface?) {
        // Restarts the scan loop when a dialog closes, since a successful decode leaves the
        // handler idle in SUCCESS.
        this.handler?.sendEmptyMessage(R.id.restart_preview)
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Other request codes and cancelled picks are ignored, and a missing Intent or URI also
        // returns silently.
        if ((requestCode == REQ_SELECT_PICTURE) && (resultCode == RESULT_OK)) {
            if (data == null) {
                return
            }

            val uri = data.data ?: return
            // The URI goes to the handler as decode_image, which relays it to the decode thread's
            // handler.
            val msg = Message.obtain()
            msg.obj = uri
            msg.what = R.id.decode_image
            this.handler?.sendMessage(msg)
        }
    }

    override fun onClick(v: View?) {
        // Views are matched by identity against findViewById results, so a click from any other
        // view falls to the empty branch.
        when (v) {
            findViewById<AppCompatImageView>(R.id.mScannerLight) -> {
                mPreview.toggleTorch()
                val resId =
                    if (mPreview.isTorchOn) R.drawable.ic_light_on else R.drawable.ic_light_off
                findViewById<AppCompatImageView>(R.id.mScannerLight).setImageResource(resId)
            }
            findViewById<AppCompatImageView>(R.id.mIvQrScanBack) -> {
                onBackPressed()
            }
            else -> {}
        }
    }

    /**
     * Unlike the torch click, this does not toggle; it writes the flash mode matching isTorchOn
     * back to the Preview and updates the icon.
     */
    fun refreshFlash() {
        val resId: Int
        if (mPreview.isTorchOn) {
            mPreview.flashMode = Camera.Parameters.FLASH_MODE_TORCH
            resId = R.drawable.ic_light_on
        } else {
            mPreview.flashMode = Camera.Parameters.FLASH_MODE_OFF
            resId = R.drawable.ic_light_off
        }
        findViewById<AppCompatImageView>(R.id.mScannerLight).setImageResource(resId)
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        this.mPreview.onConfigurationChanged()
        super.onConfigurationChanged(newConfig)
    }

    override fun onSaveInstanceState(state: Bundle) {
        super.onSaveInstanceState(state)
        this.mApplicationInterface.saveInstanceState(state)
    }

    /**
     * Null results, null text and empty text return without restarting the preview, so scanning
     * stays idle until restart_preview is posted again, for example by onResume or onDismiss.
     */
    private fun handleDecode(rawResult: Result?) {
        if (rawResult == null) return
        val originStr = rawResult.text ?: return
        if (StringUtils.isEmpty(originStr)) return
        // drop U+FFFF characters from the decoded text
        val sb = StringBuilder()
        // Example: the text A, U+FFFF, B becomes AB; all other characters keep their order.
        for (c in originStr) {
            if (c.code != UTF_FFFF) {
                sb.append(c)
            }
        }
        val str = sb.toString()
        // QrParseUtil is created here on the first successful decode and receives the cleaned text
        // with a third argument of 0.
        mQrParseUtil.parse(this, str, 0)
    }

    /**
     * RESULT_RECOGNISED finishes with code 0 and no value, RESULT_FAILED only logs, and other values
     * are ignored.
     */
    fun handleParseResult(resultType: Int) {
        when (resultType) {
            QrParseUtil.RESULT_RECOGNISED -> {
                ApiLogger.getInstance().info("$TAG - success to parse qr result")
                setQrResult(0, null)
            }

            // No restart is posted, so after a failed parse the scan loop stays idle until
            // something sends restart_preview.
            QrParseUtil.RESULT_FAILED -> {
                ApiLogger.getInstance().info("$TAG - fail to parse qr result")
            }
        }
    }

    /**
     * The handler sets its state to SUCCESS unconditionally on restart_preview, so this also
     * resumes decoding after decode_pause.
     */
    fun restartPreviewAfterDelay(delayMS: Long) {
        this.handler?.sendEmptyMessageDelayed(R.id.restart_preview, delayMS)
    }

    /**
     * The activity result is always RESULT_OK; the outcome travels as the EXTRA_ERROR code, with
     * the text under EXTRA_RESULT.
     */
    private fun setQrResult(result: Int, value: String?) {
        val intent = Intent()
        intent.putExtra(EXTRA_RESULT, value)
        intent.putExtra(EXTRA_ERROR, result)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Returns the lateinit Preview, so calling it before onCreate throws even though the return
     * type is nullable.
     */
    open fun getPreview(): Preview? {
        return mPreview
    }

    fun setBrightnessForCamera(forceMax: Boolean) {
        val layout = window.attributes
        // 1f forces full brightness; -1f hands brightness back to the system setting.
        layout.screenBrightness = if (forceMax) 1f else -1f

        // Applied on the UI thread so callers on other threads can use it; the attributes object
        // is reassigned so the change takes effect.
        runOnUiThread {
            window.attributes = layout
        }
    }

    fun setWindowFlagsForCamera() {
        // Only resets brightness to the system level.
        setBrightnessForCamera(false)
    }

    fun requestStoragePermission() {
        val permissionManager = PermissionManager.getInstance()
        permissionManager.requestPermission(permissionManager.sdCardPermission.permissions, object : PermissionConstants.Callback() {
            override fun onGranted(permission: PermissionConstants.Permission) {
                // nothing
            }

            // Denying the storage permission closes the screen; granting it changes nothing here.
            override fun onDenied(permission: PermissionConstants.Permission) {
                finish()
            }
        })
    }

    protected open fun needGalleryButton(): Boolean {
        return true
    }

    /**
     * Main-thread side of the scan loop. PREVIEW means a frame is out for decoding, SUCCESS means
     * idle until restart_preview, and DONE means paused or quit. decode_succeeded, decode_failed
     * and decode_points act only in PREVIEW, so late results after a pause, a quit or an earlier
     * success are dropped.
     */
    private class MainActivityHandler
    constructor(
        private val mActivity: CaptureExtendActivity,
        decodeFormats: Collection<BarcodeFormat?>?,
        baseHints: Map<DecodeHintType, *>?,
        characterSet: String?
    ) : Handler() {
        // Copied once at construction, so the activity must assign mPreview before creating this
        // handler.
        private val mPreview: Preview? = mActivity.mPreview
        private val mDecodeThread: DecodeThread
        private var mState: State

        init {
            mDecodeThread = DecodeThread(mActivity, decodeFormats, baseHints, characterSet)
            mDecodeThread.start()
            mState = State.SUCCESS
        }

        override fun handleMessage(message: Message) {
            if (message.what == R.id.restart_preview) {
                mState = State.SUCCESS
                restartPreviewAndDecode()
            } else if (message.what == R.id.decode_succeeded) {
                if (mState == State.PREVIEW) {
                    mState = State.SUCCESS
                    if (mPreview != null) {
                        mPreview.setDecodeState(0)
                    }
                    // State leaves PREVIEW before the callback, so a second success for the same
                    // scan is ignored.
                    mActivity.handleDecode(message.obj as Result)
                }
            } else if (message.what == R.id.decode_failed) {
                if (mState == State.PREVIEW && mPreview != null) {
                    // Each failed frame asks for the next one, which keeps the loop running until
                    // a success or a state change.
                    mPreview.requestPreviewFrame(mDecodeThread.handler, R.id.decode)
                }
            } else if (message.what == R.id.return_scan_result) {
                mActivity.setResult(Activity.RESULT_OK, message.obj as Intent)
                mActivity.finish()
            } else if (message.what == R.id.decode_image) {
                val decodeHandler = mDecodeThread.handler
                // A new Message is built because the incoming one is recycled after handleMessage
                // returns and cannot be re-sent.
                val msg = Message.obtain(decodeHandler, R.id.decode_image)
                msg.obj = message.obj
                decodeHandler.sendMessage(msg)
            } else if (message.what == R.id.decode_points) { // draw intermediate decode points
                if (mState == State.PREVIEW) {
                    // Drawing errors are swallowed so they never break the decode loop.
                    try {
                        if (mPreview != null) {
                            mPreview.showDecodePoints()
                        }
                    } catch (e: Exception) {
                        // ignored
                    }
                }
            } else if (message.what == R.id.decode_pause) {
                mState = State.DONE
            } else if (message.what == R.id.quit) {
                quitSynchronously()
            }
        }

        // Sets DONE first so results still in flight are ignored, asks the decode thread to quit,
        // waits up to QUIT_WAIT_TIME (500 ms) for it, then drops any queued succeeded and failed
        // messages; an interrupt just ends the wait early.
        fun quitSynchronously() {
            mState = State.DONE
            Message.obtain(mDecodeThread.handler, R.id.quit).sendToTarget()
            try {
                // Wait at most half a second
                mDecodeThread.join(QUIT_WAIT_TIME)
            } catch (e: InterruptedException) {
                // continue
            }
            removeMessages(R.id.decode_succeeded)
            removeMessages(R.id.decode_failed)
        }

        private fun restartPreviewAndDecode() {
            // Only a handler in SUCCESS requests a frame, so at most one frame is outstanding per
            // restart.
            if (mState == State.SUCCESS) {
                mState = State.PREVIEW
                if (mPreview != null) {
                    mPreview.requestPreviewFrame(mDecodeThread.handler, R.id.decode)
                }
            }
        }

        private enum class State {
            PREVIEW, SUCCESS, DONE
        }

        companion object {
            private const val QUIT_WAIT_TIME = 500L
        }
    }

    companion object {
        private const val TAG = "CaptureExtendActivity"
        const val NORMAL_TYPE = 1

        /**
         * 65535 is 0xFFFF, the character code handleDecode removes.
         */
        private const val UTF_FFFF = 65535

        /**
         * Result extra keys written by setQrResult.
         */
        const val EXTRA_RESULT = "intent_qr_result"
        const val EXTRA_ERROR = "intent_qr_result_code"

        /**
         * Request code matched in onActivityResult.
         */
        private const val REQ_SELECT_PICTURE = 1001
        private const val IMAGE_UNSPECIFIED = "image/*"

        /**
         * Default for mChargeUrl when the scan_charge_url extra is missing or empty.
         */
        private const val INPUT_QR_URL = "https://charge.example/web-app/handelInput.html"
    }
}
