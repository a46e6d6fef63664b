/*
 * Six public String fields; the two time values stay text for callers to parse.
 */
package com.aldemex.activity.model.response;

public class YmtResponseNew {

	public String ymt_code;
	public String passcode;
	public String uuid;
	public String passcode_expire_time;
	public String open_door_code;
	public String server_time;

}
