/** Stand-in for TUIKit's TUIContact (com.tencent.qcloud.tuikit.tuicontact, not served here): the contact data source. The app only creates one. */
package com.tencent.qcloud.tuikit.tuicontact.model;

public class ContactProvider {
}
