/*
 * Reports the outcome of a Baidu cloud SDK authorization to the user through toasts on the Context
 * given to the constructor. All three onComplete variants show the same short success message and
 * ignore any returned data. onCancel only logs, and onError shows a long toast made of the failure
 * text followed by the exception's message.
 */
package com.fenvotra.share;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.baidu.cloudsdk.BaiduException;
import com.baidu.cloudsdk.IBaiduListener;
import com.aldemex.activity.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 百度授权登录监听器
 */
public class AuthListener implements IBaiduListener
{
    private Context context;
    private final String TAG = "Auth";
    
    public AuthListener(Context context)
    {
        this.context = context;
    }
    
    @Override
    public void onComplete()
    {
        Log.d(TAG, "authorized onComplete");
        Toast.makeText(context, R.string.authorized_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(JSONObject data)
    {
        Toast.makeText(context, R.string.authorized_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(JSONArray data)
    {
        Toast.makeText(context, R.string.authorized_success, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel()
    {
        Log.d(TAG,"authorized oncancel");
    }

    @Override
    public void onError(BaiduException ex)
    {
        Log.d(TAG, "authorized onerror =" + ex.toString());
        // The failure resource is resolved to text with getResources so the exception message can
        // be appended directly after it, with no separator.
        Toast.makeText(context, context.getResources().getString(R.string.authorized_failed) + ex.getMessage(), Toast.LENGTH_LONG).show();
    }
    
}
