/*
 * Shows one visitor invitation code: its details, a QR code, a status tag, and a second share card
 * that can be captured as an image for saving or for sending through WeChat. initData picks where
 * the visitor record comes from: a Serializable "visitor" extra is drawn after a 500 ms delay, a
 * non-empty "id" extra is loaded from the server, and otherwise a new code is created from the
 * form extras. Apart from a detail response with code 283, each path that gets a record stores it
 * in the visitor field and calls showVisitCode, which fills the detail views and also the share
 * card through showShareView and showQrCode. Discarding patches the server, then sets the local
 * status to 2 and redraws. The share card must be filled before onShare or onSave capture
 * mNestedScrollViewOut.
 */
package com.aldemex.activity.act.home;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.http.response.UserHouse;
import com.aldemex.activity.common.http.response.VisitorsResponse;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseToolbarActivity;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.utils.BitmapUtils;
import com.aldemex.activity.utils.DefaultImageUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.utils.QRCodeUtil;
import com.aldemex.activity.utils.ShareUtils;
import com.aldemex.activity.common.utils.TimeUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.libvanke.view.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

import me.iwf.photopicker.PermissionAction;

/**
 * Navigating to this route opens the activity, and the generated injector then fills visitCode.
 */
@Route(path = "/app/VisitCodeDetailActivity")
public class VisitCodeDetailActivity extends BaseToolbarActivity
{
    /**
     * Filled by the generated ARouter injector from the "id" string extra.
     */
    @Autowired
    public String visitCode;
    /**
     * Launch intent, kept from initData, which reads all the extras from it.
     */
    Intent intent;
    /**
     * Current house taken from ZZEContext in initData; its code is the house_code sent when a new
     * invitation is created.
     */
    public UserHouse userHouse;
    @BindView(R.id.whole_ll)
    LinearLayout mWholeLl;
    @BindView(R.id.content_rl)
    RelativeLayout mContentRl;
    @BindView(R.id.ivCover)
    ImageView mIvCover;
    @BindView(R.id.tvInviteCodeUserName)
    TextView mTvInviteCodeUserName;
    @BindView(R.id.tvVisitorName)    //外来人员姓名，性别
            TextView mTvVisitorName;
    @BindView(R.id.tvInviteCodeHouseName)
    TextView mTvInviteCodeHouseName;
    @BindView(R.id.tvVisitCourse)
    TextView mTvVisitCourse;
    @BindView(R.id.tvVisitorsCount1)
    TextView mTvVisitorsCount;
    @BindView(R.id.tvExpire)
    TextView mTvExpire;
    @BindView(R.id.tvIsDrive)
    TextView mTvIsDrive;

    @BindView(R.id.llDoorPwd)
    LinearLayout mLlDoorPwd;
    @BindView(R.id.tvDoorPwd)
    TextView mTvDoorPwd;

    @BindView(R.id.ivQrCode)
    ImageView mIvQrCode;
    @BindView(R.id.llScreenshot)
    LinearLayout mLlScreenshot;
    @BindView(R.id.tvSavePic)
    Button mTvSavePic;
    @BindView(R.id.tvSharePic)
    Button mTvSharePic;
    @BindView(R.id.tvCameTime)
    TextView mTvCameTime;

    /**
     * Root of the share card; onShare and saveQrPicture render this scroll view to a bitmap, so
     * only the views inside it appear in the shared or saved image.
     */
    @BindView(R.id.nestedScrollViewOut)
    NestedScrollView mNestedScrollViewOut;
    @BindView(R.id.rlScreenShotOut)
    RelativeLayout mRlScreenShotOut;
    @BindView(R.id.civIconOut)
    RoundedImageView mCivIconOut;
    @BindView(R.id.tvShareOutTip)
    TextView mTvShareOutTip;
    @BindView(R.id.tvHouseNameOut)
    TextView mTvHouseNameOut;
    @BindView(R.id.tvVisitCourseOut)
    TextView mTvVisitCourseOut;
    @BindView(R.id.ivQrCodeOut)
    ImageView mIvQrCodeOut;
    @BindView(R.id.tvVisitorsCount1Out)
    TextView mTvVisitorsCount1Out;
    @BindView(R.id.tvIsDriveOut)
    TextView mTvIsDriveOut;
    @BindView(R.id.tvDoorPwdOut)
    TextView mTvDoorPwdOut;
    @BindView(R.id.llDoorPwdOut)
    LinearLayout mLlDoorPwdOut;

    /**
     * The invitation being shown, read by every display method and by discard; it is set from the
     * intent, a creation response or a detail response, and its status is changed locally after a
     * discard.
     */
    private VisitorsResponse.Visitor visitor;

    /**
     * Form values passed in through the intent and read only when building the creation request in
     * fetchVisitCode; visitCount is 0 when the extra is absent.
     */
    private int visitCount;
    private String endTime;//到访截止时间
    private String carNumber;//车牌
    private String visitCourse;//到访事由
    /**
     * When true, Back opens the invitation list with FLAG_ACTIVITY_CLEAR_TOP instead of the
     * default back handling; it is false when the extra is absent.
     */
    private boolean backToList;


    /**
     * Launches this screen with only the "id" extra, so initData loads the detail from the server
     * unless the id is empty.
     */
    public static void start(Context context, String id)
    {
        Intent intent = new Intent(context, VisitCodeDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    public CharSequence getToolbarTitle()
    {
        return getString(R.string.invite_detail);
    }

    /**
     * Hands the base class the root layout bound as whole_ll.
     */
    @Override
    protected View getWholeView()
    {
        return mWholeLl;
    }

    /**
     * Installs the discard action, reads every extra and chooses where the visitor record comes
     * from.
     */
    @Override
    protected void initData(Bundle bundle)
    {
        setRightButton(getString(R.string.btn_discard), new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                discardVisitCode();
            }
        });
        // Starts disabled so discard cannot run before a record exists, since discardVisitCode
        // dereferences visitor.id; showVisitCode enables it only for status 0.
        setDiscardEnabled(false);
        userHouse = ZZEContext.getInstance().getCurrentHouse();

        //接受并判断是从列表进入还是创建邀请码页面进入
        intent = getIntent();
        visitCount = intent.getIntExtra("visitCount", 0);
        endTime = intent.getStringExtra("endTime");
        carNumber = intent.getStringExtra("carNumber");
        visitCourse = intent.getStringExtra("visitCourse");
        visitor = (VisitorsResponse.Visitor) intent.getSerializableExtra("visitor");
        backToList = intent.getBooleanExtra("backToList", false);
        String name = intent.getStringExtra("name");
        String sex = intent.getStringExtra("sex");
        String id = intent.getStringExtra("id");
        // A record passed in by the creating screen is shown without a request. Both runnables run
        // 500 ms later on a Handler bound to this thread's looper; showVisitCode also calls
        // showShareView, so the share card is filled twice.
        if (visitor != null)
        {
            //从创建页面跳转进来
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    showVisitCode();
                }
            }, 500);

            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    showShareView();
                }
            }, 500);

        } else
        {
            // TextUtils.isEmpty treats null and "" alike, so either one falls through to creating
            // a new code for the current house from the "name" and "sex" extras.
            if (!TextUtils.isEmpty(id))
            {
                //根据id请求邀请码详情
                loadVisitCodeDetail(id);
            } else
            {
                fetchVisitCode(userHouse.code, name, sex);
            }
        }

    }

    /**
     * Posts a creation request built from the house code, the visitor's name and sex and the form
     * fields read in initData; a success response goes to handleFetchResult.
     */
    private void fetchVisitCode(String houseCode, String visitorName, String visitorSex)
    {
        //创建邀请码
        UserApiService apiServie = HttpManager.getInstance().create(UserApiService.class);
        Map<String, Object> map = new HashMap<>();
        map.put("house_code", houseCode);
        map.put("visitor_name", visitorName);
        map.put("visitor_sex", visitorSex);
        map.put("visitors_count", visitCount);
        map.put("expires", endTime);
        // car_number is the only optional key; every other key is sent even when its value is
        // null.
        if (carNumber != null)
        {
            map.put("car_number", carNumber);//可选
        }
        map.put("reason", visitCourse);
        SubscribeHelper.subscribe(apiServie.postFetchVisitCode(map), new RxSubscriber(this)
        {
            @Override
            public void onSuccess(Object t)
            {
                handleFetchResult((HttpResult<VisitorsResponse.Visitor>) t);
            }

            @Override
            public void onFail(Throwable e)
            {

            }

            @Override
            public int getLoadType()
            {
                return 0;
            }
        });
    }

    /**
     * A null response only shows a toast and leaves visitor unchanged. A response whose data is
     * null sets visitor to null, and showVisitCode then returns without touching the views.
     */
    protected void handleFetchResult(HttpResult<VisitorsResponse.Visitor> res)
    {
        if (res == null)
        {
            showToast("访客邀请码为空");
            return;
        } else
        {
            visitor = res.getData();
            showVisitCode();
        }
    }


    /**
     * Asks the server to disable the code by visitor.id. On success the local status becomes 2 and
     * showVisitCode redraws: discard is disabled, the bottom buttons are hidden and the
     * status_tag_canceled_grey_96 image is shown.
     */
    private void discardVisitCode()
    {
        UserApiService apiService = HttpManager.getInstance().create(UserApiService.class);
        SubscribeHelper.subscribe(apiService.patchDisableVisitCode(visitor.id), new RxSubscriber(this)
        {
            @Override
            public void onSuccess(Object t)
            {
                handleDisableResult((HttpResult) t);
            }

            @Override
            public void onFail(Throwable e)
            {
                showToast("作废失败");
            }

            protected void handleDisableResult(HttpResult t)
            {
                visitor.status = 2;//状态变成无效

                showVisitCode();
            }
        });
    }

    /**
     * Renders visitor into the detail views, the share card and both QR codes, and returns at once
     * when visitor is null. Any exception thrown while filling the views, including one from
     * showShareView or showQrCode, is caught here, logged and reported as a toast, so the screen
     * may be left partly filled.
     */
    private void showVisitCode()
    {
        if (visitor == null)
        {
            return;
        }

        try
        {
            showShareView();
            mTvVisitorName.setText(visitor.getVisitor_sex_name());
            mTvInviteCodeHouseName.setText("到访" + visitor.house_name);
            // A missing or empty reason hides the line; nothing here makes it visible again, so it
            // stays hidden on later redraws.
            if (visitor.getReason() == null || visitor.getReason().equals(""))
            {
                mTvVisitCourse.setVisibility(View.GONE);
            } else
            {
                mTvVisitCourse.setText("\"" + visitor.getReason() + "\"");
            }

            // The count gets a suffix, so 3 becomes "3人".
            mTvVisitorsCount.setText(visitor.getVisitors_count() + "人");
            mTvExpire.setText(TimeUtil.formatTime(visitor.expire));

            String car = visitor.getCar_number();
            if (car == null || car.equals(""))//车牌号为空时显示为未驾车
            {
                car = "未驾车";
            }
            mTvIsDrive.setText(car);

            String pwd = visitor.getPassword();
            // Only null falls back to "----"; an empty password string is shown as it is.
            if (pwd == null)
            {
                mTvDoorPwd.setText("----");
            } else
            {
                mTvDoorPwd.setText(pwd);
            }

            //状态为0时可作废并显示底部按钮
            final boolean canEdit = (visitor.status == 0);
            // Status 0 is the only editable state: it enables discard and shows llBottomBtn, which
            // is looked up by id rather than bound.
            setDiscardEnabled(canEdit);
            findViewById(R.id.llBottomBtn).setVisibility(canEdit ? View.VISIBLE : View.GONE);


            // The small QR code is drawn before the status branch, so it appears for every status.
            showQrCode(mIvQrCode, false);

            //根据状态显示标记
            if (canEdit)
            {
                // An editable code keeps whatever image mIvCover already has; no status tag is
                // set.
                return;
            } else if (visitor.status == 1)
            {
                // Status 1 also reveals mTvCameTime with the use time; a status other than 0 to 3
                // leaves the cover image unchanged.
                mIvCover.setImageResource(R.mipmap.status_tag_arrived_grey_96);

                mTvCameTime.setVisibility(View.VISIBLE);
                mTvCameTime.setText(visitor.getUse_time());
            } else if (visitor.status == 3)
            {
                mIvCover.setImageResource(R.mipmap.status_tag_late_grey_96);

            } else if (visitor.status == 2)
            {
                mIvCover.setImageResource(R.mipmap.status_tag_canceled_grey_96);

            }

        } catch (Exception e)
        {
            e.printStackTrace();
            showToast("部分返回值为空");

        }
    }


    /**
     * Toggles the base class's right toolbar button and colours it V4_Z1 when enabled and V4_F2
     * when disabled.
     */
    @Override
    protected void setDiscardEnabled(boolean enabled)
    {
        mTvRight.setEnabled(enabled);
        mTvRight.setTextColor(ContextCompat.getColor(this, enabled ? R.color.V4_Z1 : R.color.V4_F2));
    }

    /**
     * Fills the share card from the signed-in user's profile, the current house and visitor;
     * visitor must already be set before this runs.
     */
    private void showShareView()
    {
        //头像设置
        String uri = ZZEContext.getInstance().getUserInfo().avatarUrl;
        String nickname = ZZEContext.getInstance().getUserInfo().nickname;
        ImageLoaderProxy.getInstance().displayImage(uri, mCivIconOut, DefaultImageUtil.getPlaceholderImageRes(nickname));
        //获得用户姓名
        String name = ZZEContext.getInstance().getUserInfo().fullname;
        // Only a null fullname falls back to the nickname; an empty fullname is kept.
        if (name == null)
        {
            name = nickname;
        }
        // Builds the invitation line from the name and the expiry, formatted by the same
        // TimeUtil.formatTime as the detail view.
        mTvShareOutTip.setText(name + "邀请我于" + TimeUtil.formatTime(visitor.expire) + "前到访");

        //房屋名字
        String houseName = ZZEContext.getInstance().getCurrentHouse().getWholeName();
        // The card uses the current house's whole name, while the detail view uses
        // visitor.house_name.
        mTvHouseNameOut.setText(houseName);

        //验证是否隐藏到访事由
        if (visitor.getReason() == null || visitor.getReason().equals(""))
        {
            mTvVisitCourseOut.setVisibility(View.GONE);
        } else
        {
            mTvVisitCourseOut.setText("\"" + visitor.getReason() + "\"");
        }

        //二维码
        showQrCode(mIvQrCodeOut, true);


        mTvVisitorsCount1Out.setText(visitor.getVisitors_count() + "人");


        String car = visitor.getCar_number();
        if (car == null || car.equals(""))//车牌号为空时显示为未驾车
        {
            car = "未驾车";
        }
        mTvIsDriveOut.setText(car);


        String pwd = visitor.getPassword();
        if (pwd == null)
        {

            mTvDoorPwdOut.setText("----");
        } else
        {
            mTvDoorPwdOut.setText(pwd);
        }

    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, a VisitCodeListActivity already in the task is brought forward
     * and the activities above it, this one included, are finished; if none exists, a new list
     * starts on top and this screen stays below it.
     */
    @Override
    public void onBackPressed()
    {
        if (backToList)
        {
            Intent intent = new Intent(VisitCodeDetailActivity.this, VisitCodeListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else
        {
            super.onBackPressed();
        }

    }

    //展示二维码
    private void showQrCode(ImageView imageView, boolean withLogo)
    {
        // A null code throws here, and showVisitCode's catch turns that into a toast; an empty
        // code only shows a toast and leaves the image view unchanged.
        String qrCode = visitor.code;
        if (!qrCode.equals(""))
        {
            Bitmap bitmap = null;
            // The share card gets a 162 dp square code with the logo resource drawn in; the detail
            // view gets an 80 dp square code with a margin.
            if (withLogo)
            {
                bitmap = QRCodeUtil.createQRCodeWithLogo(qrCode, DisplayUtil.dp2px(this, 162.0F),
                        BitmapFactory.decodeResource(getResources(), R.mipmap.fenvotra_logo_4invite)
                );
            } else
            {
                int size = DisplayUtil.dp2px(this, 80.0F);
                bitmap = QRCodeUtil.createQRCodeWithMargin(qrCode, size, size);
            }
            imageView.setImageBitmap(bitmap);
        } else
        {
            ToastUtils.getInstance().show("二维编码为空");
        }

    }


    /**
     * Captures the share card scroll view, compresses it with BitmapUtils.compressBitmap and sends
     * it to a WeChat chat through ShareUtils; without WeChat only a toast is shown.
     */
    public void onShare(View view)
    {
        if (ShareUtils.getInstance().isWechatInstalled())
        {
            Bitmap bitmap = BitmapUtils.captureScrollView(mNestedScrollViewOut);
            bitmap = BitmapUtils.compressBitmap(bitmap);
            ShareUtils.getInstance().shareImage(bitmap, "WECHAT_CHAT");
        } else
        {
            ToastUtils.getInstance().show("您还未安装微信");
        }
    }

    public void onSave(View view)
    {
        saveQrPicture();
    }


    /**
     * Passes the read and write external storage permissions through RxPermissions to a
     * PermissionAction; on success it saves an uncompressed capture of the share card to the
     * gallery. A denial and any exception during capture or save both show the same failure toast.
     */
    private void saveQrPicture()
    {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .b(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .c(new PermissionAction(this, new PermissionAction.ApplyPermissionResultListener()
                {
                    @Override
                    public void applyResult(boolean isSuccess, final String permission)
                    {
                        if (isSuccess)
                        {

                            try
                            {
                                BitmapUtils.saveBitmapToGallery(VisitCodeDetailActivity.this, BitmapUtils.captureScrollView(mNestedScrollViewOut));
                                ToastUtils.getInstance().show(getString(R.string.warn_save_suc));
                            } catch (Exception e)
                            {
                                ToastUtils.getInstance().show("保存图片失败");
                            }
                        } else
                        {
                            ToastUtils.getInstance().show("保存图片失败");
                        }
                    }
                }));
    }


    @Override
    protected int getLayoutId()
    {
        return R.layout.act_home_invite_code_detail_new;
    }

    private void loadVisitCodeDetail(String visitCode)
    {
        // The id must be a decimal integer string, otherwise Integer.parseInt throws
        // NumberFormatException before any request is made; for example "42" requests detail 42,
        // and the response goes to handleDetailResult.
        int id = Integer.parseInt(visitCode);
        //查看访客详情
        UserApiService apiService = HttpManager.getInstance().create(UserApiService.class);
        SubscribeHelper.subscribe(apiService.getVisitCodeDetail(id), new RxSubscriber()
        {
            @Override
            public void onSuccess(Object t)
            {
                handleDetailResult((HttpResult<VisitorsResponse.Visitor>) t);
            }

            @Override
            public void onFail(Throwable e)
            {

            }


            @Override
            public void onEnd()
            {
                super.onEnd();


            }

            @Override
            public int getLoadType()
            {

                return 2;
            }
        });
    }

    protected void handleDetailResult(HttpResult<VisitorsResponse.Visitor> res)
    {
        // A null response only shows a toast and leaves visitor unchanged.
        if (res == null)
        {
            showToast("访客邀请码为空");
            return;
        } else
        {
            // Code 283 is checked before the data: the server message is shown in a dialog whose
            // OK button finishes this activity, and nothing is rendered. Any other code stores the
            // data and redraws.
            if (res.getCode() == 283)
            {
                //显示返回的提示，确认后关闭页面
                AlertDialog.Builder builder = new AlertDialog.Builder(VisitCodeDetailActivity.this);
                builder.a(res.getMessage());
                builder.a(R.string.ok, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        VisitCodeDetailActivity.this.finish();
                    }
                })
                        .a(false)
                        .c();
            } else
            {
                visitor = res.getData();
                showVisitCode();
            }
        }
    }


}
