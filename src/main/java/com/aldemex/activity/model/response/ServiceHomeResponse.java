/*
 * Groups service-side models: task lists, engineer lists, and a three-level picker tree of home
 * entries, productions and problems. Each picker class implements IPickerViewData and returns its
 * name as the picker text, so a null name yields null text. TaskZipData and
 * ServiceTaskDetailResponse reuse types from the oldResponse package.
 */
package com.aldemex.activity.model.response;

import com.contrarywind.interfaces.IPickerViewData;
import com.aldemex.activity.model.oldResponse.ButlerTaskDetailResponse;
import com.aldemex.activity.model.oldResponse.Task;

import java.util.List;

public class ServiceHomeResponse {

    public static final class ServiceTaskResponse {
        public List<ServiceTaskData> tasks;
    }

    /**
     * Position, production and problem each arrive as an id plus a display name; status is an int
     * whose label comes separately in status_name.
     */
    public static final class ServiceTaskData {
        public String id;
        public String room_id;
        public String position_id;
        public String position_name;
        public String production_id;
        public String production_name;
        public String problem_id;
        public String problem_name;
        public String remark_info;
        public String content;
        public String desc;
        public String time;
        public int status;
        public String status_name;
    }

    public static class ServiceEngineerResponse {
        public List<ServiceEngineerData> engineers;
    }

    /**
     * Engineers show by name in a picker; score and type are kept as Strings.
     */
    public static class ServiceEngineerData implements IPickerViewData {
        public String id;
        public String score;
        public String name;
        public String type;

        @Override
        public String getPickerViewText() {
            return name;
        }
    }

    /**
     * Top of the picker nesting: each entry lists its productions, and each production lists its
     * problems, so choosing one level yields the options for the next.
     */
    public static class ServiceHomeData implements IPickerViewData {
        public String id;
        public String name;
        public List<ServiceHomeProduction> productions;

        @Override
        public String getPickerViewText() {
            return name;
        }
    }

    public static class ServiceHomeProduction implements IPickerViewData {
        public String id;
        public String name;
        public List<ServiceHomeProblem> problems;

        @Override
        public String getPickerViewText() {
            return name;
        }
    }

    public static class ServiceHomeProblem implements IPickerViewData {
        public String id;
        public String name;

        @Override
        public String getPickerViewText() {
            return name;
        }
    }

    /**
     * Holds Task entries from the oldResponse package and ServiceTaskData entries side by side in
     * two separate lists.
     */
    public static class TaskZipData {
        public List<Task> tasks;
        public List<ServiceTaskData> serviceTasks;
    }

    /**
     * Wraps a single task detail of the Result type nested in ButlerTaskDetailResponse.
     */
    public static class ServiceTaskDetailResponse {
        public ButlerTaskDetailResponse.Result task;
    }
}
