/*
 * Carries a task notification as a custom IM message: title, task number, numeric status and its
 * name, content, creation text, appointment start and end as longs, a route and an extra string.
 * obtain copies a Task model into a new message. encode and the byte[] constructor move it to and
 * from UTF-8 JSON, and writeToParcel and the Parcel constructor move it between components.
 * Neither form carries user info, and the preview text is the content alone.
 */
package com.aldemex.activity.module.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldemex.activity.model.oldResponse.Task;
import com.aldemex.libvanke.im.IMessageInfo;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "VK:TaskMsg", flag = 3)
public class TaskMsg extends MessageContent implements IMessageInfo {
	private static final String TAG = "TaskMsg";

	private String title;
	private String task_no;
	private int status;
	private String status_name;
	private String content;
	private String created;
	private long appointment_start_time;
	private long appointment_end_time;
	private String route;
	private String extra;

	/**
	 * put drops a key whose string value is null, while status and both appointment times are
	 * always written, as 0 when never set. On an encoding failure this returns null rather than an
	 * empty array.
	 */
	@Override
	public byte[] encode() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("title", title);
			jsonObject.put("task_no", task_no);
			jsonObject.put("status", status);
			jsonObject.put("status_name", status_name);
			jsonObject.put("content", content);
			jsonObject.put("created", created);
			jsonObject.put("appointment_start_time", appointment_start_time);
			jsonObject.put("appointment_end_time", appointment_end_time);
			jsonObject.put("route", route);
			jsonObject.put("extra", extra);

		} catch (JSONException e) {
			RLog.e(TAG, "JSONException " + e.getMessage());
		}
		try {
			return jsonObject.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Reached only if UTF-8 is unsupported.
		return null;
	}

	public static final Parcelable.Creator<TaskMsg> CREATOR = new Parcelable.Creator<TaskMsg>() {
		@Override
		public TaskMsg createFromParcel(Parcel source) {
			return new TaskMsg(source);
		}

		@Override
		public TaskMsg[] newArray(int size) {
			return new TaskMsg[size];
		}
	};

	/**
	 * Protected, so code outside the package and its subclasses gets instances through obtain or
	 * the decoding constructors.
	 */
	protected TaskMsg() {
	}

	/**
	 * Copies nine fields from the task; extra is not copied and stays null. A null task throws
	 * NullPointerException on its first field access.
	 */
	public static TaskMsg obtain(Task task) {
		TaskMsg taskMsg = new TaskMsg();
		taskMsg.setTitle(task.title);
		taskMsg.setTask_no(task.task_no);
		taskMsg.setStatus(task.status);
		taskMsg.setStatus_name(task.status_name);
		taskMsg.setContent(task.content);
		taskMsg.setCreated(task.created);
		taskMsg.setAppointment_start_time(task.appointment_start_time);
		taskMsg.setAppointment_end_time(task.appointment_end_time);
		taskMsg.setRoute(task.route);
		return taskMsg;
	}

	/**
	 * Each setter runs only when its key exists, so absent keys leave strings null and numbers 0.
	 * Example: {"task_no":"T1","status":2} gives task_no "T1", status 2, a null title and both
	 * times 0. optInt and optLong return 0 for a value that cannot be read as a number.
	 */
	public TaskMsg(byte[] data) {
		String jsonStr = null;

		try {
			// Decodes as UTF-8, the charset encode writes.
			jsonStr = new String(data, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		try {
			JSONObject jsonObject = new JSONObject(jsonStr);

			if (jsonObject.has("title")) {
				this.setTitle(jsonObject.optString("title"));
			}

			if (jsonObject.has("task_no")) {
				this.setTask_no(jsonObject.optString("task_no"));
			}

			if (jsonObject.has("status")) {
				this.setStatus(jsonObject.optInt("status"));
			}

			if (jsonObject.has("status_name")) {
				this.setStatus_name(jsonObject.optString("status_name"));
			}

			if (jsonObject.has("content")) {
				this.setContent(jsonObject.optString("content"));
			}

			if (jsonObject.has("created")) {
				this.setCreated(jsonObject.optString("created"));
			}

			if (jsonObject.has("appointment_start_time")) {
				this.setAppointment_start_time(jsonObject.optLong("appointment_start_time"));
			}

			if (jsonObject.has("appointment_end_time")) {
				this.setAppointment_end_time(jsonObject.optLong("appointment_end_time"));
			}

			if (jsonObject.has("route")) {
				this.setRoute(jsonObject.optString("route"));
			}

			if (jsonObject.has("extra")) {
				this.setExtra(jsonObject.optString("extra"));
			}


		} catch (JSONException e) {
			// Setters that ran before the failure keep their values; the rest stay at their
			// defaults.
			RLog.e(TAG, "JSONException " + e.getMessage());
		}

	}

	/**
	 * Must match TaskMsg(Parcel) position by position; status goes as an int and the two times as
	 * longs, so the reader needs readIntFromParcel and readLongFromParcel at those same slots.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {

		ParcelUtils.writeToParcel(dest, this.getTitle());
		ParcelUtils.writeToParcel(dest, this.getTask_no());
		ParcelUtils.writeToParcel(dest, this.getStatus());
		ParcelUtils.writeToParcel(dest, this.getStatus_name());
		ParcelUtils.writeToParcel(dest, this.getContent());
		ParcelUtils.writeToParcel(dest, this.getCreated());
		ParcelUtils.writeToParcel(dest, this.getAppointment_start_time());
		ParcelUtils.writeToParcel(dest, this.getAppointment_end_time());
		ParcelUtils.writeToParcel(dest, this.getRoute());
		ParcelUtils.writeToParcel(dest, this.getExtra());

	}

	/**
	 * Reads back in writeToParcel's order with matching typed readers.
	 */
	public TaskMsg(Parcel in) {

		this.setTitle(ParcelUtils.readFromParcel(in));
		this.setTask_no(ParcelUtils.readFromParcel(in));
		this.setStatus(ParcelUtils.readIntFromParcel(in));
		this.setStatus_name(ParcelUtils.readFromParcel(in));
		this.setContent(ParcelUtils.readFromParcel(in));
		this.setCreated(ParcelUtils.readFromParcel(in));
		this.setAppointment_start_time(ParcelUtils.readLongFromParcel(in));
		this.setAppointment_end_time(ParcelUtils.readLongFromParcel(in));
		this.setRoute(ParcelUtils.readFromParcel(in));
		this.setExtra(ParcelUtils.readFromParcel(in));

	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTask_no() {
		return task_no;
	}

	public void setTask_no(String task_no) {
		this.task_no = task_no;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getStatus_name() {
		return status_name;
	}

	public void setStatus_name(String status_name) {
		this.status_name = status_name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreated() {
		return created;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public long getAppointment_start_time() {
		return appointment_start_time;
	}

	public void setAppointment_start_time(long appointment_start_time) {
		this.appointment_start_time = appointment_start_time;
	}

	public long getAppointment_end_time() {
		return appointment_end_time;
	}

	public void setAppointment_end_time(long appointment_end_time) {
		this.appointment_end_time = appointment_end_time;
	}

	public String getRoute() {
		return route;
	}

	public void setRoute(String route) {
		this.route = route;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	/**
	 * Returns content unchanged, so the preview is null when the message has no content.
	 */
	@Override
	public String getContentSummary() {
		return content;
	}
}
