package com.selvatra.cristo.listener;

import com.selvatra.cristo.module.members.members_edit.MemberEditCommonBean;

/**
 * A pick in a searchable picker (MemberEditAdapter); the bean's dropDownType names the field.
 */
public interface MemberBasicDropDownAdapter {
    void onClickDropDown(MemberEditCommonBean bean, int position);
}
