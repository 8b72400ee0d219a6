package com.norronor.portal.bean;

/**
 * A module of a Classification: the same thing as a menu's child module.
 */
public class Module extends Jurisdiction.MenuBean.ChildModuleListBean {
}
