/*
 * Empty JPush JCommonService subclass; all behaviour comes from the SDK base class.
 */
package com.norronor.portal.receiver;

import cn.jpush.android.service.JCommonService;

public class NorronorJCommonService extends JCommonService {
}
