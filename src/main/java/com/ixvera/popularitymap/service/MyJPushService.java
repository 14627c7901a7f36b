/*
 * Extends JCommonService with no added behavior, relying only on what it inherits.
 */
package com.ixvera.popularitymap.service;

import cn.jpush.android.service.JCommonService;

public class MyJPushService  extends JCommonService {
}
