/*
 * Carries a staff ticket's fields, sent under their snake_case names. It sets no api or method, so
 * callers name the path, and HttpManager then defaults to POST with these fields as the JSON body.
 * Unset fields stay null and are left out.
 */
package com.aldemex.activity.http.params;

/** A ticket for the project's staff: title, text, the house and its address, pictures' keys (comma separated). */
public class ButlerTaskParams extends BaseRequestParams {
    private String title;
    private String content;
    private String house_code;
    private String project_code;
    private String address;
    /**
     * A single string of comma-separated keys, passed through as given.
     */
    private String images;
    /**
     * The appointment times are sent exactly as given; no format is checked here.
     */
    private String appointment_start_time;
    private String appointment_end_time;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHouse_code(String houseCode) {
        this.house_code = houseCode;
    }

    public void setProject_code(String projectCode) {
        this.project_code = projectCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setAppointment_start_time(String time) {
        this.appointment_start_time = time;
    }

    public void setAppointment_end_time(String time) {
        this.appointment_end_time = time;
    }
}
