package com.aldemex.activity.model.oldResponse;

import java.io.Serializable;

/**
 * One task as listed or as returned on creation (property tasks and service tasks alike).
 */
public class Task implements Serializable {
    public String task_no;
    public String title;
    public String content;
    public int status;
    public String status_name;
    public String created;
    public long appointment_start_time;
    public long appointment_end_time;
    public String route;
    // id of the service task a property task is created from (status 5 of a service task)
    public String fwj_task_id;
}
