/*
 * Models a permission response as a menu tree: a list of top-level MenuBean entries, each holding
 * ChildModuleListBean nodes that can themselves hold more ChildModuleListBean nodes to any depth.
 * Implementing the xdroidmvp IModel interface lets the library's network layer accept it as a
 * result model. Its four overrides return fixed answers, so that layer never sees it as empty, as
 * an auth error or as a business error. Apart from those overrides, every member is a field with a
 * plain getter and setter.
 */
package com.norronor.portal.bean;

import cn.droidlover.xdroidmvp.net.IModel;

import java.util.List;

/**
 * 数据权限获取
 */
public class Jurisdiction implements IModel {

    /**
     * Top of the tree; it is null until set, and isNull does not report that case, so callers must
     * check it themselves.
     */
    private List<MenuBean> menu;

    public List<MenuBean> getMenu() {
        return menu;
    }

    public void setMenu(List<MenuBean> menu) {
        this.menu = menu;
    }

    /**
     * Returns false whatever the menu field holds, so a null or empty menu still counts as
     * non-empty to IModel consumers.
     */
    @Override
    public boolean isNull() {
        return false;
    }

    /**
     * Constant false, so this model never reports an auth or business error, and getErrorMsg below
     * returns null to match.
     */
    @Override
    public boolean isAuthError() {
        return false;
    }

    @Override
    public boolean isBizError() {
        return false;
    }

    @Override
    public String getErrorMsg() {
        return null;
    }

    /**
     * One top-level menu entry; its children are ChildModuleListBean nodes, not further MenuBean
     * objects, so only the first level of the tree uses this class.
     */
    public static class MenuBean {

        private int moduleId;
        private String moduledCode;
        private String moduleName;
        private List<ChildModuleListBean> childModuleList;

        public int getModuleId() {
            return moduleId;
        }

        public void setModuleId(int moduleId) {
            this.moduleId = moduleId;
        }

        public String getModuledCode() {
            return moduledCode;
        }

        public void setModuledCode(String moduledCode) {
            this.moduledCode = moduledCode;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public List<ChildModuleListBean> getChildModuleList() {
            return childModuleList;
        }

        public void setChildModuleList(List<ChildModuleListBean> childModuleList) {
            this.childModuleList = childModuleList;
        }

        /**
         * A node at any depth below a MenuBean; childModuleList holds nodes of this same class, so
         * walking the whole tree needs recursion or a stack, and a node whose list is null or
         * empty has no children.
         */
        public static class ChildModuleListBean {

            private int moduleId;
            private String moduledCode;
            private String ParentModuledCode;
            private String moduleName;
            private String classificationId;
            private String moduleLogo;
            private String moduleUrl;
            /**
             * uriType and appHeader are primitive ints, so a node where they were never set reads
             * 0 for both.
             */
            private int uriType;
            private int appHeader;
            private String prefixUrl;
            private List<ChildModuleListBean> childModuleList;

            public int getAppHeader() {
                return appHeader;
            }

            public void setAppHeader(int appHeader) {
                this.appHeader = appHeader;
            }

            public String getPrefixUrl() {
                return prefixUrl;
            }

            public void setPrefixUrl(String prefixUrl) {
                this.prefixUrl = prefixUrl;
            }

            public int getUriType() {
                return uriType;
            }

            public void setUriType(int uriType) {
                this.uriType = uriType;
            }

            public String getModuleUrl() {
                return moduleUrl;
            }

            public void setModuleUrl(String moduleUrl) {
                this.moduleUrl = moduleUrl;
            }

            public String getModuleLogo() {
                return moduleLogo;
            }

            public void setModuleLogo(String moduleLogo) {
                this.moduleLogo = moduleLogo;
            }

            public List<ChildModuleListBean> getChildModuleList() {
                return childModuleList;
            }

            public void setChildModuleList(List<ChildModuleListBean> childModuleList) {
                this.childModuleList = childModuleList;
            }

            public int getModuleId() {
                return moduleId;
            }

            public void setModuleId(int moduleId) {
                this.moduleId = moduleId;
            }

            public String getModuledCode() {
                return moduledCode;
            }

            public void setModuledCode(String moduledCode) {
                this.moduledCode = moduledCode;
            }

            public String getParentModuledCode() {
                return ParentModuledCode;
            }

            public void setParentModuledCode(String ParentModuledCode) {
                this.ParentModuledCode = ParentModuledCode;
            }

            public String getModuleName() {
                return moduleName;
            }

            public void setModuleName(String moduleName) {
                this.moduleName = moduleName;
            }

            public String getClassificationId() {
                return classificationId;
            }

            public void setClassificationId(String classificationId) {
                this.classificationId = classificationId;
            }
        }
    }
}
