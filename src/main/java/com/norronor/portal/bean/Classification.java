/*
 * Node of a category tree: each Classification can hold its own Module list and a list of child
 * Classification nodes, and carries a parentId.
 */
package com.norronor.portal.bean;

import java.util.List;

/**
 * 父目录
 */
public class Classification {
    /**
     * Boxed Integer fields stay null until set, so unboxing an unset ID or status throws
     * NullPointerException.
     */
    private Integer classificationId;
    private String classificationName;
    private Integer parentId;
    private Integer classificationStatus;
    private List<Module> moduleList;
    /**
     * Nothing here keeps children consistent with parentId; the two are set independently.
     */
    private List<Classification> children;

    public void setClassificationId(Integer classificationId) {
        this.classificationId = classificationId;
    }

    public void setClassificationName(String classificationName) {
        this.classificationName = classificationName;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public Integer getClassificationId() {
        return classificationId;
    }

    public String getClassificationName() {
        return classificationName;
    }

    public Integer getParentId() {
        return parentId;
    }

    public List<Module> getModuleList() {
        return moduleList;
    }

    public void setModuleList(List<Module> moduleList) {
        this.moduleList = moduleList;
    }

    public List<Classification> getChildren() {
        return children;
    }

    public void setChildren(List<Classification> children) {
        this.children = children;
    }

    public Integer getClassificationStatus() {
        return classificationStatus;
    }

    public void setClassificationStatus(Integer classificationStatus) {
        this.classificationStatus = classificationStatus;
    }

    /**
     * Prints the whole subtree because List.toString calls toString on each child and module, so
     * the output grows with tree depth; unset lists print as null.
     */
    @Override
    public String toString() {
        return "Classification{" +
                "classificationId=" + classificationId +
                ", classificationName='" + classificationName + '\'' +
                ", parentId=" + parentId +
                ", classificationStatus=" + classificationStatus +
                ", moduleList=" + moduleList +
                ", children=" + children +
                '}';
    }
}
