/*
 * An empty request body whose only behaviour is BaseBean's Serializable marker.
 */
package com.norronor.portal.bean;

import com.norronor.portal.base.BaseBean;

public class H5ShareParam extends BaseBean {
}
