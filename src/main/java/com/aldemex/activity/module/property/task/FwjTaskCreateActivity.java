/*
 * Collects a home-warranty repair request and sends it to the server. On start it fills in the
 * reporter name from the signed-in user, sets up a photo picker for up to four images and fetches
 * the house's positions, each with its products and their problems. The user picks a position,
 * product and problem in a three-level picker built from parallel lists. That choice loads
 * engineers for the chosen product and offers them in a second picker. Sending checks the choices
 * and fields, uploads the photos and then posts the task; a reply with status 5 offers to turn the
 * request into a property repair task.
 */
package com.aldemex.activity.module.property.task;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.aldemex.activity.R;
import com.aldemex.activity.common.net.HttpUtil;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteManager;
import com.aldemex.activity.common.route.RouteUtil;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.JSONCreateHelper;
import com.aldemex.activity.common.utils.VKPhotoPickerHelper;
import com.aldemex.activity.common.utils.component.ImageUploadUtil;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.common.widget.view.LimitEditText;
import com.aldemex.activity.model.oldResponse.Task;
import com.aldemex.activity.model.oldResponse.UserHouse;
import com.aldemex.activity.model.oldResponse.UserInfo;
import com.aldemex.activity.model.response.ServiceHomeResponse;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.home.GuideInfoDialogFragment;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.VkSPUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/property/fwj/create")
public class FwjTaskCreateActivity extends BaseCoordinatorLayoutActivity {
  public LinearLayout contentLayout;
  public NestedScrollView scrollView;
  public TextView partInfoText;
  public TextView engineerInfoText;
  public EditText nameEdit;
  public EditText phoneEdit;
  public LimitEditText contentEdit;
  public VKPhotoPickerHelper photoPickerHelper;
  /**
   * Local paths of the picked photos. Each picker callback replaces the whole list, and both the
   * submit path and the transfer to a property task read it.
   */
  public ArrayList<String> selectedImages = new ArrayList<>();
  public KeeperApiService apiService = HttpManager.getInstance().create(KeeperApiService.class);
  /**
   * Raw positions from getHouseProblems. buildSelectionLists adds exactly one entry per position
   * to productionList and problemList, so productionList.get(i) and problemList.get(i) belong to
   * homeDataList.get(i).
   */
  public List<ServiceHomeResponse.ServiceHomeData> homeDataList;
  public ArrayList<ArrayList<ServiceHomeResponse.ServiceHomeProduction>> productionList = new ArrayList<>();
  public ArrayList<ArrayList<ArrayList<ServiceHomeResponse.ServiceHomeProblem>>> problemList = new ArrayList<>();
  /**
   * Current choices. The part picker sets the first three together, and selectedEngineer is
   * cleared whenever the part changes, since engineers are looked up per product.
   */
  public ServiceHomeResponse.ServiceHomeData selectedData;
  public ServiceHomeResponse.ServiceHomeProduction selectedProduction;
  public ServiceHomeResponse.ServiceHomeProblem selectedProblem;
  public ServiceHomeResponse.ServiceEngineerData selectedEngineer;

  @Override
  public int getChildContentViewLayoutId() {
    return R.layout.activity_fwj_task_create;
  }

  @Override
  public View getLoadingTargetView() {
    return scrollView;
  }

  @Override
  public CharSequence getTopTitle() {
    return "房屋保修";
  }

  @Override
  public boolean hasSenseDigit() {
    return true;
  }

  @Override
  public void initViewsAndEvents(Bundle savedInstanceState) {
    scrollView = findViewById(R.id.nested_scrollView);
    contentLayout = findViewById(R.id.child_content_layout);
    partInfoText = findViewById(R.id.part_info_tv);
    engineerInfoText = findViewById(R.id.engineer_info_tv);
    nameEdit = findViewById(R.id.name_edit);
    phoneEdit = findViewById(R.id.phone_edit);
    contentEdit = findViewById(R.id.content_let);

    // Tapping the part row only shows a toast until the house data has arrived and is non-empty.
    findViewById(R.id.part_layout).setOnClickListener(view -> showPickerDialog());
    findViewById(R.id.engineer_layout).setOnClickListener(this::onEngineerLayoutClicked);
    findViewById(R.id.explain_tv).setOnClickListener(view -> onExplainClicked(view));

    showFirstGuideIfNeeded();
    showRightTvMenu("发送", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        submit();
      }
    });
    // The send menu starts in its inactive colour. Only updateSubmitState switches it, and the
    // colour never blocks sending, because submit runs its own checks.
    setSubmitTextColor(false);

    UserInfo userInfo = ZZEContext.getInstance().getUserInfo();
    // Prefers fullname and falls back to nickname when fullname is empty. With no user, or an
    // empty fullname and a null nickname, the field gets an empty string.
    String userName = userInfo != null
        ? TextUtils.isEmpty(userInfo.fullname) ? userInfo.nickname : userInfo.fullname
        : null;
    userName = userName == null ? "" : userName;
    nameEdit.append(userName);

    BGASortableNinePhotoLayout snplMomentAddPhotos = (BGASortableNinePhotoLayout) findViewById(R.id.snpl_moment_add_photos);
    // The callback delivers the whole current photo list, so selectedImages is cleared and
    // refilled rather than added to. The layout accepts at most 4 photos.
    photoPickerHelper = new VKPhotoPickerHelper.Builder(this, snplMomentAddPhotos, new VKPhotoPickerHelper.PhotoPickerCallback<List<String>>() {
      @Override
      public void onResult(List<String> data) {
        selectedImages.clear();
        selectedImages.addAll(data);
      }
    }).setMaxCount(4).build();

    loadData();
  }

  private void loadData() {
    UserHouse mainHouse = ZZEContext.getInstance().getMainHouse();
    // With no main house the request still goes out, with an empty code.
    String code = mainHouse != null ? mainHouse.code : "";
    mRxManager.add(apiService.getHouseProblems(code), new RxSubscriber<HttpResultNew<List<ServiceHomeResponse.ServiceHomeData>>>(this) {
      @Override
      public void onSuccess(HttpResultNew<List<ServiceHomeResponse.ServiceHomeData>> hrn) {
        // Until this succeeds homeDataList stays null, and the part picker only shows a toast.
        homeDataList = hrn.getData();
        restore();
      }

      @Override
      public void onFail(Throwable e) {

      }
    });
  }

  /**
   * Shows the guide on the first visit only. The flag reads true when unset and is written false
   * right after the dialog is shown, so later launches skip it.
   */
  public final void showFirstGuideIfNeeded() {
    final String KEY_FIRST_GUIDE = "first_guide";
    boolean firstGuide = VkSPUtils.getInstance().getBooleanWithDefault(KEY_FIRST_GUIDE, true);
    if (firstGuide) {
      String guide = getString(R.string.service_home_guide);
      GuideInfoDialogFragment.showGuideDialog(getSupportFragmentManager(), guide);
      VkSPUtils.getInstance().putBoolean(KEY_FIRST_GUIDE, false);
    }
  }

  public final void onExplainClicked(View view) {
    showGuideDialog();
  }

  public final void showGuideDialog() {
    String guideStr = getString(R.string.service_home_guide);
    SpannableString spannableStringGuide = new SpannableString(guideStr);
    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
    // Bolds characters 0 to 9 of the guide text. The string resource must be at least 10
    // characters long, or setSpan throws IndexOutOfBoundsException.
    spannableStringGuide.setSpan(styleSpan, 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    GuideInfoDialogFragment.showGuideDialog(getSupportFragmentManager(), spannableStringGuide);
  }

  private void onEngineerLayoutClicked(View view) {
    requestEngineersOrWarn();
  }

  /**
   * Checks run in a fixed order and stop at the first missing item with a toast: part and product,
   * then engineer, then reporter name, then phone. The problem is not checked because the part
   * picker sets it together with the other two.
   */
  public final void submit() {
    if (selectedData == null || selectedProduction == null) {
      showToast("请先选择部位及问题");
      return;
    }
    if (selectedEngineer == null) {
      showToast("请先选择工程师");
      return;
    }
    if (TextUtils.isEmpty(nameEdit.getText())) {
      showToast("请输入报修人姓名");
      return;
    }
    if (TextUtils.isEmpty(phoneEdit.getText())) {
      showToast("请输入报修人联系方式");
      return;
    }
    uploadAndSubmit(selectedImages);
  }

  /**
   * Uploads the photos first and only then sends the task. flatMap passes the list emitted by the
   * upload to buildSubmitRequest, so an upload error goes to onFail and no task request is made.
   */
  public final void uploadAndSubmit(List<String> images) {
    Observable<HttpResultNew<Task>> flatMap = uploadImages(images)
        .flatMap(new Function<List<String>, Observable<HttpResultNew<Task>>>() {
          @Override
          public Observable<HttpResultNew<Task>> apply(List<String> uploadImages)
              throws Exception {
            return buildSubmitRequest(uploadImages);
          }
        });
    mRxManager.add(flatMap, new RxSubscriber<HttpResultNew<Task>>(this) {

      @Override
      public int getLoadType() {
        return 1;
      }

      @Override
      public void onSuccess(HttpResultNew<Task> hrn) {
        Task task = hrn.getData();
        // A null task body ends here, with no toast, and the screen stays open.
        if (task != null) {
          // status 5: the part is out of warranty, offer a property repair task instead
          if (task.status == 5) {
            DialogUtil.showConfirmDialog(FwjTaskCreateActivity.this, "提示", "该部品已过保，是否转为物业维修",
                new DialogUtil.Callback() {
                  @Override
                  public void onCancel() {
                  }

                  @Override
                  public void onConfirm(String v) {
                    transferToPropertyTask(task);
                  }
                });
          } else {
            // For any status other than 5, the screen closes and the task list route opens.
            showToast("提交成功");
            finish();
            RouteManager.open(FwjTaskCreateActivity.this, RouteUtil.buildRoute("/property/task/list"));
          }
        }
      }

      @Override
      public void onFail(Throwable e) {

      }
    });
  }

  /**
   * Builds the property task text by appending the user's description to the server's content. For
   * example, content "A" with input "B" gives "AB", null content with "B" gives "B", and empty
   * input leaves the server content unchanged, even when it is null. The local photos and the
   * warranty task id go along with it.
   */
  public final void transferToPropertyTask(Task task) {
    String content = task.content;
    if (!TextUtils.isEmpty(contentEdit.getText())) {
      content = (content == null ? "" : content) + contentEdit.getText().toString();
    }
    Intent intent = TaskCreateAct.newTaskIntentWithContent(
        this, 2, content, selectedImages,
        task.fwj_task_id);
    startActivity(intent);
  }

  /**
   * Builds the JSON body field by field. Each selection group is left out when its choice is null,
   * and the description is left out when empty. The reporter name and phone are always sent.
   */
  public final Observable<HttpResultNew<Task>> buildSubmitRequest(List<String> images) {
    JSONCreateHelper helper = JSONCreateHelper.newInstance();
    UserHouse mainHouse = ZZEContext.getInstance().getMainHouse();
    if (mainHouse != null) {
      helper.put("house_code", mainHouse.code);
    }
    if (selectedData != null) {
      helper.put("position_id", selectedData.id);
      helper.put("position_name", selectedData.name);
    }
    if (selectedProduction != null) {
      helper.put("production_id", selectedProduction.id);
      helper.put("production_name", selectedProduction.name);
    }
    if (selectedProblem != null) {
      helper.put("problem_id", selectedProblem.id);
      helper.put("problem_name", selectedProblem.name);
    }
    if (selectedEngineer != null) {
      helper.put("engineer_id", selectedEngineer.id);
    }
    helper.put("record_username", nameEdit.getText().toString());
    helper.put("record_mobile", phoneEdit.getText().toString());
    helper.put("keeper_mobile", "1300000000");
    helper.put("keeper_name", "test");
    if (!TextUtils.isEmpty(contentEdit.getText())) {
      helper.put("desc", contentEdit.getText().toString());
    }
    // addArrayItem collects the paths inside the helper and buildArray turns them into the images
    // value, so all items must be added before buildArray. With no photos the images key is left
    // out.
    if (images != null && !images.isEmpty()) {
      for (String s : images) {
        helper.addArrayItem(s);
      }
      helper.put("images", helper.buildArray());
    }
    return apiService.createServiceTask(HttpUtil.stringToJsonBody(helper.toJsonString()));
  }

  /**
   * Engineers depend on the product, so this row refuses to load them until a part and product are
   * chosen.
   */
  public final void requestEngineersOrWarn() {
    if (selectedData == null || selectedProduction == null) {
      showToast("请先选择部位及问题");
      return;
    }
    loadEngineers(1);
  }

  /**
   * Both callers pass 1 as the load type. house_code and production_id are sent only when each is
   * known. A non-empty reply opens the engineer picker straight away; an empty or null list shows
   * a toast instead.
   */
  public final void loadEngineers(int loadType) {
    Map<String, Object> params = new HashMap<>();
    UserHouse mainHouse = ZZEContext.getInstance().getMainHouse();
    if (mainHouse != null) {
      params.put("house_code", mainHouse.code);
    }
    if (selectedProduction != null) {
      params.put("production_id", selectedProduction.id);
    }
    mRxManager.add(apiService.createEngineer(params), new RxSubscriber<HttpResultNew<ServiceHomeResponse.ServiceEngineerResponse>>(this) {

      @Override
      public int getLoadType() {
        return loadType;
      }

      @Override
      public void onSuccess(HttpResultNew<ServiceHomeResponse.ServiceEngineerResponse> hrn) {
        List<ServiceHomeResponse.ServiceEngineerData> engineers = hrn.getData().engineers;
        if (engineers == null || engineers.isEmpty()) {
          showToast("暂无工程师选项");
          return;
        }
        showEngineerPicker(engineers);
      }

      @Override
      public void onFail(Throwable e) {

      }
    });
  }

  public final void showPickerDialog() {
    if (homeDataList == null || homeDataList.isEmpty()) {
      showToast("暂无数据");
      return;
    }
    // The nested lists are built on the first open and reused afterwards, as long as
    // productionList is not empty.
    if (productionList.isEmpty()) {
      buildSelectionLists();
    }

    OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // 返回的分别是三个级别的选中位置
        selectedData = homeDataList.get(options1);
        // The indices point into the parallel lists. Every position and product has at least one
        // entry, so options2 and options3 resolve, but the chosen entry may be a 未知 placeholder
        // whose id keeps its default value.
        selectedProduction = productionList.get(options1).get(options2);
        selectedProblem = problemList.get(options1).get(options2).get(options3);
        // The label joins the three names with no separator; for example, names A, B and C show as
        // "ABC".
        String tx = selectedData.getPickerViewText() + selectedProduction.getPickerViewText() +
            selectedProblem.getPickerViewText();
        partInfoText.setText(tx);
        selectedEngineer = null;
        engineerInfoText.setText("");
        updateSubmitState();
        // Choosing a part reloads engineers for the new product; the earlier engineer pick is
        // cleared until the user picks again.
        loadEngineers(1);
      }
    })
        .setTitleText("选择部位及问题")
        .setTitleBgColor(Color.WHITE).setSelectOptions(0).setTextColorCenter(ContextCompat.getColor(this, R.color.V4_F1))
        .setContentTextSize(14).setCancelColor(ContextCompat.getColor(this, R.color.V4_F1)).setCancelText("取消")
        .setSubmitText("确定").setSubmitColor(ContextCompat.getColor(this, R.color.V4_Z1)).build();
    pvOptions.setPicker(homeDataList, productionList, problemList);
    pvOptions.show();
  }

  /**
   * The active colour needs both an engineer and a non-empty phone. It is recomputed only when a
   * part or an engineer is picked.
   */
  public final void updateSubmitState() {
    setSubmitTextColor(selectedEngineer != null && !TextUtils.isEmpty(phoneEdit.getEditableText()));
  }

  public final void setSubmitTextColor(boolean isEnabled) {
    int colorId;
    if (isEnabled) {
      colorId = R.color.V4_Z1;
    } else {
      colorId = R.color.V4_F3;
    }
    mRightMenuTv.setTextColor(ContextCompat.getColor(this, colorId));
  }

  /**
   * Fills the second and third picker columns so they line up with homeDataList, putting
   * placeholders where the data is missing. Example: position 0 has products A (problems null) and
   * B (problems p1, p2), and position 1 has no products. This gives productionList [[A, B], [未知]]
   * and problemList [[[未知], [p1, p2]], [[未知]]].
   */
  public final void buildSelectionLists() {
    List<ServiceHomeResponse.ServiceHomeData> data = this.homeDataList;
    for (int i = 0; i < data.size(); i++) {
      ArrayList<ServiceHomeResponse.ServiceHomeProduction> productions =
          new ArrayList<>();
      ArrayList<ArrayList<ServiceHomeResponse.ServiceHomeProblem>> problems = new ArrayList<>();
      if (data.get(i).productions == null || data.get(i).productions.isEmpty()) {
        productions.add(createUnknownProduction());
        problems.add(createUnknownProblemList());
      } else {
        for (int j = 0; j < data.get(i).productions.size(); j++) {
          productions.add(data.get(i).productions.get(j));
          ArrayList<ServiceHomeResponse.ServiceHomeProblem> problem = new ArrayList<>();
          if (data.get(i).productions.get(j).problems == null
              || data.get(i).productions.get(j).problems.size() == 0) {
            problem.add(createUnknownProblem());
          } else {
            problem.addAll(data.get(i).productions.get(j).problems);
          }
          problems.add(problem);
        }
      }
      productionList.add(productions);
      problemList.add(problems);
    }
  }

  /**
   * Placeholder for a position without products, so its picker column still has one entry. Only
   * the name is set.
   */
  public final ServiceHomeResponse.ServiceHomeProduction createUnknownProduction() {
    ServiceHomeResponse.ServiceHomeProduction production = new ServiceHomeResponse.ServiceHomeProduction();
    production.name = "未知";
    return production;
  }

  /**
   * One-item problem list paired with the placeholder product. It keeps problemList the same shape
   * as productionList.
   */
  public final ArrayList<ServiceHomeResponse.ServiceHomeProblem> createUnknownProblemList() {
    ServiceHomeResponse.ServiceHomeProblem problem = new ServiceHomeResponse.ServiceHomeProblem();
    problem.name = "未知";
    ArrayList<ServiceHomeResponse.ServiceHomeProblem> result = new ArrayList<>();
    result.add(problem);
    return result;
  }

  /**
   * Placeholder problem for a real product that has no problems.
   */
  public final ServiceHomeResponse.ServiceHomeProblem createUnknownProblem() {
    ServiceHomeResponse.ServiceHomeProblem problem = new ServiceHomeResponse.ServiceHomeProblem();
    problem.name = "未知";
    return problem;
  }

  /**
   * Only one column is filled, so options1 indexes engineers directly. Tapping outside the picker
   * dismisses it and keeps the previous choice.
   */
  public final void showEngineerPicker(final List<ServiceHomeResponse.ServiceEngineerData> engineers) {
    OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int options2, int options3, View v) {

        selectedEngineer = engineers.get(options1);
        engineerInfoText.setText(selectedEngineer.name);
        updateSubmitState();

      }
    })
        .setTitleText("选择工程师")
        .setTitleBgColor(Color.WHITE).setSelectOptions(0).setTextColorCenter(ContextCompat.getColor(this, R.color.V4_F1))
        .setContentTextSize(14).setCancelColor(ContextCompat.getColor(this, R.color.V4_F1)).setCancelText("取消")
        .setSubmitText("确定").setOutSideCancelable(true).setSubmitColor(ContextCompat.getColor(this, R.color.V4_Z1)).build();
    pvOptions.setPicker(engineers);
    pvOptions.show();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwards results to the photo helper so it can handle the screens it starts. This relies on
    // initViewsAndEvents having created photoPickerHelper.
    photoPickerHelper.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * The list this emits becomes the images field of the submit request.
   */
  public final Observable<List<String>> uploadImages(List<String> images) {
    return ImageUploadUtil.uploadFeedbackImages(images);
  }
}
