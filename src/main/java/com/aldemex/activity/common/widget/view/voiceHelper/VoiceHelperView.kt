/*
 * Implements a voice assistant panel that records speech with the iFlytek recognizer, shows the
 * recognized text, sends it to a keyword-matching service, and runs or lists the returned actions.
 * A tap or long press on the icon goes through the record-permission check into startRecognition.
 * RecognizerListener callbacks then move setStatus through RECORDING and NO_RESULT, and after the
 * final result into STANDBY while the match request is in flight. The match reply either executes
 * the first action at once or fills the action list; executing an action routes to its target,
 * uploads what matched and hides the panel. status, voiceState, resultMap and ignoreResults are
 * shared by these callbacks, and setPanelVisible resets them when the panel closes.
 */
package com.aldemex.activity.common.widget.view.voiceHelper

import android.Manifest
import android.animation.AnimatorSet
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.iflytek.cloud.SpeechUtility
import com.jeremyliao.liveeventbus.LiveEventBus
import com.aldemex.activity.R
import com.aldemex.activity.common.adapter.QuickAdapter
import com.aldemex.activity.common.apiservice.ChaosApiService
import com.aldemex.activity.common.dataManager.MissionDataManager
import com.aldemex.activity.common.dataManager.UmengManager
import com.aldemex.activity.common.ext.clearText
import com.aldemex.activity.common.extension.selectByCondition
import com.aldemex.activity.common.extension.setVisible
import com.aldemex.activity.common.route.RouteManager
import com.aldemex.activity.common.utils.AppUtils
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy
import com.fenvotra.util.JsonParser
import com.aldemex.activity.model.liveEvent.VoiceHelperEvent
import com.aldemex.activity.module.common.RewardHelper
import com.aldemex.activity.module.plus.VoiceAction
import com.aldemex.activity.module.plus.VoiceResult
import com.aldemex.libvanke.data.RxManagerPool
import com.aldemex.libvanke.net.HttpResultNew
import com.aldemex.libvanke.net.liverequestadpater.LiveModel
import com.aldemex.libvanke.net.request.LiveRequest
import com.aldemex.libvanke.permission.PermissionAction

import kotlinx.android.synthetic.main.layout_voice_helper.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

/**
 * The context must be a FragmentActivity: the lazy network model and the observers in setupViews
 * cast it, and the permission check casts it to Activity.
 */
class VoiceHelperView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds recognized text segments keyed by the recognizer's sequence number as a string;
     * handleRecognizerResult removes replaced ranges and rebuilds the displayed text from what
     * remains.
     */
    private val resultMap: HashMap<String?, String> = HashMap()
    /**
     * Set when listening is stopped by NORMAL or CANCELED. onResult then drops the next incoming
     * result and clears the flag, and HAS_RESULT clears it when the panel opens again.
     */
    private var ignoreResults = false

    private val TAG = VoiceHelperView::class.java.simpleName

    /**
     * Values 1 to 7 are panel states kept in status and passed to setStatus; values 11 to 13 are
     * input modes kept in voiceState, so the two groups never share a field.
     */
    companion object {
        const val CANCELED = 1

        const val RECORDING = 2
        const val STANDBY = 3

        const val NO_RESULT = 4
        const val ERROR = 5
        const val NORMAL = 6

        const val HAS_RESULT = 7

        const val VOICE_NORMAL = 13
        const val VOICE_TAP = 11
        const val VOICE_PRESS = 12
    }

    /**
     * Called after every show or hide with the new visibility.
     */
    var onVisibleChanged: ((Boolean) -> Unit)? = null

    private val actionAdapter by lazy { createAdapter() }

    private val initListener = InitListener { }

    /**
     * Lazy, so the recognizer is first built after initSpeechUtility has already run in init.
     */
    private val iat by lazy { createRecognizer() }
    private val chaos by lazy { createChaosModel(context) }

    /**
     * Each request is created once and observed in setupViews; every later query or upload reuses
     * the same object through send().
     */
    private val matchRq by lazy { createMatchRequest() }
    private val uploadRq by lazy { createUploadRequest() }

    private fun createChaosModel(context: Context): LiveModel<ChaosApiService> {
        return LiveModel.Builder().build(context as FragmentActivity, ChaosApiService::class.java)
    }

    /**
     * The icon's position on screen, captured when press recognition starts and read on release to
     * tell a swipe-up cancel from a normal release.
     */
    private val screenLocation: IntArray = intArrayOf(0, 0)

    /**
     * The current panel state. The match reply and the delayed match request check it, so they do
     * nothing once the panel was cancelled or closed.
     */
    private var status: Int = NORMAL
    /**
     * Set by a consumed long click, so that only the ACTION_UP ending that press calls
     * onPressReleased.
     */
    private var longPressed: Boolean = false
    /**
     * Stays VOICE_NORMAL until a tap or long press picks a mode. The mode is kept until the panel
     * hides, so a tap is ignored during a press session and a long press is ignored during a tap
     * session.
     */
    private var voiceState: Int = VOICE_NORMAL

    /**
     * Order matters: the speech utility is configured before anything can create the recognizer,
     * and the layout must be inflated before setupViews touches its views.
     */
    init {
        initSpeechUtility()
        LayoutInflater.from(context).inflate(R.layout.layout_voice_helper, this)
        setupViews()
    }

    private fun initSpeechUtility() {
        val stringBuffer = StringBuffer()
        stringBuffer.append("appid=" + context.getString(R.string.app_id)).append(",")
            .append("engine_mode=msc")
        SpeechUtility.createUtility(context, stringBuffer.toString())
    }

    /**
     * Results come back as JSON for handleRecognizerResult. The vad values are silence timeouts in
     * milliseconds, 4 s before speech begins and 0.5 s after it ends, and asr_ptt 0 turns off
     * punctuation.
     */
    private fun createRecognizer(): SpeechRecognizer {
        return SpeechRecognizer.createRecognizer(context, initListener).apply {
            setParameter("cloud_grammar", null)
            setParameter("subject", null)
            setParameter("result_type", "json")
            setParameter("language", "zh_cn")
            setParameter("vad_bos", "4000")
            setParameter("vad_eos", "500")
            setParameter("asr_ptt", "0")
            // 动态修正识别结果
            setParameter("dwa", "wpgs")
        }
    }

    /**
     * The LayoutTransition animates size changes of voice_root for 250 ms as result views appear
     * or vanish.
     */
    private fun setupViews() {
        val transition = LayoutTransition()
        transition.enableTransitionType(LayoutTransition.CHANGING)
        transition.setDuration(250)

        voice_root.layoutTransition = transition

        image_voice.setOnClickListener { onVoiceIconClick() }

        image_voice.setOnLongClickListener {
            onVoiceIconLongClick()
        }

        // Returns false in every case, so the click and long-click listeners still receive the
        // event; only a release that follows a handled long press is routed to onPressReleased.
        image_voice.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (longPressed) {
                    longPressed = false
                    onPressReleased(v, event)
                    return@setOnTouchListener false
                }
            }
            false
        }
        wave.setOnClickListener { onWaveClick() }

        recycler_result.layoutManager = LinearLayoutManager(recycler_result.context)
        recycler_result.adapter = actionAdapter

        matchRq.observe(context as FragmentActivity) {
            onMatchResult(it)
        }

        uploadRq.observe(context as FragmentActivity) {
            onUploadResult(it)
        }
    }

    private fun onWaveClick() {
        setStatus(CANCELED)
    }

    private val dismissClickListener = OnClickListener {
        onDismissClick()
    }

    /**
     * Handles a match reply only while status is STANDBY; a reply arriving after a cancel or close
     * is dropped.
     */
    private fun onMatchResult(it: HttpResultNew<VoiceResult>) {
        if (status != STANDBY) return

        setLoading(false)

        // recommended means the list is shown as suggestions: an example prompt appears when
        // nothing was recognized, and a did-you-mean prompt otherwise. Without the flag, the first
        // action runs immediately.
        if (it.data.recommended) {
            text_response.text = (text_recognition?.text.isNullOrEmpty()).selectByCondition(
                "你可以这样问我：", "抱歉，我还在学习中，你是不是想进行以下操作："
            )
        } else {
            val action = it.data.actionList?.first()
            action?.let { it1 -> executeAction(it1) }
        }

        // Each action is stamped with the reply's requestId, so buildUploadParams can send it back
        // when the user picks one.
        actionAdapter.setNewInstance(it.data.actionList?.map { voiceAction ->
            voiceAction.requestId = it.data.requestId
            voiceAction
        }?.toMutableList())
    }

    private fun onUploadResult(it: HttpResultNew<Any>) {
    }

    /**
     * A tap starts tap-mode recognition unless a press session holds voiceState; the analytics
     * event is logged either way.
     */
    private fun onVoiceIconClick() {
        if (voiceState == VOICE_NORMAL || voiceState == VOICE_TAP) {
            voiceState = VOICE_TAP
            requestRecordPermission()
        }
        UmengManager.logEventNameWithParams(context, "28", mapOf("name" to "语音助手"))
    }

    /**
     * Returning true consumes the long press, so no click follows. Recognition starts right away
     * only if the permission is already granted.
     */
    private fun onVoiceIconLongClick(): Boolean {
        if (voiceState == VOICE_NORMAL || voiceState == VOICE_PRESS) {
            voiceState = VOICE_PRESS
            requestRecordPermission()
            // Set after the request so that the next ACTION_UP is treated as the end of this
            // press.
            longPressed = true
            UmengManager.logEventNameWithParams(context, "28", mapOf("name" to "语音助手"))
            return true
        }
        return false
    }

    /**
     * Ends a hold-to-talk session; nothing happens unless voiceState is VOICE_PRESS.
     */
    private fun onPressReleased(view: View?, event: MotionEvent?) {
        if (view == null) return
        if (event == null) return
        if (!isPressing()) return

        animateVoiceIcon(false)

        // The rect is the icon's on-screen bounds, compared with raw screen coordinates. Example:
        // icon top 1000 and height 80 give bottom 1080. Releasing above it at y 950 is outside the
        // rect and below 980, so the panel closes. Releasing beside it at y 1000 counts as a
        // normal release, which stops listening if recording.
        val rect = Rect(
            screenLocation[0],
            screenLocation[1],
            view.width + screenLocation[0],
            screenLocation[1] + view.height
        )
        // 松手位置在按钮上方足够远时视为上划取消
        if (!rect.contains(event.rawX.toInt(), event.rawY.toInt()) && event.rawY < rect.bottom - 100) {
            setPanelVisible(false)
            if (status == RECORDING) {
                setStatus(CANCELED)
            }
        } else if (status == RECORDING) {
            // After stopListening, the remaining result still arrives through onResult, which
            // sends the match request once isLast is true.
            iat.stopListening()
            setStatus(STANDBY)
        }
    }

    private fun isPressing(): Boolean {
        return voiceState == VOICE_PRESS
    }

    private fun createAdapter(): QuickAdapter<VoiceAction> {
        return object : QuickAdapter<VoiceAction>(R.layout.item_voice_action) {
            override fun convert(helper: BaseViewHolder, item: VoiceAction) {
                if (helper == null) return
                if (item == null) return
                helper.setText(R.id.textAction, item.title)
            }
        }.apply {
            setOnItemClickListener { adapter, _, position ->
                val action = adapter.getItem(position) as? VoiceAction ?: return@setOnItemClickListener
                executeAction(action)
            }
        }
    }

    private fun startRecognition() {
        if (voiceState == VOICE_PRESS) {
            startPressRecognition()
        } else {
            startTapRecognition()
        }
    }

    /**
     * Works like tap mode, plus the icon scale-up and capturing the icon position for
     * onPressReleased. Without a network the panel shows the error state and listening never
     * starts.
     */
    private fun startPressRecognition() {
        setPanelVisible(true)

        if (!AppUtils.isNetworkAvailable(context)) {
            setStatus(ERROR)
            return
        }

        animateVoiceIcon(true)
        image_voice.getLocationOnScreen(screenLocation)

        iat.startListening(recognizerListener)
    }

    private fun startTapRecognition() {
        setPanelVisible(true)

        if (!AppUtils.isNetworkAvailable(context)) {
            setStatus(ERROR)
            return
        }

        iat.startListening(recognizerListener)
    }

    private val recognizerListener = object : RecognizerListener {
        override fun onVolumeChanged(p0: Int, p1: ByteArray?) {
            // Volume feeds both wave views; only the one that setStatus made visible can be seen.
            wave?.addAmplitude(p0.toFloat())
            wavePress?.addAmplitude(p0.toFloat())
        }

        override fun onBeginOfSpeech() {
            setStatus(RECORDING)
        }

        override fun onEndOfSpeech() {
            setStatus(NO_RESULT)
            wave?.startAnimation()
            wavePress?.startAnimation()
        }

        // With dwa set to wpgs, results arrive repeatedly as partial text. Each one updates the
        // displayed text, and only the last one leads to the match request.
        override fun onResult(results: RecognizerResult, isLast: Boolean) {
            if (ignoreResults) {
                ignoreResults = false
                return
            }

            handleRecognizerResult(results)

            // The 300 ms delay runs on the main thread. The status check skips the request if the
            // panel was closed or cancelled in the meantime.
            if (isLast) {
                runDelayed(300) {
                    if (status != NORMAL && status != CANCELED) {
                        requestMatch(text_recognition.text.toString())
                    }
                }
            }
        }

        override fun onEvent(p0: Int, p1: Int, p2: Int, p3: Bundle?) {

        }

        override fun onError(error: SpeechError) {
            setStatus(ERROR)
        }
    }

    /**
     * Enters STANDBY first so onMatchResult accepts the reply. The error handler only stops the
     * spinner, so status stays STANDBY.
     */
    private fun requestMatch(keyWords: String) {
        setStatus(STANDBY)

        matchRq.onError {
            onMatchError(it)
        }.send(keyWords)
    }

    private fun onMatchError(it: Throwable) {
        setLoading(false)
    }

    /**
     * Merges one partial result into resultMap. When pgs is rpl, segments in the rg range are
     * replaced. Example: sn 1 gives "A" and sn 2 gives "B"; then sn 3 with rg [2,2] removes key 2
     * and stores key 3, so the text becomes "A" followed by the new segment.
     */
    private fun handleRecognizerResult(results: RecognizerResult) {
        val text = JsonParser.parseIatResult(results.resultString)

        var sn: String? = null
        var pgs: String? = null
        var rg: String? = null
        try {
            val resultJson = JSONObject(results.resultString)
            sn = resultJson.optString("sn")  // 结果序号
            pgs = resultJson.optString("pgs")  // rpl 表示替换已有结果
            rg = resultJson.optString("rg")  // 替换范围
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        if (pgs == "rpl") {
            rg = rg!!.replace("[", "")
            rg = rg.replace("]", "")
            val range = rg.split(",".toRegex()).toTypedArray()
            // rg has the form [begin,end]. For example "[2,4]" becomes "2,4" and removes keys 2, 3
            // and 4; both ends are included.
            val begin = Integer.parseInt(range[0])
            val end = Integer.parseInt(range[1])
            for (i in begin..end) {
                resultMap.remove("" + i)
            }
        }
        resultMap[sn] = text
        val resultBuffer = StringBuffer()
        // The shown text is rebuilt from every stored segment on each partial result. HashMap does
        // not keep insertion or numeric order, so the keys are sorted by sequence number first.
        for (s in resultMap.keys.sortedBy { it?.toIntOrNull() }) {
            // Example: with keys "2" and "10", string order would put "10" first, but numeric
            // order appends 2 and then 10; a null or non-numeric key sorts before all numbers.
            resultBuffer.append(resultMap[s])
        }
        Log.i("asd", "printResult: $resultBuffer")
        text_recognition.text = resultBuffer.toString()
    }

    /**
     * Shows and starts the spinner, or hides and stops it. If image_loading does not hold an
     * AnimationDrawable, nothing changes, including visibility.
     */
    private fun setLoading(load: Boolean) {
        val drawable = image_loading.drawable
        if (drawable is AnimationDrawable) {
            if (load) {
                image_loading.setVisible(true)
                drawable.start()
            } else {
                image_loading.setVisible(false)
                drawable.stop()
            }
        }
    }

    /**
     * Active scales the icon from 1 to 1.14 on both axes over 350 ms; inactive plays the reverse
     * back to 1.
     */
    private fun animateVoiceIcon(active: Boolean) {
        val to = 1.14f
        val from = 1f

        val anim0 = ObjectAnimator.ofFloat(image_voice, "scaleX", if (active) from else to, if (active) to else from)
        val anim1 = ObjectAnimator.ofFloat(image_voice, "scaleY", if (active) from else to, if (active) to else from)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(anim0, anim1)
        animatorSet.duration = 350
        animatorSet.start()
    }

    private fun onDismissClick() {
        setPanelVisible(false)
    }

    private fun createMatchRequest(): LiveRequest<HttpResultNew<VoiceResult>> {
        // The request is built once with an empty keyword, and each real query is passed later
        // through send().
        return chaos.getService().matchKeyWords("")
    }

    private fun createUploadRequest(): LiveRequest<HttpResultNew<Any>> {
        return chaos.getService().uploadKeyWords(mapOf())
    }

    /**
     * With the permission already granted, recognition starts at once. After a grant from the
     * prompt, only tap mode starts; in press mode the callback starts nothing. A denial or a
     * cancelled explanation hides the panel, which also resets voiceState.
     */
    private fun requestRecordPermission() {
        if (AppUtils.isPermissionGranted(context as Activity, Manifest.permission.RECORD_AUDIO)) {
            startRecognition()
        } else {
            AppUtils.checkPermissions(
                context as Activity,
                object : PermissionAction.ApplyPermissionResultListener() {
                    override fun onResult(hasPermission: Boolean, permissionName: String) {
                        if (hasPermission) {
                            if (!isPressing()) startRecognition()
                        } else {
                            setPanelVisible(false)
                        }
                    }

                    override fun onExplainCancel() {
                        super.onExplainCancel()
                        setPanelVisible(false)
                    }
                }, Manifest.permission.RECORD_AUDIO
            )
        }
    }

    /**
     * Posts the new visibility on LiveEventBus and notifies onVisibleChanged. Hiding sets NORMAL,
     * which stops listening and clears results, and returns voiceState to VOICE_NORMAL so either
     * gesture can start a new session.
     */
    private fun setPanelVisible(visible: Boolean) {
        val fromAlpha = alpha
        val toAlpha: Float

        if (visible) {
            LiveEventBus.get(VoiceHelperEvent::class.java).post(VoiceHelperEvent(true))
            setStatus(HAS_RESULT)
            toAlpha = 1f

            // setOnClickListener makes this view clickable, so taps on the panel background close
            // it.
            setOnClickListener(dismissClickListener)
        } else {
            LiveEventBus.get(VoiceHelperEvent::class.java).post(VoiceHelperEvent(false))
            setStatus(NORMAL)
            toAlpha = 0f

            // Removing the listener and clearing clickable means touches on the hidden panel are
            // no longer consumed here.
            setOnClickListener(null)
            isClickable = false

            voiceState = VOICE_NORMAL
        }

        alpha = toAlpha

        val alphaAnim = AlphaAnimation(fromAlpha, alpha)
        alphaAnim.duration = 350
        startAnimation(alphaAnim)
        onVisibleChanged?.invoke(visible)
    }

    fun setVoiceIcon(url: String) {
        ImageLoaderProxy.getInstance().displayImage(
            url,
            image_voice,
            R.mipmap.ic_caller
        )
    }

    /**
     * Used both for an immediate match and for a tap in the list. It logs the action, triggers the
     * mission and reward helpers, routes to actionTarget, reports the choice through uploadRq and
     * closes the panel.
     */
    private fun executeAction(action: VoiceAction) {
        UmengManager.logEventNameWithParams(context, "31", mapOf("name" to action.title))
        MissionDataManager.getInstance().triggerMission("services:siri.jump")
        val rxManager = RxManagerPool.getInstance().obtain()
        RewardHelper.voiceAssistant(rxManager)
        RouteManager.route(context, action.actionTarget)
        uploadRq.send(buildUploadParams(action))
        setPanelVisible(false)
    }

    /**
     * Null fields become empty strings, so all three keys are always sent.
     */
    private fun buildUploadParams(action: VoiceAction): Map<String, String> {
        return mapOf(
            "request_id" to (action.requestId ?: ""),
            "matched_title" to (action.title ?: ""),
            "matched_target" to (action.actionTarget ?: "")
        )
    }

    /**
     * Runs listener on the main dispatcher after delay milliseconds, so it may update views.
     */
    private fun runDelayed(delay: Long, listener: () -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            delay(delay)
            listener()
        }
    }

    /**
     * Clears the reply text and the action list; the recognized text and resultMap are left to the
     * caller.
     */
    private fun clearResults() {
        text_response.clearText()
        actionAdapter.setNewInstance(null)
    }

    /**
     * Each branch records the new status and sets which views are visible. The tips line is set
     * first from the input mode, and RECORDING then replaces it.
     */
    private fun setStatus(status: Int) {
        text_tips.text = isPressing().selectByCondition("按住说话", "点击说话")

        when (status) {
            NORMAL -> {
                this.status = NORMAL

                // Stopping with ignoreResults set means a result still on its way is dropped
                // rather than refilling the cleared text.
                iat.stopListening()
                ignoreResults = true

                clearResults()
                setLoading(false)

                resultMap.clear()
                text_recognition.setVisible(false)
                text_response.setVisible(false)

                image_loading.setVisible(false)
                recycler_result.setVisible(false)

                group_voice.setVisible(true)
                wave.setVisible(false)
                wave.resetAmplitudes()

                wavePress.setVisible(false)
                wavePress.resetAmplitudes()
            }

            NO_RESULT -> {
                clearResults()
                this.status = NO_RESULT

                setLoading(true)

                group_voice.setVisible(true)
                wave.setVisible(false)
                wave.resetAmplitudes()
                wavePress.setVisible(false)
                wavePress.resetAmplitudes()
            }

            ERROR -> {
                this.status = ERROR

                clearResults()
                resultMap.clear()
                text_recognition.clearText()
                wave.setVisible(false)
                wave.resetAmplitudes()
                wavePress.setVisible(false)
                wavePress.resetAmplitudes()

                group_voice.setVisible(true)

                text_response.text = "网络似乎不太好，请连接网络或等下再试试。"
            }

            // Press mode keeps the icon group and shows wavePress. Tap mode hides the group and
            // shows wave, and onWaveClick turns a tap on wave into a cancel.
            RECORDING -> {
                this.status = RECORDING

                clearResults()
                setLoading(false)

                group_voice.setVisible(isPressing())
                wave.setVisible(!isPressing())
                wave.resetAmplitudes()

                wavePress.setVisible(isPressing())
                wavePress.resetAmplitudes()

                text_tips.text = "上划取消"

                text_response.text = "我正在听..."
                resultMap.clear()
                text_recognition.clearText()
            }

            // Waits for the match reply; onMatchResult accepts replies only in this state.
            STANDBY -> {
                this.status = STANDBY

                clearResults()
                wavePress.setVisible(false)
                wavePress.resetAmplitudes()

                setLoading(true)
            }

            // Keeps the panel open with the greeting text and stops listening; ignoreResults drops
            // a result that is still pending.
            CANCELED -> {
                this.status = CANCELED

                clearResults()
                ignoreResults = true
                setLoading(false)
                iat.stopListening()

                wave.setVisible(false)
                wave.resetAmplitudes()
                wavePress.setVisible(false)
                wavePress.resetAmplitudes()

                group_voice.setVisible(true)
                text_response.text = "你好，请问有什么可以帮你？"
            }

            // Entered when the panel opens. It re-enables results and clears old segments before
            // listening starts.
            HAS_RESULT -> {
                ignoreResults = false
                this.status = HAS_RESULT

                resultMap.clear()
                text_recognition.setVisible(true)
                text_response.setVisible(true)
                recycler_result.setVisible(true)
            }
        }
    }
}
