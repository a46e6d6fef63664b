/*
 * Shows one order's details and lets the user confirm receipt or open the rating screen. initData
 * reads the orderId and serviceId extras. onResume then calls getOrderDetail, which sends a
 * QueryOrderDetailSource with a new MyOrderDetailHandler and shows a loading dialog. setViews
 * takes the reply: it sets the status text and rate button from status and commentStatus, fills
 * the fields from the order's first item, and reveals the root layout, which initView hides until
 * then. Confirming receipt sends a ModifyOrderSource asking for status "104", and toastSuccessMsg
 * then turns the button into a rating action. Each result method closes the loading dialog.
 */
package com.fenvotra.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.aldemex.activity.R;
import com.fenvotra.adapter.MyOrderConfirmHandler;
import com.fenvotra.comm.threads.ModifyOrderSource;
import com.fenvotra.comm.threads.QueryOrderDetailSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.handler.MyOrderDetailHandler;
import com.fenvotra.model.common.OrderDetailBean;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.ModifyOrderStatusReq;
import com.fenvotra.model.http.QueryOrderDetailReq;
import com.fenvotra.model.http.QueryOrderDetailRsp;
import com.fenvotra.util.ImageFile;
import com.fenvotra.util.StringUtil;

public class MyOrderDetailActivity extends BaseActivity
{

    /**
     * A payMode equal to this shows 在线支付. Any other value shows 货到付款.
     */
    private final String PAY_ONLINE = "1";

    /**
     * A deliveryMode equal to this shows 送货上门. Any other value shows 到店自取.
     */
    private final String HOME_DELIVER = "1";

    /**
     * Together with orderId, this forms the detail query sent in getOrderDetail.
     */
    private String serviceId = "";

    private int orderId = 0;

    private TextView serviceNameTV;

    private TextView statusTV;

    private TextView consigneeTV;

    private TextView phoneTV;

    private TextView locationTV;

    private ImageView businessIV;

    private TextView addressTV;

    private TextView timeTV;

    private TextView itemNameTV;

    private TextView singlePriceTV;

    private TextView amountTV;

    private TextView totalPriceTV;

    private TextView orderCodeTV;

    private TextView payMethodTV;

    private TextView shippingMethodTV;

    private TextView leaveMessageTV;

    /**
     * Hidden in initView and shown at the end of setViews, so fields are never visible before they
     * are filled.
     */
    private LinearLayout rootLL;

    /**
     * The same button serves as confirm-receipt or rate, depending on the order status.
     */
    private Button rateBtn;

    /*
     * 图片加载器
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    /*
     * 手机号码
     */
    private String mobile = "";

    /*
     * 商品id
     */
    private String itemId = "";

    /*
     * 评价状态
     */
    private String commentStatus = "";

    /*
     * 订单状态
     */
    private String status = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_detail);
        initView();
        // Runs before onResume, so the detail request below already has the ids read from the
        // intent.
        initData();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every resume, so returning from the rating screen re-queries and rebuilds the
        // status and button.
        getOrderDetail();
    }

    /**
     * 初始化layout组件
     */
    private void initView()
    {
        rootLL = (LinearLayout) findViewById(R.id.ll_root);
        rootLL.setVisibility(View.GONE);
        rateBtn = (Button) findViewById(R.id.btn_rate);
        serviceNameTV = (TextView) findViewById(R.id.tv_service_name);
        statusTV = (TextView) findViewById(R.id.tv_status);
        consigneeTV = (TextView) findViewById(R.id.tv_consignee);
        phoneTV = (TextView) findViewById(R.id.tv_phone);
        addressTV = (TextView) findViewById(R.id.tv_address);
        timeTV = (TextView) findViewById(R.id.tv_time);
        itemNameTV = (TextView) findViewById(R.id.tv_item_name);
        singlePriceTV = (TextView) findViewById(R.id.tv_single_price);
        amountTV = (TextView) findViewById(R.id.tv_amount);
        totalPriceTV = (TextView) findViewById(R.id.tv_total_price);
        orderCodeTV = (TextView) findViewById(R.id.tv_order_code);
        payMethodTV = (TextView) findViewById(R.id.tv_pay_method);
        locationTV = (TextView) findViewById(R.id.tv_location);
        businessIV = (ImageView) findViewById(R.id.iv_business);
        shippingMethodTV = (TextView) findViewById(R.id.tv_shipping_method);
        leaveMessageTV = (TextView) findViewById(R.id.tv_leave_message);
    }

    /**
     * 初始化数据
     */
    private void initData()
    {
        // 获取数据
        orderId = this.getIntent().getExtras().getInt("orderId");
        // The launching intent must carry an extras bundle. If the keys are missing, orderId comes
        // back 0 and serviceId comes back null.
        serviceId = this.getIntent().getExtras().getString("serviceId");
    }

    /**
     * 調用詳細訂單信息
     */
    private void getOrderDetail()
    {
        QueryOrderDetailReq req = new QueryOrderDetailReq(orderId, serviceId);
        // A new handler bound to this activity is made for each query.
        QueryOrderDetailSource mSource = new QueryOrderDetailSource(req, new MyOrderDetailHandler(this),
                getRequestID());
        FenvotraApp.Instance().dispatch(mSource);
        // 显示加载窗口
        loadingDialog.showDialog();
    }

    /**
     * 显示信息
     */
    public void setViews(QueryOrderDetailRsp rsp)
    {
        loadingDialog.closeDialog();
        // status must be non-null for the equals checks below. Any value other than "101", "103"
        // or "104" leaves the status text and button as they were.
        status = rsp.getData().getStatus();
        commentStatus = rsp.getData().getCommentStatus();
        if (status.equals("101"))
        {
            statusTV.setText("等待发货");
            rateBtn.setVisibility(View.GONE);
        } else if (status.equals("103"))
        {
            statusTV.setText("等待收货");
            // For "103" only the text and listener change; the button keeps whatever visibility it
            // already had.
            rateBtn.setText("确认收货");
            rateBtn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Receipt is changed only after the user confirms in the shared dialog.
                    simpleDialog.setMessage("确认收到货了吗？");
                    simpleDialog.setOnPositiveListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            simpleDialog.dismiss();
                            // Asks for status "104", the status that setViews shows as 交易成功.
                            ModifyOrderStatusReq req = new ModifyOrderStatusReq(orderId, "104");
                            // Uses MyOrderConfirmHandler with this activity; toastSuccessMsg and
                            // the toastWrongMsg overloads are the public result methods here.
                            ModifyOrderSource source = new ModifyOrderSource(req, new MyOrderConfirmHandler(
                                    MyOrderDetailActivity.this), getRequestID());
                            FenvotraApp.Instance().dispatch(source);
                            loadingDialog.showDialog();
                        }
                    });
                    simpleDialog.setOnNegativeListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            simpleDialog.dismiss();
                        }
                    });
                    simpleDialog.show();
                }
            });
        } else if (status.equals("104"))
        {
            statusTV.setText("交易成功");
            // commentStatus "0" shows the rate button. Any other value hides it.
            if (commentStatus.equals("0"))
            {
                rateBtn.setText("评价");
                rateBtn.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        Intent intent = new Intent(MyOrderDetailActivity.this, CommunityMasterRatingActivity.class);
                        intent.putExtra("orderId", orderId);
                        // itemId is read when the button is clicked. By then, setViews has already
                        // assigned it further down.
                        intent.putExtra("itemId", itemId);
                        startActivity(intent);
                    }
                });
                rateBtn.setVisibility(View.VISIBLE);
            } else
            {
                rateBtn.setVisibility(View.GONE);
            }
        }
        OrderDetailBean bean = rsp.getData();
        consigneeTV.setText(bean.getReceiver());
        phoneTV.setText(bean.getMobile());
        locationTV.setText(bean.getAddress());
        addressTV.setText(bean.getRcvAddr());
        timeTV.setText(bean.getCreateDate());
        // Only the first item is shown, so the items list must be non-empty or get(0) throws. For
        // example, price 12.5 and count 2 show "12.5元；" and "2份；".
        itemNameTV.setText(bean.getItems().get(0).getItemName());
        singlePriceTV.setText(bean.getItems().get(0).getCurrentPrice() + "元；");
        amountTV.setText(bean.getItems().get(0).getCount() + "份；");
        totalPriceTV.setText(bean.getPayFee() + "元");
        String imgStr = bean.getQuaUrl();
        StringUtil.isBlank(imgStr);
        // Stored for onPhoneClick to dial.
        mobile = bean.getServiceMobile();
        orderCodeTV.setText(bean.getOrderNo());
        // payMode and deliveryMode must be non-null for these equals calls.
        if (bean.getPayMode().equals(PAY_ONLINE))
        {
            payMethodTV.setText("在线支付");
        } else
        {
            payMethodTV.setText("货到付款");
        }
        if (bean.getDeliveryMode().equals(HOME_DELIVER))
        {
            shippingMethodTV.setText("送货上门");
        } else
        {
            shippingMethodTV.setText("到店自取");
        }
        leaveMessageTV.setText(bean.getDescription());
        serviceNameTV.setText(bean.getServiceName());
        itemId = bean.getItems().get(0).getItemId();
        // 加载店铺
        String strImg = bean.getQuaUrl();
        // The shop image loads only when quaUrl is non-empty. Its path is the fixed download
        // prefix plus quaUrl.
        if (strImg != null && strImg.length() > 0)
        {
            ImageFile img = new ImageFile("http://download.example/pub/" + strImg);
            // Caps the image at a third of the screen width and a quarter of its height; a
            // 1080x1920 screen gives 360x480.
            img.setMaxWidth(SystemConfig.screenWidth / 3);
            img.setMaxHeight(SystemConfig.screenHeight / 4);
            imageLoader.displayImage(img.getPath(), businessIV);
        }
        // 重新绘制
        rootLL.setVisibility(View.VISIBLE);
    }

    /**
     * 返回
     * @param view
     */
    public void onBackClick(View view)
    {
        finish();
    }

    /**
     * 电话
     * @param view
     */
    public void onPhoneClick(View view)
    {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        // Before data loads, mobile is empty and the URI is just "tel:".
        Uri uri = Uri.parse("tel:" + mobile);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        startActivity(intent);
    }

    /**
     * 评价
     * @param view
     */
    public void onRateClick(View view)
    {
        // Passes the same extras as the rate listeners in setViews and toastSuccessMsg.
        Intent intent = new Intent(MyOrderDetailActivity.this, CommunityMasterRatingActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("itemId", itemId);
        startActivity(intent);
    }

    /**
     * 加载订单详细信息失败
     */
    public void toastWrongMsg()
    {
        // Fallback with a fixed text when there is no reply to describe.
        loadingDialog.closeDialog();
        Toast.makeText(this, "查询订单详情失败!", Toast.LENGTH_SHORT).show();

    }

    /**
     * 错误消息
     * @param rsp
     */
    public void toastWrongMsg(QueryOrderDetailRsp rsp)
    {
        loadingDialog.closeDialog();
        // Appends the describe text from the detail reply's head.
        Toast.makeText(this, "查询订单详情：" + rsp.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
    }

    /**
     * 弹出错误消息
     * @param mRsp
     * @param msg
     */
    public void toastWrongMsg(BaseRspModel mRsp, String msg)
    {
        // Generic form, with the caller's prefix followed by the head's describe text.
        loadingDialog.closeDialog();
        Toast.makeText(this, msg + mRsp.getHead().getDescribe(), Toast.LENGTH_SHORT).show();
    }

    public void toastSuccessMsg()
    {
        loadingDialog.closeDialog();
        Toast.makeText(this, "确认收货成功！", Toast.LENGTH_SHORT).show();
        // The button becomes a rate action without a new query; the next onResume rebuilds it from
        // the server status.
        rateBtn.setText("评价");
        rateBtn.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(MyOrderDetailActivity.this, CommunityMasterRatingActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("itemId", itemId);
                startActivity(intent);
            }
        });
        rateBtn.setVisibility(View.VISIBLE);
    }

    public void toastWrongMsg(String string)
    {
        // Shows the given text as-is.
        loadingDialog.closeDialog();
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
    }

}
