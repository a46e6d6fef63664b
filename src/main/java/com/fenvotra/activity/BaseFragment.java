/*
 * Fragment counterpart of BaseActivity. onCreate builds this fragment's own preference helper,
 * simple dialog and loading dialog from the host activity. These back the owner check, the
 * register and verify prompts, and JSON file storage. Resume and pause are reported to
 * StatService. It does not register with FenvotraApp and has none of the activity's in-memory
 * user-info caching.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.mobstat.StatService;
import com.aldemex.activity.R;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.util.FileOperator;
import com.fenvotra.util.SharePreferenceUtil;
import com.fenvotra.util.StringUtil;
import com.fenvotra.view.LoadingDialog;
import com.fenvotra.view.SimpleDialog;

import java.io.File;

public class BaseFragment extends Fragment 
{
	protected SharePreferenceUtil spInfo;
	protected SimpleDialog simpleDialog;
	protected LoadingDialog loadingDialog;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// These fields are set only here, so they are null until onCreate has run.
		spInfo = new SharePreferenceUtil(getActivity());
	
		simpleDialog = new SimpleDialog(getActivity());
		simpleDialog.setCanceledOnTouchOutside(false);
	
		loadingDialog = new LoadingDialog(getActivity(), R.style.LoadingDialog);
		loadingDialog.setCanceledOnTouchOutside(false);
	}
	
	/**
	 * 判断当前用户是否为业主
	 */
	public boolean checkIsOwner()
	{
		String relation = spInfo.getRelation();
		String custCode = spInfo.getCustCode();
		// Same rule as BaseActivity.checkIsOwner: both values non-blank and the relation exactly
		// "owner".
		if (!StringUtil.isBlank(relation) && !StringUtil.isBlank(custCode) && relation.equals("owner"))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * 显示“请先注册”
	 */
	public void showRegisterDialog()
	{
		// No message is set, so the dialog shows the last message set on this fragment's
		// simpleDialog, for example the one from showVerifyDialog.
		simpleDialog.setPositiveText("注册");
		simpleDialog.setOnPositiveListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				simpleDialog.dismiss();

				Intent intent = new Intent(getActivity(), RegistrationActivity.class);
				startActivity(intent);
				// After starting registration it calls the app-wide exit and finishes the host
				// activity.
				FenvotraApp.Instance().exit();
				getActivity().finish();
			}
		});
		
		simpleDialog.setOnNegativeListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				simpleDialog.dismiss();
			}
		});
		
		simpleDialog.show();
	}
	
	/**
	 * 显示“请先验证”
	 */
	public void showVerifyDialog()
	{
		simpleDialog.setPositiveText("验证");
		simpleDialog.setMessage(getResources().getString(R.string.just_for_verified_user));
		simpleDialog.setOnPositiveListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				simpleDialog.dismiss();
				
				Intent intent = new Intent(getActivity(), VerificationActivity.class);
				// Unlike the register prompt, this only starts verification and leaves the host
				// activity open.
				startActivity(intent);
			}
		});
		
		simpleDialog.setOnNegativeListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				simpleDialog.dismiss();
			}
		});
		
		simpleDialog.show();
	}
	
	/**
	 * 格式化输出json数据，并以txt文件保存
	 */
	protected void saveJsonToFile(final Object object, final String fileName)
	{
		// Runs synchronously on the caller's thread. Any existing file is removed now and
		// rewritten by createFile.
		new Runnable()
		{

			@Override
			public void run()
			{
				String result = FileOperator.getJsonStr(object);

				File f = new File(SystemConfig.FILE_DATA_SAVE_PATH + fileName);
				f.delete();
				FileOperator.createFile(SystemConfig.FILE_DATA_SAVE_PATH, fileName, result);
			}
		}.run();
	}
	
	/**
	 * 读取txt文件里的json数据，并转换成指定的类
	 */
	public <T> T readJsonData(String fileName, Class<T> clzss)
	{
		// Same path as saveJsonToFile, so a file saved under a name can be read back with that
		// name.
		String result = FileOperator.readJson(SystemConfig.FILE_DATA_SAVE_PATH + fileName);
		return FileOperator.<T> getResultModel(result, clzss);
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		StatService.onResume(this);
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		StatService.onPause(this);
	}
}
