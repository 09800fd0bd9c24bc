package com.selvatra.cristo.listener;

import android.widget.TextView;

import com.selvatra.cristo.module.members.emergency.EmergencyContactModelItem;

/**
 * The menu of an emergency contact row: the screen opens Edit/Delete for that contact.
 */
public interface OnclickEmergencyContact {
    void onClickEmergency(EmergencyContactModelItem bean, int position, TextView view);
}
