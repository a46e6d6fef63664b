/*
 * Shows express parcel records in a list, each row filled with the company name, a status label,
 * the bill number, the time and a company logo. setData replaces all items and empties the row
 * cache. addData appends only items not already present by equals. getView builds a row the first
 * time a position is requested, keeps it in rowViews and returns that same view afterwards,
 * ignoring convertView.
 */
package com.fenvotra.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.aldemex.activity.R;
import com.fenvotra.activity.PostalParcelActivity;
import com.fenvotra.model.http.ExpressQueryRsp;
import com.fenvotra.model.http.ExpressQueryRsp.ExpressItem;
import com.fenvotra.util.ImageFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("InflateParams")
public class ExpressSendQueryAdapter extends BaseAdapter {
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Keyed by list position, so a cached row stays bound to the item that held that position when
	 * it was built; this is why setData clears it.
	 */
	Map<Integer, View> rowViews = new HashMap<Integer, View>();// 按位置缓存的行视图
	/**
	 * The index equals the numeric status code, so the ten labels cover codes 0 through 9.
	 */
	private final String [] EXPRESS_STATUS = new String [] {"代收登记","已抵达幸福驿站","已签收","已拒收","已退回给快递公司","代发登记","待快递公司取邮包","快递公司已取走","快递公司拒收","已退回至寄件人"};
	/** 信息列表*/
	private List<ExpressItem> list;

	/** 内容布局加载器 */
	private LayoutInflater inflater;

	public Map<Integer, View> getRowViews() {
		return rowViews;
	}

	public void setRowViews(Map<Integer, View> rowViews) {
		this.rowViews = rowViews;
	}
	
	public ExpressSendQueryAdapter(PostalParcelActivity expre) {
		inflater = LayoutInflater.from(expre); // 加载布局
		list = new ArrayList<ExpressQueryRsp.ExpressItem>();
	}

	/**
	 * Clearing first makes this a full replace, and cached row views in rowViews are dropped too.
	 */
	public void setData(List<ExpressQueryRsp.ExpressItem> expressList) {
		list.clear();
		rowViews.clear();
		this.addData(expressList);
	}


	public void addData(List<ExpressQueryRsp.ExpressItem> expressList) {
		for (ExpressItem i : expressList) {
			// Relies on ExpressItem.equals, so an item already in the list is skipped; each check
			// scans the whole list.
			if(!list.contains(i)) {
				list.add(i);
			}
		
		}
		notifyDataSetChanged();
	}

	/**
	 * 获取列表中的信息总数
	 */
	@Override
	public int getCount() {
		return list.size();
	}
	/**
	 * 获取指定index的列表中的信息项
	 */
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}
	
	/**
	 * 获取指定index的列表中的信息项的ID
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView 不复用，行视图按位置缓存在 rowViews 中
		View expressV = rowViews.get(position);
		// Only a missing cache entry leads to inflating and binding; a cached row is returned
		// unchanged.
		if(expressV == null) {
			expressV = inflater.inflate(R.layout.postal_send_item, null);
			/* 获取布局-公共部分 */
			TextView shipper_nameTV = (TextView) expressV
					.findViewById(R.id.shipper_name_TV); // 快递公司名称
			TextView parcel_statusTV = (TextView) expressV.findViewById(R.id.parcel_status_content_TV);
			TextView parcel_idTV = (TextView) expressV.findViewById(R.id.parcel_id_content_TV);
			TextView postal_timeTV = (TextView) expressV.findViewById(R.id.postal_time_content_TV);
			ImageView shipper_logoIV = (ImageView) expressV.findViewById(R.id.shipper_logo_IV);
			
			String shipper_name = list.get(position).getExpCompany();
			shipper_nameTV.setText(shipper_name);
			String status=statusToString(list.get(position).getStatus());
			parcel_statusTV.setText(status);
			String parcel_id = list.get(position).getBillNo();
			parcel_idTV.setText(parcel_id);
			String postal_time = list.get(position).getTime();
			postal_timeTV.setText(postal_time);
			
			String shipper_logo_name = list.get(position).getExpCompanyCode();
			// The logo address is the fixed base path plus the company code plus ".png"; ImageFile
			// turns it into the path handed to the image loader.
			String url = "http://app.example/pub/express/ad/" + shipper_logo_name + ".png";
			ImageFile img= new ImageFile(url);
			String imgePath = img.getPath();
			imageLoader.displayImage(imgePath, shipper_logoIV);
			
			/** 添加上缓存 */
			rowViews.put(position, expressV);
		}
		return expressV;
	}
	
	public String statusToString(String status){
		// The status must be a decimal string from 0 to 9: "2" selects the third label. A
		// non-number throws NumberFormatException and any other number throws
		// ArrayIndexOutOfBoundsException.
		int i = Integer.parseInt(status);
		return EXPRESS_STATUS[i];
		
	}

}
