package com.norronor.portal;

// 带有数据绑定注解的标记类
@androidx.databinding.e_2
public class MarkerClass {}
