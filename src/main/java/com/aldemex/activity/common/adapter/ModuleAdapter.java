/*
 * Holds the home page modules for a MultiTypeAdapter and starts each BaseModule with one shared
 * RxManager once items are set. The evaluation and butler modules can also be restarted on their
 * own; in each case only the first module of that class is started. Removal edits the item list in
 * place and notifies that position.
 */
package com.aldemex.activity.common.adapter;

import android.support.annotation.Nullable;

import com.aldemex.activity.module.home.module.BaseModule;
import com.aldemex.activity.module.home.module.MonthServiceEvaluationModule;
import com.aldemex.activity.module.home.module.ServiceButlerModule;
import com.aldemex.libvanke.data.RxManager;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 模块列表adapter
 */
public class ModuleAdapter extends MultiTypeAdapter {

    private RxManager rxManager;

    public ModuleAdapter(RxManager rxManager){
        this.rxManager = rxManager;
    }

    public void updateModules(@Nullable List<Object> items){
        // A null list keeps the current items and starts nothing.
        if(items == null){
            return;
        }
        setItems(items);
        // Walks the newly set items, so each BaseModule among them gets start with the adapter's
        // RxManager. Items of other types are only displayed.
        for(Object item : getItems()){
            if(item instanceof BaseModule){
                ((BaseModule)item).start(rxManager);
            }

        }
    }

    public void bindEvaluationModule() {
        for (Object item : getItems()) {
            if (item instanceof MonthServiceEvaluationModule) {
                ((MonthServiceEvaluationModule) item).start(rxManager);
                // Stops at the first match, so only one instance is restarted.
                break;
            }

        }
    }

    public void bindButlerModule() {
        for (Object item : getItems()) {
            if (item instanceof ServiceButlerModule) {
                ((ServiceButlerModule) item).start(rxManager);
                break;
            }

        }
    }

    @SuppressWarnings("unchecked")
    public List<Object> getModules() {
        return (List<Object>) getItems();
    }

    public void removeModule(int position){
        // An out-of-range position throws from List.remove before any notification is sent.
        this.getItems().remove(position);
        notifyItemRemoved(position);
    }
}
