/*
 * Lists a user's orders, building each row from an OrderBean held in the adapter's own list.
 * Tapping a row opens MyOrderDetailActivity with the order's ids and statuses. The row's button
 * depends on the status string: "101" shows a waiting label, "103" offers receipt confirmation,
 * and "104" offers a rating screen until the comment status is "1". Confirming receipt dispatches
 * a ModifyOrderSource through FenvotraApp with the constructor's Handler and shows the shared
 * loading dialog, which stays up until the owner calls closeDialog.
 */
package com.fenvotra.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.aldemex.activity.R;
import com.fenvotra.activity.CommunityMasterRatingActivity;
import com.fenvotra.activity.MyOrderDetailActivity;
import com.fenvotra.activity.FenvotraApp;
import com.fenvotra.comm.threads.ModifyOrderSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.model.common.OrderBean;
import com.fenvotra.model.http.ModifyOrderStatusReq;
import com.fenvotra.util.ImageFile;
import com.fenvotra.util.StringUtil;
import com.fenvotra.view.LoadingDialog;
import com.fenvotra.view.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

public class MyOrderAdapter extends BaseAdapter {
	//修改购买状态
	public static final int MODIFY_STATUS_REQUEST = 107;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private LayoutInflater inflater;
	private List<OrderBean> contents;
	/**
	 * Supplied by the constructor's caller; the status-change request posts its result here,
	 * tagged with MODIFY_STATUS_REQUEST.
	 */
	private Handler handler;
	private Context context;
	/**
	 * One dialog per adapter, shared by every row; touching outside does not close it.
	 */
	LoadingDialog loadingDialog;

	public MyOrderAdapter(Context context, Handler handler2) {
		inflater = LayoutInflater.from(context);
		contents = new ArrayList<OrderBean>();
		this.context = context;
		this.handler = handler2;
		loadingDialog = new LoadingDialog(context, R.style.LoadingDialog);
		loadingDialog.setCanceledOnTouchOutside(false);
	}

	@Override
	public int getCount() {
		return contents.size();
	}

	/**
	 * Replaces the whole list and drops null entries, so getView never sees a null bean; for
	 * example [a, null, b] gives a count of 2.
	 */
	public void setData(List<OrderBean> data) {
		contents.clear();
		for (OrderBean i : data) {
			if (i != null) {
				contents.add(i);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public Object getItem(int position) {
		return contents.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final OrderBean bean = contents.get(position);
		ViewHolder holder = new ViewHolder();
		// A fresh view is inflated on every call and convertView is not used, so visibility and
		// listeners set below always start from the layout defaults.
		View view = inflater.inflate(R.layout.layout_my_order_item, null);
		holder.root = (RelativeLayout) view.findViewById(R.id.rl_root);
		holder.name = (TextView) view.findViewById(R.id.tv_name);
		holder.price = (TextView) view.findViewById(R.id.tv_price);
		holder.pic = (ImageView) view.findViewById(R.id.iv_pic);
		holder.title = (TextView) view.findViewById(R.id.tv_title);
		holder.time = (TextView) view.findViewById(R.id.tv_time);
		holder.rate = (Button) view.findViewById(R.id.btn_rate);
		holder.successTV = (TextView) view.findViewById(R.id.tv_success);

		holder.name.setText(bean.getServiceName());
		holder.price.setText(bean.getPayFee() + "元");
		List<OrderBean.Item> itemList = bean.getItems();
		// Only the first item is shown, so each order needs at least one item.
		holder.title.setText(itemList.get(0).getItemName());
		holder.time.setText(bean.getCreateDate());
		holder.root.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, MyOrderDetailActivity.class);
				intent.putExtra("orderId", bean.getOrderId());
				intent.putExtra("serviceId", bean.getServiceId());
				intent.putExtra("status", bean.getStatus());
				intent.putExtra("commentStatus", bean.getCommentStatus());
				context.startActivity(intent);
			}
		});

		// A null status would throw here. Any status other than the three handled leaves the
		// button as the layout defines it.
		if (bean.getStatus().equals("101")) {
			holder.rate.setVisibility(View.GONE);
			holder.successTV.setText("等待发货");
			holder.successTV.setVisibility(View.VISIBLE);
		} else if (bean.getStatus().equals("103")) {
			holder.rate.setText("确认收货");
			holder.rate.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(final View v) {
					final SimpleDialog dialog = new SimpleDialog(context);
					dialog.setCanceledOnTouchOutside(false);
					dialog.setMessage("确认收到货了吗？");

					dialog.setOnPositiveListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							dialog.dismiss();
							// Asks the server to move the order to "104", the status the next
							// branch treats as received.
							ModifyOrderStatusReq req = new ModifyOrderStatusReq(bean.getOrderId(), "104");

							ModifyOrderSource source = new ModifyOrderSource(req, handler, MODIFY_STATUS_REQUEST);
							FenvotraApp.Instance().dispatch(source);
							// Shown only after the dispatch is queued; it is not closed here.
							loadingDialog.showDialog();

						}
					});
					dialog.setOnNegativeListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							dialog.dismiss();

						}
					});
					dialog.show();

				}
			});
		} else if (bean.getStatus().equals("104")) {// 确认收货
			// Any comment status other than "1" keeps the rating button.
			if (bean.getCommentStatus().equals("1")) {
				holder.rate.setVisibility(View.GONE);
				holder.successTV.setText("交易成功");
				holder.successTV.setVisibility(View.VISIBLE);
			} else {
				holder.rate.setText("评价");
				holder.rate.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context, CommunityMasterRatingActivity.class);
						intent.putExtra("orderId", bean.getOrderId());
						intent.putExtra("itemId", bean.getItems().get(0).getItemId());
						context.startActivity(intent);
					}
				});
			}
		}
		// 加载图片
		String imgStrMul = itemList.get(0).getImageUrl();
		// The URL field may hold a comma-separated list, of which only the first entry is used.
		// For example "a.jpg,b.jpg" loads "a.jpg" under the media base URL; a blank value keeps
		// the layout's image.
		if (!StringUtil.isBlank(imgStrMul)) {
			String[] strArr = imgStrMul.split(",");
			// Needed because a string made only of commas, such as ",,", splits into an empty
			// array.
			if (strArr.length > 0) {
				String strImg = strArr[0];
				ImageFile img = new ImageFile("http://media.example/pub/" + strImg);
				// The bounds are one third of the screen width and one quarter of its height, set
				// before the path is read.
				img.setMaxWidth(SystemConfig.screenWidth / 3);
				img.setMaxHeight(SystemConfig.screenHeight / 4);
				imageLoader.displayImage(img.getPath(), holder.pic);
			}
		}
		return view;
	}

	/**
	 * Closes the dialog opened by a receipt confirmation; the adapter never calls this itself.
	 */
	public void closeDialog() {
		loadingDialog.closeDialog();
	}

	private static class ViewHolder {
		RelativeLayout root;
		TextView name;
		TextView price;
		ImageView pic;
		TextView title;
		TextView time;
		Button rate;
		TextView successTV;
	}
}
