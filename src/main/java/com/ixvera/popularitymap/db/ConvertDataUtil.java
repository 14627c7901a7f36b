/*
 * Fills a CloudCustomDataBean with details of a message's sender taken from that sender's
 * UserInfoBean: nickname, status text, sex, certification flag and a full avatar URL.
 */
package com.ixvera.popularitymap.db;

import android.text.TextUtils;

import com.ixvera.popularitymap.beans.UserInfoBean;
import com.ixvera.popularitymap.beans.chat.CloudCustomDataBean;
import com.ixvera.popularitymap.manager.NetApi;

/**
 * description:数据转换工具类
 */
public class ConvertDataUtil {

   public static   CloudCustomDataBean sendMsg(UserInfoBean infoBean,UserInfoBean toInfoBean){
        CloudCustomDataBean customDataBean  = new CloudCustomDataBean();
        customDataBean.senderName = infoBean.getNickname();
        // Status tags take priority over the custom status: tags ["a", "b", "c"] become "a | b |
        // c", with no separator after the last one. With no tags the custom status is used,
        // otherwise an empty string, so senderStatus is never left null.
        if (infoBean.getStatusTag() != null && infoBean.getStatusTag().size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < infoBean.getStatusTag().size(); i++) {
                builder.append(infoBean.getStatusTag().get(i));
                if (i != infoBean.getStatusTag().size() - 1) {
                    builder.append(" | ");
                }
            }
            customDataBean.senderStatus = builder.toString();
        }else{
            if(!TextUtils.isEmpty(infoBean.getCustomStatusTag())){
                customDataBean.senderStatus = infoBean.getCustomStatusTag();

            }else{
                customDataBean.senderStatus = "";
            }
        }
        customDataBean.senderSex = infoBean.getSex();
        customDataBean.senderCertification = infoBean.getIsCertification();
        // An avatar that already starts with http is kept as it is; any other value is treated as
        // a path and prefixed with NetApi.OSS_BASE.
        customDataBean.senderFaceUrl = infoBean.getAvatar().startsWith("http")?infoBean.getAvatar():
                NetApi.OSS_BASE+infoBean.getAvatar();

        return customDataBean;
    }


}
