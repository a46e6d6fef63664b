package com.aldemex.activity.common.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WebView carrying the JS bridge: the page calls native handlers by name through
 * window.WebViewJavascriptBridge.callHandler(name, data, callback) and native code calls the page's
 * registered handlers through {@link #callHandler}. Messages travel as JSON text through the
 * "AldemexBridge" JavaScript interface one way and evaluateJavascript the other way.
 */
public class BridgeWebView extends WebView {
    /** Version of this bridge's protocol; pages read it from the user agent. */
    public static final String BRIDGE_VERSION = "1";
    static final String INTERFACE_NAME = "AldemexBridge";

    /** Defines window.WebViewJavascriptBridge in the page; injected by BridgeWebViewClient on each page. */
    static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},seq=0;"
            + "function post(m){window." + INTERFACE_NAME + ".send(JSON.stringify(m));}"
            + "function text(d){return (d===undefined||d===null||typeof d==='string')?d:JSON.stringify(d);}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:function(n,d,cb){var m={handlerName:n,data:text(d)};"
            + "if(cb){m.callbackId='js_'+(++seq);callbacks[m.callbackId]=cb;}post(m);},"
            + "send:function(d,cb){this.callHandler(null,d,cb);},"
            + "_handleMessageFromNative:function(s){var m=JSON.parse(s);"
            + "if(m.responseId){var cb=callbacks[m.responseId];delete callbacks[m.responseId];if(cb){cb(m.responseData);}return;}"
            + "var reply=function(r){if(m.callbackId){post({responseId:m.callbackId,responseData:text(r)});}};"
            + "var h=handlers[m.handlerName];if(h){h(m.data,reply);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private BridgeHandler defaultHandler;
    private long uniqueId = 0;
    /** Messages sent before the page has the bridge; flushed once BridgeWebViewClient injects it. */
    private List<String> startupMessages = new ArrayList<>();
    private OnOverScrollListener onOverScrollListener;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Channel(), INTERFACE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    public void unregisterHandler(String handlerName) {
        handlers.remove(handlerName);
    }

    /** Handles page calls whose name has no registered handler. */
    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /** Calls the page's handler handlerName with data; callback (may be null) gets its reply. */
    public void callHandler(String handlerName, String data, CallBackFunction callback) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callback != null) {
                String callbackId = "java_" + (++uniqueId);
                responseCallbacks.put(callbackId, callback);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        queueMessage(message.toString());
    }

    private void queueMessage(String message) {
        if (startupMessages != null) {
            startupMessages.add(message);
        } else {
            dispatchMessage(message);
        }
    }

    private void dispatchMessage(String message) {
        evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative("
                + JSONObject.quote(message) + ");", null);
    }

    /** Called by BridgeWebViewClient when a page has finished loading: puts the bridge in it. */
    void onBridgeInjected() {
        evaluateJavascript(BRIDGE_JS, null);
        List<String> pending = startupMessages;
        startupMessages = null;
        if (pending != null) {
            for (String message : pending) {
                dispatchMessage(message);
            }
        }
    }

    /** A message from the page (JSON text): a reply to one of our calls, or a call of a handler. */
    void handleMessageFromPage(String json) {
        final JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        String responseId = message.optString("responseId", null);
        if (responseId != null) {
            CallBackFunction callback = responseCallbacks.remove(responseId);
            if (callback != null) {
                callback.onCallBack(message.isNull("responseData") ? null : message.optString("responseData"));
            }
            return;
        }
        final String callbackId = message.optString("callbackId", null);
        CallBackFunction reply = new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (callbackId == null) {
                    return;
                }
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    response.put("responseData", data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                queueMessage(response.toString());
            }
        };
        String handlerName = message.isNull("handlerName") ? null : message.optString("handlerName");
        BridgeHandler handler = handlerName == null ? null : handlers.get(handlerName);
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler != null) {
            handler.handler(message.isNull("data") ? null : message.optString("data"), reply);
        }
    }

    public void setOnOverScrollListener(OnOverScrollListener onOverScrollListener) {
        this.onOverScrollListener = onOverScrollListener;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (onOverScrollListener != null) {
            onOverScrollListener.onOverScrollXAxis(this, clampedX);
            onOverScrollListener.onOverScrollYTop(this, clampedY && scrollY <= 0);
            onOverScrollListener.onOverScrollYBottom(this, clampedY && scrollY > 0);
        }
    }

    /** Tells whether the page's content has reached an edge while being scrolled. */
    public interface OnOverScrollListener {
        void onOverScrollXAxis(BridgeWebView v, boolean isWebScrollStop);

        void onOverScrollYTop(BridgeWebView v, boolean isWebViewOnTop);

        void onOverScrollYBottom(BridgeWebView v, boolean isWebViewOnBottom);
    }

    /** Receives the page's messages (on a binder thread) and hands them to the UI thread. */
    private class Channel {
        @JavascriptInterface
        public void send(final String json) {
            post(new Runnable() {
                @Override
                public void run() {
                    handleMessageFromPage(json);
                }
            });
        }
    }
}
