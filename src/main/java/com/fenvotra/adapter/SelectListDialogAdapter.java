/*
 * Shows a caller-supplied list of strings, one text row per entry, for a selection dialog. The
 * list reference is kept as given, and each call to getView inflates a fresh row and sets its text
 * from the entry at that position.
 */
package com.fenvotra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aldemex.activity.R;

import java.util.List;

/**
 * 选择列表对话框的数据适配器
 */
public class SelectListDialogAdapter extends BaseAdapter {
	/**数据源*/
	private List<String> selectList;
	/**上下文*/
	private Context mContext = null;
	public SelectListDialogAdapter(Context mContext, List<String> selectList) {
		this.mContext = mContext;
		// The list is stored by reference, so the row count follows whatever the caller's list
		// holds when the view asks.
		this.selectList =selectList;
	}
	@Override
	public int getCount() {
		return selectList.size();
	}
	@Override
	public Object getItem(int position) {
		return null;
	}
	@Override
	public long getItemId(int position) {
		return 0;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// No view is reused: a new row is inflated on every call, whatever convertView holds.
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View list = inflater.inflate(R.layout.item_select_list_dialog, null);
		TextView selectItemTxt = (TextView) list.findViewById(R.id.selectItemTxt);
		String itemTxt=selectList.get(position);
		selectItemTxt.setText(itemTxt);
		return list;
	}

}
