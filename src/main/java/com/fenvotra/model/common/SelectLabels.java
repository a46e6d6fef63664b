/*
 * Serializable wrapper around one list of Tags named selectList; the setter stores the given list
 * reference and the getter returns that same reference.
 */
package com.fenvotra.model.common;

import java.io.Serializable;
import java.util.List;

public class SelectLabels implements Serializable {
    private static final long serialVersionUID = 4628668949510694657L;
    private List<Tags> selectList;

    public List<Tags> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<Tags> selectList) {
        this.selectList = selectList;
    }
}
