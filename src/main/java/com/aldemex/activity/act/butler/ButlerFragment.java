/*
 * Drives the butler tab: it shows the resident's butler or a prompt explaining why none is shown,
 * the newest service task, the property-service rating and two lists of service functions, and it
 * routes taps to the matching screens. Data comes from requestKeeper, requestTask,
 * requestServiceFunctions and requestServiceScore through HttpManager. Each reply returns to
 * onHttpSuc or onHttpFail, keyed by the request id that call set. Those handlers cache results in
 * UserManager or SharedPreferenceDao and then redraw from the cache. onCreateView binds the views,
 * resets them to defaults and starts a load; pull-to-refresh, activity results and broadcasts
 * received between X and Y trigger later reloads.
 */
package com.aldemex.activity.act.butler;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.aldemex.activity.ActivityNavigator;
import com.aldemex.activity.R;
import com.aldemex.activity.act.BaseActivity;
import com.aldemex.activity.act.BaseFragment;
import com.aldemex.activity.module.property.NoticeListActivity;
import com.aldemex.activity.act.home.OpenDoorAct;
import com.aldemex.activity.act.home.OpenUnitDoorAct;
import com.aldemex.activity.module.home.VisitCodeListActivity;
import com.aldemex.activity.act.login.LoginAct;
import com.aldemex.activity.module.user.mine.BuildingSelectAct;
import com.aldemex.activity.act.service.ExpressActivityTest;
import com.aldemex.activity.act.service.ServiceBillsListAct;
import com.aldemex.activity.act.service.ServiceCardsListAct;
import com.aldemex.activity.act.service.ServiceComplainListAct;
import com.aldemex.activity.act.service.ServiceGiveScoreAct;
import com.aldemex.activity.act.service.ServiceRentOrSellHouseAct;
import com.aldemex.activity.act.service.ServiceSecondTeamAct;
import com.aldemex.activity.module.shoppingMall.NeighborPlanAct;
import com.aldemex.activity.act.shoppingMall.payLogic.MineUnitCardNewActivity;
import com.aldemex.activity.commonview.CircleImageView;
import com.aldemex.activity.commonview.RefreshLayout;
import com.aldemex.activity.commonview.ToastUtils;
import com.aldemex.activity.dao.SharedPreferenceDao;
import com.aldemex.activity.http.HttpCallback;
import com.aldemex.activity.http.HttpManager;
import com.aldemex.activity.http.params.ButlerParams;
import com.aldemex.activity.http.params.HousekeeperRequest;
import com.aldemex.activity.http.params.GetServiceFunctionsRequest;
import com.aldemex.activity.http.params.GetServiceScoreRequest;
import com.aldemex.activity.http.params.ServiceTaskRequest;
import com.aldemex.activity.http.response.AddHouseResponse;
import com.aldemex.activity.http.response.ErrorResponse;
import com.aldemex.activity.http.response.GetButlerMyKeeperResponse;
import com.aldemex.activity.http.response.GetMeHouseResponse;
import com.aldemex.activity.http.response.GetServiceFunctionsResponse;
import com.aldemex.activity.http.response.GetServiceScoreResponse;
import com.aldemex.activity.http.response.GetServiceTeamResponse;
import com.aldemex.activity.http.response.TaskListResponse;
import com.aldemex.activity.image.ImageOptions;
import com.aldemex.activity.data.AppDataManager;
import com.aldemex.activity.manager.UserManager;
import com.aldemex.activity.utils.DensityUtils;
import com.aldemex.activity.module.property.task.TaskCreateAct;
import com.aldemex.activity.module.property.task.TaskDetailAct;
import com.aldemex.activity.module.property.task.TaskListAct;
import com.aldemex.activity.widget.view.DialogUtil;
import com.aldemex.activity.utils.HouseUtils;
import com.aldemex.activity.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 管家模块入口
 *
 */
public class ButlerFragment extends BaseFragment {
  /**
   * Its spinner is stopped at the top of both onHttpSuc and onHttpFail, so a reply to any request
   * ends a pull-to-refresh.
   */
  @BindView(R.id.refreshLayout)
  RefreshLayout refreshLayout;
  @BindView(R.id.scrollView)
  ScrollView scrollView;

  @BindView(R.id.tvName)
  TextView tvName;           //管家名字
  @BindView(R.id.tvHouse)
  TextView tvHouse;          //用户所在项目
  @BindView(R.id.ivHead)
  CircleImageView ivHead;  //管家头像

  @BindView(R.id.tvServiceMonth)
  TextView tvServiceMonth;    //服务月份
  @BindView(R.id.rbServiceScore)
  RatingBar rbServiceScore;   //管家服务评星

  @BindView(R.id.llNoButlerInfo)
  LinearLayout llNoButlerInfo;
  @BindView(R.id.tvNoButlerButton)
  TextView tvNoButlerButton;
  @BindView(R.id.tvNoButlerDetail)
  TextView tvNoButlerDetail;

  @BindView(R.id.rlButlerInfo)
  RelativeLayout rlButlerInfo;

  @BindView(R.id.llWater)
  LinearLayout llWater;
  @BindView(R.id.llRepair)
  LinearLayout llRepair;
  @BindView(R.id.llHelp)
  LinearLayout llHelp;
  @BindView(R.id.llCall)
  LinearLayout llCall;

  @BindView(R.id.rlComplain)
  RelativeLayout rlComplain;
  @BindView(R.id.llServiceTeamScore)
  LinearLayout llServiceTeamScore;
  @BindView(R.id.lvService)
  ListView lvService;
  @BindView(R.id.lvBusiness)
  ListView lvBusiness;
  @BindView(R.id.llBusiness)
  LinearLayout llBusiness;
  /**
   * Holds the dialog built by showCallDialog so that its button listeners can dismiss it; each
   * call of showCallDialog replaces it with a new one.
   */
  private Dialog dialog;

  @BindView(R.id.llTaskForEmpty)
  LinearLayout llTaskForEmpty;
  @BindView(R.id.llTask)
  LinearLayout llTask;
  @BindView(R.id.tvTaskTime)
  TextView tvTaskTime;
  @BindView(R.id.tvTaskDetail)
  TextView tvTaskDetail;
  @BindView(R.id.tvTaskStatus)
  TextView tvTaskStatus;
  @BindView(R.id.rlCheckAllTask)
  RelativeLayout rlCheckAllTask;
  @BindView(R.id.topView)
  View taskView;

  @BindView(R.id.llServiceTeamForEmpty)
  LinearLayout llServiceTeamForEmpty;

  /**
   * Pull-to-refresh repeats the loads of the first display but does not reset the views first, so
   * the old content stays visible until replies arrive.
   */
  private SwipeRefreshLayout.OnRefreshListener refreshListener =
      new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
          refreshData();
        }
      };

  /**
   * Set by updateTask to the first item of the latest task reply. It is read when the newest-task
   * row is tapped, to pass that task's number and status to TaskDetailAct.
   */
  private TaskListResponse.TaskItem newestTask;
  /**
   * Created empty in onCreateView. Only its size is read, in the 990 failure branch of onHttpFail,
   * to choose between the task row and the empty-task view.
   */
  private List<TaskListResponse.TaskItem> taskList;

  /**
   * 更新管家信息
   * @param errorCode 错误码
   */
  private void updateButlerInfo(int errorCode) {
    // The butler card is shown only when the code is 0 and UserManager reports a butler. Name,
    // avatar and shortcut toggles are all read back from UserManager, so saveButler must run
    // before this, as the 946 success branch does.
    if (errorCode == 0 && UserManager.getInstance().hasButler()) {
      rlButlerInfo.setVisibility(View.VISIBLE);
      llNoButlerInfo.setVisibility(View.GONE);
      if (UserManager.getInstance().getButlerName() != null) {
        tvName.setText(UserManager.getInstance().getButlerName());
      } else {
        tvName.setText("");
      }
      ImageLoader.getInstance().displayImage(UserManager.getInstance().getButlerHeadUrl(), ivHead,
          ImageOptions.getInstance().getStaffAvatarOptions());
      String str = "";
      GetMeHouseResponse.Result meHouseResult = AppDataManager.getInstance().getCurrentHouse();
      // With no current house the label is set to the empty string, which clears a project name
      // left from an earlier house.
      if (meHouseResult != null) {
        str = getString(R.string.butler_dot) + meHouseResult.getProject_name();
      }
      tvHouse.setText(str);
      // Each of the help, repair and water shortcuts is gone unless UserManager enables it; their
      // taps are handled in onClick.
      llHelp.setVisibility(UserManager.getInstance().isHelpEnabled() ? View.VISIBLE : View.GONE);
      llRepair.setVisibility(UserManager.getInstance().isRepairEnabled() ? View.VISIBLE : View.GONE);
      llWater.setVisibility(UserManager.getInstance().isWaterEnabled() ? View.VISIBLE : View.GONE);
    } else {
      rlButlerInfo.setVisibility(View.GONE);
      llNoButlerInfo.setVisibility(View.VISIBLE);
      tvNoButlerDetail.setVisibility(View.VISIBLE);
      // Code 285 and every code other than 281 give the same text with no button. Only 281 shows a
      // button; its tap goes through onNoButlerClick and, unless the user state is -1, 99, 90 or
      // 91, applies for a butler via requestHousekeeper.
      if (errorCode == 285) {
        tvNoButlerButton.setVisibility(View.GONE);
        tvNoButlerDetail.setText(R.string.butler_no_butler);
      } else if (errorCode == 281) {
        tvNoButlerButton.setVisibility(View.VISIBLE);
        tvNoButlerButton.setText(R.string.auth_warn_no_butler_to_apply);

        tvNoButlerDetail.setText(R.string.butler_no_butler_affirm_house);
      } else {
        tvNoButlerButton.setVisibility(View.GONE);
        tvNoButlerDetail.setText(R.string.butler_no_butler);
      }
    }
  }

  /**
   * Only the first element of the reply is drawn and kept in newestTask. A null reply, a null
   * result or an empty list shows the empty-task view instead, which is how clearTask resets the
   * section.
   */
  private void updateTask(TaskListResponse response) {
    //有数据情况
    if (response != null && response.getResult() != null && response.getResult().size() > 0) {
      llTask.setVisibility(View.VISIBLE);
      llTaskForEmpty.setVisibility(View.GONE);
      newestTask = response.getResult().get(0);
      tvTaskStatus.setText(newestTask.getStatus_name());
      tvTaskTime.setText(newestTask.getCreated());
      tvTaskDetail.setText(newestTask.getContent());
    } else {
      //没有数据情况
      llTask.setVisibility(View.GONE);
      llTaskForEmpty.setVisibility(View.VISIBLE);
    }
  }

  /**
   * 更新业务列表。
   *
   * @param items 列表项
   */
  private void updateBusinessList(List<GetServiceFunctionsResponse.Result.Group.Item> items) {
    // A null or empty list hides both the section and the list, so a list shown earlier disappears
    // when a later reply brings no items.
    if (items == null || items.size() == 0) {
      llBusiness.setVisibility(View.GONE);
      lvBusiness.setVisibility(View.GONE);
    } else {
      llBusiness.setVisibility(View.VISIBLE);
      lvBusiness.setVisibility(View.VISIBLE);

      ServiceFunctionAdapter adapter = new ServiceFunctionAdapter(getActivity(), items);
      // The list sits inside the scroll view, so it gets a fixed height of 48 dp per row instead
      // of scrolling on its own: 3 items give 144 dp, converted to pixels for the screen density.
      int height = DensityUtils.dip2px(getActivity(), items.size() * 48);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
      lvBusiness.setLayoutParams(params);
      lvBusiness.setAdapter(adapter);
    }
  }

  /**
   * 打开访客二维码列表
   */
  private void openVisitCodeList() {
    startActivity(new Intent(getActivity(), VisitCodeListActivity.class));
  }

  /**
   * 打开小区公告列表
   */
  private void openNoticeList() {
    startActivity(new Intent(getActivity(), NoticeListActivity.class));
  }

  /**
   * 打开物业费列表
   */
  private void openBillsList() {
    startActivity(new Intent(getActivity(), ServiceBillsListAct.class));
  }

  private void openCardsList() {
    startActivity(new Intent(getActivity(), ServiceCardsListAct.class));
  }

  private void showDevelopingToast() {
    ToastUtils.show(getActivity(), getString(R.string.developing));
  }

  private void openComplainList() {
    startActivity(new Intent(getActivity(), ServiceComplainListAct.class));
  }

  private void openDoor() {
    startActivity(new Intent(getActivity(), OpenDoorAct.class));
  }

  private void openUnitDoor() {
    // The unit-door screen opens only on API 18 or higher; older devices get a toast instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
      startActivity(new Intent(getActivity(), OpenUnitDoorAct.class));
    } else {
      ToastUtils.show(getActivity(), getString(R.string.your_device_system_version_low));
    }
  }

  //清空内容，设置默认值。
  private void resetViews() {
    // Puts every section into its default state: the no-butler prompt for the current user state,
    // the empty-task view and a hidden service-team area. This keeps stale content off screen
    // while requests are pending.
    updateNoButlerView();
    clearTask();
    hideServiceTeam();
    onNoOpFirst();
    onNoOpSecond();
  }

  /**
   * Butler and task requests are sent only when the current house is authorized, and each of them
   * also requires a login. Service functions are requested in every case, with the auth header
   * added only when logged in.
   */
  private void refreshData() {
    //刷新管家，最近任务信息
    if (AppDataManager.getInstance().isHouseAuthorized()) {
      requestKeeper();
      requestTask();
    }
    //刷新服务模块
    requestServiceFunctions();
  }

  /**
   * 获取管家
   */
  private void requestKeeper() {
    // When logged out nothing is sent, so the no-butler view drawn by resetViews stays in place.
    // Id 946 routes the reply to the 946 branches of onHttpSuc and onHttpFail.
    if (AppDataManager.getInstance().isLoggedIn()) {
      ButlerParams request = new ButlerParams();
      request.addHeader("Authorization", getAuthToken());
      request.setRequestId(946);
      HttpCallback httpCallback = new HttpCallback(this, GetButlerMyKeeperResponse.class);
      HttpManager.getInstance().sendRequest(getActivity(), request, httpCallback);
    }
  }

  /**
   * 申请管家
   */
  private void requestHousekeeper() {
    // Sent even when logged out, in which case it carries no Authorization header. Id 910 makes a
    // successful reply show the confirmation dialog in onHttpSuc.
    HousekeeperRequest request = new HousekeeperRequest();
    request.setRequestId(910);
    if (AppDataManager.getInstance().isLoggedIn()) {
      request.addHeader("Authorization", getAuthToken());
    }
    HttpCallback httpCallback = new HttpCallback(this, AddHouseResponse.class);
    // Posted to an explicit path through sendRequestToPath, while the other requests here use
    // sendRequest.
    HttpManager.getInstance().sendRequestToPath(getActivity(), "api/fenvotra/users/me/housekeeper",
        request, httpCallback);
  }

  /**
   * 获取任务列表
   */
  private void requestTask() {
    if (AppDataManager.getInstance().isLoggedIn()) {
      // Only page 1 is requested because only the newest task is shown. The header comes from
      // BaseActivity.getHeaderToken rather than from getAuthToken, which the other requests use.
      ServiceTaskRequest request = new ServiceTaskRequest();
      request.setPage(1);
      request.addHeader("Authorization", BaseActivity.getHeaderToken());
      request.setRequestId(990);
      LogUtils.log(TAG, request.toString());
      HttpCallback httpCallback = new HttpCallback(this, TaskListResponse.class);
      HttpManager.getInstance().sendRequest(getActivity(), request, httpCallback);
    }
  }

  /**
   * 获取服务模块
   */
  private void requestServiceFunctions() {
    // Id 961. A successful reply caches the functions in UserManager, redraws both lists and may
    // chain a score request.
    GetServiceFunctionsRequest request = new GetServiceFunctionsRequest();
    request.setRequestId(961);
    if (AppDataManager.getInstance().isLoggedIn()) {
      request.addHeader("Authorization", getAuthToken());
    }
    HttpCallback httpCallback = new HttpCallback(this, GetServiceFunctionsResponse.class);
    HttpManager.getInstance().sendRequest(getActivity(), request, httpCallback);
  }

  private void showServiceTeam() {
    // The team score row is shown only when the saved service functions contain code ZFC1025; the
    // empty-team view is hidden in both branches.
    if (UserManager.getInstance().hasFunction("ZFC1025")) {
      llServiceTeamForEmpty.setVisibility(View.GONE);
      llServiceTeamScore.setVisibility(View.VISIBLE);
    } else {
      llServiceTeamForEmpty.setVisibility(View.GONE);
      llServiceTeamScore.setVisibility(View.GONE);
    }
  }

  private void updateServiceScore() {
    // Reads the score cached by the 960 handlers rather than a reply argument. A failed request
    // saves null and so ends in the else branch.
    final GetServiceScoreResponse scoreResponse =
        SharedPreferenceDao.getInstance(getActivity()).getServiceScore();
    if (scoreResponse != null && scoreResponse.getResult() != null) {
      llServiceTeamScore.setEnabled(true);
      rbServiceScore.setVisibility(View.VISIBLE);
      // A star value of "0" asks for a rating and shows an empty bar. Any other value is parsed as
      // a float and shown, and only in that case is a touch listener attached.
      if (scoreResponse.getResult().getStar().equals("0")) {
        tvServiceMonth.setText(scoreResponse.getResult().getMonth() + "月物业服务请你评价");
        rbServiceScore.setRating(0);
      } else {
        tvServiceMonth.setText(scoreResponse.getResult().getMonth() + "月物业服务你的评价为");
        rbServiceScore.setRating(Float.parseFloat(scoreResponse.getResult().getStar()));
        rbServiceScore.setEnabled(true);
        rbServiceScore.setOnTouchListener(new View.OnTouchListener() {
          @Override
          public boolean onTouch(View view, MotionEvent event) {

            if (event.getAction() == MotionEvent.ACTION_UP) {
              // Maps the release point to a star count starting at 1. On a 300 px wide bar, a
              // release at x = 150 gives 0.5 × 5 = 2.5, truncated to 2, plus 1 = 3 stars, which
              // rateService passes on as the touched star.
              int starNum =
                  (int) ((event.getX() / rbServiceScore.getWidth()) * 5.0f) + 1;
              rateService(starNum);
              view.setPressed(false);
            }

            // Pressed state is set on down and cleared on up or cancel by hand. Returning true
            // consumes every event, so the bar never changes its own rating from touches.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
              view.setPressed(true);
            }

            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
              view.setPressed(false);
            }
            return true;
          }
        });
      }
    } else {
      // Reached both after a failed request saves null and when nothing has been cached yet; in
      // either case the row is disabled and the bar hidden.
      ToastUtils.show(getActivity(), "服务评分数据为空");
      llServiceTeamScore.setEnabled(false);
      rbServiceScore.setVisibility(View.GONE);
    }
  }

  private void updateServiceFunctions() {
    //more 服务列表更新
    if (UserManager.getInstance().getServiceItems() != null) {
      // Each list is redrawn only when UserManager has items for it; a null list leaves whatever
      // that list showed before.
      updateServiceList(UserManager.getInstance().getServiceItems());
    }
    //Top 业务列表更新
    if (UserManager.getInstance().getBusinessItems() != null) {
      updateBusinessList(UserManager.getInstance().getBusinessItems());
    }

    // The toast appears only when both lists are null.
    if (UserManager.getInstance().getServiceItems() == null
        && UserManager.getInstance().getBusinessItems() == null) {
      ToastUtils.show(getActivity(), "服务功能数据为空");
    }
  }

  private void showCallDialog() {
    // A fresh dialog is built on each tap of the call shortcut. The title and the number fall back
    // to string resources when UserManager has no butler title or phone.
    dialog = new Dialog(getActivity(), com.aldemex.activity.R.style.dialog);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_two_key_and_pic);
    if (TextUtils.isEmpty(UserManager.getInstance().getButlerTitle())) {
      ((TextView) dialog.findViewById(R.id.dialog_title)).setText(
          getString(R.string.simple_name));
    } else {
      ((TextView) dialog.findViewById(R.id.dialog_title)).setText(
          UserManager.getInstance().getButlerTitle());
    }
    CircleImageView imageView = (CircleImageView) dialog.findViewById(R.id.ivDialog);
    ImageLoader.getInstance().displayImage(UserManager.getInstance().getButlerHeadUrl(), imageView,
        ImageOptions.getInstance().getStaffAvatarOptions());
    TextView textView = ((TextView) dialog.findViewById(R.id.dialog_message));
    String phoneNum = UserManager.getInstance().getButlerPhone();
    if (phoneNum != null) {
      textView.setText(phoneNum);
    } else {
      textView.setText(getString(R.string.simple_phone));
    }
    ((Button) dialog.findViewById(R.id.ok)).setText(getString(
        R.string.call_service));
    ((Button) dialog.findViewById(R.id.cancle)).setText(getString(
        R.string.cancel));
    // Confirming calls callService before dismissing; cancelling only dismisses.
    dialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        callService();
        dialog.dismiss();
      }
    });
    dialog.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    dialog.show();
  }

  private void callService() {
    // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
    // call.
    Intent intent = new Intent(Intent.ACTION_DIAL,
        Uri.parse("tel:" + UserManager.getInstance().getButlerPhone()));
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }

  private void updateNoButlerView() {
    // The prompt depends on the user state alone. States -1 and 99 offer a login button and 10
    // shows text only. States 90 and 91 offer buttons that onNoButlerClick routes to notice
    // authorization and to building selection. Any other state hides both the button and the text.
    int stateTag = AppDataManager.getInstance().getUserState();
    llNoButlerInfo.setVisibility(View.VISIBLE);
    // Always hides the butler card, so this is the state a load starts from until a 946 reply
    // calls updateButlerInfo.
    rlButlerInfo.setVisibility(View.GONE);
    switch (stateTag) {
      case -1:
      case 99:
        tvNoButlerButton.setVisibility(View.VISIBLE);
        tvNoButlerDetail.setVisibility(View.VISIBLE);
        tvNoButlerButton.setText(R.string.auth_warn_login_text);
        tvNoButlerDetail.setText(R.string.butler_no_butler_login);
        break;
      case 10:
        tvNoButlerButton.setVisibility(View.GONE);
        tvNoButlerDetail.setVisibility(View.VISIBLE);
        tvNoButlerDetail.setText(R.string.butler_no_butler_warn_tips4);
        break;
      case 90:
        tvNoButlerButton.setVisibility(View.VISIBLE);
        tvNoButlerDetail.setVisibility(View.VISIBLE);
        tvNoButlerButton.setText(R.string.auth_warn_notice_text);
        tvNoButlerDetail.setText(R.string.butler_no_butler_notice);
        break;
      case 91:
        tvNoButlerButton.setVisibility(View.VISIBLE);
        tvNoButlerDetail.setVisibility(View.VISIBLE);
        tvNoButlerButton.setText(R.string.auth_warn_house_num_text);
        tvNoButlerDetail.setText(R.string.butler_no_butler_affirm_door_card);
        break;
      default:
        tvNoButlerButton.setVisibility(View.GONE);
        tvNoButlerDetail.setVisibility(View.GONE);
        tvNoButlerDetail.setText(R.string.butler_no_butler);
        break;
    }
  }

  private void onNoOpFirst() {
  }

  private void onNoOpSecond() {
  }

  /**
   * Serves both the service list and the business list. Each instance holds the item list it was
   * built with, and row taps call back into the fragment's open methods.
   */
  private class ServiceFunctionAdapter extends BaseAdapter {
    private List<GetServiceFunctionsResponse.Result.Group.Item> functions;
    private Context context;

    public ServiceFunctionAdapter(Context context,
                                  List<GetServiceFunctionsResponse.Result.Group.Item> functions) {
      this.context = context;
      this.functions = functions;
    }

    @Override public int getCount() {
      return functions.size();
    }

    @Override public Object getItem(int position) {
      return functions.get(position);
    }

    @Override public long getItemId(int position) {
      return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder;
      // Rows are inflated once and then reused; the holder kept in the tag stores the three child
      // views so that recycled rows skip findViewById.
      if (convertView == null) {
        holder = new ViewHolder();
        // Inflated with a null parent, so the layout params on the row XML root are not applied.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_service_function, null);
        holder.nameView = (TextView) convertView.findViewById(R.id.nameTextView);
        holder.descView = (TextView) convertView.findViewById(R.id.descTextView);
        holder.iconView = (ImageView) convertView.findViewById(R.id.rightIconImageView);
        convertView.setTag(holder);
      } else {
        holder = (ViewHolder) convertView.getTag();
      }

      final GetServiceFunctionsResponse.Result.Group.Item item = functions.get(position);
      holder.nameView.setText(item.getName());
      // Only ZFC1029 rows show the paid-fee text and only ZFC1025 rows show the team icon. Every
      // other row hides both, which also clears them from a recycled row.
      if (item.getCode().equals("ZFC1029")) {
        holder.descView.setVisibility(View.VISIBLE);
        holder.descView.setText(R.string.service_fee_payed);
      } else {
        holder.descView.setVisibility(View.GONE);
      }
      if (item.getCode().equals("ZFC1025")) {
        holder.iconView.setVisibility(View.VISIBLE);
        holder.iconView.setImageResource(R.drawable.service_team_member);
      } else {
        holder.iconView.setVisibility(View.GONE);
      }
      // A new listener is set on every bind, so a recycled row acts for its current item. A
      // non-empty URL takes precedence; the code is matched only when the URL is empty.
      convertView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          if (TextUtils.isEmpty(item.getUrl())) {
            String code = item.getCode();
            dispatchFunction(code);
          } else {
            openUrl(item.getUrl());
          }
        }
      });
      return convertView;
    }

    private void dispatchFunction(String code) {
      // Each code is tested in its own if, so a code with no match does nothing. ZFC1001 and
      // ZFC1027 both lead to the developing toast, through different methods.
      if (code.equals("ZFC1001")) {
        showFeatureDeveloping();
      }
      if (code.equals("ZFC1002")) {
        openVisitCodeList();
      }
      if (code.equals("ZFC1003")) {
        openExpressTest();
      }
      //小区门禁
      if (code.equals("ZFC1004")) {
        openDoor();
      }
      //单元门禁
      if (code.equals("ZFC1005")) {
        openUnitDoor();
      }
      if (code.equals("ZFC1029")) {
        openBillsList();
      }
      if (code.equals("ZFC1028")) {
        openCardsList();
      }
      if (code.equals("ZFC1006")) {
        openUnitCard();
      }
      if (code.equals("ZFC1027")) {
        showDevelopingToast();
      }
      if (code.equals("ZFC1026")) {
        openNoticeList();
      }
      if (code.equals("ZFC1019")) {
        openHouseLease();
      }
      if (code.equals("ZFC1018")) {
        openSecondHouseBusiness();
      }
      if (code.equals("ZFC1017")) {
        openDeliverWater();
      }
      if (code.equals("ZFC1030")) {
        openNeighborPlan();
      }
      if (code.equals("ZFC1025")) {
        openServiceSecondTeam();
      }
    }

    /**
     * Stored in each row's tag by getView.
     */
    class ViewHolder {
      TextView nameView;
      TextView descView;
      ImageView iconView;
    }
  }

  private void openUnitCard() {
    startActivity(new Intent(getActivity(), MineUnitCardNewActivity.class));
  }

  private void openServiceSecondTeam() {
    startActivity(new Intent(getActivity(), ServiceSecondTeamAct.class));
  }

  private void showFeatureDeveloping() {
    ToastUtils.show(getActivity(), getString(R.string.developing));
  }

  private void openNeighborPlan() {
    startActivity(new Intent(getActivity(), NeighborPlanAct.class));
  }

  private void openExpressTest() {
    startActivity(new Intent(getActivity(), ExpressActivityTest.class));
  }

  private void openDeliverWater() {
    startActivity(new Intent(getActivity(), ButlerDeliverWaterAct.class));
  }

  private void openSecondHouseBusiness() {
    Intent intent = new Intent(getActivity(), ServiceRentOrSellHouseAct.class);
    // The rent and sell entries open the same screen, told apart by the ACTIVITY_FALG extra, and
    // both use request code 957.
    intent.putExtra("ACTIVITY_FALG", "SecondHouseBusiness");
    startActivityForResult(intent, 957);
  }

  private void openHouseLease() {
    Intent intent = new Intent(getActivity(), ServiceRentOrSellHouseAct.class);
    intent.putExtra("ACTIVITY_FALG", "HouseLease");
    startActivityForResult(intent, 957);
  }

  private void rateService(int starNum) {
    // State 99 goes to login instead of rating. Every other state reads the cached score and
    // passes its month, stored star and comment, together with the star the user touched, under
    // request code 3.
    if (AppDataManager.getInstance().getUserState() == 99) {
      Intent intent = new Intent(getContext(), LoginAct.class);
      getContext().startActivity(intent);
    } else {
      GetServiceScoreResponse scoreResponse =
          SharedPreferenceDao.getInstance(getActivity()).getServiceScore();
      Intent intent = new Intent(getActivity(), ServiceGiveScoreAct.class);
      intent.putExtra("month", scoreResponse.getResult().getMonth());
      intent.putExtra("star", scoreResponse.getResult().getStar());
      intent.putExtra("comment", scoreResponse.getResult().getContent());
      intent.putExtra("touchStarNum", starNum);
      startActivityForResult(intent, 3);
    }
  }

  /**
   * 更新服务列表。
   */
  private void updateServiceList(List<GetServiceFunctionsResponse.Result.Group.Item> items) {
    if (items == null || items.size() == 0) {
      lvService.setVisibility(View.GONE);
    } else {
      lvService.setVisibility(View.VISIBLE);
      ServiceFunctionAdapter adapter = new ServiceFunctionAdapter(getActivity(), items);
      // Fixed height of 49 dp per row minus 2 dp: 3 items give 147 - 2 = 145 dp, converted to
      // pixels.
      int height = DensityUtils.dip2px(getActivity(), items.size() * 49 - 2);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
      lvService.setLayoutParams(params);
      lvService.setAdapter(adapter);
    }
  }

  /**
   * Acts on an int tag extra. 5061 resets all views before reloading, 5070 reloads without
   * resetting, 960 reloads only the score and 990 only the tasks. A missing tag reads as -1 and
   * matches no case.
   */
  private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      switch (intent.getIntExtra("tag", -1)) {
        case 5061:
          resetViews();
          refreshData();
          break;
        case 5070:
          refreshData();
          break;
        case 960:
          requestServiceScore();
          break;
        case 990:
          requestTask();
          break;
      }
    }
  };

  /**
   * Registers the receiver for the action com.aldemex.activity, and Y unregisters it, so
   * broadcast-driven reloads happen only between these two calls.
   */
  @Override public void X() {
    super.X();
    IntentFilter filter = new IntentFilter("com.aldemex.activity");
    registerReceiver(updateReceiver, filter);
  }

  @Override public void Y() {
    super.Y();
    unregisterReceiver(updateReceiver);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
    // Views are bound before any of them is touched, so this must stay ahead of resetViews and
    // refreshData.
    inflateRootView(inflater, R.layout.frag_butler_main);
    ButterKnife.bind(this, rootView);
    // Keeps the nested lists from taking focus, so the scroll view is not moved to them when they
    // are filled.
    lvBusiness.setFocusable(false);
    lvService.setFocusable(false);
    taskList = new ArrayList<>();
    refreshLayout.setOnRefreshListener(refreshListener);
    // Defaults are drawn first and the requests are sent after, so the page shows a complete
    // default state before any reply arrives.
    resetViews();
    refreshData();
    return rootView;
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only RESULT_OK triggers a reload. Codes 4, 5 and 6 come from the help, repair and water
    // shortcuts in onClick and reload the task; 8 reloads the score. Codes 3 and 957, also used in
    // this class, trigger nothing here.
    if (resultCode ==  Activity.RESULT_OK) {
      switch (requestCode) {
        case 4:
          requestTask();
          break;
        case 5:
          requestTask();
          break;
        case 6:
          requestTask();
          break;
        case 8:
          requestServiceScore();
          break;
      }
    }
  }

  public void requestServiceScore() {
    // Id 960. The success branch caches the reply and redraws the rating; the failure branch
    // caches null so that updateServiceScore disables the row.
    GetServiceScoreRequest request = new GetServiceScoreRequest();
    request.setRequestId(960);
    if (AppDataManager.getInstance().isLoggedIn()) {
      request.addHeader("Authorization", getAuthToken());
    }
    HttpCallback httpCallback = new HttpCallback(this, GetServiceScoreResponse.class);
    HttpManager.getInstance().sendRequest(getActivity(), request, httpCallback);
  }

  public void clearTask() {
    // Passing null takes the empty branch of updateTask.
    updateTask(null);
  }

  public void hideServiceTeam() {
    llServiceTeamForEmpty.setVisibility(View.GONE);
    llServiceTeamScore.setVisibility(View.GONE);
  }

  @Override public void d(Bundle savedInstanceState) {
    super.d(savedInstanceState);
  }

  @OnClick({R.id.llWater, R.id.llRepair, R.id.llHelp, R.id.llCall, R.id.tvNoButlerButton,
      R.id.rlComplain, R.id.llServiceTeamScore, R.id.llNewestTask, R.id.rlCheckAllTask})
  public void onClick(View view) {
    // The request codes chosen here match onActivityResult (help 4, repair 5, water 6), so a
    // finished form reloads the newest task. Repair and help differ only in the type number passed
    // to TaskCreateAct.newTaskIntent.
    switch (view.getId()) {
      case R.id.llWater:
        Intent intent = new Intent(getActivity(), ButlerDeliverWaterAct.class);
        startActivityForResult(intent, 6);
        break;
      case R.id.llRepair:
        Intent repairIntent = TaskCreateAct.newTaskIntent(getActivity(), 2);
        startActivityForResult(repairIntent, 5);
        break;
      case R.id.llHelp:
        Intent helpIntent = TaskCreateAct.newTaskIntent(getActivity(), 6);
        startActivityForResult(helpIntent, 4);
        break;
      case R.id.llCall:
        showCallDialog();
        break;
      case R.id.tvNoButlerButton:
        onNoButlerClick();
        break;
      case R.id.rlComplain:
        openComplainList();
        break;
      case R.id.llServiceTeamScore:
        // Rates with the cached star, converted by HouseUtils.toInt; with no cached score the tap
        // does nothing.
        GetServiceScoreResponse cachedScore =
            SharedPreferenceDao.getInstance(getActivity()).getServiceScore();
        if (cachedScore != null && cachedScore.getResult() != null) {
          rateService(HouseUtils.toInt(cachedScore.getResult().getStar()));
        }
        break;
      case R.id.llNewestTask:
        Intent newestTaskIntent = new Intent(getActivity(), TaskDetailAct.class);
        //任务单号
        newestTaskIntent.putExtra("id", newestTask.getTask_no());
        //任务状态
        newestTaskIntent.putExtra("task_status", newestTask.getStatus());
        startActivityForResult(newestTaskIntent, 3);
        break;
      case R.id.rlCheckAllTask:
        Intent taskListIntent = new Intent(getActivity(), TaskListAct.class);
        startActivity(taskListIntent);
        break;
    }
  }

  /**
   * Matches the buttons set in updateNoButlerView: -1 and 99 go to login, 91 to building selection
   * for the current house and 90 to notice authorization. Any other state, including the button
   * shown for error 281 in updateButlerInfo, applies for a butler.
   */
  private void onNoButlerClick() {
    int stateTag = AppDataManager.getInstance().getUserState();
    switch (stateTag) {
      case -1:
      case 99:
        Intent intent = new Intent(getActivity(), LoginAct.class);
        getActivity().startActivity(intent);
        break;
      case 91:
        //跳转至绑定新房门卡
        Activity activity = getActivity();
        GetMeHouseResponse.Result params = AppDataManager.getInstance().getCurrentHouse();
        BuildingSelectAct.launch(activity, null, params.getProject_name(), params.getProject_code());
        break;
      case 90:
        ActivityNavigator.getInstance().openNoticeAuth(getActivity());
        break;
      default:
        requestHousekeeper();
        break;
    }
  }

  @Override public void onHttpFail(int method, int reqId, String content) {
    refreshLayout.setRefreshing(false);
    // Parsed as act.BaseActivity.parsErrorResponse does: the page's host, the older home, is no BaseActivity.
    ErrorResponse errorResponse =
        com.aldemex.libvanke.util.JsonUtil.fromJson(content, ErrorResponse.class);
    // When the body cannot be parsed into an ErrorResponse, nothing beyond stopping the spinner
    // happens, not even the base handling.
    if (errorResponse != null) {
      switch (reqId) {
        case 946:
          // The server error code decides which no-butler text and button are shown.
          updateButlerInfo(errorResponse.getCode());
          break;
        case 960:
          ToastUtils.show(getActivity(), "获取服务评分失败");
          // Saving null makes updateServiceScore take its empty branch, which disables the score
          // row.
          SharedPreferenceDao.getInstance(getActivity()).saveServiceScore((GetServiceScoreResponse) null);
          updateServiceScore();
          break;
        case 961:
          ToastUtils.show(getActivity(), "获取服务模块失败");
          // Only the cache is cleared; the lists on screen are not redrawn.
          SharedPreferenceDao.getInstance(getActivity())
              .saveServiceFunctions((GetServiceFunctionsResponse) null);
          break;
        case 954:
          ToastUtils.show(getActivity(), "获取服务团队失败");
          SharedPreferenceDao.getInstance(getActivity()).saveServiceTeam((GetServiceTeamResponse) null);
          updateServiceScore();
          break;
        case 990:
          // Only error code 2 changes the view; other task errors leave the section as it was.
          if (errorResponse.getCode() == 2) {
            //代表任务列表为空
            if (taskList.size() != 0) {
              llTaskForEmpty.setVisibility(View.GONE);
              llTask.setVisibility(View.VISIBLE);
            } else {
              llTaskForEmpty.setVisibility(View.VISIBLE);
              llTask.setVisibility(View.GONE);
            }
          }
          break;
        default:
          // Ids without a branch here, such as 910 from requestHousekeeper, fall through to the
          // base class handling.
          super.onHttpFail(method, reqId, content);
          break;
      }
    }
  }

  @Override public void onHttpSuc(int method, int reqId, Object data) {
    // Each branch casts data to the class that was given to that request's HttpCallback.
    refreshLayout.setRefreshing(false);
    switch (reqId) {
      case 946:
        // The instanceof test also excludes null. The cached butler is replaced before
        // updateButlerInfo reads it back from UserManager.
        if (data != null && data instanceof GetButlerMyKeeperResponse) {
          GetButlerMyKeeperResponse response = (GetButlerMyKeeperResponse) data;
          if (data != null) {
            //存储本次的管家信息。
            UserManager.getInstance().saveButler(response.getResult());
          }
          updateButlerInfo(response.getCode());
          break;
        }
        break;
      case 910:
        DialogUtil.showParamDialog(new DialogUtil.Param(getContext()).setTitle("提交成功")
            .setMessage("管家会尽快与你取得联系").setPositiveText(getString(R.string.ensure)));
        break;
      case 960:
        GetServiceScoreResponse scoreResponse = (GetServiceScoreResponse) data;
        SharedPreferenceDao.getInstance(getActivity()).saveServiceScore(scoreResponse);
        updateServiceScore();
        break;
      case 990:
        // The reply goes straight to updateTask, whose null and empty checks choose the task row
        // or the empty view.
        TaskListResponse taskResponse = (TaskListResponse) data;
        updateTask(taskResponse);
        break;
      case 961:
        GetServiceFunctionsResponse functionsResponse = (GetServiceFunctionsResponse) data;
        // Only a reply with items is cached. The team row and the score request follow only when
        // ZFC1025 is among the saved functions, so this path fetches the score only for projects
        // that have that function.
        if (functionsResponse.getResult().getItems() != null) {
          UserManager.getInstance().saveServiceFunctions(functionsResponse);
          updateServiceFunctions();
          if (UserManager.getInstance().hasFunction("ZFC1025")) {
            showServiceTeam();
            requestServiceScore();
          }
        } else {
          ToastUtils.show(getActivity(), "服务功能数据为空");
        }
        break;
      case 954:
        GetServiceTeamResponse teamResponse = (GetServiceTeamResponse) data;
        SharedPreferenceDao.getInstance(getActivity()).saveServiceTeam(teamResponse);
        showServiceTeam();
        if (teamResponse.getResult().size() > 0) {
          requestServiceScore();
        }
        break;
      default:
        break;
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Drops the fragment's reference to the inflated tree once its views are destroyed.
    rootView = null;
    LogUtils.log(TAG, "onDestroyView");
  }
}
