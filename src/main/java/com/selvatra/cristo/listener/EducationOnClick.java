package com.selvatra.cristo.listener;

import android.widget.TextView;

import com.selvatra.cristo.module.members.education.EducationModel;

/**
 * The edit button of an education row.
 */
public interface EducationOnClick {
    void educationOnClick(EducationModel bean, int position, TextView view);
}
