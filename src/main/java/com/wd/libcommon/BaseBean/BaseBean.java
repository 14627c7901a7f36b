/*
 * Empty serializable base type for data beans to extend.
 */
package com.wd.libcommon.BaseBean;

import java.io.Serializable;

public class BaseBean implements Serializable{
}
