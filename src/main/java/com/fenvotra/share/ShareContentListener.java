/*
 * Reports the result of a Baidu cloud SDK share to the user. Each onComplete variant logs what it
 * received and shows the same short share-complete toast, and onCancel only logs. onError shows a
 * long toast made of the share-failure text with the exception message appended directly after it.
 * The Context passed to the constructor is used for every toast.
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
 * 登录或分享成功后的回调
 */
public class ShareContentListener implements IBaiduListener
{
    private Context context;
    private final String TAG = "Share";
    
    public ShareContentListener(Context context)
    {
        this.context = context;
    }

    @Override
    public void onComplete(JSONObject data)
    {
        Log.d(TAG, "onComplete" + data.toString());
        Toast.makeText(context, R.string.share_complete, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(JSONArray data)
    {
        Log.d(TAG, "onComplete" + data.toString());
        Toast.makeText(context, R.string.share_complete, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel()
    {
        // Cancelling produces no toast, only a log entry.
        Log.d(TAG, "onCancel");
    }

    @Override
    public void onError(BaiduException ex)
    {
        Log.d(TAG, "onError" + ex.toString());
        Toast.makeText(context, context.getResources().getString(R.string.share_failed) + ex.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onComplete()
    {
        Log.d(TAG, "onComplete");
        Toast.makeText(context, R.string.share_complete, Toast.LENGTH_SHORT).show();
    }
    
}
