/*
 * Covers two task screens on the shared backend. The first test writes a real PNG to the cache,
 * opens the task form with it, sends a repair text and checks what the backend kept under tasks.
 * It then lists the task, changes the kept record to finished as the staff side would, opens the
 * detail screen and submits a rating, which is checked in the task's timeline. The second test
 * hands a butler task's details to ServiceTaskDetailActivity twice and checks that the 转成维修任务
 * offer follows the status.
 */
package com.aldemex.activity.module.property.task;

import static com.aldemex.activity.module.property.bills.PayBillsTest.await;
import static com.aldemex.activity.module.property.bills.PayBillsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;
import com.aldemex.activity.R;
import com.aldemex.activity.model.oldResponse.ButlerTaskDetailResponse;
import com.aldemex.activity.module.property.bills.PayBillsTest;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J38: a repair with text and a picture is kept, listed, followed and rated. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {
  @BeforeClass
  public static void start() throws Exception {
    PayBillsTest.startBackend();
  }

  @AfterClass
  public static void stop() throws Exception {
    PayBillsTest.stopBackend();
  }

  /**
   * Reads the backend's kept tasks list; any failure becomes an AssertionError carrying the cause,
   * so callers, the await lambdas included, need not handle a checked exception.
   */
  private static List<Map<String, Object>> kept() {
    try {
      return PayBillsTest.kept("tasks");
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  @Test
  public void repairWithPictureIsListedFollowedAndRated() throws Exception {
    new PayBillsTest().logIn();
    File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "leak.png");
    try (FileOutputStream out = new FileOutputStream(picture)) {
      // A 20 by 20 bitmap compressed to PNG gives the form a real image file to upload.
      Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // The picture's path goes in as the form's image list; this is what puts one image in the kept
    // task.
    Intent create = TaskCreateAct.newTaskIntentWithContent(RuntimeEnvironment.getApplication(), 2,
        null, List.of(picture.getPath()), null);
    TaskCreateAct form = Robolectric.buildActivity(TaskCreateAct.class, create).setup().get();
    ((TextView) form.findViewById(R.id.content_et)).setText("厨房水管漏水");
    // the app's last-click time is static; Robolectric's clock starts again with each test
    org.robolectric.util.ReflectionHelpers.setStaticField(
        com.aldemex.activity.common.utils.RepeatClickUtil.class, "lastClickTime", -500L);
    PayBillsTest.click(form.getWindow().getDecorView(), "发送");
    // Sending is awaited until the kept list is no longer empty.
    await(() -> kept() != null && !kept().isEmpty());

    List<Map<String, Object>> tasks = kept();
    assertEquals(1, tasks.size());
    String no = (String) tasks.get(0).get("task_no");
    // The kept title is 报修服务, while the typed text is what the list shows below.
    assertEquals("报修服务", tasks.get(0).get("title"));
    assertEquals(1, ((List<?>) tasks.get(0).get("images")).size());

    TaskListAct list = Robolectric.buildActivity(TaskListAct.class).setup().get();
    // A new task shows in the list as 待受理.
    await(() -> text(list, "厨房水管漏水") && text(list, "待受理"));

    // the staff finish the job (their side, not the app's): the ticket can be rated
    tasks.get(0).put("status", 1009);
    tasks.get(0).put("status_name", "已完成");
    // launch starts the detail intent from the list, and the screen is then built from that
    // intent.
    TaskDetailAct.launch(list, no);
    Intent open = org.robolectric.Shadows.shadowOf(list).getNextStartedActivity();
    TaskDetailAct detail = Robolectric.buildActivity(TaskDetailAct.class, open).setup().get();
    await(() -> text(detail, "已完成"));
    // Score, comment and submit are called directly instead of through the rating views.
    detail.setScore(5);
    detail.setComment("修得很快");
    detail.submitComment();
    await(() -> text(detail, "已评价"));
    // The rating is kept as the string "5" on the first timeline entry.
    assertEquals("5", ((List<Map<String, Object>>) tasks.get(0).get("timeline")).get(0).get("rate"));
  }

  /** A butler task in status 5 offers 转成维修任务; reloaded in another status, the offer is gone. */
  @Test
  public void transferToRepairGoesWhenTheReloadedTaskLeavesStatusFive() throws Exception {
    new PayBillsTest().logIn();
    Intent open = new Intent(RuntimeEnvironment.getApplication(), ServiceTaskDetailActivity.class).putExtra("id", "S-1");
    ServiceTaskDetailActivity detail = Robolectric.buildActivity(ServiceTaskDetailActivity.class, open).setup().get();
    ButlerTaskDetailResponse.Result task = new ButlerTaskDetailResponse.Result();
    task.id = "S-1";
    task.status = "5";
    task.status_name = "处理中";
    task.timeline = new ArrayList<>();
    // the task's details as the screen's load hands them on
    ServiceTaskDetailActivity.showTaskResult(detail, task);
    // In status 5 the offer is there at once, with no wait needed.
    assertTrue(text(detail, "转成维修任务"));
    task.status = "6";
    task.status_name = "已完成";
    ServiceTaskDetailActivity.showTaskResult(detail, task);
    // The status text is awaited after the second hand-in, so the absence of the offer is checked
    // against the new state.
    await(() -> text(detail, "已完成"));
    assertFalse(text(detail, "转成维修任务"));
  }
}
