/*
 * Runs the app's main screen: a five-tab bottom bar that swaps fragments inside R.id.content, a
 * title bar whose controls change with the tab, and a left sliding menu showing the user's avatar
 * and shortcuts. onCreate wires the views, selects the starting tab from the "index" extra, then
 * dispatches background requests whose replies come back through myHandler and update red dots and
 * a stored preference. Tab 2 never hosts a fragment; selecting it starts the add-topic flow
 * instead. For visitors, most actions open a registration dialog. The static fields isExit, isNew,
 * hideMessage and lastIndex are shared by every instance of the class.
 */
package com.fenvotra.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.aldemex.activity.R;
import com.fenvotra.comm.threads.MessageTypeSource;
import com.fenvotra.comm.threads.PropertyBillStatusSource;
import com.fenvotra.config.SystemConfig;
import com.fenvotra.model.http.AnnoListRsp;
import com.fenvotra.model.http.MessageIntegrationReq;
import com.fenvotra.model.http.MessageIntegrationRsp;
import com.fenvotra.model.http.PropertyBillStatusReq;
import com.fenvotra.model.http.PropertyBillStatusRsp;
import com.fenvotra.model.http.UserCommentListRsp;
import com.fenvotra.util.DensityUtil;
import com.fenvotra.util.ImageFile;
import com.fenvotra.util.ImageUtil;
import com.fenvotra.util.SharePreferenceUtil;
import com.fenvotra.util.StringUtil;
import com.fenvotra.view.SimpleDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * All tab arrays are parallel and indexed by tab position 0 to 4; position 3 uses the *_5 view ids
 * with icon05 drawables, and position 4 uses the *_4 ids with icon02 drawables.
 */
@SuppressLint("HandlerLeak")
public class MainActivity extends SlidingFragmentActivity implements View.OnClickListener {

    // 用于显示首页、房屋、随手拍、良商乐、关系的ImageView数组
    private ImageView[] tabIcon;
    // 用于显示首页、房屋、随手拍、良商乐、关系的TextView数组
    private TextView[] tabViews;
    // 需要显示的五个Fragment
    private Fragment[] fragments;
    // 用于显示每个单独tab
    private View[] tabs;
    // 管理Fragment对象
    private FragmentManager fragmentManager;
    // 这里是存放五个Tab的标题，若修改请把所有元素一起修改
    private final static String[] TAB_TITLES = { "首页", "房屋", "随手拍", "良商乐", "关系" };
    // 五个Tab的view
    private static final int[] TAB_VIEWS_ID = { R.id.linearLayout_tab_1, R.id.linearLayout_tab_2, R.id.linearLayout_tab_3,
            R.id.linearLayout_tab_5,R.id.linearLayout_tab_4};
    // 五个Tab中每个tab中的ImageView
    private static final int[] TAB_ICONS_ID = { R.id.tab_icon_1, R.id.tab_icon_2, R.id.tab_icon_3, R.id.tab_icon_5,
            R.id.tab_icon_4 };
    // 五个Tab在正常情况下的图片
    private static final int[] TAB_ICONS_NORMAL_ID = { R.drawable.battery_tab_icon01_normal,
            R.drawable.battery_tab_icon04_normal, R.drawable.battery_tab_icon03_normal, R.drawable.battery_tab_icon05_normal,
            R.drawable.battery_tab_icon02_normal };
    // 五个Tab在按下情况下的图片
    private static final int[] TAB_ICONS_CHECKED_ID = { R.drawable.battery_tab_icon01_pressed,
            R.drawable.battery_tab_icon04_pressed, R.drawable.battery_tab_icon03_pressed, R.drawable.battery_tab_icon05_pressed,
            R.drawable.battery_tab_icon02_pressed };
    // 五个Tab每个tab中的标题
    private static final int[] TAB_TITLES_ID = { R.id.tab_text_1, R.id.tab_text_2, R.id.tab_text_3, R.id.tab_text_5,R.id.tab_text_4 };
    // tab的当前状态
    private int tab_status = -1;
    // 上一个Index
    private static int lastIndex = 0;
    // 是否在退出中
    protected static boolean isExit = false;
    // 是否有新公告信息
    public static int isNew = 0;
    // 是否隐藏信息
    public static boolean hideMessage = false;
    /**
     * For every tab except 2 this title is made visible and shows areaName on tab 0 and the tab
     * title elsewhere, except that tab 3 with new-business support hides it in favour of
     * businessLL.
     */
    private TextView top_title;
    /**
     * Merchant/master toggle in the title bar, visible only while tab 3 is selected and
     * new-business support is on.
     */
    private LinearLayout businessLL;
    // 小区名称
    private String areaName;
    private SlidingMenu sm;
    private ImageButton leftBtn;
    private SharePreferenceUtil spInfo;
    private TextView merchantTV;
    private TextView masterTV;
    private ImageButton becomeMasterIB;
    private ImageButton myOrderIB;

    /**
     * Red dot for unread announcements: initAnnoList shows it and onResume hides it once isNew
     * equals 3.
     */
    private ImageView tab_icon_dot;
    /**
     * Red dot for unread relationship messages: shown when initMessageInfo counts any unread,
     * hidden by myHandler message 99 or by onResume when hideMessage is set.
     */
    private ImageView tab_icon_dot4;

    /**
     * Comma-separated ids of announcements already read, loaded by readStr() from the "ANNO_INFO"
     * preferences, keyed by user and region.
     */
    private String readStr;
    /**
     * BS and SC are the only two values businessFlag takes: BS at start and after a merchant
     * click, SC after a master click; other screens read it through getBusinessFlag.
     */
    private final int BS = 88;
    private final int SC = 77;
    private int businessFlag = BS;
    
    /**
     * Request code for the topic guide; onActivityResult reacts only to this code.
     */
    private final int TOPIC_GUIDE_CODE = 202;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // spInfo is created first because setTabSelection (tab 3) and checkPropertyBillStatus read
        // it later in this method.
        super.onCreate(savedInstanceState);
        spInfo = new SharePreferenceUtil(this);
        FenvotraApp.Instance().addActivity(this);
        setContentView(R.layout.activity_main);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Screen size is stored globally before the sliding-menu offset and initUserImg use it.
        SystemConfig.screenWidth = dm.widthPixels;
        SystemConfig.screenHeight = dm.heightPixels;
        // 找到 Linearlayout 的tab view

        findViewById();

        // The title-bar controls must be found before setTabSelection toggles their visibility.
        initViews();
        // showRegisterDialog reuses this single dialog instance.
        simpleDialog = new SimpleDialog(this);
        simpleDialog.setCanceledOnTouchOutside(false);
        leftView = getLayoutInflater().inflate(R.layout.layout_main_left, null);
        // Entries stay null until their tab is first shown; setTabSelection creates them lazily.
        fragments = new Fragment[TAB_TITLES.length];
        // After recreation the fragment manager restores the old fragments into R.id.content while
        // the new array holds none of them, so hideFragments could not hide them; removing them
        // leaves the container empty for the new instances.
        removeRestoredFragments(savedInstanceState);
        // top_title must be set before setTabSelection and initAreaName write to it.
        top_title = (TextView)findViewById(R.id.area_name);
        iv_head_cover = (ImageView)leftView.findViewById(R.id.iv_head_cover);
        user_name = (TextView)leftView.findViewById(R.id.user_name);

        tab_icon_dot = (ImageView)findViewById(R.id.tab_icon_dot);
        tab_icon_dot4 = (ImageView)findViewById(R.id.tab_icon_dot4);
        tab_icon_dot.setVisibility(View.GONE);
        tab_icon_dot4.setVisibility(View.GONE);
        // The inflated left layout becomes the view revealed behind the content when the menu
        // slides open.
        setBehindContentView(leftView);

        sm = getSlidingMenu();
        sm.setMode(SlidingMenu.LEFT);
        sm.setShadowWidth(0);

        // The behind offset is screen width minus main_layout_left, so the open menu is exactly
        // main_layout_left pixels wide; for example a 1080px screen with a 800px dimension gives
        // an offset of 280px.
        int w = SystemConfig.screenWidth - this.getResources().getDimensionPixelSize(R.dimen.main_layout_left);
        sm.setBehindOffset(w);
        sm.setFadeDegree(0.0f);
        // Full-screen touch mode lets a swipe anywhere over the content open the menu.
        sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);

        // 最初页面
        int index = getIntent().getIntExtra("index", 0);
        // The extra defaults to 0; a value outside 0 to 4 throws on the array access in
        // setTabSelection, and 2 launches the add-topic flow straight away.
        setTabSelection(index);

        // 加载小区名称
        initAreaName();

        // Loads the avatar and nickname into the sliding menu; onResume repeats this so changes
        // made elsewhere appear when returning.
        initUserImg();
        

        // 检测是否支持物业账单功能
        checkPropertyBillStatus();
        // 网络请求数据
        initRelationshipData();        
    }
    
    /**
     * Does nothing on a fresh start; on recreation it removes every fragment the system restored
     * into R.id.content.
     */
    private void removeRestoredFragments(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction restored = fm.beginTransaction();
        for (Fragment f : fm.getFragments()) {
            // Only fragments in the tab container are removed; any others the manager holds are
            // left alone.
            if (f != null && f.getId() == R.id.content) {
                restored.remove(f);
            }
        }
        // Committed transactions run in order, so this removal happens before the add queued by
        // setTabSelection.
        restored.commit();
    }

    /**
     * Looks up the tab-3 title-bar controls that setTabSelection shows or hides.
     */
    private void initViews() {
        this.leftBtn = (ImageButton)this.findViewById(R.id.btn_left);
        this.businessLL = (LinearLayout)this.findViewById(R.id.ll_business);
        this.merchantTV = (TextView)this.findViewById(R.id.tv_merchant);
        this.masterTV = (TextView)this.findViewById(R.id.tv_master);
        this.becomeMasterIB = (ImageButton)this.findViewById(R.id.ib_become_master);
        this.myOrderIB = (ImageButton)this.findViewById(R.id.ib_my_order);
    }
    
          /**
          * @category 点商家
          * @param view
          */
    public void onMerchantClick(View view){
        // Restyles the pair so merchant appears filled and master empty, then tells the tab-3
        // fragment, which is cast to BusinessListActivity_E; setTabSelection creates that type
        // only when new-business support is on.
        this.setBusinessFlag(BS);
        this.merchantTV.setTextColor(getResources().getColor(R.color.white));
        this.merchantTV.setBackgroundResource(R.drawable.left_filled);
        // setBackgroundResource can replace a view's padding with the drawable's, so the 10dp/5dp
        // padding is set again after each background change.
        this.merchantTV.setPadding(DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 5), DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 5));
        this.masterTV.setTextColor(getResources().getColor(R.color.text_normal_orange));
        this.masterTV.setBackgroundResource(R.drawable.right_empty);
        this.masterTV.setPadding(DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 5), DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 5));
        
        ((BusinessListActivity_E)fragments[3]).onOutsideBusinessClick();
    }
    
         /**
          * @category 点管家
          * @param view
          */
    public void onMasterClick(View view){
        // Mirror of onMerchantClick: sets SC, makes master appear filled, and notifies the tab-3
        // fragment.
        this.setBusinessFlag(SC);
        this.merchantTV.setTextColor(getResources().getColor(R.color.text_normal_orange));
        this.merchantTV.setBackgroundResource(R.drawable.left_empty);
        this.merchantTV.setPadding(DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 5), DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 5));
        this.masterTV.setTextColor(getResources().getColor(R.color.white));
        this.masterTV.setBackgroundResource(R.drawable.right_filled);
        this.masterTV.setPadding(DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 5), DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 5));
        
        ((BusinessListActivity_E)fragments[3]).onOutsideMasterClick();
    }
    
         /**
          * @category 变为管家
          * @param view
          */
    public void onBecomeMasterClick(View view){
        // Opens the master registration screen without the visitor check the other actions use.
        Intent intent = new Intent(this,CommunityMasterRegisterActivity.class);
        startActivity(intent);
    }
    
          /**
           * @category 我的订单
           * @param view
           */
    public void onMyOrderClick(View view){
        // Visitors get the registration dialog; only signed-in users reach their orders.
        if (FenvotraApp.Instance().isVisitor()) {
            showRegisterDialog();
        }
        else{
            Intent intent = new Intent(this, MyOrderActivity.class);
            startActivity(intent);
        }
    }



    /**
     * @category 点击头像事件
     * @param v
     */
    public void onUserImgClick(View v) {
        if (FenvotraApp.Instance().isVisitor()) {
            showRegisterDialog();
        }
        else {
            Intent intent = new Intent(this, UserInfoActivity.class);
            startActivity(intent);
        }

    }

    /**
     * @category 加载关系消息数据
     */
    private void initRelationshipData() {
        // 如果已登录

        if (!FenvotraApp.Instance().isVisitor()) {
            // The request carries the stored region and user id; the 1 passed below matches the
            // myHandler case that routes the reply to initMessageInfo.
            MessageIntegrationReq messageIntegrationReq = new MessageIntegrationReq(SystemConfig.getRegion(this), SystemConfig.getUserID(this));
            FenvotraApp.Instance().dispatch(
                    new MessageTypeSource(myHandler, 1, messageIntegrationReq));
        }

    }
    /**
     * @category 检测是否支持物业账单功能
     */
    private void checkPropertyBillStatus(){
        // Signed-in users ask the server (reply on myHandler as message 4); visitors store false
        // directly, with no request.
        if(!FenvotraApp.Instance().isVisitor()){
            PropertyBillStatusReq propertybillstatusReq = new PropertyBillStatusReq(SystemConfig.getRegion(this));
            FenvotraApp.Instance().dispatch( new PropertyBillStatusSource(myHandler, 4, propertybillstatusReq) );
        }else{
            spInfo.setIsPropertyBillSupport(false);
        }
    }

    /**
     * @category 改变Tab的选中项和更新adapter到Fragment
     * @param index
     */
    private void setTabSelection(int index) {
        // Order matters: choose the animation from the previous index, hide every existing
        // fragment, reset every tab's look, then highlight the chosen one.
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        setAnimations(transaction, index);
        hideFragments(transaction);
        clearBackground();
        tabIcon[index].setImageResource(TAB_ICONS_CHECKED_ID[index]);

        // Tab 2 keeps its add_topic background and leaves the title bar as it was.
        if (index != 2) {
            tabViews[index].setTextColor(getResources().getColor(R.color.main_tab_font));

            // Resets the header to its default layout before the per-tab changes below.
            top_title.setVisibility(View.VISIBLE);
            businessLL.setVisibility(View.GONE);
            this.becomeMasterIB.setVisibility(View.GONE);
            this.myOrderIB.setVisibility(View.GONE);
            this.leftBtn.setVisibility(View.VISIBLE);
            if (index == 0) {
                top_title.setText(areaName);
            }else if(index == 3){
                //商家支持改造
                if(spInfo.getIsNewBusinessSupport()){
                    // With new-business support, tab 3 swaps the title for the merchant/master
                    // toggle and its two buttons and hides the menu button.
                    top_title.setVisibility(View.GONE);
                    businessLL.setVisibility(View.VISIBLE);
                    this.becomeMasterIB.setVisibility(View.VISIBLE);
                    this.myOrderIB.setVisibility(View.VISIBLE);
                    this.leftBtn.setVisibility(View.GONE);
                }else{
                    top_title.setText(TAB_TITLES[index]);
                }
            }
            else {
                top_title.setText(TAB_TITLES[index]);
            }

        }
        else {
            // Clicking tab 2 keeps the add_topic background, as clearBackground already set it.
            tabs[index].setBackgroundResource(R.drawable.add_topic);
        }

        // The my-topic button belongs to tab 0 only.
        if (index == 0) {
            findViewById(R.id.btn_mytopic).setVisibility(View.VISIBLE);
        }
        else {
            findViewById(R.id.btn_mytopic).setVisibility(View.GONE);
        }

        // On tab 2 the transaction above is never committed, so the hides and animation are
        // dropped and the current fragment stays on screen; the my-topic button is restored if
        // that fragment is tab 0.
        if (index == 2) {
            if (lastIndex == 0) {
                findViewById(R.id.btn_mytopic).setVisibility(View.VISIBLE);
            }
            onAddTopic(null);
        }
        else {
            // lastIndex records the last real tab, so it is never set to 2.
            lastIndex = index;
            // Each fragment is created once and reused; afterwards it is only shown or hidden.
            if (fragments[index] == null) {
                if (index == 0) {
                    fragments[0] = new MainIndexFragment();
                }
                else if (index == 1) {
                    fragments[1] = new HouseFragment();
                }
                else if (index == 4) {
                    // The relationship fragment shares dataList and myHandler, so messages
                    // appended later by initMessageInfo land in the same list it holds.
                    fragments[4] = new RelationshipFragment(dataList, myHandler);
                }
                else if (index == 3) {
                    //商家支持改造
                    if(spInfo.getIsNewBusinessSupport()){
                        // The fragment type is fixed when tab 3 is first opened; a later change to
                        // the support flag does not replace it.
                        fragments[3] = new BusinessListActivity_E();
                    }else{
                        fragments[3] = new BusinessListActivity();
                    }                    
                }
                if (index != 2) {
                    transaction.add(R.id.content, fragments[index]);
                }
            }
            else {
                // Reshowing an existing fragment keeps its state; the house fragment also has
                // checBg called each time it is shown again.
                transaction.show(fragments[index]);
                if (index == 1) {
                    HouseFragment hf = (HouseFragment)fragments[1];
                    hf.checBg();
                }
            }
            if (index != 2) {
                transaction.commit();
            }
        }

    }

    /**
     * @category 初始化小区名称
     */
    private void initAreaName() {
        // Visitors and signed-in users have their area name stored under different preference
        // entries.
        SharePreferenceUtil spInfo = new SharePreferenceUtil(this);
        if (FenvotraApp.Instance().isVisitor()) {
            areaName = spInfo.getTouristResidentialName();
        }
        else {
            areaName = spInfo.getResidentialName();
        }
        top_title.setText(areaName);
    }

    /**
     * @category 动画效果
     * @param transaction
     * @param index
     */
    private void setAnimations(FragmentTransaction transaction, int index) {
        // Moving to a higher index (or the first selection, when tab_status is -1) slides in from
        // the right; moving lower plays the back animation; reselecting the same tab sets none.
        // For example 1 to 3 uses push_left, 3 to 0 uses back_left.
        if (tab_status < index || tab_status == -1) {
            // 设置动画效果
            transaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out);
        }
        else if (tab_status > index) {
            transaction.setCustomAnimations(R.anim.back_left_in, R.anim.back_right_out);
        }
        // Stored even for tab 2, so the next comparison is against 2.
        tab_status = index;
    }

    /**
     * @category 隐藏所有Fragment
     * @param transaction
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Null entries are tabs never opened, so there is nothing to hide.
        for (int i = 0; i < TAB_TITLES.length; i++) {
            if (fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Maps the clicked view's id to its tab position, e.g. linearLayout_tab_5 gives index 3;
        // ids not in TAB_VIEWS_ID are ignored.
        for (int i = 0; i < TAB_TITLES.length; i++) {
            if (v.getId() == TAB_VIEWS_ID[i]) {
                setTabSelection(i);
                break;
            }
        }
    }

    /**
     * 
     * @category 添加随手拍
     * @param v
     */
    public void onAddTopic(View v) {
        // Three outcomes: visitors get the registration dialog, users without a verified phone are
        // sent to phone verification with a toast, and verified users open the photo dialog.
        if (!FenvotraApp.Instance().isVisitor()) {
            // 判断用户是否已进行手机验证，如果没有 转入手机验证界面
            if (!SystemConfig.isPhoneVerified(this)) {
                Toast.makeText(this, "请先进行手机验证！", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(this, VerifyPhoneActivity.class);
                startActivity(intent);
            }
            else {
                // The extras are passed unchanged for the photo dialog to act on; setTabSelection
                // calls this method with a null view.
                Intent intent = new Intent(this, MainPhotoDialog.class);
                // 控制跳转
                intent.putExtra("action", "MutualHelpCreateActivity");
                intent.putExtra("entrance", "RandomPicture");
                intent.putExtra("deptId", "0025");
                intent.putExtra("projectId", "001");
                intent.putExtra("userId", SystemConfig.getUserID(this));
                startActivity(intent);
            }

        }
        else {
            showRegisterDialog();
        }
    }

    /**
     * This no-argument overload builds the parallel tab arrays and must run before
     * setTabSelection, which indexes them.
     */
    private void findViewById() {
        tabs = new View[TAB_TITLES.length];
        tabIcon = new ImageView[TAB_TITLES.length];
        tabViews = new TextView[TAB_TITLES.length];
        for (int i = 0; i < TAB_TITLES.length; i++) {
            tabs[i] = findViewById(TAB_VIEWS_ID[i]);
            tabIcon[i] = (ImageView)findViewById(TAB_ICONS_ID[i]);
            tabViews[i] = (TextView)findViewById(TAB_TITLES_ID[i]);
            // Every tab routes its clicks to onClick.
            tabs[i].setOnClickListener(this);

            // Tab 2's text keeps the colour from its layout; the others start grey.
            if (i != 2) {
                tabViews[i].setTextColor(Color.GRAY);
            }
            tabViews[i].setText(TAB_TITLES[i]);
        }
    }

    /**
     * @category 清除点中的Tab效果
     */
    private void clearBackground() {
        // Puts every tab back to its unselected look; tab 2 always keeps the add_topic background.
        for (int i = 0; i < TAB_TITLES.length; i++) {
            if (i != 2) {
                tabs[i].setBackgroundResource(0);
                tabViews[i].setTextColor(Color.GRAY);
            }
            else {
                tabs[i].setBackgroundResource(R.drawable.add_topic);
            }
            tabIcon[i].setImageResource(TAB_ICONS_NORMAL_ID[i]);
        }
    }

    /**
     * @category 实现双击退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never reaches super, so the system never finishes this activity; exit() decides
        // what happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        else {
            return super.onKeyDown(keyCode, event);
        }

    }

    public void onMessageClick(View v) {
        // Visitors get no response; for users the topic dot is cleared before opening their
        // topics.
        if (!FenvotraApp.Instance().isVisitor()) {
            findViewById(R.id.tab_icon_dot_topic).setVisibility(View.GONE);
            Intent intent = new Intent(this, MyTopicActivity.class);
            startActivity(intent);
        }
    }

    protected ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Clears isExit when exit()'s delayed message arrives, closing the double-press window.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            isExit = false;
        };
    };

    /**
     * @category 实现退出方法
     */
    protected void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            // Opens a 2000 ms window: a back press at 0 s and another at 1.5 s exits, but a second
            // press at 2.5 s shows the toast again.
            mHandler.sendEmptyMessageDelayed(10, 2000);

        }
        else {
            FenvotraApp.Instance().exit();
            // After the app-wide exit, the process is killed outright.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    protected SimpleDialog simpleDialog;

    /**
     * @category 弹出游客登陆的提示框
     */
    protected void showRegisterDialog() {
        // Listeners are reassigned on every call, replacing those from earlier calls.
        simpleDialog.setPositiveText("注册");
        simpleDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simpleDialog.dismiss();
                Intent intent = new Intent(MainActivity.this, RegistrationActivity.class);
                startActivity(intent);
                // Registration starts first, then the app-wide exit runs and this activity
                // finishes.
                FenvotraApp.Instance().exit();
                finish();
            }
        });
        simpleDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simpleDialog.dismiss();
            }
        });
        simpleDialog.show();
    }

    // 关系数据加载
    private List<MessageIntegrationRsp.MessageInfo> dataList = new ArrayList<MessageIntegrationRsp.MessageInfo>();
    /**
     * iv_head_cover and user_name live in the sliding-menu layout, so onCreate finds them through
     * leftView.
     */
    private ImageView iv_head_cover;
    private TextView user_name;

    /**
     * Routes replies by what: 0 to the latest-comment check, 1 to messages, 3 to announcements, 4
     * to property-bill support, and 99 clears the message dot.
     */
    private Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    dealUserCommentData((UserCommentListRsp)msg.obj);
                    break;
                case 1:
                    initMessageInfo((MessageIntegrationRsp)msg.obj);
                    break;
                case 3:
                    initAnnoList((AnnoListRsp)msg.obj);
                    break;
                case 4:
                    initPropertyBillStatusInfo((PropertyBillStatusRsp)msg.obj);
                    break;
                case 99:
                    hideMessage = false;
                    tab_icon_dot4.setVisibility(View.GONE);
                    break;

                default:
                    break;
            }
        };
    };

    /**
     * Inflated in onCreate and set as the sliding menu's behind view.
     */
    private View leftView;

    /**
     * Toggles the sliding menu between open and closed.
     */
    public void onLeftClick(View v) {
        if (sm.isMenuShowing()) {
            sm.showContent();
        }
        else {
            sm.showMenu();
        }
    }

    /**
     * Settings open without a visitor check.
     */
    public void onUserSetClick(View v) {
        Intent intent = new Intent(this, UserSetActivity.class);
        startActivity(intent);

    }

    public void onFeedBackClick(View v) {
        if (FenvotraApp.Instance().isVisitor()) {
            showRegisterDialog();
        }
        else {
            Intent intent = new Intent(this, FeebBackConversationActivity.class);
            startActivity(intent);
        }

    }

    /**
     * 邀请家人入住
     * 
     * @param v
     */
    public void onInviteFamilyClick(View v) {
        if (FenvotraApp.Instance().isVisitor()) {
            showRegisterDialog();
        }
        else {
            // The house id comes from stored preferences and goes to the invite screen together
            // with source "set".
            SharePreferenceUtil spInfo = new SharePreferenceUtil(this);
            Intent intent = new Intent(this, RegistrationInviteActivity.class);
            intent.putExtra("source", "set");
            intent.putExtra("houseCode", spInfo.getHouseId());
            startActivity(intent);
        }

    }

    /**
     * 初始化用户头像信息
     */
    private void initUserImg() {

        // Visitors skip the image load and get the "未登录" label.
        if (!FenvotraApp.Instance().isVisitor()) {

            SystemConfig.getUserID(this);
            String imgUrl = FenvotraApp.Instance().getUserInfo().getImageUrl();
            // A blank URL leaves the avatar view unchanged.
            if (!StringUtil.isBlank(imgUrl)) {
                ImageFile img = new ImageFile();
                // The stored value is a relative path appended to a fixed image host.
                img.setPath("http://images.example/pub/" + imgUrl);
                img.setMaxWidth(SystemConfig.screenWidth);
                img.setMaxHeight(SystemConfig.screenHeight);
                imageLoader.displayImage(img.getPath(), iv_head_cover, new ImageLoadingListener() {

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // The loaded bitmap is cropped round before display; failures and
                        // cancellations leave the view as it was.
                        Bitmap bitmap = ImageUtil.toRoundBitmap(loadedImage);
                        iv_head_cover.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });

            }
            user_name.setText(FenvotraApp.Instance().getUserInfo().getNickName());
        }
        else {
            user_name.setText("未登录");
        }
    }

    /**
     * 热点页面
     * 
     * @param v
     */
    public void onHotpointClick(View v) {
        // Same visitor gate as the other sliding-menu shortcuts.
        if (FenvotraApp.Instance().isVisitor()) {
            showRegisterDialog();
        }
        else {
            Intent intent = new Intent(this, HotPointListActivity.class);
            startActivity(intent);
        }

    }

    /**
     * 实用功能
     * 
     * @param v
     */
    public void onFunctionClick(View v) {
        // Same visitor gate as the other sliding-menu shortcuts.
        if (FenvotraApp.Instance().isVisitor()) {
            showRegisterDialog();
        }
        else {
            Intent intent = new Intent(this, FunctionActivity.class);
            startActivity(intent);
        }

    }

    @Override
    public void onResume() {

        super.onResume();
        // Publishes this instance globally each time it comes to the front.
        SystemConfig.activity = this;
        initUserImg();

        // initAnnoList sets isNew to 1; the announcement dot is hidden only when isNew equals 3.
        if (isNew == 3) {
            tab_icon_dot.setVisibility(View.GONE);
        }

        // hideMessage is a one-shot flag: it is cleared as soon as it hides the message dot.
        if (hideMessage) {
            hideMessage = false;
            tab_icon_dot4.setVisibility(View.GONE);
        }

    }

    /**
     * Returns BS or SC, the last toggle choice on tab 3.
     */
    public int getBusinessFlag() {
        return businessFlag;
    }

    public void setBusinessFlag(int businessFlag) {
        this.businessFlag = businessFlag;
    }
    
    
    /**
     * @category 点击搜索
     * @param view
     * @throws Exception
     */
    public void onSearchClick(View view) throws Exception{
        Intent intent = new Intent(this,BusinessSearchActivity.class);
        startActivity(intent);
    }
    
    /**
     * Appends every entry to dataList, the list the relationship fragment shares, and sums the
     * unread counts; e.g. counts 2, 0 and 3 give 5, which shows the dot, while 0 leaves the dot as
     * it was.
     */
    private void initMessageInfo(MessageIntegrationRsp result) {
        int messageNum = 0;
        if (result != null && result.getData() != null) {
            if (result != null && result.getData() != null && result.getData().size() > 0) {
                for (MessageIntegrationRsp.MessageInfo messageList : result.getData()) {
                    dataList.add(messageList);
                    messageNum = messageNum + messageList.getUnreadCount();
                }
            }
        }
        if (messageNum > 0) {
            tab_icon_dot4.setVisibility(View.VISIBLE);
        }        
        
        // The guide runs until onActivityResult records it as shown; it is launched from this
        // reply, which this class requests only for signed-in users.
        if(!spInfo.getIsTopicGuideShow()){
            Intent intent = new Intent(this, CreateTopicGuideActivity.class);
            startActivityForResult(intent, TOPIC_GUIDE_CODE);
        }	
    }
    
    /**
     * Support is stored as true only when the status is exactly "1"; any other status, or a
     * missing response or data, stores false.
     */
    private void initPropertyBillStatusInfo(PropertyBillStatusRsp rsp) {
        if(rsp != null && rsp.getData() != null){
            if(rsp.getData().getStatus().equals("1")){//支持物业账单
                spInfo.setIsPropertyBillSupport(true);
            }else{
                spInfo.setIsPropertyBillSupport(false);
            }
        }else{
            spInfo.setIsPropertyBillSupport(false);
        }
    }
    
    private boolean checkRead(String annoID) {
        boolean result = false;
        if (readStr.contains(",")) {
            String[] strs = readStr.split(",");
            for (String str : strs) {
                // Ids are compared as exact strings against each comma-separated entry.
                if (str.equals(annoID)) {
                    result = true;
                    return result;
                }
            }
        }

        return result;
    }

    /**
     * The key combines user id and region, e.g. "u1_ANNO_READ_INFO_r2", so read state is kept per
     * user and per area.
     */
    private void readStr() {
        SharedPreferences sp = getSharedPreferences("ANNO_INFO", MODE_PRIVATE);
        readStr = sp.getString(SystemConfig.getUserID(this) + "_" + "ANNO_READ_INFO_" + SystemConfig.getRegion(this), "");
    }

    // 初始化公告列表信息
    private void initAnnoList(AnnoListRsp result) {
        // Empty or missing lists return before the preferences are read.
        if (result == null || result.getData() == null || result.getData().getList() == null || result.getData().getList().size() <= 0) {
            return;
        }
        readStr();
        for (AnnoListRsp.Anno dto : result.getData().getList()) {
            // Any one unread announcement shows the dot and sets isNew to 1; this method never
            // hides the dot.
            if (!checkRead(dto.getAnnoId())) {
                tab_icon_dot.setVisibility(View.VISIBLE);
                isNew = 1;
            }
        }
    }

    /**
     * Only the first comment in the list is compared with the stored id.
     */
    private void dealUserCommentData(UserCommentListRsp result) {
        if (result == null || result.getData() == null || result.getData().getList() == null || result.getData().getList().size() <= 0) {
            return;
        }
        if (checkisNew(result.getData().getList().get(0).getCommentId())) {
            writeId(result.getData().getList().get(0).getCommentId());
            findViewById(R.id.tab_icon_dot_topic).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The stored "0" means no id yet: the first id seen is recorded and reported as not new, so no
     * dot appears on first run. After that the same id is not new and any different id is, e.g.
     * stored "15" and newest "17" returns true.
     */
    private boolean checkisNew(String newID) {
        SharedPreferences sp = getSharedPreferences("COMMENT_INFO", MODE_PRIVATE);
        String id = sp.getString(SystemConfig.getUserID(this) + "_" + "id", "0");
        if (id.equals("0")) {
            writeId(newID);
            return false;
        }
        else if (id.equals(newID)) {
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * Stores the id per user under "COMMENT_INFO"; commit writes synchronously.
     */
    private void writeId(String newID) {
        SharedPreferences sp = getSharedPreferences("COMMENT_INFO", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(SystemConfig.getUserID(this) + "_" + "id", newID);
        edit.commit();
    }
    
    /**
     * Any result from the topic guide, including cancel, opens the add-topic flow through tab 2
     * and records the guide as shown, so initMessageInfo will not launch it again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case TOPIC_GUIDE_CODE:
                setTabSelection(2);
                spInfo.setIsTopicGuideShow(true);
                break;
            default:
                break;
        }
    }
}
