/*
 * Adds nothing to BaseBean; instances carry only what BaseBean defines.
 */
package com.ixvera.popularitymap.beans.user;

import com.wd.libcommon.BaseBean.BaseBean;

public class UserMsgBean extends BaseBean {
}
