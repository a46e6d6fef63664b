/*
 * Lists parcel records for PostalParcelActivity, each row showing the shipping company, its logo,
 * status text, bill number and time. setData and addData fill the adapter's own list and skip
 * items already present. getView builds each row once per position, keeps it in rowViews and
 * ignores the recycled convertView. statusToString turns the numeric status id into a fixed label.
 */
package com.fenvotra.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.aldemex.activity.R;
import com.fenvotra.activity.PostalParcelActivity;
import com.fenvotra.model.http.ExpressQueryRsp.ExpressItem;
import com.fenvotra.util.ImageFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpressQueryAdapter extends BaseAdapter {
	private List<ExpressItem> list;
	private LayoutInflater inflater;
	
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Rows are cached by position and only rebuilt after setData clears the cache.
	 */
	Map<Integer, View> rowViews = new HashMap<Integer, View>();
	
	public Map<Integer, View> getRowViews() {
		return rowViews;
	}

	public void setRowViews(Map<Integer, View> rowViews) {
		this.rowViews = rowViews;
	}

	public ExpressQueryAdapter(PostalParcelActivity activity){
		this.inflater = LayoutInflater.from(activity);
		this.list = new ArrayList<ExpressItem>();
	}
	
	public void setData(List<ExpressItem> list){
		// The row cache is cleared so every position is rebuilt from the new data.
		this.rowViews.clear();
		this.list.clear();
		this.addData(list);
	}
	
	public void addData(List<ExpressItem> list){
		for(ExpressItem item : list){
			// Items equal to one already held are skipped. Positions already cached keep their old
			// rows, so addData on its own only builds rows for new positions.
			if(!this.list.contains(item))
				this.list.add(item);
		}
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return this.list.size();
	}
	
	@Override
	public Object getItem(int position) {
		return this.list.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A cached row is returned as it is, with the fields and logo it got when it was first
		// built.
		View rowView = rowViews.get(position);
		if (rowView == null) {
			rowView = inflater.inflate(R.layout.postal_recipient_item, null);
			TextView nameTV = (TextView) rowView
					.findViewById(R.id.shipper_name_TV);
			TextView statusTV = (TextView) rowView
					.findViewById(R.id.parcel_status_content_TV);
			TextView parcelIdTV = (TextView) rowView
					.findViewById(R.id.parcel_id_content_TV);
			TextView timeTV = (TextView) rowView
					.findViewById(R.id.postal_time_content_TV);
			ImageView shipperIV = (ImageView) rowView
					.findViewById(R.id.shipper_logo_IV);

			String shipperName = list.get(position).getExpCompany();
			nameTV.setText(shipperName);
			statusTV.setText(statusToString(list.get(position).getStatus()));
			parcelIdTV.setText(list.get(position).getBillNo());
			timeTV.setText(list.get(position).getTime());
			
			String shipperCode = list.get(position).getExpCompanyCode();
			// The logo is fetched by company code; for example, code abc gives
			// .../pub/express/ad/abc.png.
			String imageUrl = "http://images.example/pub/express/ad/"
					+  shipperCode + ".png";
			ImageFile img = new ImageFile(imageUrl);
			imageLoader.displayImage(img.getPath(), shipperIV);

			rowViews.put(position, rowView);
		}
		return rowView;
	}
	
	/**
	 * statusToString looks these ten labels up by index, so their order defines what each status
	 * id means.
	 */
	private final String[] EXPRESS_STATUS = { "代收登记", "已抵达幸福驿站", "已签收", "已拒收",
			"已退回给快递公司", "代发登记", "待快递公司取邮包", "快递公司已取走", "快递公司拒收", "已退回至寄件人", };
	
	public String statusToString(String statusId){
		// statusId must be a decimal index from 0 to 9. A null or non-numeric value throws
		// NumberFormatException, and a number outside the table throws
		// ArrayIndexOutOfBoundsException.
		int id = Integer.parseInt(statusId);
		return EXPRESS_STATUS[id];
	}
}
