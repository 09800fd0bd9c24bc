/*
 * Fills one education_design card per education record of a member in a RecyclerView, showing
 * study level, year of passing, program, status, institution, mode and result. On each bind, a
 * stored setting decides whether the edit control is visible. A tap on that control is passed to
 * the fragment given to the constructor, which serves as the EducationOnClick listener.
 */
package com.selvatra.cristo.module.members.education;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvatra.cristo.R;
import com.selvatra.cristo.listener.EducationOnClick;
import com.selvatra.cristo.utils.ApplicationSettings;

import java.util.ArrayList;

class EducationAdapter extends RecyclerView.Adapter<EducationAdapter.MyViewHolder> {
    private ArrayList<EducationModel> arrayList;
    private Context mContext;
    /**
     * Holds the fragment passed to the constructor, so that fragment has to implement
     * EducationOnClick.
     */
    private EducationOnClick listener;

    public EducationAdapter(ArrayList<EducationModel> arrayList, Context mContext, EducationFragment listener) {
        this.arrayList = arrayList;
        this.mContext = mContext;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.education_design, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int i) {
        // The bound position is captured here and handed to the listener later, together with this
        // record.
        final EducationModel bean = arrayList.get(i);
        myViewHolder.studyLevel.setText(bean.getStudyLevelName());
        myViewHolder.yearOfpassing.setText(bean.getYearOfPassing());
        myViewHolder.program.setText(bean.getProgramName());
        myViewHolder.status.setText(bean.getState());
        myViewHolder.institution.setText(bean.getInstitution());
        myViewHolder.mode_val.setText(bean.getMode());
        myViewHolder.result_val.setText(bean.getResult());

        // The setting is read on every bind and both branches set visibility explicitly, so a
        // recycled holder never keeps a stale state; a stored false, or the default when the
        // setting is unset, hides the control.
        if (ApplicationSettings.read("isEditEnable", false)) {
            myViewHolder.editProfile.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.editProfile.setVisibility(View.GONE);
        }
        myViewHolder.editProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the record, the position it was bound at and the edit view
                // that was tapped.
                listener.educationOnClick(bean,i,myViewHolder.editProfile);
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView studyLevel, yearOfpassing, program, status, attachment, institution,mode_val,result_val;
        TextView editProfile;

        /**
         * Each view lookup is done once per inflated row and then reused for every record bound to
         * this holder.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            studyLevel = itemView.findViewById(R.id.studyLevel);
            yearOfpassing = itemView.findViewById(R.id.yearOfpassing);
            program = itemView.findViewById(R.id.program);
            status = itemView.findViewById(R.id.status);
            institution = itemView.findViewById(R.id.Institution);
            editProfile = itemView.findViewById(R.id.editProfile);
            mode_val = itemView.findViewById(R.id.mode_val);
            result_val = itemView.findViewById(R.id.result_val);
        }
    }
}
