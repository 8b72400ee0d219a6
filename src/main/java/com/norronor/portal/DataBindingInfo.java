package com.norronor.portal;

// 带有数据绑定注解的标记类
@androidx.databinding.BindingBuildInfo
public class DataBindingInfo {}
